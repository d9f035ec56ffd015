/*
 * Builds the browser's two root entries from TopMenuCategory. Top stories carries the default
 * playlist's media id, so the session can play that playlist from it. The sections entry carries
 * the fixed SECTIONS_ID and only browses.
 */
package sdk.core.playback.mapper

import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import javax.inject.Inject
import sdk.core.common.util.ResourceProvider
import sdk.core.domain.model.PlayerItem

/** The browser's root entries: the top stories (playable) and the sections. */
enum class TopMenuCategory(val title: String) { TopStories("Top stories"), Sections("Browse") }

class TopMenuCategoryToMediaItem @Inject constructor(
    @Suppress("unused") private val resourceProvider: ResourceProvider,
) {
    fun map(category: TopMenuCategory): MediaItem {
        val description = MediaDescriptionCompat.Builder().setMediaId(mediaId(category)).setTitle(category.title).build()
        val flags = if (category == TopMenuCategory.TopStories) MediaItem.FLAG_BROWSABLE or MediaItem.FLAG_PLAYABLE else MediaItem.FLAG_BROWSABLE
        return MediaItem(description, flags)
    }

    fun mediaId(category: TopMenuCategory): String = when (category) {
        // The assertion requires the default playlist to be a kind that has a media id; a voice
        // request would throw here.
        TopMenuCategory.TopStories -> PlaybackRequestMapper().mediaId(PlayerItem.Request.defaultPlaylist)!!
        TopMenuCategory.Sections -> SECTIONS_ID
    }

    companion object {
        const val SECTIONS_ID = "sections"
    }
}
