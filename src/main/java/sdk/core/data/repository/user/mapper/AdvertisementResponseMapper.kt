/*
 * Turns the server's advertisement answer into the ad's address alone, or null when there is
 * nothing to play.
 */
package sdk.core.data.repository.user.mapper

import com.norvinia.data.network.models.AdvertisementResponse
import javax.inject.Inject

/** The ad's address; null when the server has no ad (no url, or a blank one). */
class AdvertisementResponseMapper @Inject constructor() {
    fun map(response: AdvertisementResponse): String? = response.url?.takeIf { it.isNotBlank() }
}
