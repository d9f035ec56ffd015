/*
 * Keeps the favourite bursts as records, each holding the burst id, its title and the time it was
 * added.
 */
package sdk.core.domain.repository

import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant

/** The bursts the listener marked favourite, newest first. */
interface FavoriteBurstStore {
    /** Stores (or re-stores) a favourite; false when the write failed. */
    suspend fun add(burstId: String, title: String, addedAt: Instant): Boolean

    /**
     * Returns false when the write failed, as add does.
     */
    suspend fun delete(burstId: String): Boolean

    /**
     * GetPlaylist takes the first emission of this flow as the current favourites.
     */
    fun observe(): Flow<List<FavoriteBurstRecord>>
}

data class FavoriteBurstRecord(val burstId: String, val title: String, val addedAt: Instant)
