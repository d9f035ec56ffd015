/*
 * Runs the SQLDelight stores behind the favourite, play-history and listened-burst use cases. The
 * database file is recreated before each test and closed after it. Favourites are watched through
 * a StateFlow while they are added and deleted, and a write against a dropped table must be
 * reported to the non-fatal logger and return false. Play history must keep a playlist's request,
 * or its absence. The listened filter must drop listened bursts only while its preference is on.
 */
package sdk.core.storage

import com.google.gson.Gson
import com.squareup.sqldelight.db.SqlDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.core.common.di.preferences.PreferencesModule
import sdk.core.common.preferences.UserPreferencesImpl
import sdk.core.common.util.ResourceProvider
import sdk.core.domain.contract.NonFatalExceptionLogger
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.repository.PlaylistRequestRecord
import sdk.core.domain.usecase.AddFavoriteBurst
import sdk.core.domain.usecase.AddListenedBurst
import sdk.core.domain.usecase.AddPlayHistoryItem
import sdk.core.domain.usecase.DeleteFavoriteBurst
import sdk.core.domain.usecase.FilterListenedBursts
import sdk.core.storage.adapter.FavoriteBurstAdapter
import sdk.core.storage.adapter.ListenedBurstAdapter
import sdk.core.storage.di.DatabaseModule

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dispatchers = AppDispatchers(Dispatchers.Unconfined, Dispatchers.IO, Dispatchers.Default)
    private lateinit var driver: SqlDriver
    private lateinit var database: Database

    @Before
    fun openFreshDatabase() {
        // Deletes the file a previous test left behind, so every test starts from empty tables.
        context.deleteDatabase(DatabaseModule.DATABASE_NAME)
        driver = DatabaseModule.provideSqlDriver(context)
        database = DatabaseModule.provideDatabase(driver, FavoriteBurstAdapter(), ListenedBurstAdapter())
    }

    @After
    fun close() = driver.close()

    @Test
    fun favouritesAreStoredWatchedAndDeletedAndAFailedWriteIsReported(): Unit = runBlocking {
        val logged = mutableListOf<Throwable>()
        // Collects what the store reports, so the failed write below can be counted.
        val store = SqlFavoriteBurstStore(dispatchers, NonFatalExceptionLogger { logged += it },
            DatabaseModule.providesFavoriteBurstQueries(database))
        // stateIn(this) keeps collecting in runBlocking's scope; the children are cancelled below,
        // or runBlocking would never return.
        val favourites = store.observe().map { list -> list.associate { it.burstId to it.title } }.stateIn(this)
        assertEquals(emptyMap<String, String>(), favourites.value)

        // The quotes in the title must come back unchanged in the map.
        assertTrue(AddFavoriteBurst(dispatchers, store)("b1", "Mars rover's 'last' drive"))
        assertTrue(AddFavoriteBurst(dispatchers, store)("b2", "Deep sea"))
        // Waits for the exact map, because the flow can emit in between; withTimeout fails after 5
        // s.
        withTimeout(5_000) { favourites.first { it == mapOf("b1" to "Mars rover's 'last' drive", "b2" to "Deep sea") } }
        assertTrue(DeleteFavoriteBurst(dispatchers, store)("b1"))
        withTimeout(5_000) { favourites.first { it == mapOf("b2" to "Deep sea") } }
        coroutineContext.cancelChildren()

        // With the table gone, the insert must fail: false is returned and exactly one exception
        // is logged.
        driver.execute(null, "DROP TABLE favorite_burst", 0)
        assertFalse(AddFavoriteBurst(dispatchers, store)("b3", "Lost"))
        assertEquals(1, logged.size)
    }

    @Test
    fun playHistoryIsStoredWithTheRequestOfEachPlaylist(): Unit = runBlocking {
        val store = SqlPlayHistoryStore(dispatchers, DatabaseModule.providesPlayHistoryQueries(database),
            DatabaseModule.providesPlaylistRequestQueries(database))
        val addPlayHistoryItem = AddPlayHistoryItem(dispatchers, store)
        addPlayHistoryItem("p1", "Morning news", "https://img.example/p1.png", PlaylistRequestRecord("source", "42"))
        // This item has neither an image nor a request, so its request must read back as null.
        addPlayHistoryItem("p2", "Voice search", null, null)

        // first() takes the current rows once, with no collector left running.
        val history = store.observe().first().associateBy { it.playlistId }
        assertEquals(setOf("p1", "p2"), history.keys)
        assertEquals("Morning news", history.getValue("p1").title)
        assertEquals("https://img.example/p1.png", history.getValue("p1").imageUrl)
        assertEquals(PlaylistRequestRecord("source", "42"), history.getValue("p1").request)
        assertEquals(null, history.getValue("p2").request)
    }

    @Test
    fun listenedBurstsAreLeftOutOnlyWhileTheFilterIsOn(): Unit = runBlocking {
        val preferences = UserPreferencesImpl(Gson(), PreferencesModule.provideAppPreferences(context), ResourceProvider(context))
        val store = SqlListenedBurstStore(dispatchers, DatabaseModule.providesListenedBurstQueries(database))
        val filter = FilterListenedBursts(dispatchers, preferences, store)
        val bursts = listOf("b1" to "One", "b2" to "Two", "b3" to "Three")
        AddListenedBurst(dispatchers, store)("b2")

        // With the preference never set, nothing is left out.
        assertEquals(bursts, filter(bursts) { it.first })
        preferences.listenedBurstsFilter().update(true)
        assertEquals(listOf("b1" to "One", "b3" to "Three"), filter(bursts) { it.first })
        // A second instance over the same preferences sees true, so the setting is stored, not
        // only held in memory.
        assertTrue(UserPreferencesImpl(Gson(), PreferencesModule.provideAppPreferences(context), ResourceProvider(context)).listenedBurstsFilter().value)
        preferences.listenedBurstsFilter().update(false)
        assertEquals(bursts, filter(bursts) { it.first })
    }
}
