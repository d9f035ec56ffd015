/*
 * Collects ObserveSections once at creation, maps each successful list through
 * SectionToListSection with the arguments' section type, and clears isLoading on the first result
 * of any kind. Taps from the fragment become events: a playlist card logs the choice and posts a
 * play request, and a header or the my-playlists button posts a navigation carrying the feed's
 * source, theme, bottom bar and layout. Scroll positions go to ScrollEventLogger with the section
 * at that position.
 */
package sdk.core.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import sdk.core.common.di.AssistedSavedStateViewModelFactory
import sdk.core.common.util.EventBus
import sdk.core.common.util.ResourceProvider
import sdk.core.common.util.UrlOpener
import sdk.core.common.util.logging.SdkEventLogger
import sdk.core.common.viewmodel.BaseViewModel
import sdk.core.domain.common.IdGenerator
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.AppEvent
import sdk.core.domain.model.NavigationActions
import sdk.core.domain.model.PlayRequestEvent
import sdk.core.domain.model.PlayerEvent
import sdk.core.domain.model.RepositoryError
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.usecase.AddPlayHistoryItem
import sdk.core.domain.usecase.GetShareTexts
import sdk.core.domain.usecase.ObserveSections
import sdk.core.ui.section.mapper.ListSection
import sdk.core.ui.section.mapper.SectionItem
import sdk.core.ui.section.mapper.SectionToListSection

/**
 * The feed's sections from [ObserveSections], laid out as the fragment's arguments ask; a tapped
 * playlist goes out as a [PlayRequestEvent], a tapped section header as a navigation to that section,
 * a failure to the repository error bus.
 */
class FeedViewModel @AssistedInject constructor(
    dispatchers: AppDispatchers,
    private val appEventBus: EventBus<AppEvent>,
    private val playRequestEventBus: EventBus<PlayRequestEvent>,
    private val repositoryErrorEventBus: EventBus<RepositoryError>,
    resourceProvider: ResourceProvider,
    observeSections: ObserveSections,
    private val sectionToListSection: SectionToListSection,
    private val sdkEventLogger: SdkEventLogger,
    addPlayHistoryItem: AddPlayHistoryItem,
    urlOpener: UrlOpener,
    getShareTexts: GetShareTexts,
    private val scrollEventLogger: ScrollEventLogger,
    idGenerator: IdGenerator,
    @Assisted savedStateHandle: SavedStateHandle,
) : BaseViewModel(dispatchers) {

    /** Named so that Dagger's implementation is the FeedViewModel_AssistedFactory_Impl the graph builds. */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory : AssistedSavedStateViewModelFactory<FeedViewModel> {
        override fun create(savedStateHandle: SavedStateHandle): FeedViewModel
    }

    /**
     * Falls back to default arguments when the handle holds none under ARGS_KEY, so every field
     * read below has a value.
     */
    val args: FeedFragment.FeedFragmentArgs =
        savedStateHandle.get<FeedFragment.FeedFragmentArgs>(FeedFragment.ARGS_KEY) ?: FeedFragment.FeedFragmentArgs()

    private val mutableSections = MutableLiveData<List<ListSection>>()
    val sections: LiveData<List<ListSection>> = mutableSections

    /**
     * Starts true so the bar shows before the first result; nothing here sets it back to true.
     */
    private val mutableIsLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    init {
        launch {
            // Every emission, success or failure, clears isLoading, so an error does not leave the
            // bar spinning.
            observeSections().collect { result ->
                mutableIsLoading.value = false
                // A success replaces the sections; a failure goes to the error bus and leaves the
                // last sections in place.
                when (result) {
                    is RepositoryResult.Success -> mutableSections.value =
                        result.value.map { sectionToListSection.map(it, args.sectionType) }
                    is RepositoryResult.Failure -> repositoryErrorEventBus.post(result.error)
                }
            }
        }
    }

    /** A playlist's card: plays it (a burst's entry has no playlist and does nothing). */
    fun onItemClicked(item: SectionItem) {
        val playlist = item.playlist ?: return
        // Logging is launched separately, so the play request below is posted without waiting for
        // it.
        launch {
            sdkEventLogger.logPlayerEvent(PlayerEvent(PLAYLIST_SELECTED, playlistId = playlist.id))
        }
        playRequestEventBus.post(PlayRequestEvent(playlist.request, playlist))
    }

    /** A section's header: opens that section (its id as the flag) by itself, in the feed's theme and layout. */
    fun onHeaderClicked(header: SectionItem) {
        // A header without a section id ignores the tap.
        val sectionId = header.sectionId ?: return
        navigate(title = header.title, flag = sectionId, showMyPlaylists = false)
    }

    /** The toolbar's "my playlists": opens the listener's own playlists under [title]. */
    fun onMyPlaylistsClicked(title: String) = navigate(title = title, flag = null, showMyPlaylists = true)

    /**
     * Always shows a toolbar on the next screen; flag and showMyPlaylists choose what it lists. A
     * header passes its section id with false, and the toolbar button passes null with true.
     */
    private fun navigate(title: String, flag: String?, showMyPlaylists: Boolean) {
        appEventBus.post(
            NavigationActions.Navigate(
                source = args.source,
                showToolbar = true,
                showMyPlaylists = showMyPlaylists,
                showBottomBar = args.displayBottomBar,
                theme = when (args.theme) {
                    // The when is exhaustive, so a new FeedFragment.Theme needs its own branch
                    // here before this compiles.
                    FeedFragment.Theme.Light -> NavigationActions.Navigate.Theme.Light
                    FeedFragment.Theme.Dark -> NavigationActions.Navigate.Theme.Dark
                },
                title = title,
                flag = flag,
                sectionType = args.sectionType,
            )
        )
    }

    /** The lowest section in view is [position]; how far down the feed was read is logged. */
    fun onScrolled(position: Int) {
        // getOrNull drops positions past the current list, as when the sections shrank after the
        // scroll.
        val section = sections.value?.getOrNull(position) ?: return
        // Called on every scroll callback; the logger gets both the position and the section id.
        launch { scrollEventLogger.onScrolled(position, section.id) }
    }

    companion object {
        /**
         * Event name logged with the playlist id when a card is tapped.
         */
        const val PLAYLIST_SELECTED = "feed_playlist_selected"
    }
}
