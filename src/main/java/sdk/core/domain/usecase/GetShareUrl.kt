/*
 * Asks the burst URL repository for the share URL of the given burst id, on the io dispatcher. Its
 * result is returned unchanged.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.ShareUrl
import sdk.core.domain.repository.BurstUrlRepository

class GetShareUrl @Inject constructor(
    dispatchers: AppDispatchers,
    private val burstUrlRepository: BurstUrlRepository,
) : UseCase<String, ShareUrl>(dispatchers) {
    override suspend fun execute(params: String) = withContext(appDispatchers.io) {
        // The id is passed as given; no blank or unknown id is rejected here.
        burstUrlRepository.getShareUrl(params)
    }
}
