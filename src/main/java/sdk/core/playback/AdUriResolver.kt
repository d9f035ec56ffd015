/*
 * Looks up the server's ad for the burst about to stream. The URI picks a burst of
 * BurstExoPlayer's prepared playlist, and that burst's id plus the stored user id go to
 * GetAdvertisementUrl.
 */
package sdk.core.playback

import android.net.Uri
import javax.inject.Inject
import javax.inject.Provider
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.repository.UserIdStore
import sdk.core.domain.usecase.GetAdvertisementUrl
import sdk.core.domain.usecase.runUseCase

/** The ad to play before a burst, if the server has one for the user; [GetAdvertisementUrl] puts it before the burst. */
class AdUriResolver @Inject constructor(
    private val burstExoPlayer: Provider<BurstExoPlayer>,
    private val getAdvertisementUrl: GetAdvertisementUrl,
    private val userIdStore: UserIdStore,
) {
    /** The ad before the prepared playlist's burst that streams from [streamUri], asked for as the burst is about to play online. */
    suspend fun adBefore(streamUri: Uri): Uri? {
        // Compares the burst's audioUrl with the URI's string form for an exact match; no playlist
        // or no match gives null.
        val burst = burstExoPlayer.get().playlist.value?.bursts?.firstOrNull { it.audioUrl == streamUri.toString() } ?: return null
        val userId = userIdStore.userId() ?: return null
        val result = getAdvertisementUrl.runUseCase(GetAdvertisementUrl.Request(burst.id, userId))
        // A failed result, a null value or a blank one such as "  " gives null rather than an
        // empty URI.
        return (result as? RepositoryResult.Success<String?>)?.value?.takeIf { it.isNotBlank() }?.let(Uri::parse)
    }
}
