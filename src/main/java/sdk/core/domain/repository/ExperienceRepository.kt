/*
 * Reads a host's experience by application key and experience id, and reports SDK failures to the
 * server.
 */
package sdk.core.domain.repository

import sdk.core.domain.model.Experience
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.SdkError

interface ExperienceRepository {
    /** Fails with Http.WrongApplicationKey / WrongExperienceId when the server knows neither. */
    suspend fun getExperience(applicationKey: String, experienceId: String): RepositoryResult<Experience>

    /**
     * A success carries nothing and only tells whether the report went through.
     */
    suspend fun postSdkError(sdkError: SdkError): RepositoryResult<Unit>
}
