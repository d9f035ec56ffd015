/*
 * Turns the server's section list into domain Sections via SectionResponseToSection; the second
 * map builds one section from its response and then replaces its playlists with a list the caller
 * supplies.
 */
package sdk.core.data.repository.section.mapper

import com.norvinia.data.network.models.SectionResponse
import com.norvinia.data.network.models.SectionsResponse
import javax.inject.Inject
import sdk.core.domain.model.Playlist
import sdk.core.domain.model.Section

/** The sections in the server's order, leaving out those with nothing to open. */
class SectionsResponseToSections @Inject constructor(
    private val sectionMapper: SectionResponseToSection,
) {
    /**
     * The filter runs after mapping, so a section whose items are all inactive ends up empty and
     * is dropped.
     */
    fun map(response: SectionsResponse): List<Section> =
        response.sections.map(sectionMapper::map).filter { it.playlists.isNotEmpty() }

    /** A section listed without its items, with the [playlists] asked for apart. */
    fun map(response: SectionResponse, playlists: List<Playlist>): Section =
        sectionMapper.map(response).copy(playlists = playlists)
}
