/*
 * Forwards a repository error to the player's shared playlist-load error handler.
 */
package com.norvinia.norvinia_player

import sdk.core.domain.model.RepositoryError

suspend fun notifyErrorBlock(repositoryError: RepositoryError) {
    NorviniaPlayer.handleLoadPlaylistError(repositoryError)
}
