/*
 * Builds the MediaMetadataCompat that a media session shows for a browser item by copying fields
 * from the item's description. MediaItemToExoPlayerMediaItemMapper attaches the result to the
 * player's item as its tag.
 */
package sdk.core.playback.mapper

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import javax.inject.Inject
import sdk.core.common.media.mapper.BurstToMediaItem
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.AppDispatchers

/** The session's now-playing metadata of a media-browser item. */
class MediaItemToMediaMetadataCompat @Inject constructor(
    @Suppress("unused") private val context: Context,
    @Suppress("unused") private val dispatchers: AppDispatchers,
    @Suppress("unused") private val appConfiguration: AppConfiguration,
) {
    fun map(item: MediaBrowserCompat.MediaItem): MediaMetadataCompat {
        val description = item.description
        // Title and subtitle each fill two keys, a plain one and a display one, so readers of
        // either key see the same text. Null description fields go in as null strings. Duration is
        // 0 when the description has no extras, and Bundle.getLong also returns 0 when the extras
        // lack the key.
        return MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, description.mediaId)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, description.title?.toString())
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, description.title?.toString())
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, description.subtitle?.toString())
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, description.subtitle?.toString())
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, description.mediaUri?.toString())
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, description.iconUri?.toString())
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, description.extras?.getLong(BurstToMediaItem.EXTRA_DURATION_MS) ?: 0L)
            .build()
    }
}
