/*
 * Four playback calls, implemented by BurstExoPlayer: load a playlist, play, pause and switch
 * offline mode.
 */
package sdk.core.playback

import sdk.core.domain.model.PlayerItem

/** What NorviniaPlayer asks of the SDK's player. */
interface BurstPlayer {
    fun prepare(playlist: PlayerItem, playWhenReady: Boolean)
    fun play()
    fun pause()
    fun setOfflinePlayback(enabled: Boolean)
}
