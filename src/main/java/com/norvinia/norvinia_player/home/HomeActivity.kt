/*
 * Runs a host screen that shows a feed as its root fragment with a mini player below it, and
 * routes navigation, play requests and repository errors into it. The screen configuration arrives
 * as a parcelable Arguments extra built by newIntent. onCreate turns that extra into feed fragment
 * arguments, hands the feed to HomeNavigationController and sets the theme. It then subscribes to
 * three event buses. Play requests show a loading view until NorviniaPlayer reports that the
 * playlist has loaded, and may then close the screen.
 */
package com.norvinia.norvinia_player.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.norvinia.norvinia_player.NorviniaPlayer
import com.norvinia.norvinia_player.MiniPlayer
import com.norvinia.norvinia_player.R
import com.norvinia.norvinia_player.databinding.ActivityHomeBinding
import com.norvinia.base.custom_views.PlaylistLoadingView
import kotlinx.parcelize.Parcelize
import sdk.core.feed.FeedFragment
import sdk.core.common.util.logging.SdkEventLogger as AppLogger
import sdk.core.domain.model.Experience
import sdk.core.domain.model.NavigationActions
import sdk.core.domain.model.NavigationEvent
import sdk.core.domain.model.PlayRequestEvent as PlayRequest
import sdk.core.domain.model.RepositoryError
import sdk.core.domain.model.SectionType
import sdk.core.domain.model.PlayerSettings.Theme
import sdk.core.common.util.EventBus
import sdk.core.domain.model.Playlist
import sdk.core.common.util.navigation.FragmentContainerHost
import sdk.core.common.activity.BaseActivity
import sdk.core.common.fragment.observe
import sdk.core.domain.model.Source
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

internal class HomeActivity : BaseActivity(), FragmentContainerHost {

    override val container: Int = R.id.fragmentContainer

    override val fragmentManager: FragmentManager = supportFragmentManager

    @Inject
    lateinit var logger: AppLogger

    @Inject
    lateinit var navigationEventBus: EventBus<NavigationEvent>

    @Inject
    lateinit var playRequestEventBus: EventBus<PlayRequest>

    @Inject
    lateinit var repositoryErrorEventBus: EventBus<RepositoryError>

    @Inject
    lateinit var homeNavigationController: HomeNavigationController

