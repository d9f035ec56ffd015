/*
 * Keeps the ids of fully heard bursts with the time they were heard. listenedIds returns a one-off
 * set; observeIds returns a stream of sets.
 */
package sdk.core.domain.repository

import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant

/** The bursts that were heard to their end. */
interface ListenedBurstStore {
    suspend fun add(burstId: String, listenedAt: Instant)

    suspend fun listenedIds(): Set<String>

    fun observeIds(): Flow<Set<String>>
}
