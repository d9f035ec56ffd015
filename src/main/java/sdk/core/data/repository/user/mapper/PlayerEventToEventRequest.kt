/*
 * Flattens a player event report into the event server's request: the event name, time, user and
 * ids go in top-level fields, and the rest of the context becomes one Gson JSON payload string.
 */
package sdk.core.data.repository.user.mapper

import com.google.gson.Gson
import com.norvinia.data.network.models.EventRequest
import javax.inject.Inject
import sdk.core.domain.model.PlayerEventReport

/**
 * A player event as the event server takes it: who, when and what burst in fields of their own, the
 * rest of the context (session, player, network, host) as the JSON payload.
 */
class PlayerEventToEventRequest @Inject constructor(
    private val json: Gson,
    private val timeFormatter: EventTimeFormatter,
) {
    /**
     * The application key prefers the host's key and falls back to the payload's, so a null host
     * key with payload key k sends k; filterValues drops null entries, so a missing session id
     * leaves no sessionId key in the JSON.
     */
    fun map(report: PlayerEventReport): EventRequest = EventRequest(
        event = report.event.name,
        time = timeFormatter.format(report.timestampMillis),
        userId = report.userId,
        applicationKey = report.hostApplicationKey ?: report.payload?.applicationKey,
        experienceId = report.payload?.experienceId,
        burstId = report.event.burstId,
        playlistId = report.event.playlistId,
        payload = json.toJson(
            mapOf(
                "position" to report.event.positionSeconds,
                "durationMillis" to report.event.durationMillis,
                "sessionId" to report.sessionId,
                "playerType" to report.playerType.name,
                "networkType" to report.networkType,
                "appVisible" to report.appVisible,
                "requestSource" to report.requestSource,
                "client" to report.applicationKey,
                "appVersion" to report.appVersion,
                "sdkVersion" to report.sdkVersion,
            ).filterValues { it != null }
        ),
    )
}
