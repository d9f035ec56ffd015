/*
 * Turns played playlists into history records and stores them. The use case either stores a
 * ready-made record through execute, or builds one from plain values stamped with the current time
 * through invoke. toPlayHistoryItem builds a record from a browsed Playlist by turning its request
 * into a type string and an id.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.Outcome
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.Playlist
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.repository.PlayHistoryRecord
import sdk.core.domain.repository.PlayHistoryStore
import sdk.core.domain.repository.PlaylistRequestRecord

/** Records a played playlist, with the request that gives it again. */
class AddPlayHistoryItem @Inject constructor(
    dispatchers: AppDispatchers,
    private val playHistoryStore: PlayHistoryStore
) : UseCase<PlayHistoryRecord, Unit>(dispatchers) {

    /**
     * Once the store returns, the result is always Success. An exception thrown by the store is
     * not caught in this method.
     */
    override suspend fun execute(params: PlayHistoryRecord): Outcome<Unit> = withContext(appDispatchers.io) {
        playHistoryStore.add(params)
        RepositoryResult.Success(Unit)
    }

    /** Records it as played now. */
    suspend operator fun invoke(
        playlistId: String,
        title: String,
        imageUrl: String?,
        request: PlaylistRequestRecord?
    ) {
        // execute is called directly and its result is dropped, since it can only be Success.
        execute(PlayHistoryRecord(playlistId, title, imageUrl, request, Instant.now()))
    }
}

/** [this] playlist's history entry, played now; a voice request cannot be asked for again, so it keeps none. */
fun Playlist.toPlayHistoryItem(): PlayHistoryRecord {
    // Each request kind maps to a fixed type string; for example, Source("abc") becomes type
    // "source" with value "abc". The when is exhaustive over the sealed Request, so a new request
    // kind must be added here.
    val record = when (request) {
        is PlayerItem.Request.Playlist -> PlaylistRequestRecord("playlist", request.id)
        is PlayerItem.Request.Source -> PlaylistRequestRecord("source", request.id)
        is PlayerItem.Request.Account -> PlaylistRequestRecord("account", request.id)
        is PlayerItem.Request.UserGenerated -> PlaylistRequestRecord("userGenerated", request.id)
        is PlayerItem.Request.Voice -> null
    }
    // The playlist's name becomes the record's title, and playedAt is the moment of this call
    // rather than the moment playback happened.
    return PlayHistoryRecord(id, name, imageUrl, record, Instant.now())
}
