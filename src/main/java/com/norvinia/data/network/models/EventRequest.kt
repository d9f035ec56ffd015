package com.norvinia.data.network.models

/**
 * A player event (ApAiRouterApi.postEvent). time is ISO-8601 UTC; payload is the event's own data
 * as a JSON text.
 */
data class EventRequest(
    val event: String,
    val time: String,
    val userId: String?,
    val applicationKey: String?,
    val experienceId: String?,
    val burstId: String?,
    val playlistId: String?,
    val payload: String?
)
