/*
 * Asks the server for an ad to play before a burst. When a usable URL comes back, it hands the ad
 * to the player's ad manager on the main dispatcher, then returns the server's answer unchanged.
 * The server request itself runs on the IO dispatcher.
 */
package sdk.core.domain.usecase

import android.net.Uri
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.repository.UserRepository
import sdk.core.playback.AdvertisementManager

/**
 * The ad the server has for a burst and a user; an ad that comes is put before its burst through
 * [advertisementManager] (on the main thread, where the player lives; a provider, as the manager
 * comes with the player).
 */
class GetAdvertisementUrl @Inject constructor(
    dispatchers: AppDispatchers,
    private val userRepository: UserRepository,
    private val advertisementManager: Provider<AdvertisementManager>,
) : UseCase<GetAdvertisementUrl.Request, String?>(dispatchers) {

    data class Request(val burstId: String, val userId: String)

    override suspend fun execute(params: Request): RepositoryResult<String?> {
        val result = withContext(appDispatchers.io) { userRepository.getAdvertisementUrl(params.userId, params.burstId) }
        /**
         * A failure, a null URL or a blank URL all mean no ad; for example, a Success holding " "
         * leaves the player alone.
         */
        val url = (result as? RepositoryResult.Success<String?>)?.value?.takeIf { it.isNotBlank() }
        if (url != null) {
            // The manager is taken from its provider only at this point, when an ad is actually to
            // be played.
            withContext(appDispatchers.main) { advertisementManager.get().playAdBefore(params.burstId, Uri.parse(url), null) }
        }
        /**
         * The result is returned exactly as the repository gave it, so a blank URL still reaches
         * the caller as a Success.
         */
        return result
    }
}
