/*
 * Turns the bursts of a playlist answer into domain Burst objects, keeping their order. Each
 * response goes through BurstMediaResponseMapper for its URLs, StreamUrlCreator for the play URL,
 * and the settings repository for a fallback image. Any IllegalArgumentException thrown inside the
 * try drops that burst after it is reported to the non-fatal logger. The placeholder state is held
 * in local variables of one map call, so it is shared by that call's bursts but never carried into
 * the next call.
 */
package sdk.core.data.repository.playlist.mapper

import com.norvinia.data.network.models.BurstsResponse
import okhttp3.HttpUrl
import sdk.core.domain.contract.NonFatalExceptionLogger
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.Burst
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.repository.SettingsRepository
import javax.inject.Inject

/**
 * The bursts of a playlist answer. One without an image of its own shows the app settings'
 * placeholder; share links name the host application; a burst that cannot be played is reported
 * and left out.
 */
class BurstResponseToBurst @Inject constructor(
    private val burstMediaResponseMapper: BurstMediaResponseMapper,
    private val nonFatalExceptionLogger: NonFatalExceptionLogger,
    private val settingsRepository: SettingsRepository,
    private val streamUrlCreator: StreamUrlCreator,
    private val appConfiguration: AppConfiguration,
) {
    /** The playable bursts, in their order; the settings are asked for at most once. */
    suspend fun map(responses: List<BurstsResponse>): List<Burst> {
        // placeholderAsked is kept apart from placeholder because a lookup can give null; without
        // the flag, every later burst without an image would ask the settings again.
        var placeholder: String? = null
        var placeholderAsked = false
        return responses.mapNotNull { response ->
            try {
                val media = burstMediaResponseMapper.map(response.contentURLs)
                // For bursts A (own image), B (no image) and C (no image), the settings are asked
                // once, at B, and C reuses B's answer, even when that answer is null.
                if (response.image == null && media.imageURL == null && !placeholderAsked) {
                    placeholder = placeholderImageUrl()
                    placeholderAsked = true
                }
                // The burst's own image is preferred, then the media image URL, then the
                // placeholder.
                val imageUrl = response.image?.url ?: media.imageURL ?: placeholder
                Burst(
                    id = response.burstId,
                    title = response.title,
                    sourceName = response.sourceName ?: response.showName.orEmpty(),
                    audioUrl = streamUrlCreator.create(media),
                    imageUrl = imageUrl,
                    durationSeconds = response.duration,
                    shareUrl = response.shareUrl?.let(::withHostApplication),
                )
            } catch (e: IllegalArgumentException) {
                // The cause is wrapped so that the report names the burst id. Returning null makes
                // mapNotNull drop only this burst.
                nonFatalExceptionLogger.logNonFatalException(IllegalArgumentException("Burst ${response.burstId} left out", e))
                null
            }
        }
    }

    /**
     * Any result other than Success, or settings without a placeholder, gives null, and the burst
     * then has no image.
     */
    private suspend fun placeholderImageUrl(): String? =
        (settingsRepository.getAppSettings() as? RepositoryResult.Success)?.value?.burstPlaceholderImageUrl

    private fun withHostApplication(shareUrl: String): String {
        // When there is no host application key, or the share URL is not a valid http or https
        // URL, the link is returned unchanged.
        val key = appConfiguration.hostApplicationKey() ?: return shareUrl
        val url = HttpUrl.parse(shareUrl) ?: return shareUrl
        // addQueryParameter appends, so an applicationKey already in the link is kept and a second
        // one is added.
        return url.newBuilder().addQueryParameter("applicationKey", key).build().toString()
    }
}
