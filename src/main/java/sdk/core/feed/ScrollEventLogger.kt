/*
 * Logs a feed-scroll event carrying the section id, but only when a call reports a section index
 * deeper than any before; the logging runs on the io dispatcher.
 */
package sdk.core.feed

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.common.util.logging.SdkEventLogger
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.PlayerEvent

/**
 * Logs how far the feed was scrolled: one event, naming the section, each time a section further
 * down than any seen before comes into view.
 */
class ScrollEventLogger @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val sdkEventLogger: SdkEventLogger,
) {
    /**
     * Starts below every index, so the first call logs even at position 0; calls with 0, 3, 2, 5
     * log at 0, 3 and 5 only.
     */
    private var deepest = -1

    /** [position] is the index of the lowest section in view; [sectionId] that section's id. */
    suspend fun onScrolled(position: Int, sectionId: String) {
        if (position <= deepest) return
        deepest = position
        withContext(dispatchers.io) {
            sdkEventLogger.logPlayerEvent(PlayerEvent(FEED_SCROLLED, playlistId = sectionId))
        }
    }

    companion object {
        const val FEED_SCROLLED = "feed_scrolled"
    }
}
