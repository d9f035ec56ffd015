/*
 * Implements UserRepository over three API clients: every request except ad event reporting runs
 * through RetrofitRunner, and toRepositoryResult turns its NetworkResult into a RepositoryResult
 * with the matching mapper. The only shared state is the interestSettings flow, written after each
 * successful read or post of settings and read by observeInterestSettings and by keyword edits.
 * addKeyword and deleteKeyword both go through select, which reuses or reads the user's settings
 * and posts the whole edited set.
 */
package sdk.core.data.repository.user

import com.norvinia.data.network.models.PlayedRequest
import com.norvinia.data.network.models.RegisterUserRequest
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import sdk.core.data.api.ApAiRouterApi
import sdk.core.data.api.NorviniaApi
import sdk.core.data.api.NorviniaV2Api
import sdk.core.data.repository.NetworkResult
import sdk.core.data.repository.RetrofitRunner
import sdk.core.data.repository.playlist.mapper.UserPlaylistResponseMapper
import sdk.core.data.repository.toRepositoryResult
import sdk.core.data.repository.user.mapper.AdvertisementResponseMapper
import sdk.core.data.repository.user.mapper.InterestSettingsToUserPreferenceRequestResponse
import sdk.core.data.repository.user.mapper.PlayerEventToEventRequest
import sdk.core.data.repository.user.mapper.PostUserPreferenceResponseToInterestSettings
import sdk.core.data.repository.user.mapper.UserPreferenceRequestResponseToInterestSettings
import sdk.core.data.repository.user.mapper.UserResponseMapper
import sdk.core.domain.common.HttpClient
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.InterestCategory
import sdk.core.domain.model.InterestSettings
import sdk.core.domain.model.Keyword
import sdk.core.domain.model.PlayerEventReport
import sdk.core.domain.model.Playlist
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.User
import sdk.core.domain.repository.UserRepository

/**
 * The user on the SDK's server: registration, interest settings (the last ones read or posted are
 * kept for [observeInterestSettings]), player events (to the event router), played bursts, ads and the
 * user-generated playlists offered to the user.
 */
