/*
 * Builds a Carousel-style SectionItem from a Playlist, using the playlist's own gradient when it
 * has one and an id-derived one otherwise.
 */
package sdk.core.ui.section.mapper

import javax.inject.Inject
import sdk.core.domain.model.Playlist

/** A playlist as a card of a row scrolled sideways: its name, its description under it. */
class HorizontalCarouselItemMapper @Inject constructor() {
    fun map(playlist: Playlist) = SectionItem(
        id = playlist.id,
        style = SectionItem.Style.Carousel,
        title = playlist.name,
        subtitle = playlist.description.ifBlank { null },
        gradient = playlist.gradient ?: gradientFor(playlist.id),
        playlist = playlist,
    )
}
