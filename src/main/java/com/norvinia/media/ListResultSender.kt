package com.norvinia.media

import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat

// Forwards a loaded list of media items to the pending browser result.
class ListResultSender(private val result: MediaBrowserServiceCompat.Result<List<*>>) : (List<MediaBrowserCompat.MediaItem>) -> Unit {

    /**
     * The parameter name shadows the result property, so the body reaches the pending browser
     * result through this.
     */
    override fun invoke(result: List<MediaBrowserCompat.MediaItem>) {
        this.result.sendResult(result)
    }
}
