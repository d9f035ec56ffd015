package com.norvinia.data.network.models

/** The answer to posted preferences: the settings as the server now holds them. */
data class PostUserPreferenceResponse(
    val success: Boolean,
    val userPreferences: UserPreferenceRequestResponse
)
