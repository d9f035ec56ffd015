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
import sdk.core.common.util.UiModeRequestSource
import sdk.core.domain.common.IdGenerator
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.InterestSettings
import sdk.core.domain.model.Keyword
import sdk.core.domain.model.PlayerEventReport
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.User
import sdk.core.domain.repository.UserIdStore
import sdk.core.domain.repository.UserRepository

@RunWith(RobolectricTestRunner::class)
class ToggleKeywordTest {
    private val calls = mutableListOf<String>()

    private val repository = object : UserRepository {
        override suspend fun registerUser(deviceId: String, requestSource: String) =
            RepositoryResult.Success(User("user-${calls.size}")).also { calls += "register from $requestSource" }
        override suspend fun addKeyword(userId: String, keyword: Keyword) = changed("add ${keyword.key} for $userId")
        override suspend fun deleteKeyword(userId: String, keyword: Keyword) = changed("delete ${keyword.key} for $userId")
        override suspend fun getInterestSettings(userId: String) = TODO()
        override fun observeInterestSettings(): Flow<InterestSettings> = TODO()
        override suspend fun postPlayerEvent(report: PlayerEventReport) = TODO()
        override suspend fun notifyPlayed(userId: String, burstId: String) = TODO()
        override suspend fun getAdvertisementUrl(userId: String, burstId: String) = TODO()
        override suspend fun postAdvertisementEvent(reportingUrl: String) = TODO()
        override suspend fun getUserPlaylists(userId: String) = TODO()

        private fun changed(call: String) = RepositoryResult.Success(InterestSettings(emptyList())).also { calls += call }
    }

    private val store = object : UserIdStore {
        var id: String? = null
        override fun userId() = id
        override fun saveUserId(userId: String) { id = userId }
    }

    @Test
    fun aSelectedKeywordIsDeletedAnUnselectedOneAddedForTheUserRegisteredOnce() = runBlocking {
        val dispatchers = AppDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val context = RuntimeEnvironment.getApplication()
        val registerUser = RegisterUser(dispatchers, repository, IdGenerator(), store,
            UiModeRequestSource(context, EnvironmentChecker(context)))
        val getUser = GetUser(dispatchers, store, registerUser)
        val toggle = ToggleKeyword(dispatchers, AddKeyword(dispatchers, getUser, repository),
            DeleteKeyword(dispatchers, getUser, repository))

        toggle.runUseCase(Keyword("space", "science", selected = false))
        toggle.runUseCase(Keyword("mars", "science", selected = true))

        assertEquals(
            listOf("register from android_sdk:${context.packageName}", "add space for user-0", "delete mars for user-0"),
            calls
        )
        assertEquals("user-0", store.id)
    }
}
