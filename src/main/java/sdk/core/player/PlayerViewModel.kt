/*
 * Keeps one State snapshot for the full and mini players and rebuilds it in refresh from the burst
 * player plus a few local flags. Flows from the player, the progress colour configuration and the
 * selected keywords each re-run refresh. Every control method acts on the player and then
 * refreshes, so the published state never waits for a later emission. Each refresh also writes the
 * current burst and a mini player Configuration whose buttons call back into next, previous and
 * playPause. Favourites, share links and the share menu come from use cases run in viewModelScope.
 */
package sdk.core.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvinia.player.R
import com.norvinia.player.custom_views.MiniPlayerView
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lib.player.model.style.ProgressColor
import sdk.core.common.preferences.UserPreferencesImpl
import sdk.core.common.util.EventBus
import sdk.core.common.util.ResourceProvider
import sdk.core.common.util.UpdatablePlayerConfiguration
import sdk.core.common.util.UrlOpener
import sdk.core.common.util.logging.SdkEventLogger
import sdk.core.domain.model.AnalyticsEvents
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.AppEvent
import sdk.core.domain.model.Burst
import sdk.core.domain.model.Keyword
import sdk.core.domain.model.NavigationActions
import sdk.core.domain.model.NavigationEvent
import sdk.core.domain.model.PlayRequestEvent
import sdk.core.domain.model.PlayerEvent
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.usecase.AddFavoriteBurst
import sdk.core.domain.usecase.DeleteFavoriteBurst
import sdk.core.domain.usecase.GetShareTexts
import sdk.core.domain.usecase.GetShareUrl
import sdk.core.domain.usecase.ObserveSelectedKeywords
import sdk.core.domain.usecase.ToggleKeyword
import sdk.core.domain.usecase.runUseCase
import sdk.core.playback.BurstExoPlayer
import sdk.core.player.share.mapper.ShareMenuItem
import sdk.core.player.share.mapper.ShareTextsToShareMenuItem
import sdk.core.player.theme.Theme

/**
 * The full and the mini player's state (the prepared playlist, its current burst, playing or not,
 * the selected keywords) and their controls, all on the SDK's one burst player. Shared through the
 * activity, so the player and the mini player in it show the same.
 */
