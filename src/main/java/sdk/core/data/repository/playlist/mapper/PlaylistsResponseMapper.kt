/*
 * Maps the playlists on offer to Playlist entries requested without autoplay, keeping only active
 * items with a non-null playlist id, in response order.
 */
package sdk.core.data.repository.playlist.mapper

import com.norvinia.data.network.models.PlaylistsResponse
import sdk.core.domain.model.Playlist
import sdk.core.domain.model.PlayerItem
import javax.inject.Inject

/** The playlists on offer; an item without a playlist id (e.g. a link) is left out. */
class PlaylistsResponseMapper @Inject constructor() {

    /**
     * Unlike the section mapper, this keeps a blank id, uses the display name and image URL
     * exactly as given, and passes no colour gradient.
     */
    fun map(response: PlaylistsResponse): List<Playlist> =
        response.playlists.filter { it.active }.mapNotNull { item ->
            item.playlistId?.let { id ->
                Playlist(id, item.DisplayName, item.description, item.image.url, PlayerItem.Request.Playlist(id, autoPlay = false))
            }
        }
}
