package sdk.core.data.repository.section.mapper

import com.norvinia.data.network.models.ItemsResponse
import javax.inject.Inject
import okhttp3.HttpUrl
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.Playlist

/**
 * A section's item as a playlist to open; its content type says which request plays it. Null for an
 * item that is switched off or names no playlist. A playlist opened from the browser plays at once.
 * Its image is asked for in the host application's name, as share links are.
 */
class ItemResponseToSectionItem @Inject constructor(
    private val appConfiguration: AppConfiguration,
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
        val image = imageUrlMapper.map(item.image)?.let(::withHostApplication)
        return Playlist(id, item.DisplayName.ifBlank { item.name }, item.description, image, request)
    }

    private fun withHostApplication(imageUrl: String): String {
        val key = appConfiguration.hostApplicationKey() ?: return imageUrl
        val url = HttpUrl.parse(imageUrl) ?: return imageUrl
        return url.newBuilder().addQueryParameter("applicationKey", key).build().toString()
    }
}
