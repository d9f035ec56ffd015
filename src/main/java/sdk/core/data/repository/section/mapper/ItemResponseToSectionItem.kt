package sdk.core.data.repository.section.mapper

import com.norvinia.data.network.models.ItemsResponse
import javax.inject.Inject
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.Playlist

/**
 * A section's item as a playlist to open; its content type says which request plays it. Null for an
 * item that is switched off or names no playlist. A playlist opened from the browser plays at once.
 */
class ItemResponseToSectionItem @Inject constructor(
    private val imageUrlMapper: ImageUrlMapper,
) {
    fun map(item: ItemsResponse): Playlist? {
        val id = item.playlistId?.takeIf { item.active && it.isNotBlank() } ?: return null
        val request = when (item.contentType) {
            "source" -> PlayerItem.Request.Source(id, autoPlay = true)
            "account" -> PlayerItem.Request.Account(id, autoPlay = true)
            "userGenerated" -> PlayerItem.Request.UserGenerated(id, autoPlay = true)
            else -> PlayerItem.Request.Playlist(id, autoPlay = true)
        }
        return Playlist(id, item.DisplayName.ifBlank { item.name }, item.description, imageUrlMapper.map(item.image), request)
    }
}
