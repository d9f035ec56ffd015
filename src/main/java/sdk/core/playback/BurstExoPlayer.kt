/*
 * Drives the singleton MediaPlayer for a playlist of bursts and keeps the prepared PlayerItem as a
 * StateFlow. The first prepare starts the shared watchers: the ad flag, event logging, listened
 * marks written back into the playlist, and fresh copies from ObservePlaylist. Bursts become
 * player items in two steps, BurstToMediaItem and then the ExoPlayer mapper, and
 * AdvertisementManager queues ads through insertAdBefore.
 */
package sdk.core.playback

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import sdk.core.common.media.mapper.BurstToMediaItem
import sdk.core.common.util.ImageDownloader
import sdk.core.domain.model.Burst
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.usecase.ObservePlaylist
import sdk.core.playback.events.PlayerEventFlow
import sdk.core.playback.mapper.MediaItemToExoPlayerMediaItemMapper

/** The BurstPlayer of NorviniaPlayer and the player screens: plays a playlist's bursts through [MediaPlayer]. */
@Singleton
class BurstExoPlayer @Inject constructor(
    private val playerEventFlow: PlayerEventFlow,
    private val listenedMediaObserverFactory: ListenedMediaObserver.Factory,
    private val scope: CoroutineScope,
    private val observePlaylist: ObservePlaylist,
    private val burstToMediaItem: BurstToMediaItem,
    private val toExoPlayerMediaItem: MediaItemToExoPlayerMediaItemMapper,
    private val imageDownloader: ImageDownloader,
    private val mediaPlayer: MediaPlayer,
    private val adState: AdState,
) : BurstPlayer {
    /**
     * Null until the first prepare; written by prepare, the listened callback and the playlist
     * observer.
     */
    private val current = MutableStateFlow<PlayerItem?>(null)

    /** The prepared playlist; favourites and listened marks follow what changes while it plays. */
    val playlist: StateFlow<PlayerItem?> = current
    val isAdPlaying: StateFlow<Boolean> get() = adState.isAdPlaying
    /** Whether the prepared bursts are downloaded to play from the cache. */
    var offlinePlayback = false
        private set
    /**
     * Holds the event-logging job and also serves as the guard showing that start has run.
     */
    private var started: Job? = null

    override fun prepare(playlist: PlayerItem, playWhenReady: Boolean) {
        start()
        // Set before the items load, so the listened and playlist watchers compare against the new
        // playlist.
        current.value = playlist
        mediaPlayer.setMediaItems(playlist.bursts.map { toExoPlayerMediaItem.map(burstToMediaItem.map(it, playlist.id)) }, playWhenReady)
        // With offline mode already on, the new playlist's bursts are downloaded too; when it is
        // off, nothing is cleaned here.
        if (offlinePlayback) mediaPlayer.setOfflinePlayback(true, playlist.bursts)
        // Fetches cover images one after another in a single coroutine, each distinct URL once,
        // skipping bursts without an image.
        scope.launch { playlist.bursts.mapNotNull { it.imageUrl }.distinct().forEach { imageDownloader.download(it) } }
    }

    override fun play() = mediaPlayer.play()

    override fun pause() = mediaPlayer.pause()

    /**
     * Chooses by playWhenReady, so an item still loading with play pending counts as playing and
     * gets paused.
     */
    fun playPause() = if (isPlaying) pause() else play()

    fun skipToNext() = mediaPlayer.skipToNext()

    // What the player screens read and change; they read it again on each of [changes].
    fun skipToPrevious() = mediaPlayer.skipToPrevious()

    fun seekTo(positionMs: Long) = mediaPlayer.seekTo(positionMs)

    /** Plays the prepared playlist's burst [burstId] from its start. */
    fun skipTo(burstId: String) {
        // A burst that is not queued leaves playback untouched.
        mediaPlayer.indexOf(burstId)?.let { mediaPlayer.skipTo(it) }
    }

    val changes: Flow<PlayerEventFlow.Event> get() = playerEventFlow.events
    val currentMediaId: String? get() = mediaPlayer.currentMediaId
    val isPlaying: Boolean get() = mediaPlayer.isPlaying
    /** The prepared playlist's burst the player is on (its first before the player has one). */
    val currentBurst: Burst? get() = current.value?.bursts?.let { bursts -> bursts.firstOrNull { it.id == currentMediaId } ?: bursts.firstOrNull() }
    val positionMs: Long get() = mediaPlayer.positionMs

    override fun setOfflinePlayback(enabled: Boolean) {
        // Stored first so a later prepare applies it; enabling with no playlist yet only stores
        // the flag.
        offlinePlayback = enabled
        if (!enabled) mediaPlayer.setOfflinePlayback(false, emptyList())
        else current.value?.let { mediaPlayer.setOfflinePlayback(true, it.bursts) }
    }

    /**
     * Puts the ad at [adUri] before [burstId]; the ad's index, or null when the burst is not queued,
     * is already on, or has its ad before it.
     */
    fun insertAdBefore(burstId: String, adUri: Uri): Int? {
        // The ad's id is AD_PREFIX plus the burst id. That id both refuses a second insert and
        // lets AdState later see the ad.
        if (burstId == currentMediaId || mediaPlayer.indexOf(AdState.AD_PREFIX + burstId) != null) return null
        val index = mediaPlayer.indexOf(burstId) ?: return null
        // Inserting at the burst's own index pushes the burst one place back; e.g. burst "b7" at 2
        // puts "ad:b7" at 2 and "b7" at 3, and 2 is returned.
        mediaPlayer.insert(index, MediaItem.Builder().setMediaId(AdState.AD_PREFIX + burstId).setUri(adUri).build())
        return index
    }

    private fun start() {
        if (started != null) return
        adState.start()
        // Hands every raw player event to MediaPlayer for the SDK event log, in a coroutine of
        // scope.
        started = playerEventFlow.playerEvents.onEach { mediaPlayer.logEvent(it) }.launchIn(scope)
        // Marks the finished burst as listened in a copy of the current playlist. An id that
        // matches no burst, such as an ad's, leaves the bursts as they were, and with no playlist
        // the value stays null.
        listenedMediaObserverFactory.create { id ->
            current.value = current.value?.let { item -> item.copy(bursts = item.bursts.map { if (it.id == id) it.copy(isListened = true) else it }) }
        }.start()
        // A fresh copy replaces the current playlist only when its id matches; loads of other
        // playlists are ignored.
        observePlaylist().onEach { loaded -> if (loaded.id == current.value?.id) current.value = loaded }.launchIn(scope)
    }
}
