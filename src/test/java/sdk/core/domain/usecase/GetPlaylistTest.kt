/*
 * Drives GetPlaylist through real parts. PlaylistRetrofitRepository calls the stub server,
 * BurstResponseToBurst maps each burst, and SQL stores on a freshly deleted database hold
 * favourites, listened bursts and play history. User registration and player events go to one
 * proxied UserRepository that records the events in a list, so the tests can check what was
 * logged. The fields are built in declaration order when the test instance is made, which sets the
 * server property before any API exists and deletes the database before the driver opens it.
 */
package sdk.core.domain.usecase

import android.app.UiModeManager
import com.google.gson.Gson
import com.norvinia.norvinia_player.MediaItemsPreparer
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.core.common.util.ResourceProvider
import sdk.core.common.di.preferences.PreferencesModule
import sdk.core.common.preferences.IntroSharedPreferences
import sdk.core.common.preferences.UserPreferencesImpl
import sdk.core.common.util.EnvironmentChecker
import sdk.core.common.util.UiModeRequestSource
import sdk.core.common.util.NetworkTypeProvider
import sdk.core.common.util.locale.LocaleProvider
import sdk.core.common.util.logging.SdkEventLogger
import sdk.core.common.util.time.TimeSource
import sdk.core.data.network.NetworkModule
import sdk.core.data.repository.RetrofitRunner
import sdk.core.data.repository.playlist.PlaylistRetrofitRepository
import sdk.core.data.repository.playlist.VoiceSearchEndpoint
import sdk.core.data.repository.playlist.mapper.BurstMediaResponseMapper
import sdk.core.data.repository.playlist.mapper.BurstResponseToBurst
import sdk.core.data.repository.playlist.mapper.PlaylistsResponseMapper
import sdk.core.data.repository.playlist.mapper.StreamUrlCreator
import sdk.core.data.repository.playlist.mapper.TopStoryResponseToPlaylist
import sdk.core.domain.common.AppSessionId
import sdk.core.domain.common.IdGenerator
import sdk.core.domain.common.SdkInfoProvider
import sdk.core.domain.common.TimestampProvider
import sdk.core.domain.contract.AppVisibilityProvider
import sdk.core.domain.contract.NonFatalExceptionLogger
import sdk.core.domain.contract.PlayerTypeProvider
import sdk.core.domain.contract.SdkEventPayloadProvider
import sdk.core.domain.model.AppBuildConfig
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.AppSettings
import sdk.core.domain.model.Mode
import sdk.core.domain.model.PlayerEvent
import sdk.core.domain.model.PlayerEventReport
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.PlayerType
import sdk.core.domain.model.Playlist
import sdk.core.domain.model.RepositoryError
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.ShareTexts
import sdk.core.domain.model.User
import sdk.core.domain.repository.LocationRepository
import sdk.core.domain.repository.PlaylistRequestRecord
import sdk.core.domain.repository.SettingsRepository
import sdk.core.domain.repository.UserRepository
import sdk.core.storage.SqlFavoriteBurstStore
import sdk.core.storage.SqlListenedBurstStore
import sdk.core.storage.SqlPlayHistoryStore
import sdk.core.storage.adapter.FavoriteBurstAdapter
import sdk.core.storage.adapter.ListenedBurstAdapter
import sdk.core.storage.di.DatabaseModule
import server.StubServer

