/*
 * Builds the SDK's Retrofit APIs through NetworkModule and calls them against a StubServer, whose
 * base URL is handed to NetworkModule through a system property. Each call goes through
 * RetrofitRunner, which turns it into a NetworkResult: Success with the body, HttpFailure with the
 * status code, or NetworkFailure when nothing answers. The property is set before any API is built
 * and cleared after each test, so every test talks to its own server.
 */
package sdk.core.data.network

import kotlinx.coroutines.runBlocking
import com.norvinia.data.network.models.ErrorRequest
import com.norvinia.data.network.models.EventRequest
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.core.data.repository.NetworkResult
import sdk.core.data.repository.RetrofitRunner
import sdk.core.domain.model.AppBuildConfig
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.Mode
import server.StubServer

/**
 * The SDK's APIs, as NetworkModule builds them, against the stub server (norvinia.server). Under Robolectric: outside
 * it, a failed call loads android.os.Build in the plain JVM, which breaks every Robolectric test after it.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {
    private lateinit var server: StubServer
    private val runner = RetrofitRunner()
    /**
     * The last argument supplies the application key; demo-app-key is the one the stub accepts in
     * the tests below.
     */
    private val configuration = AppConfiguration("AndroidSDK", "NO_OP_MIXPANEL_TOKEN", "test.AlbumArtContentProvider",
        AppBuildConfig("0.2.24", "test", "14"), Mode.Auto, { "demo-app-key" })
    /**
     * A custom getter, so each use builds a fresh client from the configuration after start has
     * set the property.
     */
    private val client get() = NetworkModule.provideRetrofitOkHttpClient(emptyList(), configuration)

    @Before
    fun start() {
        // Port 0 lets the server take any free port, so runs do not clash.
        server = StubServer.start(0)
        System.setProperty(NetworkModule.SERVER_PROPERTY, server.url())
    }

    @After
    fun stop() {
        System.clearProperty(NetworkModule.SERVER_PROPERTY)
        server.stop()
    }

    @Test
    fun experienceOfKeyAndIdElseTheWrongKeyOrIdStatusOrNoNetwork() = runBlocking {
        val api = NetworkModule.provideNorviniaApi(client, NetworkModule.provideJson())
        // A known key and an experience it owns succeed; the cast throws and fails the test if the
        // result is anything else.
        val experience = runner.run { api.getExperience("demo-app-key", "exp-radio") } as NetworkResult.Success
        assertEquals("playlist" to "101", experience.value.PlayerAction to experience.value.PlayerActionValue)
        assertEquals("banner", experience.value.playerSettings.mode)
        // An unknown key gives 401, and a valid key with an experience it does not own gives 404.
        assertEquals(401, (runner.run { api.getExperience("unknown-key", "exp-radio") } as NetworkResult.HttpFailure).code)
        assertEquals(404, (runner.run { api.getExperience("demo-app-key", "exp-orbit") } as NetworkResult.HttpFailure).code)
        // With the server stopped the same call cannot connect, and RetrofitRunner reports that as
        // NetworkFailure rather than throwing.
        server.stop()
        assertTrue(runner.run { api.getExperience("demo-app-key", "exp-radio") } is NetworkResult.NetworkFailure)
    }

    @Test
    fun playlistByIdHasBurstsWhoseAudioIsAWavTone() = runBlocking {
        val api = NetworkModule.provideNorviniaV2Api(client, NetworkModule.provideJson())
        // Playlist 101 must come back with at least two bursts; !! fails the test if bursts is
        // null.
        val bursts = (runner.run { api.getPlaylist("101", emptyMap()) } as NetworkResult.Success).value.bursts!!
        assertTrue(bursts.size >= 2)
        // The audio URL is fetched with the plain base client, outside Retrofit.
        val audio = Request.Builder().url(bursts[0].contentURLs.audioURL).build()
        NetworkModule.provideBaseOkHttpClient(emptyList()).newCall(audio).execute().use { response ->
            val wav = response.body()!!.bytes()
            // A WAV file is a RIFF container, so bytes 0–3 read RIFF and bytes 8–11 read WAVE.
            assertEquals("RIFF WAVE", String(wav, 0, 4) + " " + String(wav, 8, 4))
            // The size is a 44-byte header plus two bytes per sample at 8000 samples a second. A
            // 3-second burst would be 44 + 2 × 8000 × 3 = 48044 bytes.
            assertEquals(44 + 2 * 8000 * bursts[0].duration.toInt(), wav.size)
        }
    }

    @Test
    fun eventsAndSdkErrorsReachTheServer() = runBlocking {
        val json = NetworkModule.provideJson()
        // Events go through the router API built on provideRetrofitEventOkHttpClient, a different
        // client from the one provideNorviniaApi uses.
        val router = NetworkModule.provideApAiRouterApi(NetworkModule.provideRetrofitEventOkHttpClient(emptyList(), configuration), json)
        val event = EventRequest("play", "2026-12-14T10:00:00Z", "user-1", "demo-app-key", "exp-radio", "b101-1", "101", null)
        // The server answers with the number of events it stored, 1 for this single event.
        assertEquals(1, (runner.run { router.postEvent(event) } as NetworkResult.Success).value.count)
        val api = NetworkModule.provideNorviniaApi(client, json)
        assertTrue(runner.run { api.postSdkError(ErrorRequest("demo-app-key", "exp-radio", "boom", "0.2.24", "android")) } is NetworkResult.Success)
        // The stub keeps what it received, so the posted event and error can be read back field by
        // field.
        assertEquals("b101-1", server.norviniaEvents().single().get("burstId").asString)
        assertEquals("boom", server.norviniaSdkErrors().single().get("message").asString)
    }
}
