/*
 * Turns a media-browser item into the player's MediaItem and stores the session metadata as its
 * tag; the metadata extension reads that tag back, so both sides depend on the tag being a
 * MediaMetadataCompat.
 */
package sdk.core.playback.mapper

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.MediaItem
import javax.inject.Inject

/** The player's item for a media-browser item; its tag is the session metadata shown while it plays. */
class MediaItemToExoPlayerMediaItemMapper @Inject constructor(
    private val toMetadata: MediaItemToMediaMetadataCompat,
) {
    /**
     * The media id must be non-null, or the assertion throws here.
     */
    fun map(item: MediaBrowserCompat.MediaItem): MediaItem = MediaItem.Builder()
        .setMediaId(item.mediaId!!)
        .setUri(item.description.mediaUri)
        .setTag(toMetadata.map(item))
        .build()
}

/** The session metadata [MediaItemToExoPlayerMediaItemMapper] put on the player's item. */
val MediaItem.metadata: MediaMetadataCompat? get() = playbackProperties?.tag as? MediaMetadataCompat
