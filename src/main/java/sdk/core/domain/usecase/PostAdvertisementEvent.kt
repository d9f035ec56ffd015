/*
 * Sends one ad event two ways on the io dispatcher: a call to the ad's reporting URL, when one is
 * given, and then a prefixed player event.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.PlayerEvent
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.repository.UserRepository

/** Calls the ad's reporting URL and posts the same moment as a player event. */
class PostAdvertisementEvent @Inject constructor(
    dispatchers: AppDispatchers,
    private val userRepository: UserRepository,
    private val postPlayerEvent: PostPlayerEvent,
) : UseCase<PostAdvertisementEvent.Request, Unit>(dispatchers) {

    /**
     * A null reportingUrl skips the reporting call; a null burstId is passed on to the player
     * event as it is.
     */
    data class Request(val eventName: String, val reportingUrl: String?, val burstId: String?)

    override suspend fun execute(params: Request): RepositoryResult<Unit> = withContext(appDispatchers.io) {
        /**
         * Runs before the player event and stays null when there is no URL.
         */
        val reported = params.reportingUrl?.let { userRepository.postAdvertisementEvent(it) }
        val posted = postPlayerEvent(PlayerEvent(name = "ad_${params.eventName}", burstId = params.burstId))
        /**
         * A reporting failure wins over the player event result. For example, a failed report and
         * a successful post return the failure, while a missing URL returns the post's result. The
         * player event is sent in every case.
         */
        reported as? RepositoryResult.Failure ?: posted
    }
}
