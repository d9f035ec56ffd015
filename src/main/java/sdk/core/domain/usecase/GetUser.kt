/*
 * Returns a user on the io dispatcher. The user is built from the stored id when one exists, or
 * else from registration.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.User
import sdk.core.domain.repository.UserIdStore

/** The stored user, registering one first when none is stored yet. */
class GetUser @Inject constructor(
    dispatchers: AppDispatchers,
    private val userIdStore: UserIdStore,
    private val registerUser: RegisterUser,
) : UseCase<Unit, User>(dispatchers) {

    override suspend fun execute(params: Unit): RepositoryResult<User> = withContext(appDispatchers.io) {
        // A stored id returns at once with no registration. registerUser runs only when userId()
        // yields null, and its result, success or failure, is returned as it is.
        val userId = userIdStore.userId()
        if (userId != null) RepositoryResult.Success(User(userId)) else registerUser.execute(Unit)
    }
}
