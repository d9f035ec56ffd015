/*
 * Fetches a playlist for each kind of request and remembers what it fetched. Each kind goes to its
 * own v2 API call through RetrofitRunner, except voice, which goes to VoiceSearchEndpoint. All
 * answers share one mapping through TopStoryResponseToPlaylist. A successful playlist is published
 * for observers, and its bursts are indexed by audio URL for findBurstByUri. Because the class is
 * @Singleton, one instance holds this state for every caller.
 */
package sdk.core.data.repository.playlist

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import sdk.core.data.api.NorviniaV2Api
import sdk.core.data.repository.RetrofitRunner
import sdk.core.data.repository.playlist.mapper.PlaylistsResponseMapper
import sdk.core.data.repository.playlist.mapper.TopStoryResponseToPlaylist
import sdk.core.data.repository.toRepositoryResult
import sdk.core.domain.model.Burst
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.Playlist
import sdk.core.domain.model.PlaylistQuery
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.repository.PlaylistRepository

/** Playlists from the v2 API (a voice request through VoiceSearchEndpoint); keeps the bursts it loaded by audio URL. */
@Singleton
class PlaylistRetrofitRepository @Inject constructor(
    private val api: NorviniaV2Api,
    private val voiceSearchEndpoint: VoiceSearchEndpoint,
    private val retrofitRunner: RetrofitRunner,
    private val topStoryResponseToPlaylist: TopStoryResponseToPlaylist,
    private val playlistsResponseMapper: PlaylistsResponseMapper,
) : PlaylistRepository {

    /**
     * Starts as null, so observePlaylist emits nothing until the first successful fetch. As a
     * StateFlow, it does not emit again when a new playlist equals the current one.
     */
    private val lastPlaylist = MutableStateFlow<PlayerItem?>(null)
    /**
     * This index is never cleared. Bursts from earlier playlists stay findable, and a later burst
     * with the same audio URL replaces the earlier entry.
     */
    private val burstsByUri = ConcurrentHashMap<String, Burst>()

    override suspend fun getPlaylist(request: PlayerItem.Request, query: PlaylistQuery): RepositoryResult<PlayerItem> {
        val params = query.toParameters()
        val answer = when (request) {
            is PlayerItem.Request.Playlist -> retrofitRunner.run { api.getPlaylist(request.id, params) }
            is PlayerItem.Request.Source -> retrofitRunner.run { api.getSourcePlaylist(request.id, params) }
            is PlayerItem.Request.Account -> retrofitRunner.run { api.getAccountPlaylist(request.id, params) }
            is PlayerItem.Request.UserGenerated -> retrofitRunner.run { api.getUserGeneratedPlaylist(request.id, params) }
            is PlayerItem.Request.Voice -> voiceSearchEndpoint.search(request.bytes, params)
        }
        val result = answer.toRepositoryResult { topStoryResponseToPlaylist.map(it, request) }
        // Failures skip both updates, so observers and the burst index keep the last successful
        // playlist.
        if (result is RepositoryResult.Success) {
            result.value.bursts.forEach { burstsByUri[it.audioUrl] = it }
            lastPlaylist.value = result.value
        }
        return result
    }

    override fun observePlaylist(): Flow<PlayerItem> = lastPlaylist.filterNotNull()

    override fun findBurstByUri(uri: String): Burst? = burstsByUri[uri]

    /** The playlists on offer. */
    suspend fun getPlaylists(): RepositoryResult<List<Playlist>> =
        retrofitRunner.run { api.getPlaylists() }.toRepositoryResult(transform = playlistsResponseMapper::map)

    /**
     * Only keys with values are sent. For example, userId null and a location with latitude 48.1
     * and longitude null give requestSource, requestId, lat=48.1, country and language, with no
     * userId and no lng.
     */
    private fun PlaylistQuery.toParameters(): Map<String, String> = buildMap {
        userId?.let { put("userId", it) }
        put("requestSource", requestSource)
        put("requestId", requestId)
        location?.let { location ->
            location.latitude?.let { put("lat", it.toString()) }
            location.longitude?.let { put("lng", it.toString()) }
            put("country", location.countryCode)
            put("language", location.languageTag)
        }
    }
}
