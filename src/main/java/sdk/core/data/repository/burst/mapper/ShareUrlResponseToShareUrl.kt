/*
 * Copies the burst id and URL of a share URL response into the domain ShareUrl, field for field,
 * with no checks.
 */
package sdk.core.data.repository.burst.mapper

import com.norvinia.data.network.models.ShareUrlResponse
import javax.inject.Inject
import sdk.core.domain.model.ShareUrl

class ShareUrlResponseToShareUrl @Inject constructor() {
    fun map(response: ShareUrlResponse) = ShareUrl(burstId = response.burstId, url = response.url)
}
