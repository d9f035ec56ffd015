/*
 * Turns media-controller callbacks and player position jumps into state-flow updates and
 * user-action reports. Playback state, metadata and the playing flag go straight into the flows
 * passed in. Metadata changes are compared with the previous item and the last known queue to
 * infer back, skip or end-of-play, and state changes infer play, pause and end of playlist. Each
 * inferred action is stored in currentUserAction and reported for a media id through
 * userActionCallback. A forward move is only classified if onQueueChanged has supplied a queue and
 * onPositionDiscontinuity has recorded a reason.
 */
package com.norvinia.media.session_connection

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import kotlinx.coroutines.flow.MutableStateFlow
import sdk.core.player.UserActionCallback
import sdk.core.player.engine.Player
import sdk.core.player.PlayerCallback
import com.norvinia.media.MusicService
import sdk.core.analytics.model.UserAction
import sdk.core.common.observable.ObservableValue
import sdk.core.common.extensions.id
import sdk.core.common.extensions.toUri

class MediaControllerCallback(
    private val connectionCallback: MediaBrowserCompat.ConnectionCallback,
    private val playbackState: MutableStateFlow<PlaybackStateCompat>,
    private val nowPlaying: MutableStateFlow<MediaMetadataCompat>,
    private val isPlaying: MutableStateFlow<Boolean>
) : MediaControllerCompat.Callback(), PlayerCallback {
    var userActionCallback: UserActionCallback? = null
    var musicServiceError: ObservableValue<MusicService.ServiceError>? = null
    private var currentMetadata: MediaMetadataCompat? = null
    /**
     * Previous playback state, null until the first non-null state arrives; startedPlaying and
     * onStopped read it before onPlaybackStateChanged overwrites it.
     */
    private var currentState: Int? = null
    private var currentUserAction: UserAction? = null
    private var currentQueue: List<MediaSessionCompat.QueueItem>? = null
    /**
     * Last discontinuity reason, never cleared, so a later forward move reuses it.
     */
    private var discontinuityAction: DiscontinuityAction? = null

    enum class DiscontinuityAction {
        Seek,
        EndOfMedia
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        playbackState.value = state ?: EMPTY_PLAYBACK_STATE
        // A null state publishes the empty default but leaves currentState and the handlers
        // untouched.
        state ?: return
        when (state.state) {
            PlaybackStateCompat.STATE_PLAYING -> onPlaying()
            PlaybackStateCompat.STATE_PAUSED -> onPaused()
            PlaybackStateCompat.STATE_STOPPED -> onStopped()
        }
        // Stored after dispatch so the handlers compare against the previous state.
        currentState = state.state
    }

    override fun onSessionEvent(event: String?, extras: Bundle?) {
        super.onSessionEvent(event, extras)
        if (event == MusicService.Event.Error.name) {
            musicServiceError?.apply {
                // The error is read from extras under the event's own name; a missing or
                // differently typed value sets the observable to null.
                value = extras?.getSerializable(MusicService.Event.Error.name) as? MusicService.ServiceError
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        this.isPlaying.value = isPlaying
    }

    override fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>?) {
        currentQueue = queue
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        nowPlaying.value = metadata ?: NOTHING_PLAYING
        metadata?.description ?: return
        metadata.description.mediaId ?: return
        // Runs while currentMetadata is still the old item, so its URI can be compared with the
        // new one.
        checkIfDownloaded(currentMetadata, metadata)
        val userAction = onNewMetadata(currentMetadata, metadata, currentQueue)
        // setCurrentUserAction reports with currentMetadata, still the item being left here, so
        // Back, Skip or EndOfPlay is attributed to the old track.
        if (userAction != null) setCurrentUserAction(userAction)
        val mediaIdChanged = currentMetadata?.description?.mediaId != metadata.description?.mediaId
        // StartOfPlay for a new item is sent only once some action has been recorded; before that,
        // onPlaying reports it on the first play.
        if (mediaIdChanged && metadata.description?.mediaId != null && currentUserAction != null) {
            userActionCallback?.onUserAction(UserAction.StartOfPlay, metadata.description.mediaId)
        }
        currentMetadata = metadata
    }

    private fun onNewMetadata(
        currentMetadata: MediaMetadataCompat?,
        newMetadata: MediaMetadataCompat,
        queue: List<MediaSessionCompat.QueueItem>?
    ): UserAction? {
        // Takes each id's first position in the queue. Example: queue [a, b, c], old b, new c with
        // last reason Seek gives Skip; old c, new a gives Back; an equal or missing index gives
        // null.
        if (currentMetadata == null || queue == null) return null
        var currentIndex = -1
        var index = 0
        queue.forEach {
            if (currentIndex < 0 && it.description.mediaId == newMetadata.id) currentIndex = index
            index++
        }
        var oldIndex = -1
        index = 0
        queue.forEach {
            if (oldIndex < 0 && it.description.mediaId == currentMetadata.id) oldIndex = index
            index++
        }
        if (oldIndex < 0 || currentIndex < 0) return null
        return if (oldIndex > currentIndex) {
            UserAction.Back
        } else if (oldIndex < currentIndex) {
            when (discontinuityAction) {
                DiscontinuityAction.Seek -> UserAction.Skip
                DiscontinuityAction.EndOfMedia -> UserAction.EndOfPlay
                else -> null
            }
        } else {
            null
        }
    }

    private fun checkIfDownloaded(
        currentMetadata: MediaMetadataCompat?,
        newMetadata: MediaMetadataCompat
    ) {
        val oldItemUri = currentMetadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)?.toUri()
        val newItemUri = newMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)?.toUri()
            ?: return
        val burstId = newMetadata.id ?: return
        if (currentMetadata == null) {
            userActionCallback?.onDownloaded(burstId)
        } else if (newItemUri != oldItemUri) {
            userActionCallback?.onDownloaded(burstId)
        }
    }

    override fun onPositionDiscontinuity(reason: Player.Listener.DiscontinuityReason) {
        val discontinuityAction = when (reason.ordinal) {
            0 -> DiscontinuityAction.EndOfMedia
            1 -> DiscontinuityAction.Seek
            else -> return
        }
        this.discontinuityAction = discontinuityAction
    }

    override fun onSessionDestroyed() {
        // A destroyed session is passed on to the owning connection callback as a suspension.
        connectionCallback.onConnectionSuspended()
    }

    private fun onPlaying() {
        // On a real start with no action yet, Play and StartOfPlay are both reported; repeated
        // Play is suppressed.
        if (startedPlaying()) {
            if (currentUserAction == null) {
                setCurrentUserAction(UserAction.Play)
                currentMetadata?.description?.mediaId?.apply {
                    userActionCallback?.onUserAction(UserAction.StartOfPlay, this)
                }
            } else if (currentUserAction != UserAction.Play) {
                setCurrentUserAction(UserAction.Play)
            }
        }
    }

    private fun onPaused() {
        if (currentUserAction != UserAction.Pause) {
            setCurrentUserAction(UserAction.Pause)
        }
    }

    private fun onStopped() {
        // Reports only on entering STOPPED, so repeated stopped states send EndOfPlaylist once.
        if (currentState != PlaybackStateCompat.STATE_STOPPED) {
            currentMetadata?.description?.mediaId?.apply {
                userActionCallback?.onUserAction(UserAction.EndOfPlaylist, this)
            }
        }
    }

    private fun startedPlaying(): Boolean {
        // Example: PAUSED to PLAYING counts as a start; BUFFERING to PLAYING counts unless the
        // last action was Back or Skip; PLAYING to PLAYING does not.
        if (currentState == null || currentState == PlaybackStateCompat.STATE_PAUSED || currentState == PlaybackStateCompat.STATE_NONE) {
            return true
        }
        if (currentState == PlaybackStateCompat.STATE_BUFFERING && (currentUserAction == UserAction.Back || currentUserAction == UserAction.Skip)) {
            return false
        }
        return currentState == PlaybackStateCompat.STATE_BUFFERING
    }

    private fun setCurrentUserAction(value: UserAction?) {
        currentUserAction = value
        // Null clears the action without a report; a report also needs currentMetadata to have a
        // media id.
        if (value != null) {
            currentMetadata?.description?.mediaId?.apply {
                userActionCallback?.onUserAction(value, this)
            }
        }
    }
}
