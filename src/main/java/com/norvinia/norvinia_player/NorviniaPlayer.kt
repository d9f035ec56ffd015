/*
 * Singleton facade that turns an application key and either an experience id or a Configuration
 * into an Experience, fetches its playlist, prepares the burst player and exposes playback, player
 * visibility and error reporting to the host app. The internal init(context) must run first: it
 * builds the dependency graph, and requireDependencies throws until it has. A public init sets
 * Loading, then a GlobalScope coroutine resolves the Experience, stores it, and runs
 * preparePlaylist and prepareMediaItems, which prepares the player on the main dispatcher and sets
 * isPlaybackPrepared. Until then, play, pause and voice loadPlaylist only record intent in
 * playWhenReady or requestToPlay, which preparation consumes. Failures become Error values that
 * set State.Error and reach ErrorListeners on the main dispatcher.
 */
package com.norvinia.norvinia_player

import android.app.Activity
import android.content.Context
import com.norvinia.norvinia_player.home.HomeActivity
import com.norvinia.norvinia_player.models.PlayerState
import com.norvinia.norvinia_player.models.PlayerStatus
import com.jakewharton.threetenabp.AndroidThreeTen
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import sdk.core.domain.usecase.GetExperience
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.PlayerSettings
import sdk.core.domain.model.RepositoryError
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.Experience
import sdk.core.domain.model.PlayerMode
import sdk.core.domain.model.Position
import sdk.core.floating.FloatingPlayerManager
import sdk.core.floating.state.FloatingPlayerState
import sdk.core.domain.model.Playlist
import sdk.core.common.util.isFloating
import sdk.core.common.util.isSticky

object NorviniaPlayer {

    /**
     * Codes passed to ErrorListener and carried by State.Error; repository failures are mapped to
     * them by handleExperienceError and handleLoadPlaylistError, and prepareMediaItems raises
     * NoBursts for an empty playlist.
     */
    enum class Error {
        Network, Server, Unexpected, WrongApplicationKey, WrongExperienceId, NoBursts
    }

    /**
     * NotInitialized until the first public init sets Loading; Ready is published only by the
     * internal showPlayer and Error only by notify, and Ready values are what init(context)
     * forwards to the floating player manager.
     */
    sealed class State {

        object NotInitialized : State()

        object Loading : State()

        data class Ready(val playerSettings: PlayerSettings) : State()

        data class Error(val error: NorviniaPlayer.Error) : State()
    }

    /**
     * Assigning an experience with a progress color first applies that color through the
     * dependencies, so it throws if init(context) has not run; assigning null skips the color step
     * and just clears the field.
     */
    private var experience: Experience? = null
        set(value) {
            value?.playerSettings?.progressColor?.let { color ->
                requireDependencies().playerConfigurationSetter.apply(color)
            }
            field = value
        }

    @JvmStatic
    var experienceId: String? = null
        private set

    @JvmStatic
    var applicationKey: String? = null
        private set

    private var dependencies: NorviniaDependencies? = null

    // Request kept until playback has been prepared
    private var requestToPlay: PlayerItem.Request? = null

    /**
     * Play or pause intent recorded before preparation; prepareMediaItems ORs it into its start
     * flag, so play() followed by pause() before preparation leaves playback stopped.
     */
    private var playWhenReady = false
    /**
     * Becomes true after burstPlayer.prepare succeeds and gates play, pause, showFullPlayer,
     * showPlayer, showPlaylistView and voice loadPlaylist; nothing in this object sets it back to
     * false.
     */
    private var isPlaybackPrepared = false
    /**
     * Created once and thrown by requireDependencies on every call made before init(context) has
     * stored the dependencies.
     */
    private val notInitializedException = IllegalStateException("NorviniaPlayer is not started: its ContextInitializer (androidx.startup) has not run.")
    private val stateMutableStateFlow = MutableStateFlow<State>(State.NotInitialized)
    /**
     * Read-only view of the mutable flow, so only this object can change the state.
     */
    internal val state: StateFlow<State> = stateMutableStateFlow
    /**
     * notify calls every listener on the main dispatcher, in the order they were added.
     */
    internal val errorListeners: MutableList<ErrorListener> = mutableListOf()

    @JvmStatic
    var allowOfflinePlayback: Boolean = true
        set(value) {
            // Goes through requireDependencies, so assigning before init(context) throws and the
            // field keeps its old value; once the dependencies exist, init(context) passes the
            // stored value to the player.
            requireDependencies().burstPlayer.setOfflinePlayback(value)
            field = value
        }

