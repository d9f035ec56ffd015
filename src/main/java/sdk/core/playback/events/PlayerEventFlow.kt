/*
 * Turns the shared ExoPlayer's callbacks into a cold flow of playback events, then into the
 * string-typed player events the server counts. Each collection adds its own listener on the main
 * thread and removes it when collection stops, so two collectors mean two listeners.
 */
package sdk.core.playback.events

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.PlayerEvent

/** The player's changes as events; the listener lives on the main thread, as ExoPlayer asks. */
class PlayerEventFlow @Inject constructor(
    private val exoPlayer: ExoPlayer,
    private val dispatchers: AppDispatchers,
) {
    sealed class Event {
        data class IsPlaying(val mediaId: String?, val playing: Boolean, val positionMs: Long) : Event()
        /** [from] was left for [to]; [auto] when it was played through. */
        data class Transition(val from: String?, val to: String?, val auto: Boolean) : Event()
        data class Ended(val mediaId: String?) : Event()
    }

    /**
     * flowOn(main) below moves this whole block, and with it addListener and removeListener, onto
     * the main dispatcher.
     */
    val events: Flow<Event> = callbackFlow {
        // Seeded with the item current when collection starts, so the first transition reports
        // where the player came from.
        var current = exoPlayer.currentMediaItem?.mediaId
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                trySend(Event.IsPlaying(exoPlayer.currentMediaItem?.mediaId, isPlaying, exoPlayer.currentPosition))
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                val to = mediaItem?.mediaId
                // A transition to the same id, such as a repeat of one item, sends nothing;
                // current is updated either way.
                if (to != current) trySend(Event.Transition(current, to, reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO))
                current = to
            }

            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) trySend(Event.Ended(exoPlayer.currentMediaItem?.mediaId))
            }
        }
        exoPlayer.addListener(listener)
        // Suspends until the collector cancels, then removes the listener so the player no longer
        // calls into a finished flow.
        awaitClose { exoPlayer.removeListener(listener) }
    }.flowOn(dispatchers.main)

    /** The same changes as the player events the server counts. */
    val playerEvents: Flow<PlayerEvent> = events.mapNotNull { event ->
        when (event) {
            is Event.IsPlaying -> PlayerEvent(if (event.playing) PLAY else PAUSE, event.mediaId, positionSeconds = event.positionMs / 1000.0)
            is Event.Transition -> event.from?.let { PlayerEvent(if (event.auto) END_OF_PLAY else SKIP, it) }
            is Event.Ended -> PlayerEvent(END_OF_PLAYLIST, event.mediaId)
        }
    }

    companion object {
        /**
         * PLAY and PAUSE carry the position in seconds, 12,345 ms giving 12.345; SKIP and
         * END_OF_PLAY are filed under the item left, and a transition with no previous item sends
         * nothing.
         */
        const val PLAY = "play"
        const val PAUSE = "pause"
        const val SKIP = "skip"
        const val END_OF_PLAY = "end_of_play"
        const val END_OF_PLAYLIST = "end_of_playlist"
    }
}
