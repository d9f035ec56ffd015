/*
 * Fetches a burst's share URL, tries to shorten it, and remembers the result per burst. A cache
 * hit returns at once without any network call. Otherwise the URL request runs through
 * RetrofitRunner and is mapped. A failure at that stage is returned unchanged and is not cached.
 * The shortener is only asked once a full URL is in hand.
 */
package sdk.core.data.repository.burst

import com.norvinia.data.network.models.ShortenerRequest
import javax.inject.Inject
import sdk.core.data.api.NorviniaV2Api
import sdk.core.data.repository.NetworkResult
import sdk.core.data.repository.RetrofitRunner
import sdk.core.data.repository.burst.mapper.ShareUrlResponseToShareUrl
import sdk.core.data.repository.toRepositoryResult
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.ShareUrl
import sdk.core.domain.repository.BurstUrlRepository

/**
 * A burst's share URL, shortened by the server's shortener (the full one when shortening fails),
 * asked once per burst and then answered from [cache].
 */
class BurstUrlRetrofitRepository @Inject constructor(
    private val api: NorviniaV2Api,
    private val runner: RetrofitRunner,
    private val cache: BurstShareUrlCache,
    private val mapper: ShareUrlResponseToShareUrl,
) : BurstUrlRepository {

    override suspend fun getShareUrl(burstId: String): RepositoryResult<ShareUrl> {
        cache[burstId]?.let { return RepositoryResult.Success(it) }
        val result = runner.run { api.getShareUrl(burstId, null) }.toRepositoryResult { mapper.map(it) }
        if (result !is RepositoryResult.Success) return result
        // Any shortener failure, whether HTTP, network or unexpected, is not treated as an error.
        // The full URL is used and cached instead, so this burst never reaches the shortener
        // again.
        val short = runner.run { api.shorten(ShortenerRequest(result.value.url)) }
        val shareUrl = if (short is NetworkResult.Success) result.value.copy(url = short.value.shortURL) else result.value
        cache[burstId] = shareUrl
        return RepositoryResult.Success(shareUrl)
    }
}
