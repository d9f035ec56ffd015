package sdk.core.domain.model

/** The context a playlist is asked for in. */
data class PlaylistQuery(
    val userId: String?,
    val location: Location?,
    val requestSource: String,
    val requestId: String,
)
