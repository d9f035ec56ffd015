/*
 * Builds a Card-style SectionItem from a Playlist; it fills the same fields as the carousel mapper
 * and differs only in style.
 */
package sdk.core.ui.section.mapper

import javax.inject.Inject
import sdk.core.domain.model.Playlist

/** A playlist as a grid card: its name over its description. */
class PlaylistItemMapper @Inject constructor() {
    fun map(playlist: Playlist) = SectionItem(
        id = playlist.id,
        style = SectionItem.Style.Card,
        title = playlist.name,
        subtitle = playlist.description.ifBlank { null },
        gradient = playlist.gradient ?: gradientFor(playlist.id),
        playlist = playlist,
    )
}
