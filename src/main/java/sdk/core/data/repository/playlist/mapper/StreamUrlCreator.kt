/*
 * Builds the play URL for one burst from its normalised media URLs and two stored values: the user
 * id, and whether the intro has been played.
 */
package sdk.core.data.repository.playlist.mapper

import com.norvinia.data.network.models.BurstMediaResponse
import okhttp3.HttpUrl
import sdk.core.common.preferences.IntroSharedPreferences
import sdk.core.common.preferences.UserPreferencesImpl
import javax.inject.Inject

/**
 * The URL a burst is played from: its stream if it has one, else the whole file, asked for by the
 * registered user and, until the SDK's intro has been played on this device, with the intro.
 */
class StreamUrlCreator @Inject constructor(
    private val introPreferences: IntroSharedPreferences,
    private val userPreferences: UserPreferencesImpl,
) {
    /** [media] as BurstMediaResponseMapper gives it (http(s) URLs). */
    fun create(media: BurstMediaResponse): String {
        // The !! relies on the input having passed BurstMediaResponseMapper, whose URLs are
        // HttpUrl's own string form and so parse again.
        val url = HttpUrl.parse(media.streamURL ?: media.audioURL)!!.newBuilder()
        userPreferences.userId()?.let { url.addQueryParameter("userId", it) }
        // The flags are read when the burst is mapped, so a burst mapped before the intro is
        // marked played keeps intro=true. For example, an audio URL without a query, user id u1
        // and an unplayed intro give the URL followed by ?userId=u1&intro=true.
        if (!introPreferences.isIntroPlayed()) url.addQueryParameter("intro", "true")
        return url.build().toString()
    }
}
