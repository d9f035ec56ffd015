/*
 * Registers a user with an id from IdGenerator and the request source from UiModeRequestSource. On
 * success it stores the server's id in UserIdStore and then logs the event, and it returns the
 * repository result either way.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.common.util.UiModeRequestSource
import sdk.core.common.util.logging.SdkEventLogger
import sdk.core.domain.common.IdGenerator
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.User
import sdk.core.domain.repository.UserIdStore
import sdk.core.domain.repository.UserRepository

/** Registers this device as a new user, keeps the id the server gives it and logs the registration. */
class RegisterUser @Inject constructor(
    dispatchers: AppDispatchers,
    private val userRepository: UserRepository,
    private val idGenerator: IdGenerator,
    private val userIdStore: UserIdStore,
    private val uiModeRequestSource: UiModeRequestSource,
    private val sdkEventLogger: SdkEventLogger,
) : UseCase<Unit, User>(dispatchers) {

    override suspend fun execute(params: Unit): RepositoryResult<User> = withContext(appDispatchers.io) {
        val result = userRepository.registerUser(idGenerator.next(), uiModeRequestSource.requestSource())
        // A Failure skips both steps below and leaves the stored user id untouched; if saving
        // throws, the log is skipped and the exception leaves execute.
        if (result is RepositoryResult.Success) {
            userIdStore.saveUserId(result.value.id)
            sdkEventLogger.logUserRegistered()
        }
        result
    }
}
