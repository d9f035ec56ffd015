/*
 * Keeps one connection to the music service's media browser and exposes session state as flows.
 * connect() starts the browser; once it connects, the inner callback builds a
 * MediaControllerCompat and a MediaControllerCallback that writes into this class's flows and
 * error holder. sendCommand uses the lateinit mediaController, so it must only be called after
 * onConnected has run, or it throws.
 */
package com.norvinia.media.session_connection

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import sdk.core.player.UserActionCallback
import sdk.core.player.PlayerCallback
import com.norvinia.media.MusicService
import sdk.core.common.observable.ObservableValue

@Singleton
class MediaSessionConnection @Inject constructor(
    context: Context,
    serviceName: ComponentName
) {
    var userActionCallback: UserActionCallback? = null
        set(value) {
            field = value
            // Before connection the value is only stored; onConnected copies it into the new
            // controller callback.
            if (::mediaControllerCallback.isInitialized) mediaControllerCallback.userActionCallback = value
        }
    /**
     * Replaced by the controller callback when the browser connects.
     */
    var exoPlayerCallback: PlayerCallback? = null

    val musicServiceError: ObservableValue<MusicService.ServiceError> = ObservableValue()
    /**
     * These defaults stand until the first session callback arrives.
     */
    val playbackState: MutableStateFlow<PlaybackStateCompat> = MutableStateFlow(EMPTY_PLAYBACK_STATE)
    val nowPlaying: MutableStateFlow<MediaMetadataCompat> = MutableStateFlow(NOTHING_PLAYING)
    val isPlaying: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Changed only through onTimelineChanged.
     */
    val nowPlayingTags: MutableStateFlow<List<String>> = MutableStateFlow(listOf())
    private lateinit var mediaController: MediaControllerCompat
    private lateinit var mediaControllerCallback: MediaControllerCallback

    private val mediaBrowserConnectionCallback = MediaBrowserConnectionCallback(context)
    private val mediaBrowser = MediaBrowserCompat(
        context,
        serviceName,
        mediaBrowserConnectionCallback, null
    )

    fun connect() {
        mediaBrowser.connect()
    }

    fun onTimelineChanged(timeline: List<String>) {
        nowPlayingTags.value = timeline
    }

    fun sendCommand(
        command: String,
        parameters: Bundle?,
        resultCallback: ((Int, Bundle?) -> Unit)? = null
    ) {
        mediaController.sendCommand(
            command,
            parameters,
            object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    resultCallback?.invoke(resultCode, resultData)
                }
            }
        )
    }

    inner class MediaBrowserConnectionCallback(
        private val context: Context
    ) : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            // The session token is only available once the browser has connected.
            val mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken)
            mediaControllerCallback =
                MediaControllerCallback(
                    this,
                    playbackState,
                    nowPlaying,
                    isPlaying
                )
                    .apply {
                        userActionCallback = this@MediaSessionConnection.userActionCallback
                        musicServiceError = this@MediaSessionConnection.musicServiceError
                    }
            exoPlayerCallback = mediaControllerCallback
            mediaController.registerCallback(mediaControllerCallback)
            // Assigned last, after the callback is registered, which makes sendCommand usable.
            this@MediaSessionConnection.mediaController = mediaController
        }
    }

}
