package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.repository.PlayHistoryRecord
import sdk.core.domain.repository.PlayHistoryStore
import sdk.core.domain.repository.PlaylistRequestRecord

/** Records a played playlist, with the request that gives it again, as played now. */
class AddPlayHistoryItem @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val playHistoryStore: PlayHistoryStore
) {
    suspend operator fun invoke(
        playlistId: String,
        title: String,
        imageUrl: String?,
        request: PlaylistRequestRecord?
    ) = withContext(dispatchers.io) {
        playHistoryStore.add(PlayHistoryRecord(playlistId, title, imageUrl, request, Instant.now()))
    }
}
