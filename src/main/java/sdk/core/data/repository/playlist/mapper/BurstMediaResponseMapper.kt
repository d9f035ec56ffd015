/*
 * Checks and normalises a burst's three content URLs with OkHttp's HttpUrl parser. The audio URL
 * must parse, while a stream or image URL that does not parse is dropped to null.
 */
package sdk.core.data.repository.playlist.mapper

import com.norvinia.data.network.models.BurstMediaResponse
import okhttp3.HttpUrl
import javax.inject.Inject

/** A burst's content URLs as the player can use them: a stream or image URL that is not http(s) counts as none. */
class BurstMediaResponseMapper @Inject constructor() {

    /** Throws IllegalArgumentException when the audio URL is not an http(s) URL: such a burst cannot be played. */
    fun map(response: BurstMediaResponse): BurstMediaResponse {
        // HttpUrl.parse gives null for anything that is not a well-formed http or https URL, and
        // requireNotNull turns that into the IllegalArgumentException that BurstResponseToBurst
        // catches.
        val audio = requireNotNull(HttpUrl.parse(response.audioURL)) { "Unplayable audio URL: ${response.audioURL}" }
        // The URLs come back in HttpUrl's canonical form, so a host written in capitals, for
        // example, is returned in lower case.
        return BurstMediaResponse(
            audioURL = audio.toString(),
            streamURL = response.streamURL?.let { HttpUrl.parse(it) }?.toString(),
            imageURL = response.imageURL?.let { HttpUrl.parse(it) }?.toString(),
        )
    }
}
