/*
 * Marks a burst as fully heard, stamped with the current time, on the IO dispatcher.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.repository.ListenedBurstStore

/** Records that a burst was heard to its end. */
class AddListenedBurst @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val listenedBurstStore: ListenedBurstStore
) {
    /**
     * The store's add returns nothing, so unlike AddFavoriteBurst this gives back no success flag.
     */
    suspend operator fun invoke(burstId: String) = withContext(dispatchers.io) {
        listenedBurstStore.add(burstId, Instant.now())
    }
}