/** GetPlaylist with PlaylistRetrofitRepository, NetworkModule's API and the SQL stores, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class GetPlaylistTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The server starts and its URL is set as the property while this field is built, ahead of the
     * API fields below.
     */
    private val server = StubServer.start(0).also { System.setProperty(NetworkModule.SERVER_PROPERTY, it.url()) }
    private val dispatchers = AppDispatchers(Dispatchers.Unconfined, Dispatchers.IO, Dispatchers.Default)
    private val preferences = PreferencesModule.provideAppPreferences(context)
    /**
     * The stored user id user-1 is what the audio URLs carry as userId.
     */
    private val userPreferences = UserPreferencesImpl(Gson(), preferences, ResourceProvider(context)).apply { saveUserId("user-1") }
    /**
     * Deleting the database file before the driver opens it starts each instance with empty
     * stores.
     */
    private val driver = context.deleteDatabase(DatabaseModule.DATABASE_NAME).let { DatabaseModule.provideSqlDriver(context) }
    private val database = DatabaseModule.provideDatabase(driver, FavoriteBurstAdapter(), ListenedBurstAdapter())
    private val listened = SqlListenedBurstStore(dispatchers, DatabaseModule.providesListenedBurstQueries(database))
    /**
     * The exception logger rethrows, so a failure the store would only log fails the test instead.
     */
    private val favorites = SqlFavoriteBurstStore(dispatchers, NonFatalExceptionLogger { throw it }, DatabaseModule.providesFavoriteBurstQueries(database))
    private val history = SqlPlayHistoryStore(dispatchers, DatabaseModule.providesPlayHistoryQueries(database),
        DatabaseModule.providesPlaylistRequestQueries(database))
    /**
     * Settings give this placeholder as the image for every burst, and each first burst's imageUrl
     * is checked against it.
     */
    private val placeholder = server.url() + "norvinia/images/placeholder.png"
    private val configuration = AppConfiguration("AndroidSDK", "NO_OP_MIXPANEL_TOKEN", "test.AlbumArtContentProvider",
        AppBuildConfig("0.2.24", "test", "14"), Mode.Auto, { "demo-app-key" })
    private val json = NetworkModule.provideJson()
    private val client = NetworkModule.provideRetrofitOkHttpClient(emptyList(), configuration)
    private val settings = object : SettingsRepository {
        override suspend fun getAppSettings() = RepositoryResult.Success(AppSettings(ShareTexts("%s", "%s"), placeholder))
    }
    private val repository = PlaylistRetrofitRepository(NetworkModule.provideNorviniaV2Api(client, json),
        VoiceSearchEndpoint(dispatchers, configuration, json, client), RetrofitRunner(),
        TopStoryResponseToPlaylist(BurstResponseToBurst(BurstMediaResponseMapper(), NonFatalExceptionLogger { throw it }, settings,
            StreamUrlCreator(IntroSharedPreferences(preferences), userPreferences), configuration)),
        PlaylistsResponseMapper())
    /**
     * UiModeRequestSource reads the context's UI mode, so switching to car mode inside a test
     * changes what GetPlaylist and the logger see.
     */
    private val uiMode = UiModeRequestSource(context, EnvironmentChecker(context))
    private val events = mutableListOf<PlayerEvent>()
    /**
     * A dynamic proxy stands in for UserRepository. Player events are recorded and succeed,
     * registration returns user-2, and any other method throws, so an unexpected call fails the
     * test.
     */
    private val onlyEvents = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserRepository::class.java)) { _, m, args ->
        when (m.name) {
            "postPlayerEvent" -> RepositoryResult.Success(Unit).also { events += (args[0] as PlayerEventReport).event }
            "registerUser" -> RepositoryResult.Success(User("user-2"))
            else -> error("unexpected ${m.name}")
        }
    } as UserRepository
    /**
     * The logger posts through PostPlayerEvent into the proxy, which is how its events reach the
     * list. The player type, visibility and payload providers give fixed answers.
     */
    private val logger = SdkEventLogger(uiMode, TimeSource(), PostPlayerEvent(dispatchers, onlyEvents, userPreferences, configuration,
        TimestampProvider(), object : PlayerTypeProvider { override fun provide() = PlayerType.Full }, NetworkTypeProvider(),
        AppSessionId(IdGenerator()), object : AppVisibilityProvider { override fun isAppVisible() = true }, uiMode,
        object : SdkEventPayloadProvider { override fun getSdkEventPayload() = null }, SdkInfoProvider()))
    /**
     * GetPlaylist gets the user through GetUserForPlaylist, which can register through
     * RegisterUser. Its location source always gives null coordinates. FilterListenedBursts uses
     * the same listened store and the preference that the second test toggles.
     */
    private val getPlaylist = GetPlaylist(dispatchers, GetUserForPlaylist(dispatchers,
        GetUser(dispatchers, userPreferences, RegisterUser(dispatchers, onlyEvents, IdGenerator(), userPreferences, uiMode, logger)), userPreferences, uiMode),
        GetLocation(dispatchers, object : LocationRepository { override suspend fun getCoordinates() = null }, LocaleProvider()),
        uiMode, repository, listened, favorites, logger, FilterListenedBursts(dispatchers, userPreferences, listened))

    @After
    fun stop() {
        System.clearProperty(NetworkModule.SERVER_PROPERTY)
        server.stop()
        driver.close()
    }

    /**
     * Blocks on one runUseCase with request id r-1 and casts to Success, so any failure fails the
     * calling test at the cast.
     */
    private fun load(request: PlayerItem.Request) =
        runBlocking { (getPlaylist.runUseCase(GetPlaylist.Request(request, "r-1")) as RepositoryResult.Success).value }

    @Test
    fun eachRequestKindGivesItsPlaylistWithPlayableBurstsAndFavouritesMarked(): Unit = runBlocking {
        // b101-2 is marked favourite before any load, so playlist 101 later comes back as [false,
        // true, false].
        AddFavoriteBurst(dispatchers, favorites)("b101-2", "Bacteria that eat plastic")
        // Each request kind maps to the burst expected first. The science-daily source gives
        // playlist 101's first burst, and the voice request's text leads to b102-1.
        val firstBursts = mapOf(PlayerItem.Request.Playlist("101", false) to "b101-1", PlayerItem.Request.Source("science-daily", false) to "b101-1",
            PlayerItem.Request.Account("acc-orbit", false) to "b102-1", PlayerItem.Request.UserGenerated("ug-55", false) to "b103-1",
            PlayerItem.Request.Voice("play me the space news".toByteArray(), "") to "b102-1")
        for ((request, firstBurst) in firstBursts) {
            val item = load(request)
            assertTrue(item.bursts.size >= 2)
            assertEquals(firstBurst, item.bursts[0].id)
            val burst = item.bursts[0]
            // findBurstByUri must find each loaded burst again from its audio URL.
            assertEquals(burst.id, repository.findBurstByUri(burst.audioUrl)?.id)
            // The URL ends with the burst id, the stored userId user-1 and intro=true, as
            // StreamUrlCreator builds it from the intro and user preferences.
            assertTrue(burst.audioUrl, burst.audioUrl.endsWith("/norvinia/audio/${burst.id}.wav?userId=user-1&intro=true"))
            assertEquals(placeholder, burst.imageUrl)
        }
        // mapOf keeps insertion order, so keys.last() is the voice request, and the playlist it
        // yields has request id space.
        assertEquals("space", load(firstBursts.keys.last()).request.id)
        assertEquals(listOf(false, true, false), load(PlayerItem.Request.Playlist("101", false)).bursts.map { it.isFavorite })
        // The unknown source is run through runUseCase directly because load would throw at its
        // cast; the result is NotFound.
        assertEquals(RepositoryResult.Failure(RepositoryError.Http.NotFound),
            getPlaylist.runUseCase(GetPlaylist.Request(PlayerItem.Request.Source("nobody", false), "r-2")))
        // The first recorded event is the load of playlist 101 and the last is the failure for
        // nobody, each carrying the requested id.
        assertEquals(listOf(SdkEventLogger.PLAYLIST_LOADED to "101", SdkEventLogger.PLAYLIST_FAILED to "nobody"),
            listOf(events.first(), events.last()).map { it.name to it.playlistId })
        // Every event must carry a duration; !! fails the test if one lacks it.
        assertTrue(events.all { it.durationMillis!! >= 0 })
        assertEquals("Space news", (repository.getPlaylists() as RepositoryResult.Success).value[1].name)
    }

    @Test
    fun aListenedBurstIsLeftOutOnlyWhileTheFilterIsOn(): Unit = runBlocking {
        // b102-1 is marked listened; with the filter off it stays in the playlist and carries
        // isListened true.
        AddListenedBurst(dispatchers, listened)("b102-1")
        val spaceNews = PlayerItem.Request.Account("acc-orbit", false)
        assertEquals(listOf("b102-1" to true, "b102-2" to false), load(spaceNews).bursts.map { it.id to it.isListened })
        // Turning the filter on drops b102-1, and turning it off again restores both, so the
        // filter is read on each load.
        userPreferences.listenedBurstsFilter().update(true)
        assertEquals(listOf("b102-2"), load(spaceNews).bursts.map { it.id })
        userPreferences.listenedBurstsFilter().update(false)
        assertEquals(listOf("b102-1", "b102-2"), load(spaceNews).bursts.map { it.id })
    }

    @Test
    fun fromTheCarScreenAPlaylistLoadsWithoutRegisteringAUserOrPostingSdkEvents(): Unit = runBlocking {
        // Car mode is on, and the preferences are cleared so that no user id is stored.
        context.getSystemService(UiModeManager::class.java)!!.enableCarMode(0)
        preferences.edit().clear().commit()
        assertTrue(load(PlayerItem.Request.Account("acc-orbit", false)).bursts.isNotEmpty())
        // After the load the user id is still null and no events were recorded, so in car mode
        // nothing went through the proxy.
        assertEquals(null to emptyList<PlayerEvent>(), userPreferences.userId() to events)
    }

    @Test
    fun mediaItemsPreparerRecordsThePreparedPlaylistInPlayHistory(): Unit = runBlocking {
        val request = PlayerItem.Request.UserGenerated("ug-55", true)
        val preparer = MediaItemsPreparer(getPlaylist, IdGenerator(), AddPlayHistoryItem(dispatchers, history))
        // MediaItemsPreparer loads the playlist through GetPlaylist and records it with
        // AddPlayHistoryItem; the Playlist passed in gives id 103.
        val prepared = preparer.getMediaItems(request, Playlist("103", "Sleep and health", "", null, request))
        assertEquals("b103-1", (prepared as RepositoryResult.Success).value.bursts[0].id)
        // observe().first() takes the current history once, and single() requires exactly one
        // entry, whose request is stored as kind userGenerated with id ug-55.
        val recorded = history.observe().first().single()
        assertEquals("103" to PlaylistRequestRecord("userGenerated", "ug-55"), recorded.playlistId to recorded.request)
    }
}
