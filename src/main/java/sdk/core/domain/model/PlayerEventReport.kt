package sdk.core.domain.model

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
