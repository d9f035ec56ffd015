/*
 * Runs downloads in the background through the download framework's foreground service, with
 * notification id 1 and progress notification updates every 1000 ms. Dependencies are injected at
 * the start of onCreate, ahead of the superclass setup. The service also creates the
 * low-importance channel that the progress notification posts to. Download state changes are
 * relayed to the listeners held by DownloadTracker. Because no Scheduler is returned, nothing
 * restarts the service when download requirements are met later.
 */
package com.norvinia.media.download

import android.app.Notification
import com.norvinia.domain.R
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import dagger.android.AndroidInjection
import javax.inject.Inject
import sdk.core.playback.download.DownloadTracker
import sdk.core.common.injection.InjectorRegistry
import sdk.core.common.util.NotificationManager as NotificationChannelManager

class MusicDownloadService : DownloadService(1, 1000) {

    @Inject lateinit var notificationManager: NotificationChannelManager
    @Inject lateinit var downloadTracker: DownloadTracker
    @JvmField @Inject var downloadManager: DownloadManager? = null

    private val notificationHelper: DownloadNotificationHelper by lazy {
        // The channel id must match the one created in onCreate.
        DownloadNotificationHelper(this, "download_channel")
    }

    override fun getDownloadManager(): DownloadManager = downloadManager!!

    /**
     * The notification carries no content intent and no message, only the progress of the given
     * downloads.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>): Notification {
        return notificationHelper.buildProgressNotification(
            this,
            R.drawable.ic_file_download_black_24dp,
            null,
            null,
            downloads
        )
    }

    override fun getScheduler(): Scheduler? = null

    override fun onCreate() {
        // Injection runs before super.onCreate, because the base service asks for the download
        // manager during its own setup. The registry's injector is preferred, with
        // AndroidInjection as the fallback.
        InjectorRegistry.injector?.inject(this) ?: AndroidInjection.inject(this)

        super.onCreate()

        notificationManager.createChannel(
            "download_channel",
            getString(R.string.download_service_notification_name),
            null,
            NotificationChannelManager.Importance.Low
        )
    }

    /**
     * Every change notifies all listeners with no argument. Completed downloads also trigger a
     * second pass that passes the finished download.
     */
    override fun onDownloadChanged(download: Download) {
        downloadTracker.listeners.forEach {
            it.onChanged()
        }
        if (download.state == Download.STATE_COMPLETED) {
            downloadTracker.listeners.forEach {
                it.onChanged(download)
            }
        }
    }
}
