/*
 * Maps the v2 list of playlists on offer to Playlist entries for a browser section. Only active
 * items with a non-blank playlist id are kept. Each one is requested as a playlist with autoPlay
 * true and is coloured by the shared colorGradient extension.
 */
package sdk.core.data.repository.playlist.mapper

import com.norvinia.data.network.models.PlaylistsResponse
import javax.inject.Inject
import sdk.core.common.preferences.UserPreferencesImpl
import sdk.core.data.repository.section.mapper.colorGradient
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.Playlist

/**
 * The playlists on offer as a section lists them (opened from the browser, they play at once); an
 * item switched off or without a playlist id is left out. One without an image of its own shows the
 * placeholder of the settings stored last.
 */
class PlaylistResponseToPlaylistInfoMapper @Inject constructor(
    private val userPreferences: UserPreferencesImpl,
) {
    /**
     * filter runs before mapNotNull, so an inactive item is dropped even when its id is valid, and
     * the output keeps the response order.
     */
    fun map(response: PlaylistsResponse): List<Playlist> = response.playlists.filter { it.active }.mapNotNull { item ->
        item.playlistId?.takeIf { it.isNotBlank() }?.let { id ->
            val image = item.image.url.trim().ifEmpty { null } ?: userPreferences.appSettings()?.burstPlaceholderImageUrl
            // A blank display name falls back to name.
            Playlist(id, item.DisplayName.ifBlank { item.name }, item.description, image,
                PlayerItem.Request.Playlist(id, autoPlay = true), item.colorGradient())
        }
    }
}
