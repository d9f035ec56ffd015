/*
 * Keeps recently played playlists in play_history, with each playlist's optional request in
 * playlist_request under the same playlist_id. add writes both rows. observe rebuilds
 * PlayHistoryRecord values newest first, reading each history row's request separately.
 */
package sdk.core.storage

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import db.PlayHistoryQueries
import db.PlaylistRequestQueries
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.repository.PlayHistoryRecord
import sdk.core.domain.repository.PlayHistoryStore
import sdk.core.domain.repository.PlaylistRequestRecord

class SqlPlayHistoryStore @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val historyQueries: PlayHistoryQueries,
    private val requestQueries: PlaylistRequestQueries
) : PlayHistoryStore {

    /** The history entry and its request are written together, in one transaction. */
    override suspend fun add(item: PlayHistoryRecord) = withContext(dispatchers.io) {
        // The transaction opened on historyQueries also covers requestQueries, since both run on
        // the same driver. If either insert throws, neither row is kept.
        historyQueries.transaction {
            // The request row is written first. When item.request is null, no request row is
            // written.
            item.request?.let { requestQueries.insert(item.playlistId, it.type, it.value) }
            // playedAt is stored as epoch milliseconds; an Instant one second after the epoch
            // becomes 1000.
            historyQueries.insert(item.playlistId, item.title, item.imageUrl, item.playedAt.toEpochMilli())
        }
    }

    /**
     * Only play_history writes trigger a new emission. Each emission runs one selectByPlaylistId
     * lookup per history row, executed once rather than observed, and flowOn keeps those lookups
     * on the io dispatcher.
     */
    override fun observe(): Flow<List<PlayHistoryRecord>> =
        historyQueries.selectAll().asFlow().mapToList(dispatchers.io).map { rows ->
            rows.map { row ->
                val request = requestQueries.selectByPlaylistId(row.playlist_id) { _, type, value ->
                    PlaylistRequestRecord(type, value)
                }.executeAsOneOrNull()
                // A row without a request gives request = null, and played_at converts back from
                // milliseconds.
                PlayHistoryRecord(row.playlist_id, row.title, row.image_url, request, Instant.ofEpochMilli(row.played_at))
            }
        }.flowOn(dispatchers.io)
}
