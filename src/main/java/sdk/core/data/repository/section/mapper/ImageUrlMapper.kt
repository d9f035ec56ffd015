/*
 * Gives the trimmed image url, or null when the image, its url or the trimmed text is missing.
 */
package sdk.core.data.repository.section.mapper

import com.norvinia.data.network.models.ImageResponse
import javax.inject.Inject

/** An item's image address; none when the server sends it empty. */
class ImageUrlMapper @Inject constructor() {
    fun map(image: ImageResponse?): String? = image?.url?.trim()?.takeIf { it.isNotEmpty() }
}
