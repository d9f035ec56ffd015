/*
 * Holds the floating player's view state and builds its displayed Content from the burst player,
 * the manager's settings and the player configuration. attach starts one job that rebuilds the
 * content on any change of those sources, or each second while playing, and renders state and
 * content into the given view; detach cancels it. Taps go either to the player or to change, which
 * routes through the manager's apply and back into setState. Expanding and docking are logged as
 * player events on the io dispatcher.
 */
package sdk.core.floating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvinia.norvinia_player.R
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import sdk.core.common.util.ResourceProvider
import sdk.core.common.util.UpdatablePlayerConfiguration
import sdk.core.common.util.UrlOpener
import sdk.core.common.util.logging.SdkEventLogger
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.PlayerEvent
import sdk.core.domain.model.PlayerSettings
import sdk.core.domain.model.Position
import sdk.core.floating.state.FloatingPlayerState
import sdk.core.floating.state.FloatingPosition
import sdk.core.floating.state.FloatingViewState
import sdk.core.floating.vibration.Vibrator
import sdk.core.playback.BurstExoPlayer

/**
 * The floating player's state (expanded, docked side) and what it shows of the burst player; the
 * view's taps and drops come here. One instance lives as long as the SDK, across the activities the
 * view is shown on.
 */
class FloatingPlayerViewModel @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val burstPlayer: BurstExoPlayer,
    private val resourceProvider: ResourceProvider,
    private val vibrator: Vibrator,
    private val floatingPlayerManager: FloatingPlayerManager,
    private val urlOpener: UrlOpener,
    private val sdkEventLogger: SdkEventLogger,
    private val playerConfiguration: UpdatablePlayerConfiguration,
) : ViewModel(), FloatingPlayerView.Listener {

    private val mutableState = MutableStateFlow(FloatingViewState(expanded = false, position = FloatingPosition.Free))
    val state: StateFlow<FloatingViewState> = mutableState
    /**
     * Built at construction, so a first content exists before any source emits.
     */
    private val mutableContent = MutableStateFlow(content())
    val content: StateFlow<FloatingPlayerView.Content> = mutableContent
    private var attached: Job? = null

    fun setState(state: FloatingViewState) {
        mutableState.value = state
    }

    /** Renders into [view] while it is shown: on each player change, and each second while playing. */
    fun attach(view: FloatingPlayerView) {
        // Only one view is rendered into at a time; a new attach stops the job rendering into the
        // previous one.
        attached?.cancel()
        attached = viewModelScope.launch(dispatchers.main) {
            // Any emission from these sources just triggers a full rebuild of the content; the
            // emitted values themselves are not used.
            merge(burstPlayer.changes, burstPlayer.playlist, burstPlayer.isAdPlaying, playerConfiguration.progressColor, floatingPlayerManager.playerSettings)
                .onEach { refresh() }
                .launchIn(this)
            combine(state, content) { state, content -> view.render(state, content) }.launchIn(this)
            // The playback position moves without any of these flows emitting, so while playing
            // the content is rebuilt every TICK_MS; the loop ends only when the job is cancelled.
            while (true) {
                delay(TICK_MS)
                if (burstPlayer.isPlaying) refresh()
            }
        }
    }

    fun detach(view: FloatingPlayerView) {
        // Clearing the listener makes taps on a removed view do nothing.
        view.listener = null
        attached?.cancel()
        attached = null
    }

    override fun onPlayPause() {
        burstPlayer.playPause()
        // Refreshed right away so that the play state and time change without waiting for the next
        // tick.
        refresh()
    }

    override fun onPrevious() {
        burstPlayer.skipToPrevious()
        refresh()
    }

    override fun onNext() {
        burstPlayer.skipToNext()
        refresh()
    }

    override fun onSkipAd() = onNext()

    override fun onExpandToggle() {
        val expand = !state.value.expanded
        change(if (expand) FloatingPlayerState.Expanded else FloatingPlayerState.Floating, null)
        if (expand) log(EXPANDED)
    }

    override fun onMinimize() = change(FloatingPlayerState.Floating, null)

    override fun onUnstick() = change(FloatingPlayerState.Floating, null)

    override fun onOpenStory() {
        urlOpener.open(burstPlayer.currentBurst?.shareUrl)
    }

    /** Dropped against a side of the screen, the player docks there with a buzz; elsewhere it floats. */
    override fun onDropped(position: Position) {
        // Takes sizes from the manager's current view; with no view shown, the drop is ignored.
        val view = floatingPlayerManager.floatingView ?: return
        val parentWidth = (view.parent as? android.view.View)?.width ?: 0
        val edge = view.resources.getDimensionPixelSize(R.dimen.norvinia_floating_margin)
        // Example: with a frame 1080 wide, a view 300 wide and a margin of 16, x 10 or x 770 docks
        // (770 + 300 >= 1064), while x 400 floats; an unmeasured frame never docks.
        val atSide = parentWidth > 0 && (position.x <= edge || position.x + view.width >= parentWidth - edge)
        change(if (atSide) FloatingPlayerState.Sticky else FloatingPlayerState.Floating, position)
        if (atSide) {
            vibrator.vibrate()
            log(STICKY)
        }
    }

    private fun change(state: FloatingPlayerState, position: Position?) {
        // With no view shown, the change is dropped rather than kept pending.
        floatingPlayerManager.floatingView?.let { floatingPlayerManager.apply(it, this, state, position) }
    }

    private fun refresh() {
        mutableContent.value = content()
    }

    private fun content(): FloatingPlayerView.Content {
        val burst = burstPlayer.currentBurst
        val settings = floatingPlayerManager.playerSettings.value
        val durationMs = ((burst?.durationSeconds ?: 0.0) * 1000).toLong()
        // Clamped so that a position past the end, or a negative one, cannot push progress outside
        // 0..1000.
        val positionMs = if (burst != null) burstPlayer.positionMs.coerceIn(0, durationMs) else 0L
        // Example: 30 s into a 120 s burst gives progress 30_000 * 1000 / 120_000 = 250. With no
        // burst, the title is the nothing-playing text and progress is 0; the theme falls back to
        // Dark, and the configured progress colour wins over the settings' accent.
        return FloatingPlayerView.Content(
            title = burst?.let { "${it.title} · ${it.sourceName}" } ?: resourceProvider.getString(R.string.norvinia_floating_nothing_playing),
            time = String.format(resourceProvider.getString(R.string.norvinia_floating_time), clock(positionMs), clock(durationMs)),
            progress = if (durationMs > 0) (positionMs * 1000 / durationMs).toInt() else 0,
            isPlaying = burstPlayer.isPlaying,
            hasStory = !burst?.shareUrl.isNullOrBlank(),
            isAdPlaying = burstPlayer.isAdPlaying.value,
            skipAdText = resourceProvider.getString(R.string.norvinia_floating_skip_ad),
            theme = settings?.theme ?: PlayerSettings.Theme.Dark,
            accentColor = playerConfiguration.progressColor.value ?: settings?.accentColorInt,
        )
    }

    /**
     * Minutes are not capped at 60: 125_000 ms gives 2:05, and 3_725_000 ms gives 62:05; Locale.US
     * keeps the digits ASCII.
     */
    private fun clock(ms: Long): String = String.format(Locale.US, "%d:%02d", ms / 60000, ms / 1000 % 60)

    private fun log(name: String) {
        // The event is built before the launch, so it names the burst and playlist that were
        // current at the tap.
        val event = PlayerEvent(name, burstId = burstPlayer.currentBurst?.id, playlistId = burstPlayer.playlist.value?.id)
        viewModelScope.launch(dispatchers.io) { sdkEventLogger.logPlayerEvent(event) }
    }

    companion object {
        const val EXPANDED = "floating_player_expanded"
        const val STICKY = "floating_player_sticky"
        private const val TICK_MS = 1000L
    }
}
