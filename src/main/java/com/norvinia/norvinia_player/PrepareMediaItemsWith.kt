/*
 * Starts burst playback for a prepared playlist and updates NorviniaPlayer's shared flags, or
 * reports NoBursts when the playlist has no bursts. In either case the optional listener learns
 * whether init succeeded.
 */
package com.norvinia.norvinia_player

import sdk.core.domain.model.Experience
import sdk.core.domain.model.PlayerItem

internal suspend fun prepareMediaItemsWith(
    dependencies: NorviniaDependencies,
    playlist: PlayerItem,
    shouldStartPlayback: Boolean,
    experience: Experience,
    shouldShowPlayer: Boolean,
    initFinishListener: NorviniaPlayer.InitFinishListener? = null
) = if (playlist.bursts.isNotEmpty()) {
    with(dependencies) {
        burstPlayer.play(
            playlist.bursts,
            playlist.id(),
            shouldStartPlayback || experience.playerSettings.autoPlay || NorviniaPlayer.playWhenReady
        )
    }
    // The pending playWhenReady request is cleared once used, so it affects only this one play
    // call.
    NorviniaPlayer.playWhenReady = false
    NorviniaPlayer.playbackPrepared = true

    if (shouldShowPlayer) NorviniaPlayer.showPlayer(experience, dependencies.floatingPlayerManager)
    initFinishListener?.onInitFinished(true)
} else {
    NorviniaPlayer.notify(NorviniaPlayer.Error.NoBursts)
    initFinishListener?.onInitFinished(false)
}