@Singleton
class UserRetrofitRepository @Inject constructor(
    private val appConfiguration: AppConfiguration,
    private val v2Api: NorviniaV2Api,
    private val api: NorviniaApi,
    private val routerApi: ApAiRouterApi,
    private val runner: RetrofitRunner,
    private val httpClient: HttpClient,
    private val userMapper: UserResponseMapper,
    private val advertisementMapper: AdvertisementResponseMapper,
    private val interestSettingsMapper: UserPreferenceRequestResponseToInterestSettings,
    private val eventMapper: PlayerEventToEventRequest,
    private val preferencesMapper: InterestSettingsToUserPreferenceRequestResponse,
    private val postedSettingsMapper: PostUserPreferenceResponseToInterestSettings,
    private val userPlaylistMapper: UserPlaylistResponseMapper,
) : UserRepository {

    /** The last settings read or posted, with the user they belong to. */
    private val interestSettings = MutableStateFlow<Pair<String, InterestSettings>?>(null)

    override suspend fun registerUser(deviceId: String, requestSource: String): RepositoryResult<User> {
        // hostApplicationKey may be null and is sent as is; the platform is always "android".
        val build = appConfiguration.buildConfig
        val request = RegisterUserRequest(deviceId, appConfiguration.hostApplicationKey(), PLATFORM, build.version,
            build.model, build.osRelease, requestSource)
        return runner.run { api.registerUser(request) }.toRepositoryResult(transform = userMapper::map)
    }

    /**
     * Only a success replaces the held pair, keyed by userId; a failed read keeps whatever user's
     * settings were held and emits nothing.
     */
    override suspend fun getInterestSettings(userId: String): RepositoryResult<InterestSettings> =
        runner.run { api.getUserPreferences(userId) }
            .toRepositoryResult(transform = interestSettingsMapper::map)
            .also { if (it is RepositoryResult.Success) interestSettings.value = userId to it.value }

    /**
     * Both edits return the settings the server sends back after the post, or the failure of the
     * read or the post.
     */
    override suspend fun addKeyword(userId: String, keyword: Keyword) = select(userId, keyword, true)

    override suspend fun deleteKeyword(userId: String, keyword: Keyword) = select(userId, keyword, false)

    /**
     * Emits nothing until the first success; a new collector gets the current settings at once,
     * and since the user id is dropped, a change of user arrives as an ordinary new value.
     */
    override fun observeInterestSettings(): Flow<InterestSettings> = interestSettings.filterNotNull().map { it.second }

    /**
     * Player events go to the router API; the body is discarded and only success or failure is
     * kept.
     */
    override suspend fun postPlayerEvent(report: PlayerEventReport): RepositoryResult<Unit> =
        runner.run { routerApi.postEvent(eventMapper.map(report)) }.toRepositoryResult { }

    override suspend fun notifyPlayed(userId: String, burstId: String): RepositoryResult<Unit> =
        runner.run { api.notifyPlayed(userId, PlayedRequest(burstId)) }.toRepositoryResult { }

    /**
     * The v2 call takes burstId before userId, the reverse of this method's order; the mapped
     * address may be null.
     */
    override suspend fun getAdvertisementUrl(userId: String, burstId: String): RepositoryResult<String?> =
        runner.run { v2Api.getAdvertisement(burstId, userId) }.toRepositoryResult(transform = advertisementMapper::map)

    /**
     * Bypasses RetrofitRunner, so the status and exceptions are turned into NetworkResult here;
     * exceptions other than the two caught propagate to the caller.
     */
    override suspend fun postAdvertisementEvent(reportingUrl: String): RepositoryResult<Unit> {
        val result = try {
            val code = httpClient.get(reportingUrl)
            // Any 2xx is success, e.g. 204; 404 becomes HttpFailure(404, null), with no body.
            if (code in 200..299) NetworkResult.Success(Unit) else NetworkResult.HttpFailure(code, null)
        } catch (e: IOException) {
            NetworkResult.NetworkFailure(e)
        } catch (e: IllegalArgumentException) { // not an http(s) address
            NetworkResult.UnexpectedFailure(e)
        }
        return result.toRepositoryResult { }
    }

    override suspend fun getUserPlaylists(userId: String): RepositoryResult<List<Playlist>> =
        runner.run { v2Api.getUserPlaylists(userId) }.toRepositoryResult(transform = userPlaylistMapper::map)

    /** Posts the settings with [keyword] selected or not (a new keyword joins its category). */
    private suspend fun select(userId: String, keyword: Keyword, selected: Boolean): RepositoryResult<InterestSettings> {
        // Held settings of the same user skip the read; another user's are ignored, and the fresh
        // read also replaces the held pair. A failed read is returned unchanged and nothing is
        // posted.
        val current = interestSettings.value?.takeIf { it.first == userId }?.second
            ?: when (val read = getInterestSettings(userId)) {
                is RepositoryResult.Success -> read.value
                is RepositoryResult.Failure -> return read
            }
        // The argument's selected flag wins over the Keyword's own, so addKeyword always selects
        // and deleteKeyword always deselects.
        val categories = current.categories.withKeyword(keyword.copy(selected = selected))
        // The flat keyword list is rebuilt from the edited categories, so the two never disagree
        // in what is posted.
        val settings = InterestSettings(categories.flatMap { it.keywords }, categories)
        // The whole set is posted, not a change; only the server's answer becomes the held value,
        // so a failed post leaves the held settings as they were before the edit.
        return runner.run { api.postUserPreferences(userId, preferencesMapper.map(userId, settings)) }
            .toRepositoryResult(transform = postedSettingsMapper::map)
            .also { if (it is RepositoryResult.Success) interestSettings.value = userId to it.value }
    }

    private fun List<InterestCategory>.withKeyword(keyword: Keyword): List<InterestCategory> {
        // Keywords are matched by key; if several categories hold the key, only the first is
        // edited.
        val holder = firstOrNull { category -> category.keywords.any { it.key == keyword.key } }
        return when {
            // The identity check picks exactly the holder even if another category equals it by
            // value; every keyword with that key in it takes the new flag.
            holder != null -> map { category ->
                if (category !== holder) category
                else category.copy(keywords = category.keywords.map { if (it.key == keyword.key) it.copy(selected = keyword.selected) else it })
            }
            // Deselecting a key no category holds changes nothing, yet select still posts the
            // unchanged settings.
            !keyword.selected -> this
            // An unheld selected keyword joins every category named keyword.category; with none,
            // e.g. category "Sport", a new InterestCategory("Sport", null, null, [keyword]) is
            // appended last.
            any { it.name == keyword.category } ->
                map { if (it.name == keyword.category) it.copy(keywords = it.keywords + keyword) else it }
            else -> this + InterestCategory(keyword.category, null, null, listOf(keyword))
        }
    }

    private companion object {
        /**
         * Sent as the platform of every registration request.
         */
        const val PLATFORM = "android"
    }
}
