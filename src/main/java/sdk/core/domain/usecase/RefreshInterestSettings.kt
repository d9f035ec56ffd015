/*
 * Resolves the current user through GetUser, then fetches that user's interest settings from the
 * user repository, all on the io dispatcher.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.InterestSettings
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.repository.UserRepository

/** Reads the user's interest settings from the server again (registering the user if needed). */
class RefreshInterestSettings @Inject constructor(
    val appDispatchers: AppDispatchers,
    private val getUser: GetUser,
    private val userRepository: UserRepository,
) {
    suspend fun refresh(): RepositoryResult<InterestSettings> = withContext(appDispatchers.io) {
        // runUseCase turns an exception from GetUser into a Failure, and any Failure is returned
        // as is, so the repository is only asked with a known user id.
        when (val user = getUser.runUseCase(Unit)) {
            is RepositoryResult.Success -> userRepository.getInterestSettings(user.value.id)
            is RepositoryResult.Failure -> user
        }
    }
}