    @JvmStatic
    var allowDisplayPlaybackNotification: Boolean = true
        set(value) {
            // Same ordering rule as allowOfflinePlayback: the notification controller must exist
            // before the field changes.
            requireDependencies().playbackNotificationController.notificationsEnabled.value = value
            field = value
        }

    @JvmStatic
    fun getExperience(): Experience? = experience

    /**
     * Initialization of the module.
     * @param initFinishListener called when initialisation ends
     */
    @JvmStatic
    fun init(configuration: Configuration, initFinishListener: InitFinishListener? = null) {
        // The state changes synchronously, before the coroutine starts; GlobalScope.launch with no
        // context runs on Dispatchers.Default and is tied to no host lifecycle.
        stateMutableStateFlow.value = State.Loading
        applicationKey = configuration.applicationKey
        experienceId = null
        GlobalScope.launch {
            initNorviniaPlayer(configuration, initFinishListener)
        }
    }

    @JvmStatic
    fun init(applicationKey: String, experienceId: String, initFinishListener: InitFinishListener? = null) {
        stateMutableStateFlow.value = State.Loading
        this.applicationKey = applicationKey
        this.experienceId = experienceId
        GlobalScope.launch {
            initNorviniaPlayer(applicationKey, experienceId, initFinishListener)
        }
    }

    @JvmStatic
    internal fun init(context: Context) {
        // ThreeTen setup runs on every call, but the dependency graph is built only once, so later
        // calls keep the existing graph.
        AndroidThreeTen.init(context)
        if (dependencies == null) {
            val dependencies = NorviniaDependencies(context)
            dependencies.mediaSessionConnection.connect()
            // The player starts with the facade's offline playback switch, on until the host turns it off.
            dependencies.burstPlayer.setOfflinePlayback(allowOfflinePlayback)
            // Only Ready states pass the filter, so the manager receives player settings only
            // after showPlayer has published them.
            dependencies.floatingPlayerManager.playerStateFlow =
                state.filterIsInstance<State.Ready>().map { it.playerSettings }
            // Fire-and-forget refresh of interest settings on the IO dispatcher; init(context)
            // does not wait for it.
            GlobalScope.launch {
                with(dependencies.refreshInterestSettings) {
                    withContext(appDispatchers.io) { refresh() }
                }
            }
            // Assigned last, so requireDependencies keeps throwing until all the wiring above is
            // done.
            NorviniaPlayer.dependencies = dependencies
        }
    }

    @JvmStatic
    fun addErrorListener(errorListener: ErrorListener) {
        errorListeners.add(errorListener)
    }

    @JvmStatic
    fun removeErrorListener(errorListener: ErrorListener) {
        errorListeners.remove(errorListener)
    }

    @JvmStatic
    fun play() {
        // Before preparation nothing can play yet, so the call only sets playWhenReady for
        // prepareMediaItems to use.
        if (isPlaybackPrepared) {
            dependencies?.burstPlayer?.play()
        } else {
            playWhenReady = true
        }
    }

    @JvmStatic
    fun pause() {
        if (isPlaybackPrepared) {
            dependencies?.burstPlayer?.pause()
        } else {
            playWhenReady = false
        }
    }

    @JvmStatic
    fun showFullPlayer(activity: Activity): Boolean {
        // Returns false, with no activity started, while no playlist has been prepared.
        return if (isPlaybackPrepared) {
            activity.startActivity(PlayerActivity.newIntent(activity))
            true
        } else {
            false
        }
    }

    @JvmStatic
    fun showPlayer(): Boolean {
        return when {
            // Returns false when no experience has been loaded or init(context) has not run;
            // otherwise it delegates with both values.
            experience == null -> false
            dependencies == null -> false
            else -> {
                showPlayer(experience!!, dependencies!!.floatingPlayerManager)
            }
        }
    }

    /**
     * Returns false and changes nothing before preparation; otherwise it publishes Ready with the
     * experience's settings, which feeds the floating manager's settings flow, and then shows the
     * player.
     */
    internal fun showPlayer(experience: Experience, floatingPlayerManager: FloatingPlayerManager): Boolean {
        return if (!isPlaybackPrepared) {
            false
        } else {
            stateMutableStateFlow.value = State.Ready(experience.playerSettings)
            // In floating mode it sets showFloating and attaches to the activity the manager
            // currently holds, if it holds one; with no activity only the flag is set. Other modes
            // let the manager work out visibility itself.
            when (experience.playerSettings.mode) {
                is PlayerMode.Floating -> {
                    floatingPlayerManager.showFloating = true
                    floatingPlayerManager.activityHolder.activity?.let {
                        floatingPlayerManager.showOn(it)
                    }
                }
                else -> {
                    floatingPlayerManager.updateVisibility()
                }
            }
            true
        }
    }