    /**
     * Inflated once, on first access; NONE skips synchronization, so the binding must only be
     * touched from one thread.
     */
    private val binding: ActivityHomeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHomeBinding.inflate(layoutInflater)
    }

    /**
     * Re-read from the intent on every access and null when the extra is absent, so callers must
     * handle a missing configuration.
     */
    private val arguments get() = intent?.getParcelableExtra<Arguments>(ARGUMENTS_KEY)

    /**
     * Travels inside the launching intent; newIntent fills it from the configuration plus the
     * experience theme.
     */
    @Parcelize
    data class Arguments(
        val showToolbar: Boolean = true,
        val toolbarTitle: String? = null,
        val showMyPlaylists: Boolean,
        val theme: Theme,
        val sectionType: SectionType,
        val closeOnPlaylistLoad: Boolean,
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        logger.logStart()
        if (savedInstanceState == null) {
            // First start: set up the feed as the root screen and attach the mini player.
            val arguments = arguments
            // A null arguments value still yields feed args, built from the defaults branch of
            // toFeedFragmentArgs.
            val feedArgs = arguments.toFeedFragmentArgs()
            val feedFragment = FeedFragment().apply {
                this.arguments = bundleOf(ARGUMENTS_KEY to feedArgs)
            }
            homeNavigationController.init(feedFragment)
            setTheme(arguments?.theme)
            // commitNow attaches the mini player synchronously, so it is already present when
            // onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.miniPlayerContainer, MiniPlayer.instance())
                .commitNow()
        }
        // Bound to this activity's lifecycle. Back either finishes the screen or is turned into a
        // Back navigation event, as the controller decides.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (homeNavigationController.shouldFinish()) finish()
                    else handle(NavigationActions.Back)
                }
            }
        )
        // Runs on every creation, including after recreation, since the subscriptions are not part
        // of the saved state.
        setUpObservables()
    }

    private fun handle(navigationEvent: NavigationEvent) {
        homeNavigationController.handle(this, navigationEvent)
    }

    private fun onPlayRequest(playRequest: PlayRequest) {
        // The loading view stays on until the listener fires, and it is hidden again whether the
        // load succeeded or not.
        showLoading(true)
        NorviniaPlayer.loadPlaylist(
            playRequest.item,
            playRequest.playlist as? Playlist,
            object : NorviniaPlayer.InitFinishListener {
                override fun onInitFinished(success: Boolean) {
                    showLoading(false)
                    if (success) {
                        val arguments = arguments
                        if (arguments != null) {
                            // The screen closes only on success with closeOnPlaylistLoad set; with
                            // no arguments it stays open.
                            if (arguments.closeOnPlaylistLoad) {
                                finish()
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * With a null theme the loading view keeps its current theme, because no setter is called.
     */
    private fun setTheme(theme: Theme?) {
        val loadingTheme = when (theme) {
            Theme.Light -> PlaylistLoadingView.Theme.Light
            Theme.Dark -> PlaylistLoadingView.Theme.Dark
            null -> null
        }
        if (loadingTheme != null) {
            binding.playlistLoadingView.setTheme(loadingTheme)
        }
    }

    private fun setUpObservables() {
        observe(navigationEventBus) { event ->
            handle(event)
        }
        observe(playRequestEventBus) { event ->
            onPlayRequest(event)
        }
        observe(repositoryErrorEventBus) { error ->
            NorviniaPlayer.notifyError(error)
        }
    }

    private fun showLoading(isLoading: Boolean) {
        // The loading state is shown through the view's playing state: true displays it and false
        // hides it.
        binding.playlistLoadingView.setPlaying(isLoading)
    }

    companion object {
        private const val ARGUMENTS_KEY = "args"

        fun newIntent(
            context: Context,
            experience: Experience,
            configuration: NorviniaPlayer.PlaylistViewConfiguration
        ): Intent =
            Intent(context, HomeActivity::class.java).apply {
                // The theme comes from the experience's player settings rather than from the view
                // configuration.
                putExtra(ARGUMENTS_KEY, configuration.toArguments(experience.playerSettings.theme))
            }
    }
}

/**
 * Values are passed by position, so this order must match the Arguments constructor parameters.
 */
internal fun NorviniaPlayer.PlaylistViewConfiguration.toArguments(
    theme: Theme
): HomeActivity.Arguments =
    HomeActivity.Arguments(
        showToolbar,
        toolbarTitle,
        showMyPlaylists,
        theme,
        sectionType.toSectionType(),
        closeOnPlaylistLoad
    )


/**
 * With arguments present, only the toolbar, title, theme, section type and my-playlists values are
 * taken from them. The source and the disabled pinned playlists, account settings and bottom bar
 * are the same in both branches.
 */
internal fun HomeActivity.Arguments?.toFeedFragmentArgs(): FeedFragment.FeedFragmentArgs =
    if (this != null) {
        FeedFragment.FeedFragmentArgs(
            source = Source.Sdk,
            loadTopRecommendation = false,
            showToolbar = showToolbar,
            toolbarTitle = toolbarTitle,
            showPinnedPlaylists = false,
            allowAccountSettings = false,
            displayBottomBar = false,
            theme = theme.toFeedFragmentArgsTheme(),
            showMyPlaylists = showMyPlaylists,
            sectionType = sectionType
        )
    } else {
        // Toolbar, title, theme and section type keep the args' defaults
        FeedFragment.FeedFragmentArgs(
            source = Source.Sdk,
            loadTopRecommendation = false,
            showPinnedPlaylists = false,
            allowAccountSettings = false,
            displayBottomBar = false,
            showMyPlaylists = false
        )
    }

/**
 * The when is exhaustive, so a new configuration section type will not compile until it is mapped
 * here.
 */
private fun NorviniaPlayer.PlaylistViewConfiguration.SectionType.toSectionType(): SectionType =
    when (this) {
        NorviniaPlayer.PlaylistViewConfiguration.SectionType.Horizontal -> SectionType.Horizontal
        NorviniaPlayer.PlaylistViewConfiguration.SectionType.Grid -> SectionType.Grid
    }

/**
 * Maps the player theme one to one onto the feed theme; adding a new Theme value breaks this
 * exhaustive when.
 */
private fun Theme.toFeedFragmentArgsTheme(): FeedFragment.Theme =
    when (this) {
        Theme.Light -> FeedFragment.Theme.Light
        Theme.Dark -> FeedFragment.Theme.Dark
    }
