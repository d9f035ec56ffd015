package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.repository.UserIdStore
import sdk.core.domain.repository.UserRepository

/** The ad to play before a burst; none (null) while no user is registered. */
class GetAdvertisementUrl @Inject constructor(
    dispatchers: AppDispatchers,
    private val userRepository: UserRepository,
    private val userIdStore: UserIdStore,
) : UseCase<String, String?>(dispatchers) {
    override suspend fun execute(params: String): RepositoryResult<String?> = withContext(appDispatchers.io) {
        val userId = userIdStore.userId() ?: return@withContext RepositoryResult.Success(null)
        userRepository.getAdvertisementUrl(userId, params)
    }
}
