/*
 * Deletes an interest keyword for the current user, whom it first looks up through GetUser, and
 * returns the interest settings the server sends back.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.InterestSettings
import sdk.core.domain.model.Keyword
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.repository.UserRepository

class DeleteKeyword @Inject constructor(
    dispatchers: AppDispatchers,
    private val getUser: GetUser,
    private val userRepository: UserRepository,
) : UseCase<Keyword, InterestSettings>(dispatchers) {
    /**
     * If the user lookup fails, that same Failure becomes the result and the server is never asked
     * to delete the keyword.
     */
    override suspend fun execute(params: Keyword) = withContext(appDispatchers.io) {
        when (val user = getUser.runUseCase(Unit)) {
            is RepositoryResult.Success -> userRepository.deleteKeyword(user.value.id, params)
            is RepositoryResult.Failure -> user
        }
    }
}
