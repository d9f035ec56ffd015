package sdk.core.domain.model

/** Something the listener did or the player did, as the player reports it. */
data class PlayerEvent(
    val name: String,
    val burstId: String? = null,
    val playlistId: String? = null,
    val positionSeconds: Double? = null,
)

/** A [PlayerEvent] with the context the server needs to count it. */
data class PlayerEventReport(
    val event: PlayerEvent,
    val userId: String?,
    val applicationKey: String,
    val hostApplicationKey: String?,
    val appVersion: String,
    val sdkVersion: String,
    val timestampMillis: Long,
    val sessionId: String,
    val playerType: PlayerType,
    val networkType: String,
    val appVisible: Boolean,
    val requestSource: String,
    val payload: SdkEventPayload?,
)

/** The context a playlist is asked for in. */
data class PlaylistQuery(
    val userId: String?,
    val location: Location?,
    val requestSource: String,
    val requestId: String,
)
