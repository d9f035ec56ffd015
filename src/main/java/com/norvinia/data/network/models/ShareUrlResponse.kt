package com.norvinia.data.network.models

/** The address to share a burst by (NorviniaV2Api.getShareUrl). */
data class ShareUrlResponse(
    val burstId: String,
    val url: String
)
