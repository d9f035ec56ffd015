package sdk.core.domain.model

/** A playlist as a section lists it; [request] loads its bursts. */
data class Playlist(
    val id: String,
    val name: String,
    val description: String,
    val imageUrl: String?,
    val request: PlayerItem.Request,
)
