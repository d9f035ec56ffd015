/*
 * Runs GetExperience and PostSdkError over a real ExperienceRetrofitRepository. In start, the
 * repository is wired to NetworkModule's API and to a stub server whose URL goes in through a
 * system property. The repository maps responses with UserExperienceResponseToExperience and turns
 * HTTP and connection failures into RepositoryResult.Failure carrying a RepositoryError. All three
 * dispatchers are Unconfined, so the use cases run on the calling thread inside runBlocking and
 * the tests see their results directly.
 */
package sdk.core.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.core.common.util.ColorMapper
import sdk.core.data.network.NetworkModule
import sdk.core.data.repository.RetrofitRunner
import sdk.core.data.repository.experience.ExperienceRetrofitRepository
import sdk.core.data.repository.experience.mapper.ExperienceElementMapper
import sdk.core.data.repository.experience.mapper.SdkErrorToErrorRequest
import sdk.core.data.repository.experience.mapper.UserExperienceResponseToExperience
import sdk.core.domain.model.AppBuildConfig
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.Mode
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.PlayerMode
import sdk.core.domain.model.PlayerSettings
import sdk.core.domain.model.RepositoryError
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.SdkError
import server.StubServer

/**
 * GetExperience and PostSdkError through ExperienceRetrofitRepository and NetworkModule's API, against the stub.
 * Under Robolectric, since a failed call's coroutine stack recovery touches android.os.Build.
 */
@RunWith(RobolectricTestRunner::class)
class GetExperienceTest {
    private lateinit var server: StubServer
    private lateinit var getExperience: GetExperience
    private lateinit var postSdkError: PostSdkError

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty(NetworkModule.SERVER_PROPERTY, server.url())
        val configuration = AppConfiguration("AndroidSDK", "NO_OP_MIXPANEL_TOKEN", "test.AlbumArtContentProvider",
            AppBuildConfig("0.2.24", "test", "14"), Mode.Auto, { "demo-app-key" })
        val api = NetworkModule.provideNorviniaApi(
            NetworkModule.provideRetrofitOkHttpClient(emptyList(), configuration), NetworkModule.provideJson()
        )
        val repository = ExperienceRetrofitRepository(api, RetrofitRunner(), configuration, SdkErrorToErrorRequest(),
            UserExperienceResponseToExperience(ColorMapper(), ExperienceElementMapper()))
        val dispatchers = AppDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        getExperience = GetExperience(dispatchers, repository)
        postSdkError = PostSdkError(dispatchers, repository)
    }

    @After
    fun stop() {
        System.clearProperty(NetworkModule.SERVER_PROPERTY)
        server.stop()
    }

    /**
     * Blocks on one GetExperience call for a key and experience id and returns the raw
     * RepositoryResult.
     */
    private fun get(key: String, id: String) = runBlocking { getExperience.execute(GetExperience.Request(key, id)) }

    @Test
    fun theExperienceHasThePlayerSettingsThemeAndRequestTheDataGives() {
        val wire = (get("demo-app-key", "exp-wire") as RepositoryResult.Success).value
        assertEquals("Tech wire button", wire.details?.name)
        // The color string is kept as given and is also parsed by ColorMapper into an opaque int:
        // 0xFF followed by the six hex digits.
        assertEquals(PlayerSettings(PlayerMode.Button("button"), true, "#2a9d8f", 0xFF2A9D8F.toInt(),
            PlayerSettings.Theme.Light, true), wire.playerSettings)
        assertEquals(PlayerMode.Floating, wire.playerSettings.mode)
        // The experience's request comes back as a Source request for tech-wire; the flag comes
        // from the data, true here and false for the radio.
        assertEquals(PlayerItem.Request.Source("tech-wire", true), wire.request)
        val radio = (get("demo-app-key", "exp-radio") as RepositoryResult.Success).value
        assertEquals(PlayerMode.Banner("banner"), radio.playerSettings.mode)
        assertEquals(PlayerSettings.Theme.Dark, radio.playerSettings.theme)
        assertEquals(PlayerItem.Request.Playlist("101", false), radio.request)
        // A different key owns exp-orbit, and that experience's request is an Account request.
        val orbit = (get("space-club-key", "exp-orbit") as RepositoryResult.Success).value
        assertEquals(PlayerItem.Request.Account("acc-orbit", false), orbit.request)
    }

    @Test
    fun anUnknownKeyIsAWrongApplicationKey() {
        // The same call answers 401 in NetworkModuleTest; the repository turns that status into
        // WrongApplicationKey.
        assertEquals(RepositoryResult.Failure(RepositoryError.Http.WrongApplicationKey), get("no-such-key", "exp-radio"))
    }

    @Test
    fun anIdTheKeyDoesNotOwnIsAWrongExperienceId() {
        // The 404 for an experience the key does not own becomes WrongExperienceId.
        assertEquals(RepositoryResult.Failure(RepositoryError.Http.WrongExperienceId), get("demo-app-key", "exp-orbit"))
    }

    @Test
    fun aServerThatIsDownIsANetworkError() {
        // Stopping the server first makes the connection fail, and any Network subtype passes, as
        // opposed to an Http case.
        server.stop()
        val failure = get("demo-app-key", "exp-radio") as RepositoryResult.Failure
        assertTrue(failure.error is RepositoryError.Network)
    }

    @Test
    fun anSdkErrorReachesTheServerWithItsExperienceIdAndTheHostKey() = runBlocking {
        val experience = (get("demo-app-key", "exp-radio") as RepositoryResult.Success).value
        // The experience supplies the experience id, while the key and the platform come from the
        // configuration: demo-app-key and AndroidSDK.
        assertEquals(RepositoryResult.Success(Unit), postSdkError(SdkError(null, experience, "boom", "0.2.24")))
        // single() requires that the stub stored exactly one error.
        val posted = server.norviniaSdkErrors().single()
        assertEquals(listOf("demo-app-key", "exp-radio", "boom", "AndroidSDK"),
            listOf("applicationKey", "experienceId", "message", "platform").map { posted.get(it).asString })
    }
}
