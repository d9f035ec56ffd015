/*
 * Keeps one ad flag as a StateFlow. After start, every item transition sets it again from the new
 * media id, and clearAt gives the message setter a callback that sets it back to false at a given
 * window and position.
 */
package sdk.core.playback

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import sdk.core.playback.events.PlayerEventFlow
import sdk.core.playback.notification.ExoPlayerMessageSetter

/** Whether the player is on an ad (an item whose id starts with [AD_PREFIX]); the ad overlay follows it. */
class AdState @Inject constructor(
    private val playerEventFlow: PlayerEventFlow,
    private val scope: CoroutineScope,
    private val messageSetter: ExoPlayerMessageSetter,
) {
    private val playing = MutableStateFlow(false)
    val isAdPlaying: StateFlow<Boolean> = playing
    private var started = false

    fun start() {
        // Repeated calls return here, so the event flow gets only one collector in scope.
        if (started) return
        started = true
        // A transition to no item (to is null) counts as false; e.g. to = "ad:b7" sets true and to
        // = "b7" sets false.
        playerEventFlow.events.onEach { event ->
            if (event is PlayerEventFlow.Event.Transition) playing.value = event.to?.startsWith(AD_PREFIX) == true
        }.launchIn(scope)
    }

    /** Ends the ad state when the ad at [windowIndex] reaches [endMs], even if it is skipped past. */
    fun clearAt(windowIndex: Int, endMs: Long) {
        scope.launch { messageSetter.at(windowIndex, endMs) { playing.value = false } }
    }

    companion object {
        const val AD_PREFIX = "ad:"
    }
}
