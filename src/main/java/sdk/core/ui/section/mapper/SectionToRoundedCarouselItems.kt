/*
 * Maps each playlist of a section, in order, through RoundedCarouselItemMapper; headers and bursts
 * are left out, and no playlists gives an empty list.
 */
package sdk.core.ui.section.mapper

import javax.inject.Inject
import sdk.core.domain.model.Section

/** A section's channel playlists as the round entries of a row. */
class SectionToRoundedCarouselItems @Inject constructor(
    private val roundedCarouselItemMapper: RoundedCarouselItemMapper,
) {
    fun map(section: Section): List<SectionItem> = section.playlists.map(roundedCarouselItemMapper::map)
}
