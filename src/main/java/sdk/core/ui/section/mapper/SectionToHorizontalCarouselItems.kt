/*
 * Maps each playlist of a section, in order, through HorizontalCarouselItemMapper; headers and
 * bursts are left out, and no playlists gives an empty list.
 */
package sdk.core.ui.section.mapper

import javax.inject.Inject
import sdk.core.domain.model.Section

/** A section's playlists as the cards of a row. */
class SectionToHorizontalCarouselItems @Inject constructor(
    private val horizontalCarouselItemMapper: HorizontalCarouselItemMapper,
) {
    fun map(section: Section): List<SectionItem> = section.playlists.map(horizontalCarouselItemMapper::map)
}
