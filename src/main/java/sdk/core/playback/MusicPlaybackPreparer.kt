/*
 * Turns the media session's prepare and play requests into a player item request through the
 * mapper, loads that playlist from the burst source and puts the resulting items into the shared
 * media player. All three entry points share one private path, so a null mapping from any of them
 * ends with false and nothing loaded.
 */
package sdk.core.playback

import android.net.Uri
import android.support.v4.media.session.PlaybackStateCompat
import javax.inject.Inject
import sdk.core.domain.model.PlayerItem
import sdk.core.playback.mapper.PlaybackRequestMapper

/**
 * The media session's prepare/play requests (from a playlist's media id, an empty search, a
 * `norvinia:` URI): the playlist loaded through [BurstSource] and put in the player.
 */
class MusicPlaybackPreparer @Inject constructor(
    private val burstSource: BurstSource,
    private val mediaPlayer: MediaPlayer,
    private val playbackRequestMapper: PlaybackRequestMapper,
) {
    /** Each returns false when it does not know what to play. */
    fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean) = prepare(playbackRequestMapper.map(mediaId, playWhenReady), playWhenReady)

    fun onPrepareFromSearch(query: String?, playWhenReady: Boolean) = prepare(playbackRequestMapper.mapSearch(query, playWhenReady), playWhenReady)

    fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean) = prepare(playbackRequestMapper.map(uri, playWhenReady), playWhenReady)

    /**
     * True only means the load was started; the items reach the player later, in the callback,
     * with the same playWhenReady the session asked for.
     */
    private fun prepare(request: PlayerItem.Request?, playWhenReady: Boolean): Boolean {
        request ?: return false
        burstSource.loadPlaylist(request) { mediaPlayer.setMediaItems(burstSource.playerItems(it), playWhenReady) }
        return true
    }

    companion object {
        /**
         * Six session action flags joined with bitwise or into one mask: one prepare and one play
         * action for each request kind.
         */
        const val ACTIONS = PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH or PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or
            PlaybackStateCompat.ACTION_PREPARE_FROM_URI or PlaybackStateCompat.ACTION_PLAY_FROM_URI
    }
}
