/*
 * Maps a list of user-generated playlists to Playlist entries, keeping only active items with a
 * non-blank id, in response order.
 */
package sdk.core.data.repository.playlist.mapper

import com.norvinia.data.network.models.PlaylistsResponse
import javax.inject.Inject
import sdk.core.data.repository.section.mapper.colorGradient
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.Playlist

/** The user-generated playlists offered to a user, each asked for as a user-generated playlist. */
class UserPlaylistResponseMapper @Inject constructor() {
    /**
     * A blank display name falls back to name, and a blank image URL becomes null with no
     * placeholder. Each entry is requested as UserGenerated without autoplay and is coloured by
     * colorGradient.
     */
    fun map(response: PlaylistsResponse): List<Playlist> = response.playlists.filter { it.active }.mapNotNull { item ->
        item.playlistId?.takeIf { it.isNotBlank() }?.let { id ->
            Playlist(id, item.DisplayName.ifBlank { item.name }, item.description, item.image.url.ifBlank { null },
                PlayerItem.Request.UserGenerated(id, autoPlay = false), item.colorGradient())
        }
    }
}
