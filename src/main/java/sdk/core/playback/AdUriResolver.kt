package sdk.core.playback

import android.net.Uri
import javax.inject.Inject
import javax.inject.Provider
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.usecase.GetAdvertisementUrl
import sdk.core.domain.usecase.runUseCase

/** The ad to play before a burst, if the server has one for the user; none while bursts play offline. */
class AdUriResolver @Inject constructor(
    private val burstExoPlayer: Provider<BurstExoPlayer>,
    private val getAdvertisementUrl: GetAdvertisementUrl,
) {
    suspend fun adBefore(burstId: String, userId: String): Uri? {
        if (burstExoPlayer.get().offlinePlayback) return null
        val result = getAdvertisementUrl.runUseCase(GetAdvertisementUrl.Request(burstId, userId))
        return (result as? RepositoryResult.Success<String?>)?.value?.takeIf { it.isNotBlank() }?.let(Uri::parse)
    }
}
