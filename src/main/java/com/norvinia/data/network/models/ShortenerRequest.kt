package com.norvinia.data.network.models

/** A long address to shorten (NorviniaV2Api.shorten); the answer is a ShortenerResponse. */
data class ShortenerRequest(
    val url: String
)
