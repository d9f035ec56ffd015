package com.norvinia.data.network.models

/** One interest category of a user's preferences, with its keywords (sent and received alike). */
data class PreferenceRequestResponse(
    val name: String,
    val displayName: String?,
    val image: String?,
    val keys: List<KeyRequestResponse>
)
