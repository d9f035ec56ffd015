/*
 * Flattens one section into a single SectionItem list. It picks the playlist mapper once as a
 * function reference and applies it to every playlist.
 */
package sdk.core.ui.section.mapper

import javax.inject.Inject
import sdk.core.domain.model.Section
import sdk.core.domain.model.SectionType

/**
 * One section shown by itself, as one list: its header, then its playlists (cards in a grid; in a row,
 * round channels when they all are sources' or accounts', else carousel cards), then its bursts.
 */
class SectionToSectionItems @Inject constructor(
    private val listItemMapper: ListItemMapper,
    private val burstItemMapper: BurstItemMapper,
    private val roundedCarouselItemMapper: RoundedCarouselItemMapper,
    private val playlistItemMapper: PlaylistItemMapper,
    private val horizontalCarouselItemMapper: HorizontalCarouselItemMapper,
) {
    fun map(section: Section, layout: SectionType = section.type): List<SectionItem> {
        // Same choice as SectionToListSection: Grid wins even over channels, and no playlists
        // falls to the carousel mapper.
        val playlist = when {
            layout == SectionType.Grid -> playlistItemMapper::map
            section.playlists.areChannels() -> roundedCarouselItemMapper::map
            else -> horizontalCarouselItemMapper::map
        }
        // The header always comes first, so the result is never empty, even for a section with no
        // playlists or bursts.
        return listOf(listItemMapper.map(section)) + section.playlists.map(playlist) +
            section.bursts.map(burstItemMapper::map)
    }
}
