package com.norvinia.norvinia_player

import sdk.core.data.models.Experience
import sdk.core.data.models.MediaItemsResult
import sdk.core.data.models.PlayerItem
import sdk.core.player.playback.Playlist

/**
 * On failure, the error goes to the shared load-playlist handler and the init listener is never
 * invoked here.
 */
suspend fun prepareMediaItemsBlock(request: PlayerItem.Request, playableItem: Playlist, currentExperience: Experience, initFinishListener: NorviniaPlayer.InitFinishListener?) {
    // Media items are fetched for this request and playlist, then prepared against the given
    // experience.
    when (
        val result = NorviniaPlayer.requireDependencies().mediaItemsPreparer.getMediaItems(request, playableItem)
    ) {
        is MediaItemsResult.Success -> NorviniaPlayer.prepareMediaItems(
            result.value,
            currentExperience,
            true,
            true,
            initFinishListener
        )

        is MediaItemsResult.Failure -> NorviniaPlayer.handleLoadPlaylistError(result.value)
    }
}
