/*
 * Runs the user use cases end to end through UserRetrofitRepository, NetworkModule's Retrofit APIs
 * and a stub server started fresh before each test. GetUser registers through RegisterUser only
 * when the shared UserPreferencesImpl holds no id. Registration, player and ad events go out
 * through PostPlayerEvent and are read back from the stub so their fields can be checked. The
 * keyword test toggles through the real AddKeyword and DeleteKeyword. It then rereads through a
 * new repository, so the result reflects what the server kept rather than in-memory state.
 */
package sdk.core.domain.usecase

import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.core.common.di.preferences.PreferencesModule
import sdk.core.common.preferences.UserPreferencesImpl
import sdk.core.common.util.EnvironmentChecker
import sdk.core.common.util.NetworkTypeProvider
import sdk.core.common.util.ResourceProvider
import sdk.core.common.util.UiModeRequestSource
import sdk.core.common.util.logging.SdkEventLogger
import sdk.core.common.util.time.TimeSource
import sdk.core.data.network.NetworkModule
import sdk.core.data.repository.RetrofitRunner
import sdk.core.data.repository.playlist.mapper.UserPlaylistResponseMapper
import sdk.core.data.repository.user.UserRetrofitRepository
import sdk.core.data.repository.user.mapper.AdvertisementResponseMapper
import sdk.core.data.repository.user.mapper.EventTimeFormatter
import sdk.core.data.repository.user.mapper.InterestCategoryToPreferenceRequestResponse
import sdk.core.data.repository.user.mapper.InterestImageMapper
import sdk.core.data.repository.user.mapper.InterestKeywordMapper
import sdk.core.data.repository.user.mapper.InterestSettingsToUserPreferenceRequestResponse
import sdk.core.data.repository.user.mapper.PlayerEventToEventRequest
import sdk.core.data.repository.user.mapper.PostUserPreferenceResponseToInterestSettings
import sdk.core.data.repository.user.mapper.PreferenceRequestResponseToInterestCategory
import sdk.core.data.repository.user.mapper.UserPreferenceRequestResponseToInterestSettings
import sdk.core.data.repository.user.mapper.UserResponseMapper
import sdk.core.domain.common.AppSessionId
import sdk.core.domain.common.HttpClient
import sdk.core.domain.common.IdGenerator
import sdk.core.domain.common.SdkInfoProvider
import sdk.core.domain.common.TimestampProvider
import sdk.core.domain.contract.AppVisibilityProvider
import sdk.core.domain.contract.PlayerTypeProvider
import sdk.core.domain.contract.SdkEventPayloadProvider
import sdk.core.domain.model.AppBuildConfig
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.Keyword
import sdk.core.domain.model.Mode
import sdk.core.domain.model.PlayerEvent
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.PlayerType
import sdk.core.domain.model.RepositoryError
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.SdkEventPayload
import server.StubServer

