/*
 * Answers SettingsRepository from three sources in turn: the shared PreferenceImageCache, a
 * request through RetrofitRunner mapped by AppSettingsResponseToAppSettings, and the copy
 * UserPreferencesImpl saved earlier. burstPlaceholderImageUrl reads the first and last of these
 * without ever making a request.
 */
package sdk.core.data.repository.settings

import javax.inject.Inject
import sdk.core.common.preferences.UserPreferencesImpl
import sdk.core.data.api.NorviniaSapi
import sdk.core.data.repository.RetrofitRunner
import sdk.core.data.repository.settings.mapper.AppSettingsResponseToAppSettings
import sdk.core.data.repository.toRepositoryResult
import sdk.core.domain.model.AppSettings
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.repository.SettingsRepository

/**
 * The SDK's settings, fetched once a run and kept in [cache]; each fetch is also stored in the
 * preferences, which answer when the server cannot be reached.
 */
class AppSettingsCachedRepository @Inject constructor(
    private val runner: RetrofitRunner,
    private val api: NorviniaSapi,
    private val mapper: AppSettingsResponseToAppSettings,
    private val cache: PreferenceImageCache,
    private val userPreferences: UserPreferencesImpl,
) : SettingsRepository {

    override suspend fun getAppSettings(): RepositoryResult<AppSettings> {
        // A cached value returns at once; no request is made and the preferences are not read.
        cache.settings?.let { return RepositoryResult.Success(it) }
        val fetched = runner.run { api.getSettings() }.toRepositoryResult { mapper.map(it) }
        // Only a success is cached and saved, so a failed request never replaces a stored copy.
        if (fetched is RepositoryResult.Success) {
            cache.settings = fetched.value
            userPreferences.saveAppSettings(fetched.value)
            return fetched
        }
        // A stored copy is returned as a success but not cached, so the next call tries the server
        // again; with no copy the request's failure is returned.
        return userPreferences.appSettings()?.let { RepositoryResult.Success(it) } ?: fetched
    }

    /** For mappers that cannot wait on a request: the placeholder of the settings fetched or stored so far. */
    fun burstPlaceholderImageUrl(): String? =
        (cache.settings ?: userPreferences.appSettings())?.burstPlaceholderImageUrl
}
