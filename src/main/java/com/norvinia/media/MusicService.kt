/*
 * Hosts a media session that drives the injected ExoPlayer and publishes its state, current item
 * and queue to session clients. One player listener calls publishState on every batch of events
 * and publishQueue on timeline changes. The session callback turns transport controls and
 * prepare/play requests into player or preparer calls. publishState ends by calling
 * updateNotification, which is also called whenever the notificationsEnabled flow emits, so the
 * notification and the foreground state follow both the player and the host's setting. onCreate
 * needs a registered injector before anything else runs, and onDestroy takes things down in
 * roughly the reverse order.
 */
package com.norvinia.media

import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import sdk.core.common.injection.InjectorRegistry
import sdk.core.common.util.NotificationManager
import sdk.core.playback.BurstExoPlayer
import sdk.core.playback.BurstSource
import sdk.core.playback.MusicPlaybackPreparer
import sdk.core.playback.NotificationBuilder
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.norvinia.media.session_connection.MediaSessionConnection
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sdk.core.domain.usecase.AddListenedBurst
import sdk.core.playback.ListenedMediaObserver
import sdk.core.playback.events.PlayerEventFlow
import sdk.core.playback.mapper.metadata
import sdk.core.playback.notification.PlaybackNotificationController

/**
 * The media session of the SDK's one ExoPlayer: it publishes the player's state, current burst and
 * queue to the session (which MediaSessionConnection follows), takes the session's transport
 * controls, records bursts played through, and shows the playback notification while allowed.
 */
class MusicService : MediaBrowserServiceCompat() {
    /**
     * These lateinit fields are filled only by the injector in onCreate; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var mediaSessionConnection: MediaSessionConnection
    @Inject lateinit var exoPlayer: ExoPlayer
    @Inject lateinit var addListenedBurst: AddListenedBurst
    @Inject lateinit var listenedMediaObserverFactory: ListenedMediaObserver.Factory
    @Inject lateinit var playerEventFlow: PlayerEventFlow
    @Inject lateinit var playbackNotificationController: PlaybackNotificationController
    @Inject lateinit var applicationScope: CoroutineScope
    @Inject lateinit var notificationBuilder: NotificationBuilder
    @Inject lateinit var notificationManager: NotificationManager
    @Inject lateinit var burstExoPlayer: BurstExoPlayer
    @Inject lateinit var playbackPreparer: MusicPlaybackPreparer
    @Inject lateinit var burstSource: BurstSource

    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var listenedMediaObserver: ListenedMediaObserver
    /**
     * The scope collects the notification-setting flow and is cancelled in onDestroy.
     */
    private val serviceScope = MainScope()
    /**
     * The mediaId last passed to setMetadata; it starts null, so an item without metadata is not
     * published again as null.
     */
    private var publishedMediaId: String? = null
    /**
     * Tracks whether startForeground is in effect, so the service is started only on the switch
     * into foreground and stopForeground(false) runs only on the way out.
     */
    private var foreground = false

    /** Serialised into the session's [Event.Error] event. */
    data class ServiceError(val message: String?) : Serializable

    /**
     * The constant's name serves both as the session event name and as the key of its bundle
     * entry.
     */
    enum class Event { Error }

    private val playerListener = object : Player.Listener {
        // Every batch of player events republishes the whole playback state.
        override fun onEvents(player: Player, events: Player.Events) = publishState()

        override fun onTimelineChanged(timeline: com.google.android.exoplayer2.Timeline, reason: Int) = publishQueue()

        override fun onPlayerError(error: com.google.android.exoplayer2.ExoPlaybackException) {
            // Player errors reach clients as a session event that carries a serialisable
            // ServiceError with the exception's message, which may be null.
            mediaSession.sendSessionEvent(Event.Error.name, Bundle().apply { putSerializable(Event.Error.name, ServiceError(error.message)) })
        }
    }

    override fun onCreate() {
        super.onCreate()
        (InjectorRegistry.injector ?: error("No injector registered for MusicService")).inject(this)
        mediaSession = MediaSessionCompat(this, TAG).apply {
            setCallback(SessionCallback())
            isActive = true
        }
        // The browser service hands this token to clients that connect, so it is set before any
        // player state is published.
        sessionToken = mediaSession.sessionToken
        exoPlayer.addListener(playerListener)
        // Publishing right away gives clients the current queue and state without waiting for the
        // first player event.
        publishQueue()
        publishState()
        // Each burst the observer reports is handed to addListenedBurst; it is started here and
        // stopped in onDestroy.
        listenedMediaObserver = listenedMediaObserverFactory.create { addListenedBurst(it) }.also { it.start() }
        playbackNotificationController.notificationsEnabled.onEach { updateNotification() }.launchIn(serviceScope)
    }

    override fun onDestroy() {
        // The player listener is removed before the session is released, so no late event
        // publishes to a released session.
        listenedMediaObserver.stop()
        serviceScope.cancel()
        exoPlayer.removeListener(playerListener)
        mediaSession.release()
        super.onDestroy()
    }

