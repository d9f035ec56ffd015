package com.norvinia.data.network.models

/** An image of a playlist item or burst; the size may be unknown. */
data class ImageResponse(
    val url: String,
    val width: Int?,
    val height: Int?
)
