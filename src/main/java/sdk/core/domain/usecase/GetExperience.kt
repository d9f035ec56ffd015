/*
 * Fetches a host's experience by application key and experience id on the IO dispatcher, returning
 * the repository's result as it is.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.Experience
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.repository.ExperienceRepository

class GetExperience @Inject constructor(
    dispatchers: AppDispatchers,
    private val experienceRepository: ExperienceRepository,
) : UseCase<GetExperience.Request, Experience>(dispatchers) {

    data class Request(val applicationKey: String, val experienceId: String)

    /**
     * Nothing is checked or mapped here: the keys are sent as given, and any Failure passes
     * straight through to the caller.
     */
    override suspend fun execute(params: Request): RepositoryResult<Experience> =
        withContext(appDispatchers.io) {
            experienceRepository.getExperience(params.applicationKey, params.experienceId)
        }
}
