/*
 * Holds one top-story query result: its numeric id, query text, and optional bursts, message,
 * image URL and next-page value.
 */
package com.norvinia.data.network.models

data class TopStoryResponse(
    val type: String?,
    val queryID: Long,
    val query: String,
    val actualQuery: String?,
    val bursts: List<BurstsResponse>?,
    val message: String?,
    val imageURL: String?,
    val nextPage: String?,
    val intent: String?
)
