/*
 * Callbacks for changes in play state and for position jumps, each jump with its reason.
 */
package sdk.core.player

import sdk.core.player.engine.Player

/** Player changes the media session does not carry, passed on by MediaPlayer. */
interface PlayerCallback {
    fun onIsPlayingChanged(isPlaying: Boolean)
    fun onPositionDiscontinuity(reason: Player.Listener.DiscontinuityReason)
}
