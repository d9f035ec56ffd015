package sdk.core.domain.model

/** Something the listener did or the player did, as the player reports it. */
data class PlayerEvent(
    val name: String,
    val burstId: String? = null,
    val playlistId: String? = null,
    val positionSeconds: Double? = null,
    /** How long what the event reports took (e.g. a playlist's load), for the SDK's own events. */
    val durationMillis: Long? = null,
)
