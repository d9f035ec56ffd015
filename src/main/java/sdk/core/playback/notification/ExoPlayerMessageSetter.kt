/*
 * Schedules an action to run on the main thread when playback reaches a given position in a given
 * window.
 */
package sdk.core.playback.notification

import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer
import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppDispatchers

/** Runs an action on the main thread when the player reaches a position of one of its items. */
class ExoPlayerMessageSetter @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val exoPlayer: ExoPlayer,
) {
    /**
     * The message is created on the main dispatcher and delivered on the main looper. It is
     * deleted after it fires once, so each call schedules its own separate action.
     */
    suspend fun at(windowIndex: Int, positionMs: Long, action: () -> Unit) = withContext(dispatchers.main) {
        exoPlayer.createMessage { _, _ -> action() }
            .setLooper(Looper.getMainLooper())
            .setPosition(windowIndex, positionMs)
            .setDeleteAfterDelivery(true)
            .send()
    }
}
