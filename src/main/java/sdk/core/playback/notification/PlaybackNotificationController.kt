/*
 * Holds one app-wide flag for whether the playback notification may show.
 */
package sdk.core.playback.notification

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/** The host's switch for the playback notification (NorviniaPlayer.allowDisplayPlaybackNotification). */
@Singleton
class PlaybackNotificationController @Inject constructor() {
    /**
     * Starts enabled. As a StateFlow, it skips values equal to the current one.
     */
    val notificationsEnabled = MutableStateFlow(true)
}
