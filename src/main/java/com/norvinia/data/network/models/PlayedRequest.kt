package com.norvinia.data.network.models

/** A burst the user played (NorviniaApi.notifyPlayed). */
data class PlayedRequest(
    val burstId: String
)
