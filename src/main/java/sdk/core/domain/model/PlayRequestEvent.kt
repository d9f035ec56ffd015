package sdk.core.domain.model

/** A playlist picked on a screen: what to load and, when it came from a list, that list's item. */
data class PlayRequestEvent(val item: PlayerItem.Request, val playlist: Playlist? = null)
