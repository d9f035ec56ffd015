/*
 * Stores a burst as a favourite, stamped with the current time, on the IO dispatcher, and passes
 * the store's success flag back to the caller.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.repository.FavoriteBurstStore

/** Marks a burst favourite; false when it could not be stored. */
class AddFavoriteBurst @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val favoriteBurstStore: FavoriteBurstStore
) {
    /**
     * The timestamp is taken when this call runs. Adding the same burst again re-stores it with
     * the new time.
     */
    suspend operator fun invoke(burstId: String, title: String): Boolean = withContext(dispatchers.io) {
        favoriteBurstStore.add(burstId, title, Instant.now())
    }
}
