package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.RepositoryResult

/** The user id a playlist is asked for; null when no user could be had, so the playlist still loads. */
class GetUserForPlaylist @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val getUser: GetUser,
) {
    suspend operator fun invoke(): String? = withContext(dispatchers.io) {
        (getUser.runUseCase(Unit) as? RepositoryResult.Success)?.value?.id
    }
}