/** The user's use cases through UserRetrofitRepository and NetworkModule's APIs, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class UserUseCasesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dispatchers = AppDispatchers(Dispatchers.Unconfined, Dispatchers.IO, Dispatchers.Default)
    /**
     * The key supplier gives "demo-app-key", which the play event's applicationKey must echo.
     */
    private val configuration = AppConfiguration("AndroidSDK", "NO_OP_MIXPANEL_TOKEN", "test.AlbumArtContentProvider",
        AppBuildConfig("0.2.24", "test", "14"), Mode.Auto, { "demo-app-key" })
    /**
     * One preferences object is shared by GetUser, RegisterUser and PostPlayerEvent, so the id
     * saved at registration is the one later calls read.
     */
    private val preferences = UserPreferencesImpl(NetworkModule.provideJson(), PreferencesModule.provideAppPreferences(context), ResourceProvider(context))
    private val requestSource = UiModeRequestSource(context, EnvironmentChecker(context))
    /**
     * lateinit because the server is created in start(), which gives each test its own stub.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        // Set after the stub starts and before any test body calls repository().
        System.setProperty(NetworkModule.SERVER_PROPERTY, server.url())
    }

    @After
    fun stop() {
        System.clearProperty(NetworkModule.SERVER_PROPERTY)
        server.stop()
    }

    /**
     * Every call builds new clients and a new repository, so calling it again drops any state the
     * previous instance held in memory.
     */
    private fun repository(): UserRetrofitRepository {
        val json = NetworkModule.provideJson()
        val client = NetworkModule.provideRetrofitOkHttpClient(emptyList(), configuration)
        // toSettings is shared by the settings mapper and the post-response mapper, so both paths
        // build InterestSettings the same way.
        val toSettings = UserPreferenceRequestResponseToInterestSettings(PreferenceRequestResponseToInterestCategory(InterestImageMapper()))
        return UserRetrofitRepository(configuration, NetworkModule.provideNorviniaV2Api(client, json),
            NetworkModule.provideNorviniaApi(client, json),
            NetworkModule.provideApAiRouterApi(NetworkModule.provideRetrofitEventOkHttpClient(emptyList(), configuration), json),
            RetrofitRunner(), HttpClient(dispatchers, NetworkModule.provideBaseOkHttpClient(emptyList())),
            UserResponseMapper(), AdvertisementResponseMapper(), toSettings, PlayerEventToEventRequest(json, EventTimeFormatter()),
            InterestSettingsToUserPreferenceRequestResponse(InterestCategoryToPreferenceRequestResponse(InterestKeywordMapper())),
            PostUserPreferenceResponseToInterestSettings(toSettings), UserPlaylistResponseMapper())
    }

    /**
     * PlayerType.Mini and the payload's key and experience id are exactly what the play event
     * assertions expect the server to receive.
     */
    private fun postPlayerEvent(repository: UserRetrofitRepository) = PostPlayerEvent(dispatchers, repository, preferences,
        configuration, TimestampProvider(), object : PlayerTypeProvider { override fun provide() = PlayerType.Mini }, NetworkTypeProvider(),
        AppSessionId(IdGenerator()), object : AppVisibilityProvider { override fun isAppVisible() = true }, requestSource,
        object : SdkEventPayloadProvider { override fun getSdkEventPayload() = SdkEventPayload("demo-app-key", "exp-radio", null) },
        SdkInfoProvider())

    /**
     * RegisterUser's logger posts through postPlayerEvent, which sends the user_registered event
     * read back later in the first test.
     */
    private fun getUser(repository: UserRetrofitRepository) = GetUser(dispatchers, preferences, RegisterUser(dispatchers, repository,
        IdGenerator(), preferences, requestSource, SdkEventLogger(requestSource, TimeSource(), postPlayerEvent(repository))))

    @Test
    fun theUserIsRegisteredOnceAndItsPlayerAndAdEventsReachTheServer() = runBlocking {
        val repository = repository()
        // The first call registers, because preferences hold no id at this point.
        val user = (getUser(repository).runUseCase(Unit) as RepositoryResult.Success).value
        // A second GetUser over a new repository returns the same user, read from preferences
        // rather than registered again.
        assertEquals(RepositoryResult.Success(user), getUser(repository()).runUseCase(Unit))
        assertEquals(user.id, preferences.userId())

        val postPlayerEvent = postPlayerEvent(repository)
        // The 0.5 position is sent inside the event's payload and is checked there below.
        assertEquals(RepositoryResult.Success(Unit), postPlayerEvent(PlayerEvent("play", "b101-1", "101", 0.5)))
        // The lambda throws if called, so the expected null for b101-2 must come back without it.
        assertEquals(RepositoryResult.Success(null), GetAdvertisementUrl(dispatchers, repository, { error("no ad to put") }).runUseCase(GetAdvertisementUrl.Request("b101-2", user.id)))
        // trimEnd('/') avoids a doubled slash when the stub's URL ends in one before the image
        // path is appended.
        val pixel = server.url().trimEnd('/') + "/norvinia/images/pixel.png"
        val adEvent = PostAdvertisementEvent.Request("start", pixel, "b101-2")
        // The "start" kind reaches the server as an ad_start event carrying the burst id.
        assertEquals(RepositoryResult.Success(Unit), PostAdvertisementEvent(dispatchers, repository, postPlayerEvent).runUseCase(adEvent))

        // The events are destructured in send order: registration, then play, then the ad event.
        val (registered, play, ad) = server.norviniaEvents()
        assertEquals("user_registered" to user.id, registered.get("event").asString to registered.get("userId").asString)
        assertEquals(listOf("play", user.id, "demo-app-key", "exp-radio", "b101-1", "101"),
            listOf("event", "userId", "applicationKey", "experienceId", "burstId", "playlistId").map { play.get(it).asString })
        // The payload arrives as a JSON string inside the event, so it is parsed a second time to
        // reach its fields.
        val payload = JsonParser.parseString(play.get("payload").asString).asJsonObject
        assertEquals("Mini" to 0.5, payload.get("playerType").asString to payload.get("position").asDouble)
        assertEquals("ad_start" to "b101-2", ad.get("event").asString to ad.get("burstId").asString)
    }

    @Test
    fun aRegisteredUserIsOfferedTheUserGeneratedPlaylists() = runBlocking {
        val repository = repository()
        val user = (getUser(repository).runUseCase(Unit) as RepositoryResult.Success).value
        // This is called on the repository directly, with the id from the registration above.
        val playlists = (repository.getUserPlaylists(user.id) as RepositoryResult.Success).value
        assertEquals(listOf("Sleep and health" to PlayerItem.Request.UserGenerated("ug-55", autoPlay = false)),
            playlists.map { it.name to it.request })
        // An unknown user id yields Http.NotFound rather than an empty list.
        assertEquals(RepositoryResult.Failure(RepositoryError.Http.NotFound), repository.getUserPlaylists("nobody"))
    }

    @Test
    fun keywordsToggledAreKeptByTheServerAndObserved() = runBlocking {
        val repository = repository()
        // Refreshing registers the user first, then loads settings that list four keywords in this
        // order.
        val settings = RefreshInterestSettings(dispatchers, getUser(repository), repository).refresh() as RepositoryResult.Success
        assertEquals(listOf("physics", "biology", "planets", "rockets"), settings.value.keywords.map { it.key })
        val toggle = ToggleKeyword(dispatchers, AddKeyword(dispatchers, getUser(repository), repository),
            DeleteKeyword(dispatchers, getUser(repository), repository))

        // keywords[2] is "planets". It shows up in the observed selection below, so this toggle
        // adds it.
        toggle.runUseCase(settings.value.keywords[2])
        // "mars" is not among the served keywords, yet adding it must still succeed and appear in
        // the selection.
        toggle.runUseCase(Keyword("mars", "space", selected = false))
        // The flow's first value lists the selections in the order they were added.
        assertEquals(listOf("planets", "mars"), ObserveSelectedKeywords(dispatchers, repository)().first().map { it.key })

        // A new repository, so the reread cannot draw on what the first one holds in memory.
        val fresh = repository()
        // The toggle still uses the first repository, and selected = true makes it delete planets.
        toggle.runUseCase(Keyword("planets", "space", selected = true))
        val reread = RefreshInterestSettings(dispatchers, getUser(fresh), fresh).refresh() as RepositoryResult.Success
        assertEquals(listOf("mars"), reread.value.selectedKeywords.map { it.key })
        // The second category now lists the added mars after its served keywords, so the server
        // kept the keyword there.
        assertEquals(listOf("planets", "rockets", "mars"), reread.value.categories[1].keywords.map { it.key })
    }
}