    @JvmStatic
    fun showPlaylistView(activity: Activity, configuration: PlaylistViewConfiguration): Boolean {
        return when {
            // Both a loaded experience and a prepared playlist are required; the experience is
            // handed to HomeActivity with the view options.
            experience == null || !isPlaybackPrepared -> false
            else -> {
                activity.startActivity(HomeActivity.newIntent(activity, experience!!, configuration))
                true
            }
        }
    }

    suspend fun getExperience(applicationKey: String, experienceId: String): RepositoryResult<Experience> {
        with(requireDependencies().getExperience) {
            // Runs the use case on the IO dispatcher, so callers may suspend from any dispatcher.
            return withContext(appDispatchers.io) {
                execute(GetExperience.Request(applicationKey, experienceId))
            }
        }
    }

    suspend fun getExperienceOrNull(applicationKey: String, experienceId: String): Experience? {
        // A failure is reported through handleExperienceError, which sets State.Error and notifies
        // listeners, before null is returned.
        return when (val result = getExperience(applicationKey, experienceId)) {
            is RepositoryResult.Success -> result.value
            is RepositoryResult.Failure -> {
                handleExperienceError(result.error)
                null
            }
        }
    }

    val playerStatus: PlayerStatus?
        get() {
            // Returns null when there is no floating view, no configuration or no current state,
            // or when a collapsed player's position is neither floating nor sticky. Expanded is
            // checked first, so an expanded player reports Expanded whatever its position.
            val dependencies = requireDependencies()
            val view = dependencies.floatingPlayerManager.floatingView ?: return null
            val configuration = dependencies.floatingPlayerManager.floatingConfiguration ?: return null
            val floatingPlayerState = configuration.state.value ?: return null
            val state =
                when {
                    floatingPlayerState.expanded -> FloatingPlayerState.Expanded
                    isFloating(floatingPlayerState.position) -> FloatingPlayerState.Floating
                    isSticky(floatingPlayerState.position) -> FloatingPlayerState.Sticky
                    else -> return null
                }
            val position = view.position()
            return PlayerStatus(position.x, position.y, state.toPlayerState(), dependencies.floatingPlayerManager.lastUpdate)
        }

    /**
     * One-to-one mapping from the floating manager's states to the public PlayerState;
     * setPlayerState does the reverse.
     */
    private fun FloatingPlayerState.toPlayerState(): PlayerState {
        return when (this) {
            FloatingPlayerState.Floating -> PlayerState.Floating
            FloatingPlayerState.Expanded -> PlayerState.Expanded
            FloatingPlayerState.Sticky -> PlayerState.Sticky
        }
    }

    /**
     * Network errors become Network, NotFound and the listed HTTP and server errors become Server,
     * the two key and id errors keep their own codes, and anything else becomes Unexpected.
     */
    suspend fun handleExperienceError(repositoryError: RepositoryError) {
        val error =
            when (repositoryError) {
                is RepositoryError.Network -> Error.Network
                RepositoryError.Http.NotFound -> Error.Server
                RepositoryError.Http.WrongApplicationKey -> Error.WrongApplicationKey
                RepositoryError.Http.WrongExperienceId -> Error.WrongExperienceId
                RepositoryError.Http.Forbidden,
                RepositoryError.Http.Gone,
                RepositoryError.Http.Conflict,
                RepositoryError.Http.Locked -> Error.Server
                is RepositoryError.Http.Server -> Error.Server
                else -> Error.Unexpected
            }
        notify(error)
    }

    /**
     * A coarser mapping than for experiences: only Network and Unexpected keep their own codes,
     * and every other failure becomes Server.
     */
    suspend fun handleLoadPlaylistError(repositoryError: RepositoryError) {
        val error =
            when (repositoryError) {
                is RepositoryError.Network -> Error.Network
                is RepositoryError.Unexpected -> Error.Unexpected
                else -> Error.Server
            }
        notify(error)
    }

    suspend fun initNorviniaPlayer(configuration: Configuration, initFinishListener: InitFinishListener?) {
        // If init(context) has not run, the mapper is never reached and a null experience is
        // passed on, so the listener gets a failure and nothing throws.
        initNorviniaPlayer(dependencies?.configurationToExperienceMapper?.map(configuration), initFinishListener)
    }

