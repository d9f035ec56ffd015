/*
 * Checks that ToggleKeyword picks between AddKeyword and DeleteKeyword, and that GetUser registers
 * a user only once. Everything runs against in-memory fakes that append each call to calls.
 * Registration goes through RegisterUser, whose SdkEventLogger posts a user_registered event
 * through PostPlayerEvent to the same fake repository. So the single calls list shows the whole
 * order of repository traffic.
 */
package sdk.core.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.core.common.util.EnvironmentChecker
import sdk.core.common.util.NetworkTypeProvider
import sdk.core.common.util.UiModeRequestSource
import sdk.core.common.util.logging.SdkEventLogger
import sdk.core.common.util.time.TimeSource
import sdk.core.domain.common.AppSessionId
import sdk.core.domain.common.IdGenerator
import sdk.core.domain.common.SdkInfoProvider
import sdk.core.domain.common.TimestampProvider
import sdk.core.domain.contract.AppVisibilityProvider
import sdk.core.domain.contract.PlayerTypeProvider
import sdk.core.domain.contract.SdkEventPayloadProvider
import sdk.core.domain.model.AppBuildConfig
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.InterestSettings
import sdk.core.domain.model.Keyword
import sdk.core.domain.model.Mode
import sdk.core.domain.model.PlayerEventReport
import sdk.core.domain.model.PlayerType
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.User
import sdk.core.domain.repository.UserIdStore
import sdk.core.domain.repository.UserRepository

@RunWith(RobolectricTestRunner::class)
class ToggleKeywordTest {
    /**
     * Shared log of every fake repository call in order; the final assertion compares it whole.
     */
    private val calls = mutableListOf<String>()

    private val repository = object : UserRepository {
        // The user id is built from calls.size before also appends the entry, so the first
        // registration, with an empty log, yields "user-0".
        override suspend fun registerUser(deviceId: String, requestSource: String) =
            RepositoryResult.Success(User("user-${calls.size}")).also { calls += "register from $requestSource" }
        override suspend fun addKeyword(userId: String, keyword: Keyword) = changed("add ${keyword.key} for $userId")
        override suspend fun deleteKeyword(userId: String, keyword: Keyword) = changed("delete ${keyword.key} for $userId")
        override suspend fun getInterestSettings(userId: String) = TODO()
        override fun observeInterestSettings(): Flow<InterestSettings> = TODO()
        override suspend fun postPlayerEvent(report: PlayerEventReport) =
            RepositoryResult.Success(Unit).also { calls += "${report.event.name} ${report.userId}" }
        override suspend fun notifyPlayed(userId: String, burstId: String) = TODO()
        override suspend fun getAdvertisementUrl(userId: String, burstId: String) = TODO()
        override suspend fun postAdvertisementEvent(reportingUrl: String) = TODO()
        override suspend fun getUserPlaylists(userId: String) = TODO()

        // Every keyword change answers with empty settings; only the logged call line matters.
        private fun changed(call: String) = RepositoryResult.Success(InterestSettings(emptyList())).also { calls += call }
    }

    private val store = object : UserIdStore {
        // Starts as null, so the first GetUser finds no id and must register. saveUserId keeps the
        // result for later calls.
        var id: String? = null
        override fun userId() = id
        override fun saveUserId(userId: String) { id = userId }
    }

    @Test
    fun aSelectedKeywordIsDeletedAnUnselectedOneAddedForTheUserRegisteredOnce() = runBlocking {
        val dispatchers = AppDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val context = RuntimeEnvironment.getApplication()
        val source = UiModeRequestSource(context, EnvironmentChecker(context))
        // The key supplier returns null here, and no logged call below includes a key.
        val configuration = AppConfiguration("AndroidSDK", "", "", AppBuildConfig("0.2.24", "test", "14"), Mode.Auto, { null })
        val postPlayerEvent = PostPlayerEvent(dispatchers, repository, store, configuration, TimestampProvider(),
            object : PlayerTypeProvider { override fun provide() = PlayerType.Full }, NetworkTypeProvider(), AppSessionId(IdGenerator()),
            object : AppVisibilityProvider { override fun isAppVisible() = true }, source,
            object : SdkEventPayloadProvider { override fun getSdkEventPayload() = null }, SdkInfoProvider())
        // The logger is handed postPlayerEvent, which is why a user_registered entry follows the
        // registration in calls.
        val registerUser = RegisterUser(dispatchers, repository, IdGenerator(), store, source,
            SdkEventLogger(source, TimeSource(), postPlayerEvent))
        val getUser = GetUser(dispatchers, store, registerUser)
        val toggle = ToggleKeyword(dispatchers, AddKeyword(dispatchers, getUser, repository),
            DeleteKeyword(dispatchers, getUser, repository))

        // An unselected keyword is added, and this first toggle also triggers the one
        // registration.
        toggle.runUseCase(Keyword("space", "science", selected = false))
        // A selected keyword is deleted, reusing the stored id, so no second registration appears.
        toggle.runUseCase(Keyword("mars", "science", selected = true))

        assertEquals(
            listOf("register from android_sdk:${context.packageName}", "user_registered user-0", "add space for user-0", "delete mars for user-0"),
            calls
        )
        // The id from the single registration is the one left in the store.
        assertEquals("user-0", store.id)
    }
}
