package com.norvinia.data.network.models

/** Where a burst's audio is: audioURL is the whole file, streamURL (if any) a stream of it. */
data class BurstMediaResponse(
    val audioURL: String,
    val streamURL: String?,
    val imageURL: String?
)
