/*
 * Drives ObserveSections and the one-shot GetSections and GetSection use cases over a
 * SectionRetrofitRepository wired to the stub server. The play history, favourite and listened
 * stores are SQL-backed and sit on a real database. The test fetches once with a SectionCache,
 * writes history and favourites, stops the server and observes again with the same cache. It
 * expects the local sections to lead the cached server sections. A final lookup with a new cache
 * checks that the network failure is not hidden.
 */
package sdk.core.domain.usecase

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
import sdk.core.common.di.preferences.PreferencesModule
import sdk.core.common.preferences.UserPreferencesImpl
import sdk.core.common.util.DeviceInfo
import sdk.core.common.util.ResourceProvider
import sdk.core.data.network.NetworkModule
import sdk.core.data.repository.RetrofitRunner
import sdk.core.data.repository.playlist.mapper.PlaylistResponseToPlaylistInfoMapper
import sdk.core.data.repository.section.PlaylistsResponseCache
import sdk.core.data.repository.section.SectionCache
import sdk.core.data.repository.section.SectionRetrofitRepository
import sdk.core.data.repository.section.mapper.ImageUrlMapper
import sdk.core.data.repository.section.mapper.ItemResponseToSectionItem
import sdk.core.data.repository.section.mapper.SectionResponseToSection
import sdk.core.data.repository.section.mapper.SectionsResponseToSections
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.AppBuildConfig
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.Mode
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.RepositoryError
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.SectionBurst
import sdk.core.domain.model.SectionType
import sdk.core.domain.contract.NonFatalExceptionLogger
import sdk.core.domain.repository.PlaylistRequestRecord
import sdk.core.storage.SqlFavoriteBurstStore
import sdk.core.storage.SqlListenedBurstStore
import sdk.core.storage.SqlPlayHistoryStore
import sdk.core.storage.adapter.FavoriteBurstAdapter
import sdk.core.storage.adapter.ListenedBurstAdapter
import sdk.core.storage.di.DatabaseModule
import server.StubServer

