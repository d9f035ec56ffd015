/*
 * Builds the real download stack from DownloadModule (database, cache and manager) and shares it
 * with BurstDownloader, the tracker and a MusicDownloadService that gets its fields through
 * InjectorRegistry. BurstDownloader only starts the service with intents, which Robolectric
 * queues; startCommands hands them to the service, and awaitMain turns the main looper until the
 * manager's reports arrive. The test downloads two bursts from StubServer and checks the index,
 * the listener and the cache, then cleans and checks that the index and cache are empty again. The
 * After method undoes the injector and releases the stack so nothing leaks into other tests.
 */
package sdk.core.playback.download

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.os.Looper
import com.google.android.exoplayer2.offline.Download
import com.norvinia.media.download.MusicDownloadService
import dagger.android.AndroidInjector
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import sdk.core.common.injection.InjectorRegistry
import sdk.core.common.util.EnvironmentChecker
import sdk.core.common.util.NetworkTypeProvider
import sdk.core.common.util.NotificationManager
import sdk.core.common.util.UiModeRequestSource
import sdk.core.common.util.logging.SdkEventLogger
import sdk.core.common.util.time.TimeSource
import sdk.core.domain.common.AppSessionId
import sdk.core.domain.common.IdGenerator
import sdk.core.domain.common.SdkInfoProvider
import sdk.core.domain.common.TimestampProvider
import sdk.core.domain.model.AppBuildConfig
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.Burst
import sdk.core.domain.model.Mode
import sdk.core.domain.usecase.PostPlayerEvent
import server.StubServer

/** BurstDownloader through MusicDownloadService and the DownloadManager, against the stub server's audio. */
@RunWith(RobolectricTestRunner::class)
class BurstDownloaderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = StubServer.start(0)
    /**
     * Runs while the test instance is built, so the active network counts as validated before any
     * download is queued.
     */
    private val network = context.getSystemService(ConnectivityManager::class.java)!!.let { connectivity ->
        // Robolectric's network is connected but not validated, which the download requirements ask for.
        val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NET_CAPABILITY_VALIDATED) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }
    private val database = DownloadModule.provideExoPlayerDatabase(context)
    private val cache = DownloadModule.provideDownloadCache(context, database)
    private val manager = DownloadModule.provideDownloadManager(context, database, cache, OkHttpClient())
    private val tracker = DownloadTracker(manager)
    private val completed = mutableListOf<String>()
    private val downloader = BurstDownloader(context, logger(), tracker, BurstCacheCleaner(cache))
    /**
     * Each burst's id is also its file name and later its download request id; b101-1 becomes
     * server.url() + norvinia/audio/b101-1.wav.
     */
    private val bursts = listOf("b101-1", "b101-2").map {
        Burst(it, it, "stub", server.url() + "norvinia/audio/$it.wav", null, 1.0, null)
    }

    @After
    fun stop() {
        InjectorRegistry.injector = null
        manager.release()
        cache.release()
        server.stop()
    }

    @Test
    fun downloadedBurstsAreCompletedInTheIndexAndCleanRemovesThem() {
        // Set before the service is built, so the service gets the same manager and tracker that
        // the downloader and this test use.
        InjectorRegistry.injector = AndroidInjector { service ->
            (service as MusicDownloadService).downloadManager = manager
            service.downloadTracker = tracker
            service.notificationManager = NotificationManager(context)
        }
        // Records every state change, so an id can arrive more than once; it is compared as a set.
        tracker.listeners += object : DownloadTracker.Listener {
            override fun onChanged(download: Download) { completed += download.request.id }
        }
        val service = Robolectric.buildService(MusicDownloadService::class.java).create().get()

        downloader.download(bursts)
        // Robolectric only records started services; without this the service would never see the
        // download requests.
        startCommands(service)
        awaitMain { bursts.all { downloader.isDownloaded(it.audioUrl) } }

        bursts.forEach { assertEquals(Download.STATE_COMPLETED, manager.downloadIndex.getDownload(it.id)?.state) }
        // Each burst reported at least once, and no other download did.
        assertEquals(bursts.map { it.id }.toSet(), completed.toSet())
        assertTrue(cache.cacheSpace > 0)

        downloader.clean()
        startCommands(service)
        // Both checks are needed: the index must lose its rows and isDownloaded must turn false;
        // use closes the cursor.
        awaitMain { manager.downloadIndex.getDownloads().use { it.count } == 0 && bursts.none { downloader.isDownloaded(it.audioUrl) } }
        assertEquals(0L, cache.cacheSpace)
    }

    /** Delivers the intents BurstDownloader sent, as Android would to the running service. */
    private fun startCommands(service: MusicDownloadService) {
        var intent: Intent? = shadowOf(context).nextStartedService
        // At least one intent must have been sent, or nothing would reach the service.
        assertTrue(intent != null)
        while (intent != null) {
            assertEquals(MusicDownloadService::class.java.name, intent.component?.className)
            // Flags 0 and start id 1 are passed for every intent.
            service.onStartCommand(intent, 0, 1)
            intent = shadowOf(context).nextStartedService
        }
    }

    /** Runs the main looper (where the download manager reports) until [done], for up to 20 s. */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            // Fails after 20 s and lists the states of the downloads still running.
            assertTrue("timed out: ${manager.currentDownloads.map { it.state }}", System.currentTimeMillis() < deadline)
            // Runs the messages queued on the main looper; the sleep gives the download threads
            // time between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** BurstDownloader posts no event: the logger's collaborators fail if asked. */
    private fun logger(): SdkEventLogger {
        val uiMode = UiModeRequestSource(context, EnvironmentChecker(context))
        val configuration = AppConfiguration("AndroidSDK", "NO_OP_MIXPANEL_TOKEN", "test.AlbumArtContentProvider",
            AppBuildConfig("0.2.24", "test", "14"), Mode.Auto, { "demo-app-key" })
        return SdkEventLogger(uiMode, TimeSource(), PostPlayerEvent(AppDispatchers(Dispatchers.Unconfined, Dispatchers.IO,
            Dispatchers.Default), none(), none(), configuration, TimestampProvider(), none(), NetworkTypeProvider(),
            AppSessionId(IdGenerator()), none(), uiMode, none(), SdkInfoProvider()))
    }

    /**
     * A dynamic proxy for the interface T: any method call on it, toString included, throws
     * IllegalStateException naming the method, so T must be an interface.
     */
    private inline fun <reified T> none(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        error("unexpected ${m.name}")
    } as T
}
