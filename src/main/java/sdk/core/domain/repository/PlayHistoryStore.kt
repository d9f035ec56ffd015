/*
 * Keeps played playlists as plain records so they can be listed and requested again. The records
 * come from AddPlayHistoryItem or from Playlist.toPlayHistoryItem.
 */
package sdk.core.domain.repository

import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant

/** The playlists played, newest first, each with the request that produced it. */
interface PlayHistoryStore {
    /**
     * add returns nothing, so AddPlayHistoryItem reports success as soon as the call returns.
     */
    suspend fun add(item: PlayHistoryRecord)

    fun observe(): Flow<List<PlayHistoryRecord>>
}

/**
 * A record whose request is null can be listed but not replayed.
 */
data class PlayHistoryRecord(
    val playlistId: String,
    val title: String,
    val imageUrl: String?,
    /** How to ask for the playlist again; null when it cannot be asked for again (e.g. a voice request). */
    val request: PlaylistRequestRecord?,
    val playedAt: Instant
)

/** A playlist request as plain values: its kind (e.g. "source", "account") and that kind's id. */
data class PlaylistRequestRecord(val type: String, val value: String)
