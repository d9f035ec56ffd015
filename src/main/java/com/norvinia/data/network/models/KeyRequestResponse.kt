/*
 * Holds a key together with its segCategory, source, sourceId, position and selected flag.
 */
package com.norvinia.data.network.models

data class KeyRequestResponse(
        val key: String,
        val segCategory: String,
        val source: String,
        val sourceId: Int,
        val position: Int,
        val selected: Boolean
)
