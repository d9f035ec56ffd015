/*
 * Holds a single non-null shortURL string as a read-only value.
 */
package com.norvinia.data.network.models

data class ShortenerResponse(
    val shortURL: String
)
