/*
 * Turns a burst into a media-browser item: the id, texts and URLs go into a
 * MediaDescriptionCompat, and the duration and playlist id ride in its extras under the public
 * keys below.
 */
package sdk.core.common.media.mapper

import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.net.Uri
import javax.inject.Inject
import sdk.core.common.util.ResourceProvider
import sdk.core.domain.model.Burst

/** A burst as a playable media-browser item; its duration and playlist ride in the extras. */
class BurstToMediaItem @Inject constructor(
    @Suppress("unused") private val resourceProvider: ResourceProvider,
) {
    fun map(burst: Burst, playlistId: String): MediaBrowserCompat.MediaItem {
        // A burst with no image URL gets no icon URI.
        val description = MediaDescriptionCompat.Builder()
            .setMediaId(burst.id)
            .setTitle(burst.title)
            .setSubtitle(burst.sourceName)
            .setMediaUri(Uri.parse(burst.audioUrl))
            .setIconUri(burst.imageUrl?.let(Uri::parse))
            .setExtras(Bundle().apply {
                // Seconds are scaled to milliseconds, e.g. 90 seconds is stored as 90000.
                putLong(EXTRA_DURATION_MS, (burst.durationSeconds * 1000).toLong())
                putString(EXTRA_PLAYLIST_ID, playlistId)
            })
            .build()
        // Marked playable only, so a browser offers to play the item rather than open it as a
        // folder.
        return MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
    }

    companion object {
        /**
         * Public so that code reading the extras can look up the same keys.
         */
        const val EXTRA_DURATION_MS = "norvinia.duration_ms"
        const val EXTRA_PLAYLIST_ID = "norvinia.playlist_id"
    }
}
