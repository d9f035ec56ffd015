/*
 * Reports a played burst, found by its audio URI, to the user repository on the io dispatcher. The
 * burst lookup comes first, then the user, then the notification.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.RepositoryError
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.repository.PlaylistRepository
import sdk.core.domain.repository.UserRepository

/** Tells the server the user played the burst whose audio is at the given URI. */
class NotifyPlayedUri @Inject constructor(
    dispatchers: AppDispatchers,
    private val getUser: GetUser,
    private val userRepository: UserRepository,
    private val playlistRepository: PlaylistRepository,
) : UseCase<String, Unit>(dispatchers) {
    override suspend fun execute(params: String): RepositoryResult<Unit> = withContext(appDispatchers.io) {
        // The burst is found before the user is fetched, so an unknown URI returns NotFound
        // without registering a user.
        val burst = playlistRepository.findBurstByUri(params)
            ?: return@withContext RepositoryResult.Failure(RepositoryError.Http.NotFound)
        // getUser may register a user first. If that fails, its failure is returned and
        // notifyPlayed is never called.
        when (val user = getUser.runUseCase(Unit)) {
            is RepositoryResult.Success -> userRepository.notifyPlayed(user.value.id, burst.id)
            is RepositoryResult.Failure -> user
        }
    }
}
