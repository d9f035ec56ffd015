/*
 * Decides whether the floating player is on screen and on which activity, and keeps one view model
 * for it across activities. Settings from the latest playerStateFlow and changes of the top
 * activity both lead to updateVisibility, which calls either showOn for the top activity or hide.
 * showOn takes any old view away, builds a new FloatingPlayerView in the content frame, restores
 * the last place, renders and attaches the view model, then uses any pending position and state
 * once. The view model changes state back through apply, which stamps lastUpdate.
 */
package sdk.core.floating

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.TimeZone
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import sdk.core.common.di.InjectingSavedStateViewModelFactory
import sdk.core.common.util.TopActivityProvider
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.PlayerMode
import sdk.core.domain.model.PlayerSettings
import sdk.core.domain.model.Position
import sdk.core.floating.state.FloatingPlayerState
import sdk.core.floating.state.FloatingPosition
import sdk.core.floating.state.FloatingViewState

/**
 * Shows the floating player over the top activity while [showFloating] is on and the experience's
 * player settings (from [playerStateFlow]) ask for the floating mode; the view moves to each new top
 * activity and keeps its place. A state or position set before the view exists waits as pending.
 */
@Singleton
class FloatingPlayerManager @Inject constructor(
    dispatchers: AppDispatchers,
    val activityHolder: TopActivityProvider,
    private val viewModelFactory: InjectingSavedStateViewModelFactory,
) {
    /**
     * The supervisor job keeps a failing child from cancelling the whole scope; the main
     * dispatcher is needed because collected settings lead to view changes.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.main)
    private var collecting: Job? = null
    private val settings = MutableStateFlow<PlayerSettings?>(null)

    /** The current experience's player settings, null until one is shown. */
    val playerSettings: StateFlow<PlayerSettings?> = settings

    var playerStateFlow: Flow<PlayerSettings> = emptyFlow()
        set(value) {
            field = value
            // Only the latest flow may drive the settings; without the cancel, an earlier flow
            // would keep overwriting them.
            collecting?.cancel()
            collecting = value.onEach {
                settings.value = it
                updateVisibility()
            }.launchIn(scope)
        }

    var showFloating = false

    var floatingView: FloatingPlayerView? = null
        private set

    /** The floating player's view model: its state (expanded, position) outlives the views. */
    var floatingConfiguration: FloatingPlayerViewModel? = null
        private set

    /** When the player's state or position last changed. */
    var lastUpdate: LocalDateTime? = null
        private set

    var pendingState: FloatingPlayerState? = null
    var pendingPosition: Position? = null
    private var lastPosition: Position? = null

    init {
        activityHolder.addListener { updateVisibility() }
    }

    fun showOn(activity: Activity) {
        val frame = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // Already on this activity's frame: returning here keeps the view from being added twice
        // and its state from being reset.
        if (floatingView?.parent === frame) return
        // The view model is made once, through the first activity that is a
        // SavedStateRegistryOwner, then reused on every later activity; if none can be made,
        // nothing is shown.
        val configuration = floatingConfiguration ?: (activity as? SavedStateRegistryOwner)?.let {
            viewModelFactory.create(it).create(FloatingPlayerViewModel::class.java)
        }?.also { floatingConfiguration = it } ?: return
        // Takes the view off the previous activity first, which also saves its place in
        // lastPosition for the moveTo below.
        hide()
        val view = FloatingPlayerView(activity)
        view.listener = configuration
        frame.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        floatingView = view
        // moveTo marks the view placed, so keepInside keeps this place instead of its default
        // lower-right one.
        lastPosition?.let(view::moveTo)
        view.render(configuration.state.value, configuration.content.value)
        configuration.attach(view)
        // Pending values are used once and cleared, and only after attach, so the view model
        // already renders into this view.
        pendingPosition?.let {
            pendingPosition = null
            view.moveTo(it)
            lastUpdate = now()
        }
        pendingState?.let {
            pendingState = null
            apply(view, configuration, it, null)
        }
    }

    /** Shown over the top activity, or removed, as [showFloating] and the settings' mode say. */
    fun updateVisibility() {
        val activity = activityHolder.activity
        val mode = settings.value?.mode
        // A null mode (no settings yet) counts as floating; a finishing activity counts as no
        // activity.
        if (showFloating && (mode == null || mode is PlayerMode.Floating) && activity != null && !activity.isFinishing) {
            showOn(activity)
        } else {
            hide()
        }
    }

    /** Puts [view] in [state] (a sticky player docks at the side nearer [position] or to where it is) and at [position]. */
    fun apply(view: FloatingPlayerView, configuration: FloatingPlayerViewModel, state: FloatingPlayerState, position: Position?) {
        // Moves first, so that for Sticky, nearestSide judges the side from the dropped place, not
        // the old one.
        position?.let(view::moveTo)
        val viewState = when (state) {
            FloatingPlayerState.Expanded -> FloatingViewState(expanded = true, position = FloatingPosition.Free)
            FloatingPlayerState.Floating -> FloatingViewState(expanded = false, position = FloatingPosition.Free)
            FloatingPlayerState.Sticky -> FloatingViewState(expanded = false, position = view.nearestSide())
        }
        // Setting the view model's state also re-renders through its combine in attach; the direct
        // render with null content keeps the shown texts and applies the state at once.
        configuration.setState(viewState)
        view.render(viewState, null)
        lastUpdate = now()
    }

    /** The local time through the platform's offset: the time-zone data of ThreeTenABP's assets may be missing. */
    private fun now(): LocalDateTime {
        val millis = System.currentTimeMillis()
        // getOffset returns milliseconds, so dividing by 1000 gives seconds: an offset of
        // 3_600_000 ms becomes 3600 s, that is +01:00.
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.ofTotalSeconds(TimeZone.getDefault().getOffset(millis) / 1000))
    }

    private fun hide() {
        val view = floatingView ?: return
        // Saving the place lets the next showOn put the new view where this one was; detaching
        // before removal stops rendering into a view that is going away.
        lastPosition = view.position()
        floatingConfiguration?.detach(view)
        (view.parent as? ViewGroup)?.removeView(view)
        floatingView = null
    }
}
