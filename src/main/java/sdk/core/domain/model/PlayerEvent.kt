package sdk.core.domain.model

/** Something the listener did or the player did, as the player reports it. */
data class PlayerEvent(
    val name: String,
    val burstId: String? = null,
    val playlistId: String? = null,
    val positionSeconds: Double? = null,
)
