/*
 * Holds the display model every section mapper fills: SectionItem for one entry and ListSection
 * for a whole section. It also holds two helpers: gradientFor gives each id a fixed entry of a
 * colour list, and areChannels decides when a row uses round entries.
 */
package sdk.core.ui.section.mapper

import lib.player.model.style.ColorGradient
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.Playlist
import sdk.core.domain.model.SectionBurst
import sdk.core.domain.model.SectionType

/** One entry of a section as the screens show it: the section's header, a playlist, or a burst. */
data class SectionItem(
    val id: String,
    val style: Style,
    val title: String,
    val subtitle: String?,
    val gradient: ColorGradient,
    /** What a tap on this entry plays; null for a header or a burst. */
    val playlist: Playlist? = null,
    val burst: SectionBurst? = null,
    /** The section a header opens. */
    val sectionId: String? = null,
) {
    /**
     * Each mapper sets exactly one of these styles: Header, Card, Carousel, Rounded or Burst.
     */
    enum class Style { Header, Card, Carousel, Rounded, Burst }
}

/** A section of the feed: its header and its entries, laid out in a row or in a grid. */
data class ListSection(
    val id: String,
    val header: SectionItem,
    val layout: SectionType,
    val items: List<SectionItem>,
)

/** The same colours for the same id on every screen, for what the server gives no gradient. */
internal fun gradientFor(id: String): ColorGradient = GRADIENTS[Math.floorMod(id.hashCode(), GRADIENTS.size)]

/**
 * gradientFor indexes this list with floorMod, not %, because String.hashCode can be negative. A
 * hash of -7 gives floorMod(-7, 5) = 3, while -7 % 5 would give -2, an invalid index. Adding or
 * reordering entries changes which colours existing ids get.
 */
private val GRADIENTS = listOf(
    ColorGradient(0xFF1E3C72.toInt(), 0xFF2A5298.toInt()),
    ColorGradient(0xFF8E2DE2.toInt(), 0xFF4A00E0.toInt()),
    ColorGradient(0xFF11998E.toInt(), 0xFF38A169.toInt()),
    ColorGradient(0xFFC0392B.toInt(), 0xFF8E44AD.toInt()),
    ColorGradient(0xFFE67E22.toInt(), 0xFFC0392B.toInt()),
)

/** Playlists all of sources or accounts stand for channels, which a row shows round. */
internal fun List<Playlist>.areChannels() = isNotEmpty() && all {
    // An empty list is not channels, and a single playlist of another request kind makes the whole
    // list not channels.
    it.request is PlayerItem.Request.Source || it.request is PlayerItem.Request.Account
}
