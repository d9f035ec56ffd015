/*
 * Builds the server's ErrorRequest from an SdkError and the AppConfiguration. The message and SDK
 * version are copied as they are. The experience id is null when the error has no experience or
 * that experience has no details. A missing application key is filled from
 * configuration.hostApplicationKey() at the moment of mapping.
 */
package sdk.core.data.repository.experience.mapper

import com.norvinia.data.network.models.ErrorRequest
import javax.inject.Inject
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.SdkError

/**
 * An SDK error as the server takes it: the platform is the SDK's own key, and an error without an
 * application key gets the host's current one.
 */
class SdkErrorToErrorRequest @Inject constructor() {
    fun map(sdkError: SdkError, configuration: AppConfiguration) = ErrorRequest(
        applicationKey = sdkError.applicationKey ?: configuration.hostApplicationKey(),
        experienceId = sdkError.experience?.details?.id,
        message = sdkError.message,
        sdkVersion = sdkError.sdkVersion,
        platform = configuration.applicationKey,
    )
}
