/*
 * Fetches media items for a request and playlist through the shared dependencies. On success it
 * prepares them for the current experience; on failure it routes the error to the playlist error
 * handler.
 */
package com.norvinia.norvinia_player

import sdk.core.domain.model.Experience
import sdk.core.domain.model.RepositoryResult as MediaItemsResult
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.Playlist

suspend fun prepareMediaItemsBlock(request: PlayerItem.Request, playableItem: Playlist, currentExperience: Experience, initFinishListener: NorviniaPlayer.InitFinishListener?) {
    // RepositoryResult is imported here under the alias MediaItemsResult, and its Failure holds
    // the error in error rather than value.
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

        is MediaItemsResult.Failure -> NorviniaPlayer.handleLoadPlaylistError(result.error)
    }
}
