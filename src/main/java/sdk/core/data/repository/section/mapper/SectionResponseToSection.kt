/*
 * Maps one server section to a domain Section, passing each item through ItemResponseToSectionItem
 * and keeping, in server order, only the items that give a playlist.
 */
package sdk.core.data.repository.section.mapper

import com.norvinia.data.network.models.SectionResponse
import javax.inject.Inject
import sdk.core.domain.model.Section
import sdk.core.domain.model.SectionType

class SectionResponseToSection @Inject constructor(
    private val itemMapper: ItemResponseToSectionItem,
) {
    /**
     * A null sectionID makes the title the id; layout "GRID" or "grid" gives Grid, anything else
     * gives Horizontal.
     */
    fun map(response: SectionResponse): Section = Section(
        id = response.sectionID?.toString() ?: response.title,
        title = response.title,
        subtitle = response.subtitle,
        type = if (response.layout.equals("grid", ignoreCase = true)) SectionType.Grid else SectionType.Horizontal,
        playlists = response.items.mapNotNull(itemMapper::map),
    )
}
