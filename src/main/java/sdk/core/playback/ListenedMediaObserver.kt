/*
 * Watches the player event flow and reports a burst as listened when playback moves past it on its
 * own or the player ends on it. Each report runs onListened in its own coroutine on the io
 * dispatcher. Instances come only from the nested Factory, and start and stop may be called
 * repeatedly.
 */
package sdk.core.playback

import com.google.android.exoplayer2.analytics.AnalyticsCollector
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import sdk.core.domain.model.AppDispatchers
import sdk.core.playback.events.PlayerEventFlow

/** Calls [onListened] with each burst the player plays through to its end. */
class ListenedMediaObserver private constructor(
    private val scope: CoroutineScope,
    private val dispatchers: AppDispatchers,
    private val playerEventFlow: PlayerEventFlow,
    private val onListened: suspend (burstId: String) -> Unit,
) {
    private var job: Job? = null

    fun start() {
        if (job != null) return
        // An automatic transition reports the item it left (from), a non-automatic one reports
        // nothing, and Ended reports the item it ended on.
        job = playerEventFlow.events.onEach { event ->
            val listened = when (event) {
                is PlayerEventFlow.Event.Transition -> event.from.takeIf { event.auto }
                is PlayerEventFlow.Event.Ended -> event.mediaId
                else -> null
            }
            // Launched separately so a slow callback does not hold up the collection of later
            // events.
            if (listened != null) scope.launch(dispatchers.io) { onListened(listened) }
        }.launchIn(scope)
    }

    fun stop() {
        job?.cancel()
        // Cleared so that a later start can collect again.
        job = null
    }

    class Factory @Inject constructor(
        private val scope: CoroutineScope,
        private val dispatchers: AppDispatchers,
        private val playerEventFlow: PlayerEventFlow,
        @Suppress("unused") private val analyticsCollector: AnalyticsCollector,
    ) {
        fun create(onListened: suspend (burstId: String) -> Unit) =
            ListenedMediaObserver(scope, dispatchers, playerEventFlow, onListened)
    }
}
