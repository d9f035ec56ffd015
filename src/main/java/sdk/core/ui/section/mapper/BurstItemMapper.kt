/*
 * Turns a SectionBurst into a Burst-style SectionItem keyed by the burst's id, with its gradient
 * always derived from that id.
 */
package sdk.core.ui.section.mapper

import javax.inject.Inject
import sdk.core.domain.model.SectionBurst

/** A burst a section lists by itself (a favourite), marked when it was heard to its end. */
class BurstItemMapper @Inject constructor() {
    fun map(burst: SectionBurst) = SectionItem(
        id = burst.id,
        style = SectionItem.Style.Burst,
        title = burst.title,
        subtitle = if (burst.isListened) "Listened" else null,
        gradient = gradientFor(burst.id),
        burst = burst,
    )
}
