/*
 * Runs the experience call and the error-report call through RetrofitRunner and maps their
 * outcomes with toRepositoryResult. For the experience call a 404 becomes WrongExperienceId
 * instead of the default NotFound. A RuntimeException thrown by the experience mapper becomes an
 * Unexpected failure. The error report converts the SdkError using the injected AppConfiguration,
 * then discards the response body and returns Unit.
 */
package sdk.core.data.repository.experience

import javax.inject.Inject
import sdk.core.data.api.NorviniaApi
import sdk.core.data.repository.RetrofitRunner
import sdk.core.data.repository.experience.mapper.SdkErrorToErrorRequest
import sdk.core.data.repository.experience.mapper.UserExperienceResponseToExperience
import sdk.core.data.repository.toRepositoryResult
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.Experience
import sdk.core.domain.model.RepositoryError
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.SdkError
import sdk.core.domain.repository.ExperienceRepository

/** Experiences and SDK errors on the SDK's API: a 401 is a wrong application key, a 404 a wrong experience id. */
class ExperienceRetrofitRepository @Inject constructor(
    private val api: NorviniaApi,
    private val runner: RetrofitRunner,
    private val configuration: AppConfiguration,
    private val sdkErrorMapper: SdkErrorToErrorRequest,
    private val experienceMapper: UserExperienceResponseToExperience,
) : ExperienceRepository {

    override suspend fun getExperience(applicationKey: String, experienceId: String): RepositoryResult<Experience> =
        runner.run { api.getExperience(applicationKey, experienceId) }
            .toRepositoryResult(notFound = RepositoryError.Http.WrongExperienceId) { experienceMapper.map(it) }

    override suspend fun postSdkError(sdkError: SdkError): RepositoryResult<Unit> =
        runner.run { api.postSdkError(sdkErrorMapper.map(sdkError, configuration)) }
            .toRepositoryResult { }
}
