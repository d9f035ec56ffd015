/*
 * Builds the ListSection for one section of the feed. It picks one of three playlist mappers, then
 * adds the header and burst items from their own mappers. The header goes in its own field, not in
 * items.
 */
package sdk.core.ui.section.mapper

import javax.inject.Inject
import sdk.core.domain.model.Section
import sdk.core.domain.model.SectionType

/**
 * A section of the feed in [layout]: in a grid its playlists are cards; in a row, round channels when
 * they all are sources' or accounts', else carousel cards; its own bursts (favourites) follow.
 */
class SectionToListSection @Inject constructor(
    private val listItemMapper: ListItemMapper,
    private val burstItemMapper: BurstItemMapper,
    private val playlistItemMapper: PlaylistItemMapper,
    private val sectionToRoundedCarouselItems: SectionToRoundedCarouselItems,
    private val sectionToHorizontalCarouselItems: SectionToHorizontalCarouselItems,
) {
    fun map(section: Section, layout: SectionType = section.type): ListSection {
        val playlists = when {
            // Grid is checked first, so a grid of channel playlists still gets cards, not round
            // entries.
            layout == SectionType.Grid -> section.playlists.map(playlistItemMapper::map)
            // An empty playlist list fails areChannels and falls to the carousel branch, which
            // then maps nothing.
            section.playlists.areChannels() -> sectionToRoundedCarouselItems.map(section)
            else -> sectionToHorizontalCarouselItems.map(section)
        }
        return ListSection(
            id = section.id,
            header = listItemMapper.map(section),
            layout = layout,
            items = playlists + section.bursts.map(burstItemMapper::map),
        )
    }
}
