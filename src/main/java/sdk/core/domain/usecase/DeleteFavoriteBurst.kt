/*
 * Removes a burst from the favourites on the IO dispatcher and passes back the store's success
 * flag.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.repository.FavoriteBurstStore

/** Takes a burst out of the favourites; false when the change could not be stored. */
class DeleteFavoriteBurst @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val favoriteBurstStore: FavoriteBurstStore
) {
    /**
     * There is no check here that the burst is a favourite; what happens for one that is not is
     * left to the store.
     */
    suspend operator fun invoke(burstId: String): Boolean = withContext(dispatchers.io) {
        favoriteBurstStore.delete(burstId)
    }
}
