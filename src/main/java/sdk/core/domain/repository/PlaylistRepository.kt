/*
 * Loads a playlist for a request and query, streams the playlists as they load, and finds a loaded
 * burst by its audio URI. GetPlaylist wraps getPlaylist and adds the listened and favourite marks
 * on top.
 */
package sdk.core.domain.repository

import kotlinx.coroutines.flow.Flow
import sdk.core.domain.model.Burst
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.PlaylistQuery
import sdk.core.domain.model.RepositoryResult

interface PlaylistRepository {
    /** Each request kind, a voice request's audio bytes included. */
    suspend fun getPlaylist(request: PlayerItem.Request, query: PlaylistQuery): RepositoryResult<PlayerItem>

    /** The last playlist loaded, then each one loaded after it. */
    fun observePlaylist(): Flow<PlayerItem>

    /** The burst of the loaded playlists whose audio is at [uri], if any. */
    fun findBurstByUri(uri: String): Burst?
}
