/*
 * Builds the browser's section list by merging the repository's sections with two sections made
 * locally. Those two come from the play history and from the favourites joined with the listened
 * ids. All four streams are combined on the io dispatcher. The local sections are rebuilt from
 * scratch on every emission, and neither appears while its source is empty.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.Playlist
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.Section
import sdk.core.domain.model.SectionBurst
import sdk.core.domain.model.SectionType
import sdk.core.domain.repository.FavoriteBurstRecord
import sdk.core.domain.repository.FavoriteBurstStore
import sdk.core.domain.repository.ListenedBurstStore
import sdk.core.domain.repository.PlayHistoryRecord
import sdk.core.domain.repository.PlayHistoryStore
import sdk.core.domain.repository.PlaylistRequestRecord
import sdk.core.domain.repository.SectionRepository

/**
 * The browser's sections, led by the playlists played lately (newest first, each once, those that
 * can be asked for again) and the favourite bursts (newest first, those heard to their end marked),
 * each as soon as there are any; again whenever the history, the favourites or the listened bursts change.
 */
class ObserveSections @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val sectionRepository: SectionRepository,
    private val playHistoryStore: PlayHistoryStore,
    private val favoriteBurstStore: FavoriteBurstStore,
    private val listenedBurstStore: ListenedBurstStore,
) {
    /**
     * combine waits until all four sources have emitted once, then recomputes on any change,
     * pairing it with the latest values of the others. GetSection and GetSections take only the
     * first such value.
     */
    operator fun invoke(): Flow<RepositoryResult<List<Section>>> = combine(
        sectionRepository.observeSections(), playHistoryStore.observe(), favoriteBurstStore.observe(),
        listenedBurstStore.observeIds(),
    ) { sections, history, favorites, listened ->
        val own = listOfNotNull(recentlyPlayed(history), favorites(favorites, listened))
        // With no local sections the repository result passes through untouched. Otherwise,
        // recently played comes first, then favourites, then the repository sections, so a local
        // id wins any lookup by id.
        if (own.isEmpty()) sections else sections.map { own + it }
    }.flowOn(dispatchers.io)

    /**
     * Returns null for an empty list so listOfNotNull drops the section. Each burst keeps the
     * store's order and is marked when its id is in the listened set; for example, favourites a
     * and b with listened {b} mark only b.
     */
    private fun favorites(favorites: List<FavoriteBurstRecord>, listened: Set<String>): Section? =
        if (favorites.isEmpty()) null
        else Section(FAVORITES_ID, "Favourites", null, SectionType.Horizontal, emptyList(),
            favorites.map { SectionBurst(it.burstId, it.title, it.burstId in listened) })

    /**
     * distinctBy keeps the first record per playlist id, before unplayable records are dropped. A
     * playlist whose first record has no usable request is therefore left out, even if a later
     * record has one.
     */
    private fun recentlyPlayed(history: List<PlayHistoryRecord>): Section? {
        // The cap applies after filtering. For example, history A, B (no request), A, C (unknown
        // type) becomes A, B, C, then A alone.
        val playlists = history.distinctBy { it.playlistId }.mapNotNull { record ->
            record.request?.toRequest()?.let { Playlist(record.playlistId, record.title, "", record.imageUrl, it) }
        }.take(MAX_RECENT)
        // No playable playlist means no section, rather than an empty one.
        return if (playlists.isEmpty()) null
        else Section(RECENTLY_PLAYED_ID, "Recently played", null, SectionType.Horizontal, playlists)
    }

    /** The record's kind ("playlist", "source", "account", "userGenerated") as the request that plays it. */
    private fun PlaylistRequestRecord.toRequest(): PlayerItem.Request? = when (type) {
        "playlist" -> PlayerItem.Request.Playlist(value, autoPlay = true)
        "source" -> PlayerItem.Request.Source(value, autoPlay = true)
        "account" -> PlayerItem.Request.Account(value, autoPlay = true)
        "userGenerated" -> PlayerItem.Request.UserGenerated(value, autoPlay = true)
        else -> null
    }

    /**
     * The ids are public, so code outside this class can recognise the local sections.
     */
    companion object {
        const val RECENTLY_PLAYED_ID = "recently_played"
        const val FAVORITES_ID = "favorites"
        /**
         * At most 10 playable playlists make up the recently played section.
         */
        private const val MAX_RECENT = 10
    }
}
