/*
 * Loads a playlist for a request and prepares its bursts for the player. It builds the query from
 * the user id, the location and the request source, and runs the load through the event logger. It
 * then filters out heard bursts and marks the rest as listened or favourite. A failed load returns
 * unchanged without reading either store.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import sdk.core.common.util.UiModeRequestSource
import sdk.core.common.util.logging.SdkEventLogger
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.PlaylistQuery
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.repository.FavoriteBurstStore
import sdk.core.domain.repository.ListenedBurstStore
import sdk.core.domain.repository.PlaylistRepository

/**
 * A playlist for any request kind, asked for with the user, location and request source. Its bursts
 * come marked favourite and listened; while the listened filter is on, the listened ones are left out.
 * Each load is logged with how long it took.
 */
class GetPlaylist @Inject constructor(
    dispatchers: AppDispatchers,
    private val getUserForPlaylist: GetUserForPlaylist,
    private val getLocation: GetLocation,
    private val uiModeRequestSource: UiModeRequestSource,
    private val playlistRepository: PlaylistRepository,
    private val listenedBurstStore: ListenedBurstStore,
    private val favoriteBurstStore: FavoriteBurstStore,
    private val sdkEventLogger: SdkEventLogger,
    private val filterListenedBursts: FilterListenedBursts,
) : UseCase<GetPlaylist.Request, PlayerItem>(dispatchers) {

    /** [requestId] tells the server's answers to repeated requests apart. */
    data class Request(val request: PlayerItem.Request, val requestId: String)

    /**
     * Everything runs on the IO dispatcher, including the user and location lookups, which finish
     * one after the other before the request is made.
     */
    override suspend fun execute(params: Request): RepositoryResult<PlayerItem> = withContext(appDispatchers.io) {
        val query = PlaylistQuery(
            userId = getUserForPlaylist(),
            location = getLocation(),
            requestSource = uiModeRequestSource.requestSource(),
            requestId = params.requestId,
        )
        /**
         * The repository call is passed to the logger as a block, so the query building above
         * falls outside what the logger wraps.
         */
        val result = sdkEventLogger.logPlaylistLoad(params.request) { playlistRepository.getPlaylist(params.request, query) }
        when (result) {
            is RepositoryResult.Failure -> result
            is RepositoryResult.Success -> {
                // When the filter is on, the listened ids are read here and read again inside
                // filterListenedBursts.
                val listened = listenedBurstStore.listenedIds()
                // The first emission gives the favourites as they stand now, and the HashSet makes
                // each burst's check a set lookup.
                val favorites = favoriteBurstStore.observe().first().mapTo(HashSet()) { it.burstId }
                // Filtering happens before marking. For example, bursts a, b and c with b heard
                // and c a favourite give a, b (listened) and c (favourite) with the filter off,
                // but only a and c (favourite) with it on. Order is kept either way.
                val bursts = filterListenedBursts(result.value.bursts) { it.id }
                    .map { it.copy(isListened = it.id in listened) }
                // withFavorites sets every burst's flag, so any favourite flag the loaded bursts
                // already carried is replaced by the store's.
                RepositoryResult.Success(result.value.copy(bursts = bursts).withFavorites(favorites))
            }
        }
    }
}

/** [this] with the bursts whose ids are in [favoriteIds] marked favourite, the others not. */
internal fun PlayerItem.withFavorites(favoriteIds: Set<String>): PlayerItem =
    copy(bursts = bursts.map { it.copy(isFavorite = it.id in favoriteIds) })
