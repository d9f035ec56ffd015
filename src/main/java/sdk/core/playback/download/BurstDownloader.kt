/*
 * Starts and clears offline copies of bursts by sending commands to the download service, and
 * answers whether a URI is downloaded from the tracker's map. Clearing asks the service to drop
 * every download and then empties the cache those downloads were written into.
 */
package sdk.core.playback.download

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.norvinia.media.download.MusicDownloadService
import javax.inject.Inject
import sdk.core.common.util.logging.SdkEventLogger
import sdk.core.domain.model.Burst

/** Offline playback: bursts are downloaded by MusicDownloadService into the cache the player reads. */
class BurstDownloader @Inject constructor(
    private val context: Context,
    private val sdkEventLogger: SdkEventLogger,
    private val downloadTracker: DownloadTracker,
    private val burstCacheCleaner: BurstCacheCleaner,
) {

    /** Queues a download of each burst's audio that is not downloaded yet; the burst id is the download id. */
    fun download(bursts: List<Burst>) {
        // Bursts already completed are skipped: with burst a completed and burst b not, only b is
        // sent to the service.
        bursts.filterNot { isDownloaded(it.audioUrl) }.forEach { burst ->
            val request = DownloadRequest.Builder(burst.id, Uri.parse(burst.audioUrl)).build()
            // false means the service is not started in foreground mode; the request is only
            // queued there and runs later.
            DownloadService.sendAddDownload(context, MusicDownloadService::class.java, request, false)
        }
    }

    /** Removes all downloads and empties the cache. */
    fun clean() {
        DownloadService.sendRemoveAllDownloads(context, MusicDownloadService::class.java, false)
        burstCacheCleaner.clean()
    }

    fun isDownloaded(uri: String): Boolean = downloadTracker.isDownloaded(uri)
}