class PlayerViewModel @Inject constructor(
    @Suppress("unused") private val dispatchers: AppDispatchers,
    @Suppress("unused") private val playRequestEventBus: EventBus<PlayRequestEvent>,
    private val appEventBus: EventBus<AppEvent>,
    private val resourceProvider: ResourceProvider,
    private val burstPlayer: BurstExoPlayer,
    private val getShareTexts: GetShareTexts,
    private val shareTextsToShareMenuItem: ShareTextsToShareMenuItem,
    private val sdkEventLogger: SdkEventLogger,
    @Suppress("unused") private val urlOpener: UrlOpener,
    @Suppress("unused") private val toggleKeyword: ToggleKeyword,
    @Suppress("unused") private val userPreferences: UserPreferencesImpl,
    private val addFavoriteBurst: AddFavoriteBurst,
    private val deleteFavoriteBurst: DeleteFavoriteBurst,
    private val observeSelectedKeywords: ObserveSelectedKeywords,
    private val getShareUrl: GetShareUrl,
    private val playerConfiguration: UpdatablePlayerConfiguration,
) : ViewModel() {

    /**
     * An immutable snapshot; refresh builds a new one each time instead of changing fields.
     */
    data class State(
        val playlist: PlayerItem?,
        val current: Burst?,
        val isPlaying: Boolean,
        val isListShown: Boolean,
        val isLoadingShareUrl: Boolean,
        val isAdPlaying: Boolean,
        val keywords: List<Keyword>,
        val theme: Theme?,
    ) {
        val bursts: List<Burst> get() = playlist?.bursts.orEmpty()
        /**
         * Found by equality in bursts, so it is -1 when there is no current burst, no playlist, or
         * the current burst is not in the list.
         */
        val currentIndex: Int get() = bursts.indexOf(current)
    }

    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState

    /** A message to share (a link and its text), taken once by the screen that shows the chooser. */
    val shareMessage = MutableLiveData<String?>()

    /** The share menu's entries, from the app settings' share texts. */
    val shareMenu = MutableLiveData<List<ShareMenuItem>>()

    // The mini player's side (player/MiniPlayerFragment).
    val configuration = MutableLiveData<MiniPlayerView.Configuration>()

    /** A navigation action set here goes on the app's event bus (OpenPlayer opens the full player). */
    val navigationActions = object : MutableLiveData<NavigationEvent>() {
        // Every non-null value also goes on the app event bus. A postValue ends here too, since
        // LiveData delivers posted values through setValue.
        override fun setValue(value: NavigationEvent?) {
            super.setValue(value)
            value?.let(appEventBus::post)
        }
    }

    class PlayerItems {
        val currentItem = MutableLiveData<Burst?>()
    }

    val playerItems = PlayerItems()

    inner class Analytics {
        // Reads the playlist id at the moment of the call, not when the log is written. Logging
        // runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
        fun track(item: Burst, event: AnalyticsEvents.Player.Event) {
            val playlistId = burstPlayer.playlist.value?.id
            viewModelScope.launch {
                sdkEventLogger.logPlayerEvent(PlayerEvent(event.eventName, item.id, playlistId))
            }
        }
    }

    val analytics = Analytics()

    var theme: Theme? = null
        set(value) {
            // Stored before refresh, which copies it into State and the mini player Configuration.
            field = value
            refresh()
        }

    /**
     * Flags the player does not hold; refresh copies them into each State.
     */
    private var isListShown = false
    private var isLoadingShareUrl = false
    private var keywords: List<Keyword> = emptyList()

    init {
        // Runs before any collector starts, so state and configuration have values as soon as the
        // ViewModel exists.
        refresh()
        // Each launchIn collector lives in viewModelScope and is cancelled with it.
        burstPlayer.playlist.onEach { refresh() }.launchIn(viewModelScope)
        burstPlayer.isAdPlaying.onEach { refresh() }.launchIn(viewModelScope)
        burstPlayer.changes.onEach { refresh() }.launchIn(viewModelScope)
        playerConfiguration.progressColor.onEach { refresh() }.launchIn(viewModelScope)
        // keywords must be assigned before refresh, which reads the field.
        observeSelectedKeywords().onEach { keywords = it; refresh() }.launchIn(viewModelScope)
        viewModelScope.launch {
            // Loaded once. On a failure shareMenu keeps no value and nothing retries.
            val texts = getShareTexts.runUseCase(Unit)
            if (texts is RepositoryResult.Success) shareMenu.value = shareTextsToShareMenuItem.map(texts.value)
        }
    }

    /**
     * The only place State is built. The player's values are read anew on every call rather than
     * taken from whichever flow triggered it.
     */
    private fun refresh() {
        val playlist = burstPlayer.playlist.value
        val current = burstPlayer.currentBurst
        val state = State(playlist, current, burstPlayer.isPlaying, isListShown, isLoadingShareUrl,
            burstPlayer.isAdPlaying.value, keywords, theme)
        mutableState.value = state
        playerItems.currentItem.value = current
        // The logo flag is not part of State, so the previous configuration's value is carried
        // over; the very first configuration starts with the logo visible.
        configuration.value = miniPlayerConfiguration(state, configuration.value?.isLogoVisible ?: true)
    }

    /**
     * Next is enabled only when a burst follows the current one: with 3 bursts, index 1 lies in 0
     * until 2 and enables it, while index 2 and -1 do not. Previous needs an index above 0.
     * currentProgress is a lambda, so each read takes the player's position at that time rather
     * than at refresh.
     */
    private fun miniPlayerConfiguration(state: State, isLogoVisible: Boolean) = MiniPlayerView.Configuration(
        title = state.current?.title ?: resourceProvider.getString(R.string.player_no_playlist),
        subtitle = state.current?.sourceName ?: "",
        isPlaying = state.isPlaying,
        isNextEnabled = state.currentIndex in 0 until state.bursts.size - 1,
        isPreviousEnabled = state.currentIndex > 0,
        currentProgress = { burstPlayer.positionMs.toInt() },
        adOverlayTextCallback = { "" },
        isSkipButtonVisible = state.isAdPlaying,
        isAdOverlayVisible = state.isAdPlaying,
        isLogoVisible = isLogoVisible,
        maxProgress = durationMs(state.current),
        theme = state.theme,
        progressColor = progressColor(),
        control = MiniPlayerView.Control(::next, ::previous, ::next, ::playPause),
    )

    /**
     * Truncates toward zero: 2.5 s gives 2500 ms, and 0.0015 s gives 1 after dropping the .5. A
     * null burst gives 0.
     */
    fun durationMs(burst: Burst?): Int = ((burst?.durationSeconds ?: 0.0) * 1000).toInt()

    val positionMs: Long get() = burstPlayer.positionMs

    fun progressColor() = ProgressColor(playerConfiguration.progressColor.value)

    fun playPause() {
        // Refreshes right after the player call rather than waiting for a player flow to emit.
        burstPlayer.playPause()
        refresh()
    }

    fun next() {
        burstPlayer.skipToNext()
        refresh()
    }

    fun previous() {
        burstPlayer.skipToPrevious()
        refresh()
    }

    fun seekTo(positionMs: Long) {
        burstPlayer.seekTo(positionMs)
        refresh()
    }

    /** Plays the burst at [index] of the list. */
    fun play(index: Int) {
        // The index is into the last published State's list. An index outside it plays nothing,
        // though refresh still runs.
        state.value?.bursts?.getOrNull(index)?.let {
            burstPlayer.skipTo(it.id)
            burstPlayer.play()
        }
        refresh()
    }

    fun toggleList() {
        isListShown = !isListShown
        refresh()
    }

    /** Adds the burst at [index] to the favourites, or takes it out; the list shows the change. */
    fun toggleFavorite(index: Int) {
        val burst = state.value?.bursts?.getOrNull(index) ?: return
        viewModelScope.launch {
            // isFavorite is the snapshot's value, so the use case chosen is the opposite of what
            // the list showed. refresh follows only when the use case returns true.
            val stored = if (burst.isFavorite) deleteFavoriteBurst(burst.id) else addFavoriteBurst(burst.id, burst.title)
            if (stored) refresh()
        }
    }

    /** Asks the server for the current burst's link and hands the screen the message of [item]. */
    fun share(item: ShareMenuItem) {
        val burst = state.value?.current ?: return
        // Set and published before the request, so the screen can show loading at once. It is
        // cleared afterwards whatever the result, and a failure leaves shareMessage untouched.
        isLoadingShareUrl = true
        refresh()
        viewModelScope.launch {
            val url = getShareUrl.runUseCase(burst.id)
            isLoadingShareUrl = false
            if (url is RepositoryResult.Success) shareMessage.value = item.message(url.value.url)
            refresh()
        }
    }

    /**
     * Goes straight to the bus, bypassing navigationActions and its LiveData value.
     */
    fun close() = appEventBus.post(NavigationActions.Close)
}
