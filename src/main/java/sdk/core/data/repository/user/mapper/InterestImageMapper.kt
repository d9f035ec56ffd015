/*
 * Trims an image address; null or blank gives null, and " a.png " gives "a.png".
 */
package sdk.core.data.repository.user.mapper

import javax.inject.Inject

/** A category's image address; none when the server sends it empty. */
class InterestImageMapper @Inject constructor() {
    fun map(image: String?): String? = image?.trim()?.takeIf { it.isNotEmpty() }
}
