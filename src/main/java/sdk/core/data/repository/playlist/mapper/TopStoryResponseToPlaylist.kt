/*
 * Combines a playlist answer and the request that asked for it into one PlayerItem, whose bursts
 * come from BurstResponseToBurst.
 */
package sdk.core.data.repository.playlist.mapper

import com.norvinia.data.network.models.TopStoryResponse
import sdk.core.domain.model.PlayerItem
import javax.inject.Inject

/** A playlist answer as the PlayerItem of the request that asked for it. */
class TopStoryResponseToPlaylist @Inject constructor(
    private val burstResponseToBurst: BurstResponseToBurst,
) {
    /** A voice request gets the query the server heard as its id, and the answer's query id as the playlist's. */
    suspend fun map(response: TopStoryResponse, request: PlayerItem.Request): PlayerItem {
        // A voice request is rebuilt with the same audio bytes and the query the server returned,
        // so the item records what was heard; any other request is kept as it came.
        val asked = if (request is PlayerItem.Request.Voice) PlayerItem.Request.Voice(request.bytes, response.query) else request
        return PlayerItem(
            id = if (request is PlayerItem.Request.Voice) response.queryID.toString() else request.id,
            title = response.actualQuery ?: response.query,
            bursts = burstResponseToBurst.map(response.bursts.orEmpty()),
            request = asked,
        )
    }
}
