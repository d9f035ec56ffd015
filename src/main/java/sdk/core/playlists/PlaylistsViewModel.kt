/*
 * Loads one section into LiveData for PlaylistsFragment. Args come from the saved state, and
 * loading starts in init. load maps the use case's section into a grid ListSection whose header is
 * the first mapped item. Failures clear the section and go on the repository error bus, except
 * when the recently played section is not found. Taps and Up go out as events on two buses.
 */
package sdk.core.playlists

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
import sdk.core.common.util.navigation.StackSizeProvider
import sdk.core.common.viewmodel.BaseViewModel
import sdk.core.domain.common.IdGenerator
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.AppEvent
import sdk.core.domain.model.NavigationActions
import sdk.core.domain.model.PlayRequestEvent
import sdk.core.domain.model.RepositoryError
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.SectionType
import sdk.core.domain.usecase.AddPlayHistoryItem
import sdk.core.domain.usecase.GetSection
import sdk.core.domain.usecase.GetShareTexts
import sdk.core.domain.usecase.ObserveSections
import sdk.core.domain.usecase.runUseCase
import sdk.core.ui.section.mapper.ListSection
import sdk.core.ui.section.mapper.SectionItem
import sdk.core.ui.section.mapper.SectionToSectionItems

/**
 * One section by itself ("my playlists": the recently played ones), from the fragment's
 * [PlaylistsFragment.Args] in the saved state: its entries as one grid, a tapped playlist posted as
 * a play request, Up posted as navigation (shown while the stack is deeper than its root).
 */
class PlaylistsViewModel @AssistedInject constructor(
    dispatchers: AppDispatchers,
    stackSizeProvider: StackSizeProvider,
    private val playRequestEventBus: EventBus<PlayRequestEvent>,
    private val appEventBus: EventBus<AppEvent>,
    private val repositoryErrorEventBus: EventBus<RepositoryError>,
    private val resourceProvider: ResourceProvider,
    private val getSection: GetSection,
    private val sectionToSectionItems: SectionToSectionItems,
    private val urlOpener: UrlOpener,
    private val sdkEventLogger: SdkEventLogger,
    private val getShareTexts: GetShareTexts,
    private val addPlayHistoryItem: AddPlayHistoryItem,
    private val idGenerator: IdGenerator,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : BaseViewModel(dispatchers) {

    /** Named so that Dagger's implementation is the PlaylistsViewModel_AssistedFactory_Impl the graph builds. */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory : AssistedSavedStateViewModelFactory<PlaylistsViewModel> {
        override fun create(savedStateHandle: SavedStateHandle): PlaylistsViewModel
    }

    /**
     * Missing arguments give Args(): the recently played section, toolbar shown, no theme.
     */
    val args: PlaylistsFragment.Args = savedStateHandle.get<PlaylistsFragment.Args>(PlaylistsFragment.ARGS_KEY)
        ?: PlaylistsFragment.Args()

    private val mutableSection = MutableLiveData<ListSection?>()
    /**
     * Starts true so the progress bar shows before load's coroutine runs.
     */
    private val mutableLoading = MutableLiveData(true)

    /** The section's header and entries; null while loading or when it could not be loaded. */
    val section: LiveData<ListSection?> = mutableSection
    val isLoading: LiveData<Boolean> = mutableLoading
    val stackSize: LiveData<Int> = stackSizeProvider.stackSize

    init {
        load()
    }

    /**
     * Public, so it can be called again. Each call marks loading, falls back to the recently
     * played id when no sectionId was given, and replaces the section when done.
     */
    fun load() {
        mutableLoading.value = true
        launch {
            val sectionId = args.sectionId ?: ObserveSections.RECENTLY_PLAYED_ID
            when (val result = getSection.runUseCase(sectionId)) {
                is RepositoryResult.Success -> {
                    val items = sectionToSectionItems.map(result.value, SectionType.Grid)
                    // The first mapped item becomes the header and the rest become the entries:
                    // [h, a, b] gives header h with [a, b]. The mapping must therefore yield at
                    // least one item.
                    mutableSection.value = ListSection(result.value.id, items.first(), SectionType.Grid, items.drop(1))
                }
                is RepositoryResult.Failure -> {
                    // Cleared before deciding whether to report, so an old section never outlives
                    // a failed reload.
                    mutableSection.value = null
                    // "My playlists" before anything was played is empty, not an error.
                    if (args.sectionId != null || result.error != RepositoryError.Http.NotFound) {
                        repositoryErrorEventBus.post(result.error)
                    }
                }
            }
            // Reached after either branch, so the progress bar hides on success and on failure.
            mutableLoading.value = false
        }
    }

    /** The title the screen shows: the one asked for, else the section's own. */
    fun title(): String = args.title ?: section.value?.header?.title
        ?: resourceProvider.getString(com.norvinia.norvinia_player.R.string.norvinia_my_playlists)

    fun onItemClicked(item: SectionItem) {
        // Entries without a playlist do nothing when tapped.
        val playlist = item.playlist ?: return
        // Carries both the playlist's request and the playlist itself; what follows is up to the
        // bus's subscribers.
        playRequestEventBus.post(PlayRequestEvent(playlist.request, playlist))
    }

    fun onUp() {
        appEventBus.post(NavigationActions.Up)
    }
}
