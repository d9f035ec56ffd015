/*
 * Builds the media notification from the current metadata and playing state. Each build first asks
 * for the low-importance channel, then fills title, subtitle and a cached large icon from the
 * metadata and links the media style to the session token.
 */
package sdk.core.playback

import android.app.Notification
import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import sdk.core.common.util.ImageDownloader
import sdk.core.common.util.NotificationManager

/** The playback notification of the session: the current burst's title, source and image. */
class NotificationBuilder @Inject constructor(
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val imageDownloader: ImageDownloader,
) {
    fun build(sessionToken: MediaSessionCompat.Token, metadata: MediaMetadataCompat?, isPlaying: Boolean): Notification {
        // The channel is requested before every build, so the notification's channel id has a
        // channel behind it whichever build runs first.
        notificationManager.createChannel(CHANNEL_ID, "Playback", null, NotificationManager.Importance.Low)
        // Only the first post alerts and later rebuilds update quietly; it is ongoing while
        // playing so it can't be swiped away, and dismissible once paused; public visibility shows
        // it in full on the lock screen.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(if (isPlaying) android.R.drawable.ic_media_play else android.R.drawable.ic_media_pause)
            .setContentTitle(metadata?.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE))
            .setContentText(metadata?.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE))
            .setLargeIcon(imageDownloader.cached(metadata?.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)))
            .setStyle(androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(sessionToken))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .setOngoing(isPlaying)
            .build()
    }

    companion object {
        const val CHANNEL_ID = "norvinia_playback"
        const val NOTIFICATION_ID = 0x4e56
    }
}
