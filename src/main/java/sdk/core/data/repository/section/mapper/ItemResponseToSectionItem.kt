/*
 * Turns one server item into a domain Playlist in a fixed sequence: check the id, choose the play
 * request from the content type, clean the image address with ImageUrlMapper and add the host key
 * to it, then attach the converted gradient. A null result makes SectionResponseToSection drop the
 * item.
 */
package sdk.core.data.repository.section.mapper

import android.graphics.Color
import com.norvinia.data.network.models.ItemsResponse
import javax.inject.Inject
import lib.player.model.style.ColorGradient
import okhttp3.HttpUrl
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.Playlist

/**
 * A section's item as a playlist to open; its content type says which request plays it. Null for an
 * item that is switched off or names no playlist. A playlist opened from the browser plays at once.
 * Its image is asked for in the host application's name, as share links are; its card takes the item's gradient.
 */
class ItemResponseToSectionItem @Inject constructor(
    private val appConfiguration: AppConfiguration,
    private val imageUrlMapper: ImageUrlMapper,
) {
    fun map(item: ItemsResponse): Playlist? {
        // takeIf keeps the id itself, untrimmed; an id of only spaces counts as missing.
        val id = item.playlistId?.takeIf { item.active && it.isNotBlank() } ?: return null
        // Matching is exact: "Source" or any unknown type falls through to a Playlist request.
        val request = when (item.contentType) {
            "source" -> PlayerItem.Request.Source(id, autoPlay = true)
            "account" -> PlayerItem.Request.Account(id, autoPlay = true)
            "userGenerated" -> PlayerItem.Request.UserGenerated(id, autoPlay = true)
            else -> PlayerItem.Request.Playlist(id, autoPlay = true)
        }
        val image = imageUrlMapper.map(item.image)?.let(::withHostApplication)
        // A blank DisplayName falls back to name: " " with name "Jazz" gives "Jazz".
        return Playlist(id, item.DisplayName.ifBlank { item.name }, item.description, image, request, item.colorGradient())
    }

    private fun withHostApplication(imageUrl: String): String {
        // With no host key, or an address HttpUrl cannot parse, such as a bare path, the address
        // is returned as is.
        val key = appConfiguration.hostApplicationKey() ?: return imageUrl
        val url = HttpUrl.parse(imageUrl) ?: return imageUrl
        // Existing query parameters stay; applicationKey is appended after them and encoded by the
        // builder.
        return url.newBuilder().addQueryParameter("applicationKey", key).build().toString()
    }
}

/** The item's card colours from the server's "#rrggbb" start and end; null when it gives none. */
internal fun ItemsResponse.colorGradient(): ColorGradient? =
    gradient?.let { ColorGradient(Color.parseColor(it.start), Color.parseColor(it.end)) }
