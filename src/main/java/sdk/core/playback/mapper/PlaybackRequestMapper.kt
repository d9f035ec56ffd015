/*
 * Converts between a playlist request and the "kind:id" string a media browser uses. mediaId
 * builds the string from the request's subtype. map parses it back, either from the bare string or
 * from a URI with SCHEME whose scheme-specific part is that same string. mapSearch answers only an
 * empty search.
 */
package sdk.core.playback.mapper

import android.net.Uri
import javax.inject.Inject
import sdk.core.domain.model.PlayerItem

/**
 * A playlist's media-browser id ("playlist:101", "source:science-daily", ...) and back, so the
 * session can prepare what a browser lists; a `norvinia:` URI carries the same id.
 */
class PlaybackRequestMapper @Inject constructor() {

    /** Null for a voice request, which the browser does not list. */
    fun mediaId(request: PlayerItem.Request): String? = when (request) {
        is PlayerItem.Request.Playlist -> PLAYLIST
        is PlayerItem.Request.Source -> SOURCE
        is PlayerItem.Request.Account -> ACCOUNT
        is PlayerItem.Request.UserGenerated -> USER_GENERATED
        is PlayerItem.Request.Voice -> null
    }?.let { "$it:${request.id}" }

    /** The request a playlist's media id stands for; null for any other id (a burst's, a section's). */
    fun map(mediaId: String, autoPlay: Boolean): PlayerItem.Request? {
        // With no colon the kind is empty and matches no branch, so the result is null. Example:
        // "playlist:101" gives kind "playlist" and id "101".
        val kind = mediaId.substringBefore(':', "")
        // The id is everything after the first colon, so it may itself contain colons. "playlist:"
        // has an empty id and returns null.
        val id = mediaId.substringAfter(':').takeIf { it.isNotEmpty() } ?: return null
        return when (kind) {
            PLAYLIST -> PlayerItem.Request.Playlist(id, autoPlay)
            SOURCE -> PlayerItem.Request.Source(id, autoPlay)
            ACCOUNT -> PlayerItem.Request.Account(id, autoPlay)
            USER_GENERATED -> PlayerItem.Request.UserGenerated(id, autoPlay)
            else -> null
        }
    }

    /**
     * Example: SCHEME followed by ":source:science-daily" has the scheme-specific part
     * "source:science-daily", which is parsed as above. Any other scheme gives null.
     */
    fun map(uri: Uri, autoPlay: Boolean): PlayerItem.Request? =
        if (uri.scheme == SCHEME) uri.schemeSpecificPart?.let { map(it, autoPlay) } else null

    /** An empty search plays the top stories; a spoken query goes through voice search, not here. */
    fun mapSearch(query: String?, autoPlay: Boolean): PlayerItem.Request? =
        if (query.isNullOrBlank()) PlayerItem.Request.defaultPlaylist.copy(autoPlay = autoPlay) else null

    companion object {
        const val SCHEME = "norvinia"
        private const val PLAYLIST = "playlist"
        private const val SOURCE = "source"
        private const val ACCOUNT = "account"
        /**
         * Both directions share these prefixes, so changing one changes both the ids produced and
         * the ids accepted.
         */
        private const val USER_GENERATED = "userGenerated"
    }
}
