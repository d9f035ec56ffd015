/*
 * Checks that GetShareTexts gets its texts through AppSettingsCachedRepository from one of three
 * sources: the stub server, then the in-memory PreferenceImageCache shared within a run, then the
 * copy stored in SharedPreferences. Each call to repository() builds a fresh repository over the
 * same api. Which source answers therefore depends only on the cache object and preferences file
 * passed in, and on whether the server is still up.
 */
package sdk.core.domain.usecase

import kotlinx.coroutines.Dispatchers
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
import sdk.core.common.preferences.UserPreferencesImpl
import sdk.core.data.network.NetworkModule
import sdk.core.data.repository.RetrofitRunner
import sdk.core.data.repository.settings.AppSettingsCachedRepository
import sdk.core.data.repository.settings.PreferenceImageCache
import sdk.core.data.repository.settings.mapper.AppSettingsResponseToAppSettings
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.RepositoryError
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.ShareTexts
import server.StubServer

/** The settings are fetched once a run; when the server cannot be reached, the stored copy answers. */
@RunWith(RobolectricTestRunner::class)
class GetShareTextsTest {
    /**
     * Kotlin runs property initializers in declaration order, so the stub's URL is set under
     * SERVER_PROPERTY before api below is built.
     */
    private val server = StubServer.start(0).also { System.setProperty(NetworkModule.SERVER_PROPERTY, it.url()) }
    private val api = NetworkModule.provideNorviniaSapi(NetworkModule.provideBaseOkHttpClient(emptyList()), NetworkModule.provideJson())
    /**
     * Unconfined in all three slots lets the use case run on the runBlocking thread with no
     * dispatcher hop.
     */
    private val dispatchers = AppDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    /** A new PreferenceImageCache is a new run; [preferencesName] the SharedPreferences file kept between runs. */
    private fun repository(cache: PreferenceImageCache, preferencesName: String = PreferencesModule.PREFERENCES_NAME) =
        AppSettingsCachedRepository(RetrofitRunner(), api, AppSettingsResponseToAppSettings(), cache,
            UserPreferencesImpl(NetworkModule.provideJson(), RuntimeEnvironment.getApplication().getSharedPreferences(preferencesName, 0), ResourceProvider(RuntimeEnvironment.getApplication())))

    /**
     * Builds a new GetShareTexts each time and blocks until its single result comes back.
     */
    private fun texts(repository: AppSettingsCachedRepository) = runBlocking { GetShareTexts(dispatchers, repository).execute(Unit) }

    @After
    fun stop() {
        // Clearing the property keeps the stopped stub's URL from outliving this test.
        System.clearProperty(NetworkModule.SERVER_PROPERTY)
        server.stop()
    }

    @Test
    fun fetchedOnceThenFromTheRunsCacheThenFromTheStoredCopy() {
        val cache = PreferenceImageCache()
        val expected = RepositoryResult.Success(ShareTexts("Listen to this on Norvinia", "A playlist for you on Norvinia"))
        assertEquals(expected, texts(repository(cache)))
        // From here on the server cannot answer, so every success below must come from a cache.
        server.stop()
        // This reuses the same run cache but points at an empty preferences file, so only the
        // in-memory copy can answer.
        assertEquals(expected, texts(repository(cache, "other")))
        // A new PreferenceImageCache with the default preferences file stands for the next run, so
        // the copy stored by the first fetch answers.
        val nextRun = repository(PreferenceImageCache())
        assertEquals(expected, texts(nextRun))
        // The stored copy keeps the URL as it was fetched, so the placeholder still points at the
        // stopped stub's address.
        assertEquals(server.url() + "norvinia/images/placeholder.png", nextRun.burstPlaceholderImageUrl())
        // There is no run cache, no stored copy and no server, so the failure must be a Network
        // error.
        val neverFetched = texts(repository(PreferenceImageCache(), "other")) as RepositoryResult.Failure
        assertTrue(neverFetched.error is RepositoryError.Network)
    }
}
