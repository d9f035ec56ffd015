package com.norvinia.data.network.models

/**
 * One burst of a playlist answer (TopStoryResponse.bursts). The image may be absent (the settings'
 * placeholder stands in then); contentURLs carries the audio.
 */
data class BurstsResponse(
    val burstId: String,
    val title: String,
    val quote: String?,
    val creationDate: String?,
    val duration: Double,
    val sourceName: String?,
    val showName: String?,
    val image: ImageResponse?,
    val contentURLs: BurstMediaResponse,
    val shareUrl: String?,
    val keywords: List<String>?
)
