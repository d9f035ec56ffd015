/*
 * Builds a Rounded-style SectionItem from a Playlist, with a subtitle that names the kind of
 * request behind the playlist.
 */
package sdk.core.ui.section.mapper

import javax.inject.Inject
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.Playlist

/** A source's or an account's playlist as a round channel of a row: its name and what it is. */
class RoundedCarouselItemMapper @Inject constructor() {
    fun map(playlist: Playlist) = SectionItem(
        id = playlist.id,
        style = SectionItem.Style.Rounded,
        title = playlist.name,
        subtitle = when (playlist.request) {
            is PlayerItem.Request.Source -> "Source"
            is PlayerItem.Request.Account -> "Account"
            else -> null
        },
        gradient = playlist.gradient ?: gradientFor(playlist.id),
        playlist = playlist,
    )
}
