package com.norvinia.data.network.models

/**
 * The ad to play before a burst: url is null when there is no ad; the reporting pixels are asked
 * (plain GETs) as playback passes their positions.
 */
data class AdvertisementResponse(
    val url: String?,
    val reportingPixels: List<ReportingPixelURLsResponse>
)
