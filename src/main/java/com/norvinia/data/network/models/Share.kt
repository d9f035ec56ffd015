/*
 * Pairs the two read-only strings burst and playlist in one value.
 */
package com.norvinia.data.network.models

data class Share(
    val burst: String,
    val playlist: String
)
