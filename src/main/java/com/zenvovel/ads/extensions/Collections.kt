package com.zenvovel.ads.extensions

/** A list built on first use. */
fun <T> lazyList(vararg items: T): Lazy<List<T>> = lazy { items.toList() }
