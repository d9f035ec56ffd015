/*
 * Sends an SdkError to the experience repository on the io dispatcher and returns the repository's
 * result unchanged. The operator invoke lets callers write postSdkError(error).
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.SdkError
import sdk.core.domain.repository.ExperienceRepository

class PostSdkError @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val experienceRepository: ExperienceRepository,
) {
    suspend operator fun invoke(sdkError: SdkError): RepositoryResult<Unit> = withContext(dispatchers.io) {
        experienceRepository.postSdkError(sdkError)
    }
}
