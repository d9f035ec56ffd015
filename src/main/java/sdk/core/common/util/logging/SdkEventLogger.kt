/*
 * Posts the SDK's own analytics events through PostPlayerEvent, dropping them when the UI mode
 * source reports the car, while player events pass through unchecked. The start event is launched
 * on a private background scope so its caller does not wait; the others are posted from the
 * caller's coroutine. Playlist logging wraps the load itself: it times the call with TimeSource
 * and picks the event name from the RepositoryResult variant.
 */
package sdk.core.common.util.logging

import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import sdk.core.common.util.UiModeRequestSource
import sdk.core.common.util.time.TimeSource
import sdk.core.domain.model.PlayerEvent
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.usecase.PostPlayerEvent

/**
 * The SDK's own analytics events (start, registration, playlist loads), posted like player events.
 * They describe the SDK's screens in the host app, so none is posted from the car screen, where only
 * the player's own events are counted.
 */
class SdkEventLogger @Inject constructor(
    private val uiModeRequestSource: UiModeRequestSource,
    private val timeSource: TimeSource,
    private val postPlayerEvent: PostPlayerEvent,
) {
    /** Callers outside a coroutine (HomeActivity.onCreate) get theirs posted in the background. */
    private val background = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    /**
     * Returns at once. Anything the post throws is swallowed by the empty handler, and the
     * SupervisorJob keeps that failure from cancelling later launches.
     */
    fun logStart() {
        background.launch { log(PlayerEvent(START)) }
    }

    suspend fun logUserRegistered() = log(PlayerEvent(USER_REGISTERED))

    /** Runs [load] and logs whether the playlist [request] asked for loaded, and how long it took. */
    suspend fun logPlaylistLoad(
        request: PlayerItem.Request,
        load: suspend () -> RepositoryResult<PlayerItem>,
    ): RepositoryResult<PlayerItem> {
        // Both readings come from the monotonic clock, so the duration ignores wall-clock changes;
        // e.g. 1200 then 1450 gives 250 ms.
        val started = timeSource.elapsedMillis()
        // If the load throws, nothing is logged and the exception reaches the caller.
        val result = load()
        val duration = timeSource.elapsedMillis() - started
        // A success logs the loaded item's id; a failure has no item, so it logs the requested id.
        log(
            when (result) {
                is RepositoryResult.Success -> PlayerEvent(PLAYLIST_LOADED, playlistId = result.value.id, durationMillis = duration)
                is RepositoryResult.Failure -> PlayerEvent(PLAYLIST_FAILED, playlistId = request.id, durationMillis = duration)
            }
        )
        return result
    }

    /** The player's own events are counted from every screen, the car's included. */
    suspend fun logPlayerEvent(event: PlayerEvent) {
        postPlayerEvent(event)
    }

    /** The post's failure is not passed on: an analytics event must not fail what it describes. */
    private suspend fun log(event: PlayerEvent) {
        // Any source other than CAR posts, so every non-car mode is logged.
        if (uiModeRequestSource.requestSource() != UiModeRequestSource.CAR) postPlayerEvent(event)
    }

    companion object {
        const val START = "sdk_start"
        const val USER_REGISTERED = "user_registered"
        const val PLAYLIST_LOADED = "playlist_loaded"
        const val PLAYLIST_FAILED = "playlist_load_failed"
    }
}
