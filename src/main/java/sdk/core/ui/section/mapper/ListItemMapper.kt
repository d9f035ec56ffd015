/*
 * Makes the Header-style SectionItem for a section, keeping the section's id in sectionId and
 * deriving its gradient from that id.
 */
package sdk.core.ui.section.mapper

import javax.inject.Inject
import sdk.core.domain.model.Section

/** A section's header: its title and subtitle, opening the section by itself when tapped. */
class ListItemMapper @Inject constructor() {
    fun map(section: Section) = SectionItem(
        id = "header-${section.id}",
        style = SectionItem.Style.Header,
        title = section.title,
        subtitle = section.subtitle,
        gradient = gradientFor(section.id),
        sectionId = section.id,
    )
}
