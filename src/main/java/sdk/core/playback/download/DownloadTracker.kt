/*
 * Keeps a map from each download's request URI string to its latest Download record, filled once
 * from the download index at construction and then kept current by a download manager listener on
 * every change and removal. Lookups read only that map.
 */
package sdk.core.playback.download

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Which burst URIs are downloaded, from the download manager's index and its changes.
 * [listeners] are told of each change by MusicDownloadService.
 */
@Singleton
class DownloadTracker @Inject constructor(downloadManager: DownloadManager) {

    interface Listener {
        fun onChanged() {}

        /** A download completed. */
        fun onChanged(download: Download) {}
    }

    val listeners: MutableSet<Listener> = CopyOnWriteArraySet()

    /**
     * Concurrent, as this class ties neither the listener updates nor the lookups to one thread.
     */
    private val downloads = ConcurrentHashMap<String, Download>()

    init {
        // use closes the index cursor even if reading a record throws.
        downloadManager.downloadIndex.getDownloads().use { cursor ->
            while (cursor.moveToNext()) put(cursor.download)
        }
        downloadManager.addListener(object : DownloadManager.Listener {
            // Every state change is stored, not just completion, so the map always holds the
            // newest record for the URI.
            override fun onDownloadChanged(manager: DownloadManager, download: Download, finalException: Exception?) =
                put(download)

            override fun onDownloadRemoved(manager: DownloadManager, download: Download) {
                downloads.remove(download.request.uri.toString())
            }
        })
    }

    /**
     * A queued, running or failed download, or a URI never seen, gives false.
     */
    fun isDownloaded(uri: String): Boolean = downloads[uri]?.state == Download.STATE_COMPLETED

    private fun put(download: Download) {
        downloads[download.request.uri.toString()] = download
    }
}
