package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.InterestSettings
import sdk.core.domain.model.Keyword
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.repository.UserRepository

class AddKeyword @Inject constructor(
    dispatchers: AppDispatchers,
    private val getUser: GetUser,
    private val userRepository: UserRepository,
) : UseCase<Keyword, InterestSettings>(dispatchers) {
    override suspend fun execute(params: Keyword) = withContext(appDispatchers.io) {
        when (val user = getUser.runUseCase(Unit)) {
            is RepositoryResult.Success -> userRepository.addKeyword(user.value.id, params)
            is RepositoryResult.Failure -> user
        }
    }
}

class DeleteKeyword @Inject constructor(
    dispatchers: AppDispatchers,
    private val getUser: GetUser,
    private val userRepository: UserRepository,
) : UseCase<Keyword, InterestSettings>(dispatchers) {
    override suspend fun execute(params: Keyword) = withContext(appDispatchers.io) {
        when (val user = getUser.runUseCase(Unit)) {
            is RepositoryResult.Success -> userRepository.deleteKeyword(user.value.id, params)
            is RepositoryResult.Failure -> user
        }
    }
}

/** A selected keyword is removed from the user's interests, an unselected one added. */
class ToggleKeyword @Inject constructor(
    dispatchers: AppDispatchers,
    private val addKeyword: AddKeyword,
    private val deleteKeyword: DeleteKeyword,
) : UseCase<Keyword, InterestSettings>(dispatchers) {
    override suspend fun execute(params: Keyword) = withContext(appDispatchers.io) {
        if (params.selected) deleteKeyword.execute(params) else addKeyword.execute(params)
    }
}

class ObserveSelectedKeywords @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val userRepository: UserRepository,
) {
    operator fun invoke(): Flow<List<Keyword>> = userRepository.observeInterestSettings()
        .map { it.selectedKeywords }
        .distinctUntilChanged()
        .flowOn(dispatchers.io)
}