    /**
     * Every caller gets the same root, ROOT_ID, with no extras.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?) = BrowserRoot(ROOT_ID, null)

    /** The top menu, sections, their playlists and a playlist's bursts, from [burstSource]. */
    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        // Detaching lets the result be sent later from burstSource's callback; a null list from
        // the loader is passed on as null.
        result.detach()
        burstSource.loadChildren(parentId) { result.sendResult(it?.toMutableList()) }
    }

    /**
     * Queue ids are the player's item indices. An item without metadata is skipped but keeps its
     * index as the id, so 3 items where item 1 has none give ids 0 and 2. That matches
     * setActiveQueueItemId and onSkipToQueueItem, which both treat ids as indices.
     */
    private fun queueItems(): List<MediaSessionCompat.QueueItem> = (0 until exoPlayer.mediaItemCount).mapNotNull { index ->
        exoPlayer.getMediaItemAt(index).metadata?.let { MediaSessionCompat.QueueItem(it.description, index.toLong()) }
    }

    private fun publishQueue() = mediaSession.setQueue(queueItems())

    private fun publishState() {
        // Buffering or ready without playWhenReady counts as paused. Ended counts as stopped, and
        // idle, or any other state, as none.
        val state = when (exoPlayer.playbackState) {
            Player.STATE_BUFFERING -> if (exoPlayer.playWhenReady) PlaybackStateCompat.STATE_BUFFERING else PlaybackStateCompat.STATE_PAUSED
            Player.STATE_READY -> if (exoPlayer.playWhenReady) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
            Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
            else -> PlaybackStateCompat.STATE_NONE
        }
        val metadata = exoPlayer.currentMediaItem?.metadata
        // Metadata is resent only when the current mediaId changes, so the many event batches of
        // one burst do not republish it. Moving to an item without metadata publishes null once.
        if (metadata?.description?.mediaId != publishedMediaId) {
            publishedMediaId = metadata?.description?.mediaId
            mediaSession.setMetadata(metadata)
        }
        // The position is taken as of now, and the speed is 1 only while audio really plays, so
        // clients do not advance the position while buffering or paused. ACTIONS are advertised in
        // every state.
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(ACTIONS)
                .setState(state, exoPlayer.currentPosition, if (exoPlayer.isPlaying) 1f else 0f)
                .setActiveQueueItemId(exoPlayer.currentWindowIndex.toLong())
                .build()
        )
        updateNotification()
    }

    /** Shown while a burst is loaded and the host allows it; foreground while it plays. */
    private fun updateNotification() {
        // Only a current item that is buffering or ready counts as loaded; idle and ended remove
        // the notification.
        val loaded = exoPlayer.currentMediaItem != null && exoPlayer.playbackState in setOf(Player.STATE_BUFFERING, Player.STATE_READY)
        if (!playbackNotificationController.notificationsEnabled.value || !loaded) {
            // stopForeground(true) removes a foreground notification, and the cancel also removes
            // one posted with notify while paused.
            stopForeground(true)
            foreground = false
            NotificationManagerCompat.from(this).cancel(NotificationBuilder.NOTIFICATION_ID)
            return
        }
        val notification = notificationBuilder.build(mediaSession.sessionToken, exoPlayer.currentMediaItem?.metadata, exoPlayer.playWhenReady)
        if (exoPlayer.playWhenReady) {
            // Starting itself first keeps the service running when clients unbind. startForeground
            // follows at once, as a service started this way must call it promptly.
            if (!foreground) ContextCompat.startForegroundService(this, Intent(this, MusicService::class.java))
            startForeground(NotificationBuilder.NOTIFICATION_ID, notification)
        } else {
            // Leaving the foreground with false keeps the notification on screen, and notify then
            // replaces it with the paused version.
            if (foreground) stopForeground(false)
            NotificationManagerCompat.from(this).notify(NotificationBuilder.NOTIFICATION_ID, notification)
        }
        // Foreground now follows playWhenReady, which is what the next call compares against.
        foreground = exoPlayer.playWhenReady
    }

    private inner class SessionCallback : MediaSessionCompat.Callback() {
        override fun onPlay() = exoPlayer.play()
        override fun onPause() = exoPlayer.pause()
        override fun onStop() = exoPlayer.stop()
        override fun onSkipToNext() = exoPlayer.next()
        override fun onSkipToPrevious() = exoPlayer.previous()
        override fun onSeekTo(pos: Long) = exoPlayer.seekTo(pos)
        /**
         * The id is used directly as the player's item index, in line with the ids queueItems
         * assigns.
         */
        override fun onSkipToQueueItem(id: Long) = exoPlayer.seekToDefaultPosition(id.toInt())
        /**
         * The prepare and play variants differ only in the flag passed to the preparer (false to
         * prepare, true to play); extras are ignored.
         */
        override fun onPrepareFromMediaId(mediaId: String, extras: Bundle?) { playbackPreparer.onPrepareFromMediaId(mediaId, false) }
        override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) { playbackPreparer.onPrepareFromMediaId(mediaId, true) }
        override fun onPrepareFromSearch(query: String?, extras: Bundle?) { playbackPreparer.onPrepareFromSearch(query, false) }
        override fun onPlayFromSearch(query: String?, extras: Bundle?) { playbackPreparer.onPrepareFromSearch(query, true) }
        override fun onPrepareFromUri(uri: android.net.Uri, extras: Bundle?) { playbackPreparer.onPrepareFromUri(uri, false) }
        override fun onPlayFromUri(uri: android.net.Uri, extras: Bundle?) { playbackPreparer.onPrepareFromUri(uri, true) }
    }

    companion object {
        const val ROOT_ID = "norvinia_root"
        private const val TAG = "NorviniaMusicService"
        /**
         * The preparer's actions are added to the transport actions, so clients see
         * prepare/play-from requests as supported.
         */
        private const val ACTIONS = PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
            PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_SEEK_TO or
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
            PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM or MusicPlaybackPreparer.ACTIONS
    }
}
