/*
 * Streams the current playlist item with favourite marks, merging the playlist and favourites
 * streams on the io dispatcher.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.repository.FavoriteBurstStore
import sdk.core.domain.repository.PlaylistRepository

/** The playlist loaded last, again each time another is loaded or a favourite changes. */
class ObservePlaylist @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val playlistRepository: PlaylistRepository,
    private val favoriteBurstStore: FavoriteBurstStore,
) {
    /**
     * combine emits only after both sources have emitted once, then again on each emission from
     * either, paired with the other's latest value. Favourites are reduced to a set of burst ids
     * before they reach the item.
     */
    operator fun invoke(): Flow<PlayerItem> =
        combine(playlistRepository.observePlaylist(), favoriteBurstStore.observe()) { item, favorites ->
            item.withFavorites(favorites.mapTo(HashSet()) { it.burstId })
        }.flowOn(dispatchers.io)
}
