package com.norvinia.media

import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat

// Forwards a loaded list of media items to the pending browser result.
class BrowseResultSender(private val result: MediaBrowserServiceCompat.Result<List<*>>) : (List<MediaBrowserCompat.MediaItem>) -> Unit {

    /**
     * The parameter hides the result property of the same name; this.result selects the stored
     * browser result instead.
     */
    override fun invoke(result: List<MediaBrowserCompat.MediaItem>) {
        this.result.sendResult(result)
    }
}
