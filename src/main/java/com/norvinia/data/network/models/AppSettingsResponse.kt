package com.norvinia.data.network.models

/** The SDK's settings (NorviniaSapi.getSettings): share texts and placeholder images. */
data class AppSettingsResponse(
    val texts: Texts,
    val images: Images
)
