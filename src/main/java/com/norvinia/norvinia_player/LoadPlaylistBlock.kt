/*
 * Fetches media items for the request and, on success, loads any bursts into the burst player.
 * Empty bursts raise a NoBursts error, and a failure goes to the shared playlist error handler.
 */
package com.norvinia.norvinia_player

import sdk.core.data.models.MediaItemsResult
import sdk.core.data.models.PlayerItem

suspend fun loadPlaylistBlock(dependencies: NorviniaDependencies, request: PlayerItem.Request) {
    when (val result = dependencies.mediaItemsPreparer.getMediaItems(request)) {
        is MediaItemsResult.Success -> {
            if (result.value.bursts.isNotEmpty()) {
                // The experience's view-theme playWhenReady takes priority when present; otherwise
                // the player-wide playWhenReady applies.
                dependencies.burstPlayer
                    .load(result.value.bursts, result.value.playlistId(), NorviniaPlayer.experience?.viewThemes?.playWhenReady ?: NorviniaPlayer.playWhenReady)
            } else {
                NorviniaPlayer.notify(NorviniaPlayer.Error.NoBursts)
            }
        }

        is MediaItemsResult.Failure -> {
            NorviniaPlayer.handleLoadPlaylistError(result.value)
        }
    }
}
