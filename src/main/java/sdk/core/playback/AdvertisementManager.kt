/*
 * Inserts an ad ahead of a burst and ties two reports to player positions: "start" when the ad's
 * window begins and "complete" when the following burst's window begins.
 */
package sdk.core.playback

import android.net.Uri
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sdk.core.domain.usecase.PostAdvertisementEvent
import sdk.core.domain.usecase.runUseCase
import sdk.core.playback.notification.ExoPlayerMessageSetter

/**
 * Puts an ad the server chose before its burst and reports its start and completion. The player is
 * taken from [burstExoPlayer] only when an ad comes, after the graph is built.
 */
@Singleton
class AdvertisementManager @Inject constructor(
    private val scope: CoroutineScope,
    private val burstExoPlayer: Provider<BurstExoPlayer>,
    private val postAdvertisementEvent: PostAdvertisementEvent,
    private val messageSetter: ExoPlayerMessageSetter,
) {
    /** Plays [adUri] before [burstId]; [reportingUrl] is told of its start and completion. */
    fun playAdBefore(burstId: String, adUri: Uri, reportingUrl: String?) {
        // A null index means no ad went in, so no callbacks are scheduled.
        val index = burstExoPlayer.get().insertAdBefore(burstId, adUri) ?: return
        scope.launch {
            messageSetter.at(index, 0) { report("start", reportingUrl, burstId) }
            // The burst moves one place back when the ad goes in before it, so the burst's start
            // marks the ad's end. For example, a burst at 3 puts the ad at 3 and the burst at 4,
            // giving "start" at window 3 and "complete" at window 4, both at position 0.
            messageSetter.at(index + 1, 0) { report("complete", reportingUrl, burstId) }
        }
    }

    private fun report(event: String, reportingUrl: String?, burstId: String) {
        scope.launch { postAdvertisementEvent.runUseCase(PostAdvertisementEvent.Request(event, reportingUrl, burstId)) }
    }
}
