package com.norvinia.data.network.models

/** A user's interest settings, as read (GET) and as sent back (POST). */
data class UserPreferenceRequestResponse(
    val userId: String,
    val preferences: List<PreferenceRequestResponse>
)