    suspend fun initNorviniaPlayer(applicationKey: String, experienceId: String, initFinishListener: InitFinishListener?) {
        // A failed fetch has already been reported to the error listeners by the time the null
        // experience reports failure to the init listener.
        initNorviniaPlayer(getExperienceOrNull(applicationKey, experienceId), initFinishListener)
    }

    suspend fun initNorviniaPlayer(experience: Experience?, initFinishListener: InitFinishListener?) {
        when {
            experience != null -> {
                // Stored before preparation so that showPlayer and showPlaylistView can use it
                // once isPlaybackPrepared is set; the setter also applies the progress color.
                NorviniaPlayer.experience = experience
                preparePlaylist(experience, initFinishListener)
            }
            else -> initFinishListener?.onInitFinished(isSuccess = false)
        }
    }

    /**
     * Does nothing while no experience is loaded; on success it prepares the items with both start
     * and show set to true, and on failure it tells the listener before notifying the error.
     */
    internal fun loadPlaylist(request: PlayerItem.Request, playableItem: Playlist?, initFinishListener: InitFinishListener) {
        this.experience?.let { experience ->
            GlobalScope.launch {
                when (val result = requireDependencies().mediaItemsPreparer.getMediaItems(request, playableItem)) {
                    is RepositoryResult.Success -> prepareMediaItems(result.value, experience, true, true, initFinishListener)
                    is RepositoryResult.Failure -> {
                        initFinishListener.onInitFinished(isSuccess = false)
                        handleLoadPlaylistError(result.error)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun loadPlaylist(byteArray: ByteArray) {
        // Wraps the raw bytes in a voice request, the same request Configuration.Action.Voice
        // produces.
        val request = PlayerItem.Request.Voice(byteArray, "")
        val dependencies = dependencies
        // After preparation the request is loaded at once. Before it, the request is stored,
        // replacing any earlier pending one, and the next preparePlaylist uses it instead of the
        // experience's own request.
        if (isPlaybackPrepared && dependencies != null) {
            loadPlaylist(dependencies, request)
        } else {
            requestToPlay = request
        }
    }

    @JvmStatic
    fun filterListenedBursts(enabled: Boolean) {
        requireDependencies().userPreferences.listenedBurstsFilter().update(enabled)
    }

    internal fun requireDependencies(): NorviniaDependencies {
        return dependencies ?: throw notInitializedException
    }

    /**
     * Launched on the main dispatcher; if no experience is loaded, a successful result is dropped
     * and no error is reported.
     */
    private fun loadPlaylist(dependencies: NorviniaDependencies, request: PlayerItem.Request) {
        with(dependencies) {
            GlobalScope.launch(appDispatchers.main) {
                when (val result = mediaItemsPreparer.getMediaItems(request)) {
                    is RepositoryResult.Success -> experience?.let {
                        prepareMediaItems(result.value, it, true, true, null)
                    }
                    is RepositoryResult.Failure -> handleLoadPlaylistError(result.error)
                }
            }
        }
    }

    interface InitFinishListener {
        fun onInitFinished(isSuccess: Boolean)
    }

    interface ErrorListener {
        fun onError(error: Error)
    }

    /**
     * Lets non-suspending callers report a repository error; it always uses the experience error
     * mapping.
     */
    internal fun notifyError(repositoryError: RepositoryError) {
        GlobalScope.launch {
            handleExperienceError(repositoryError)
        }
    }

    suspend fun notify(error: Error) {
        // The state is set on the caller's thread before the switch, so state collectors can see
        // the error before the listeners run.
        stateMutableStateFlow.value = State.Error(error)
        withContext(requireDependencies().appDispatchers.main) {
            errorListeners.forEach {
                it.onError(error)
            }
        }
    }

    suspend fun prepareMediaItems(
        playlist: PlayerItem,
        experience: Experience,
        shouldStartPlayback: Boolean,
        shouldShowPlayer: Boolean,
        initFinishListener: InitFinishListener?
    ) {
        // An empty playlist fails initialisation and raises NoBursts without touching the player,
        // so isPlaybackPrepared keeps its previous value.
        if (playlist.bursts.isEmpty()) {
            initFinishListener?.onInitFinished(isSuccess = false)
            notify(Error.NoBursts)
            return
        }
        with(requireDependencies()) {
            withContext(appDispatchers.main) {
                // Playback starts if the caller asks for it or play() was called earlier; the init
                // path passes false, so there it starts only when playWhenReady is true.
                burstPlayer.prepare(playlist, shouldStartPlayback || playWhenReady)
                // The flag is set before the listener is told of success, so a listener that calls
                // play() or showPlayer() reaches the prepared branch.
                isPlaybackPrepared = true
                initFinishListener?.onInitFinished(isSuccess = true)
                // The init path passes false, so after init the player stays hidden until the host
                // calls showPlayer.
                if (shouldShowPlayer) {
                    showPlayer(experience, floatingPlayerManager)
                }
            }
        }
    }

    suspend fun preparePlaylist(experience: Experience, initFinishListener: InitFinishListener?) {
        val mediaItemsPreparer = requireDependencies().mediaItemsPreparer
        // A pending voice request takes precedence over the experience's request, and it is
        // cleared on both outcomes, so it is used at most once.
        when (val playableItem = mediaItemsPreparer.getMediaItems(requestToPlay ?: experience.request)) {
            is RepositoryResult.Success -> {
                requestToPlay = null
                prepareMediaItems(playableItem.value, experience, false, false, initFinishListener)
            }
            is RepositoryResult.Failure -> {
                requestToPlay = null
                initFinishListener?.onInitFinished(isSuccess = false)
                handleLoadPlaylistError(playableItem.error)
            }
        }
    }

    data class Configuration @JvmOverloads constructor(
        val applicationKey: String,
        val action: Action,
        val mode: Mode = Mode.Banner,
        val theme: Theme = Theme.Dark,
        val accentColor: String = "#ff009e",
        val autoPlay: Boolean = false
    ) {
        /**
         * modeName holds the lowercase text for each mode.
         */
        enum class Mode(val modeName: String) {
            Button("button"),
            Banner("banner")
        }

        enum class Theme {
            Light,
            Dark
        }

        sealed class Action {
            class NorviniaPlaylist(val id: String) : Action()
            class UserGeneratedPlaylist(val id: String) : Action()
            class SourcePlaylist(val id: String) : Action()
            class AccountPlaylist(val id: String) : Action()
            class Voice(val byteArray: ByteArray) : Action()

            /**
             * Only NorviniaPlaylist sets autoPlay to true, on a copy of the default playlist
             * request with the given id; the other playlist kinds pass false as their second
             * argument.
             */
            internal fun request(): PlayerItem.Request = when (this) {
                is NorviniaPlaylist -> PlayerItem.Request.defaultPlaylist.copy(id = id, autoPlay = true)
                is UserGeneratedPlaylist -> PlayerItem.Request.UserGenerated(id, false)
                is SourcePlaylist -> PlayerItem.Request.Source(id, false)
                is AccountPlaylist -> PlayerItem.Request.Account(id, false)
                is Voice -> PlayerItem.Request.Voice(byteArray, "")
            }
        }
    }

    /**
     * Display options that showPlaylistView passes to HomeActivity.
     */
    class PlaylistViewConfiguration(
        val showToolbar: Boolean,
        val toolbarTitle: String?,
        val showMyPlaylists: Boolean = false,
        val sectionType: SectionType = SectionType.Horizontal,
        val closeOnPlaylistLoad: Boolean = true
    ) {
        enum class SectionType {
            Horizontal, Grid
        }
    }

    /**
     * Call this method to set a new player state.
     */
    fun setPlayerState(playerState: PlayerState) {
        // Maps the public state to the floating manager's state, the reverse of toPlayerState.
        val newState = when (playerState) {
            PlayerState.Floating -> FloatingPlayerState.Floating
            PlayerState.Expanded -> FloatingPlayerState.Expanded
            PlayerState.Sticky -> FloatingPlayerState.Sticky
        }
        with(requireDependencies().floatingPlayerManager) {
            val configuration = floatingConfiguration
            val view = floatingView
            // Applied at once when the view and its configuration both exist; otherwise the state
            // is stored in the manager's pendingState.
            when {
                configuration != null && view != null -> apply(view, configuration, state = newState, position = null)
                else -> pendingState = newState
            }
        }
    }

    /**
     * Call this method to set the position of the player.
     */
    fun setPlayerPosition(x: Int, y: Int) {
        with(requireDependencies().floatingPlayerManager) {
            val pendingPosition = Position(x, y)
            // Same pattern as setPlayerState: the view moves at once when it exists, otherwise the
            // position is stored as the manager's pendingPosition.
            when (val view = floatingView) {
                null -> this.pendingPosition = pendingPosition
                else -> view.moveTo(pendingPosition)
            }
        }
    }
}
