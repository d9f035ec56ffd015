/*
 * Builds browser items for a section and its playlists. A section becomes a browsable item whose
 * id starts with SECTION_PREFIX. Each playlist becomes an item that is both browsable and
 * playable, and its id comes from PlaybackRequestMapper so the session can turn it back into a
 * request.
 */
package sdk.core.playback.mapper

import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import javax.inject.Inject
import sdk.core.common.util.EnvironmentChecker
import sdk.core.common.util.UiModeRequestSource
import sdk.core.domain.contract.NonFatalExceptionLogger
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.Section

/** A browser section as a browsable item, and its playlists as items that browse to and play their bursts. */
class SectionToMediaItem @Inject constructor(
    @Suppress("unused") private val context: Context,
    @Suppress("unused") private val dispatchers: AppDispatchers,
    @Suppress("unused") private val appConfiguration: AppConfiguration,
    @Suppress("unused") private val nonFatalExceptionLogger: NonFatalExceptionLogger,
    @Suppress("unused") private val uiModeRequestSource: UiModeRequestSource,
    @Suppress("unused") private val environmentChecker: EnvironmentChecker,
) {
    /**
     * The mapper has no fields, so a private instance per object is enough.
     */
    private val requests = PlaybackRequestMapper()

    fun map(section: Section): MediaItem = MediaItem(description(mediaId(section), section.title, section.subtitle, null), MediaItem.FLAG_BROWSABLE)

    /**
     * Example: section id "news" gives "section:news". PlaybackRequestMapper.map returns null for
     * this id, because "section" is not a playlist kind.
     */
    fun mediaId(section: Section): String = SECTION_PREFIX + section.id

    /**
     * Playlists whose request has no media id (voice requests) are dropped, so the result can be
     * shorter than section.playlists.
     */
    fun playlists(section: Section): List<MediaItem> = section.playlists.mapNotNull { playlist ->
        requests.mediaId(playlist.request)?.let {
            MediaItem(description(it, playlist.name, playlist.description, playlist.imageUrl), MediaItem.FLAG_BROWSABLE or MediaItem.FLAG_PLAYABLE)
        }
    }

    /**
     * The image URL is parsed only when present; a null URL leaves the item without an icon.
     */
    private fun description(mediaId: String, title: String, subtitle: String?, imageUrl: String?) = MediaDescriptionCompat.Builder()
        .setMediaId(mediaId).setTitle(title).setSubtitle(subtitle).setIconUri(imageUrl?.let(Uri::parse)).build()

    companion object {
        const val SECTION_PREFIX = "section:"
    }
}
