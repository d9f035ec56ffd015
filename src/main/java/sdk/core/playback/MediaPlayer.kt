/*
 * Wraps the single injected ExoPlayer, and the burst player's calls map one to one onto it. A
 * listener added at construction forwards playing changes, position jumps and the queue's media
 * ids to the session connection. Offline mode goes to BurstDownloader and player events go to the
 * SDK event logger.
 */
package sdk.core.playback

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.norvinia.media.session_connection.MediaSessionConnection
import javax.inject.Inject
import javax.inject.Singleton
import sdk.core.common.util.logging.SdkEventLogger
import sdk.core.domain.model.Burst
import sdk.core.domain.model.PlayerEvent
import sdk.core.playback.download.BurstDownloader
import sdk.core.player.engine.Player.Listener.DiscontinuityReason

/**
 * The SDK's one ExoPlayer as the burst player drives it: it loads items, plays, pauses, downloads
 * bursts for offline playback, and tells the session connection what the media session does not carry.
 */
@Singleton
class MediaPlayer @Inject constructor(
    private val exoPlayer: ExoPlayer,
    private val burstDownloader: BurstDownloader,
    private val sdkEventLogger: SdkEventLogger,
    private val mediaSessionConnection: MediaSessionConnection,
) {
    init {
        // Registered once in init and kept for the life of this instance.
        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Dropped when the session connection has no callback set.
                mediaSessionConnection.exoPlayerCallback?.onIsPlayingChanged(isPlaying)
            }

            override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                // ExoPlayer's int reason picks the DiscontinuityReason at that ordinal; e.g. 1
                // picks the second value, and a number past the enum's end is dropped.
                DiscontinuityReason.values().getOrNull(reason)?.let { mediaSessionConnection.exoPlayerCallback?.onPositionDiscontinuity(it) }
            }

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                // Sends every queued media id in order; e.g. after an ad goes before "b2" in
                // ["b1","b2"], it sends ["b1","ad:b2","b2"].
                mediaSessionConnection.onTimelineChanged((0 until exoPlayer.mediaItemCount).map { exoPlayer.getMediaItemAt(it).mediaId })
            }
        })
    }

    fun setMediaItems(items: List<MediaItem>, playWhenReady: Boolean) {
        // Replaces the whole queue and resets the playback position, then prepares it.
        exoPlayer.setMediaItems(items)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = playWhenReady
    }

    fun play() = exoPlayer.play()

    /**
     * Scans from the front; the first match wins, and an absent id gives null.
     */
    fun indexOf(mediaId: String): Int? = (0 until exoPlayer.mediaItemCount).firstOrNull { exoPlayer.getMediaItemAt(it).mediaId == mediaId }

    /**
     * The item at index and those after it each move one place later.
     */
    fun insert(index: Int, item: MediaItem) = exoPlayer.addMediaItem(index, item)

    fun pause() = exoPlayer.pause()

    fun skipToNext() = exoPlayer.next()

    fun skipToPrevious() = exoPlayer.previous()

    fun seekTo(positionMs: Long) = exoPlayer.seekTo(positionMs)

    /**
     * Jumps to the item's default start position, unlike seekTo, which stays within the current
     * item.
     */
    fun skipTo(index: Int) = exoPlayer.seekToDefaultPosition(index)

    val currentMediaId: String? get() = exoPlayer.currentMediaItem?.mediaId

    /** Playing, or about to play once the item is loaded. */
    val isPlaying: Boolean get() = exoPlayer.playWhenReady

    val positionMs: Long get() = exoPlayer.currentPosition

    /** On: the [bursts] are downloaded and play from the cache. Off: downloads and cache are removed. */
    fun setOfflinePlayback(enabled: Boolean, bursts: List<Burst>) {
        if (enabled) burstDownloader.download(bursts) else burstDownloader.clean()
    }

    suspend fun logEvent(event: PlayerEvent) = sdkEventLogger.logPlayerEvent(event)
}
