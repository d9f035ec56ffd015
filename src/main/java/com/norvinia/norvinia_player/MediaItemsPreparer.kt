/*
 * Fetches a playlist for a player request and, when a playlist is also passed in, records it in
 * play history. Each use case runs on its own io dispatcher, one after the other, with the history
 * write only after the fetch. The history write's own result is discarded, and the fetch outcome
 * is what gets returned.
 */
package com.norvinia.norvinia_player

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.domain.common.IdGenerator
import sdk.core.domain.model.Outcome
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.Playlist
import sdk.core.domain.usecase.AddPlayHistoryItem
import sdk.core.domain.usecase.GetPlaylist
import sdk.core.domain.usecase.runUseCase
import sdk.core.domain.usecase.toPlayHistoryItem

class MediaItemsPreparer @Inject constructor(
    private val getPlaylist: GetPlaylist,
    private val uuidProvider: IdGenerator,
    private val addPlayHistoryItem: AddPlayHistoryItem
                                            ) {
    suspend fun getMediaItems(request: PlayerItem.Request, playableItem: Playlist? = null): Outcome<PlayerItem> {
        val result = withContext(getPlaylist.appDispatchers.io) {
            getPlaylist.runUseCase(GetPlaylist.Request(request, uuidProvider.next()))
        }

        // With a null playableItem, which is the default, the history step is skipped entirely.
        if (playableItem != null) {
            val playHistoryItem = playableItem.toPlayHistoryItem()
            withContext(addPlayHistoryItem.appDispatchers.io) {
                addPlayHistoryItem.runUseCase(playHistoryItem)
            }
        }

        return result
    }
}
