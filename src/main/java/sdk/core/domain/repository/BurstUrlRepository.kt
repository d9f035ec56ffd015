/*
 * Asks for a burst's share link; any failure comes back as a RepositoryError.
 */
package sdk.core.domain.repository

import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.ShareUrl

interface BurstUrlRepository {
    suspend fun getShareUrl(burstId: String): RepositoryResult<ShareUrl>
}