/** The browser's sections from SectionRetrofitRepository against the stub server, with the play history and favourites. */
@RunWith(RobolectricTestRunner::class)
class ObserveSectionsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Main is Unconfined so each use case starts on the runBlocking thread without a hop, while IO
     * and Default stay real pools.
     */
    private val dispatchers = AppDispatchers(Dispatchers.Unconfined, Dispatchers.IO, Dispatchers.Default)
    private val server = StubServer.start(0).also { System.setProperty(NetworkModule.SERVER_PROPERTY, it.url()) }
    /**
     * Deleting the database file before the driver opens it means each test instance starts with
     * no history, favourites or listened bursts.
     */
    private val driver = context.deleteDatabase(DatabaseModule.DATABASE_NAME).let { DatabaseModule.provideSqlDriver(context) }
    private val database = DatabaseModule.provideDatabase(driver, FavoriteBurstAdapter(), ListenedBurstAdapter())
    private val history = SqlPlayHistoryStore(dispatchers, DatabaseModule.providesPlayHistoryQueries(database),
        DatabaseModule.providesPlaylistRequestQueries(database))
    /**
     * The logger rethrows, so any non-fatal error the favourite store reports fails the test
     * instead of being swallowed.
     */
    private val favorites = SqlFavoriteBurstStore(dispatchers, NonFatalExceptionLogger { throw it }, DatabaseModule.providesFavoriteBurstQueries(database))
    private val listened = SqlListenedBurstStore(dispatchers, DatabaseModule.providesListenedBurstQueries(database))

    @After
    fun stop() {
        // Closes the database opened by the driver initializer before the stub is stopped.
        driver.close()
        System.clearProperty(NetworkModule.SERVER_PROPERTY)
        server.stop()
    }

    /**
     * Builds a fresh repository and use case on every call, and only the SectionCache passed in is
     * shared. A later call can answer without the server only if it is given the same cache.
     */
    private fun observeSections(cache: SectionCache): ObserveSections {
        // The last argument supplies the application key, which the image URL assertion below
        // expects as the applicationKey query value.
        val configuration = AppConfiguration("AndroidSDK", "", "", AppBuildConfig("0.2.24", "test", "14"), Mode.Auto, { "demo-app-key" })
        val (client, json) = NetworkModule.provideRetrofitOkHttpClient(emptyList(), configuration) to NetworkModule.provideJson()
        // One item mapper serves both the section mapper and the repository, so items are mapped
        // the same way on both paths.
        val itemMapper = ItemResponseToSectionItem(configuration, ImageUrlMapper())
        val mapper = SectionsResponseToSections(SectionResponseToSection(itemMapper))
        val preferences = UserPreferencesImpl(json, PreferencesModule.provideAppPreferences(context), ResourceProvider(context))
        val repository = SectionRetrofitRepository(NetworkModule.provideNorviniaApi(client, json), NetworkModule.provideNorviniaV2Api(client, json),
            NetworkModule.provideNorviniaSapi(client, json), RetrofitRunner(), mapper, itemMapper,
            PlaylistResponseToPlaylistInfoMapper(preferences), DeviceInfo(), cache, PlaylistsResponseCache())
        return ObserveSections(dispatchers, repository, history, favorites, listened)
    }

    @Test
    fun sectionsComeFromTheServerLedByRecentlyPlayedAndStayCachedWhenItIsGone() = runBlocking {
        val cache = SectionCache()
        // GetSections returns a single result, and the cast fails the test unless the first fetch
        // succeeded.
        val sections = (GetSections(dispatchers, observeSections(cache)).runUseCase(Unit) as RepositoryResult.Success).value
        assertEquals(listOf("1" to SectionType.Horizontal, "2" to SectionType.Grid), sections.map { it.id to it.type })
        assertEquals(listOf("101", "102"), sections[0].playlists.map { it.id })
        assertEquals("Science today" to PlayerItem.Request.Playlist("101", autoPlay = true), sections[0].playlists[0].let { it.name to it.request })
        // For playlist 101 the image URL must end in
        // "/norvinia/images/playlist-101.png?applicationKey=demo-app-key", where the key comes
        // from the configuration's supplier.
        assertTrue(sections[0].playlists[0].imageUrl!!.endsWith("/norvinia/images/playlist-101.png?applicationKey=demo-app-key"))

        // Only this history entry carries a request record. The voice entry below has none, and
        // the expectation further down shows only the Source request built from this record, with
        // autoPlay set.
        AddPlayHistoryItem(dispatchers, history)("104", "Tech wire", null, PlaylistRequestRecord("source", "tech-wire"))
        AddPlayHistoryItem(dispatchers, history)("voice-1", "Voice search", null, null)
        AddFavoriteBurst(dispatchers, favorites)("b101-1", "Mars rover")
        AddFavoriteBurst(dispatchers, favorites)("b101-2", "Bacteria that eat plastic")
        // Marking b101-1 as listened is what turns its SectionBurst flag true below, while b101-2
        // stays false.
        AddListenedBurst(dispatchers, listened)("b101-1")
        server.stop()
        // The same cache answers with the server stopped. Invoking the use case yields a flow, and
        // first() takes its first emission.
        val cached = (observeSections(cache)().first() as RepositoryResult.Success).value
        assertEquals(listOf(ObserveSections.RECENTLY_PLAYED_ID, ObserveSections.FAVORITES_ID, "1", "2"), cached.map { it.id })
        assertEquals(listOf(PlayerItem.Request.Source("tech-wire", autoPlay = true)), cached[0].playlists.map { it.request })
        // Sorting by id keeps the check independent of the order in which the favourites come
        // back.
        assertEquals(listOf(SectionBurst("b101-1", "Mars rover", true), SectionBurst("b101-2", "Bacteria that eat plastic", false)),
            cached[1].bursts.sortedBy { it.id })
        // A fresh SectionCache has nothing for section "1" and the server is down, so the failure
        // must come from the network.
        val failed = GetSection(dispatchers, observeSections(SectionCache())).runUseCase("1") as RepositoryResult.Failure
        assertTrue(failed.error is RepositoryError.Network)
    }
}
