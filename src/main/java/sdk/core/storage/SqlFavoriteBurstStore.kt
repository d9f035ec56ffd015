/*
 * Backs FavoriteBurstStore with the favorite_burst queries. Writes run on the io dispatcher and
 * report success as a Boolean. observe turns selectAll into a Flow that emits the full list again
 * after every insert or delete, newest first.
 */
package sdk.core.storage

import android.database.SQLException
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import db.FavoriteBurstQueries
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import sdk.core.domain.contract.NonFatalExceptionLogger
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.repository.FavoriteBurstRecord
import sdk.core.domain.repository.FavoriteBurstStore

class SqlFavoriteBurstStore @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val logger: NonFatalExceptionLogger,
    private val queries: FavoriteBurstQueries
) : FavoriteBurstStore {

    /**
     * Returns true when the upsert ran. An existing burstId is overwritten rather than rejected.
     */
    override suspend fun add(burstId: String, title: String, addedAt: Instant): Boolean =
        write { queries.insert(burstId, title, addedAt) }

    override suspend fun delete(burstId: String): Boolean = write { queries.delete(burstId) }

    /**
     * ::FavoriteBurstRecord is the row mapper, so its constructor must take String, String and
     * Instant in column order.
     */
    override fun observe(): Flow<List<FavoriteBurstRecord>> =
        queries.selectAll(::FavoriteBurstRecord).asFlow().mapToList(dispatchers.io)

    /** A failed write is reported as a non-fatal and does not reach the player. */
    private suspend fun write(statement: () -> Unit): Boolean = withContext(dispatchers.io) {
        try {
            statement()
            true
        } catch (e: SQLException) {
            logger.logNonFatalException(e)
            false
        }
    }
}
