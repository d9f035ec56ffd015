/*
 * Backs ListenedBurstStore with listened_burst. add and listenedIds each run once on the io
 * dispatcher. observeIds re-emits the whole id set after every insert.
 */
package sdk.core.storage

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import db.ListenedBurstQueries
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.repository.ListenedBurstStore

class SqlListenedBurstStore @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val queries: ListenedBurstQueries
) : ListenedBurstStore {

    /**
     * A SQL error is not caught here and surfaces to the caller.
     */
    override suspend fun add(burstId: String, listenedAt: Instant) = withContext(dispatchers.io) {
        queries.insert(burstId, listenedAt)
    }

    /**
     * The primary key rules out duplicates, so toSet only changes the type. An empty table gives
     * an empty set.
     */
    override suspend fun listenedIds(): Set<String> = withContext(dispatchers.io) {
        queries.selectAllIds().executeAsList().toSet()
    }

    override fun observeIds(): Flow<Set<String>> =
        queries.selectAllIds().asFlow().mapToList(dispatchers.io).map { it.toSet() }
}
