package sdk.core.domain.model

import lib.player.model.style.ColorGradient

/** A playlist as a section lists it; [request] loads its bursts; [gradient] colours its card when the server gives one. */
data class Playlist(
    val id: String,
    val name: String,
    val description: String,
    val imageUrl: String?,
    val request: PlayerItem.Request,
    val gradient: ColorGradient? = null,
)
