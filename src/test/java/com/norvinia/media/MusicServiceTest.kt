package com.norvinia.media

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.norvinia.media.session_connection.MediaSessionConnection
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.core.common.media.mapper.BurstToMediaItem
import sdk.core.common.util.ResourceProvider
import sdk.core.domain.model.AppBuildConfig
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.Burst
import sdk.core.domain.model.Mode
import sdk.core.domain.usecase.AddListenedBurst
import sdk.core.playback.ListenedMediaObserver
import sdk.core.playback.PlaybackModule
import sdk.core.playback.events.PlayerEventFlow
import sdk.core.playback.mapper.MediaItemToExoPlayerMediaItemMapper
import sdk.core.playback.mapper.MediaItemToMediaMetadataCompat
import sdk.core.playback.mapper.metadata
import sdk.core.playback.notification.PlaybackNotificationController
import sdk.core.storage.SqlListenedBurstStore
import sdk.core.storage.adapter.FavoriteBurstAdapter
import sdk.core.storage.adapter.ListenedBurstAdapter
import sdk.core.storage.di.DatabaseModule
import server.StubServer

/** MusicService started and bound as Android would, its one ExoPlayer playing bursts from the stub. */
@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = StubServer.start(0)
    private val dispatchers = AppDispatchers(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val driver = context.deleteDatabase(DatabaseModule.DATABASE_NAME).let { DatabaseModule.provideSqlDriver(context) }
    private val database = DatabaseModule.provideDatabase(driver, FavoriteBurstAdapter(), ListenedBurstAdapter())
    private val listened = SqlListenedBurstStore(dispatchers, DatabaseModule.providesListenedBurstQueries(database))
    private val configuration = AppConfiguration("AndroidSDK", "NO_OP_MIXPANEL_TOKEN", "test.AlbumArtContentProvider",
        AppBuildConfig("0.2.24", "test", "14"), Mode.Auto, { "demo-app-key" })
    private val exoPlayer = PlaybackModule.provideExoPlayer(context, PlaybackModule.provideAnalyticsCollector(), DefaultMediaSourceFactory(context))
    private val componentName = PlaybackModule.provideComponentName(context)
    private val connection = MediaSessionConnection(context, componentName)
    private val notifications = PlaybackNotificationController()
    private val toPlayerItem = MediaItemToExoPlayerMediaItemMapper(MediaItemToMediaMetadataCompat(context, dispatchers, configuration))
    private val bursts = listOf("b101-1", "b101-2", "b101-3").map {
        Burst(it, "Title $it", "Science Daily", server.url() + "norvinia/audio/$it.wav", null, 1.0, null)
    }

    private fun startService() {
        MusicService.inject = { service ->
            service.mediaSessionConnection = connection
            service.exoPlayer = exoPlayer
            service.addListenedBurst = AddListenedBurst(dispatchers, listened)
            service.listenedMediaObserverFactory = ListenedMediaObserver.Factory(scope, dispatchers, PlayerEventFlow(exoPlayer, dispatchers), PlaybackModule.provideAnalyticsCollector())
            service.playerEventFlow = PlayerEventFlow(exoPlayer, dispatchers)
            service.playbackNotificationController = notifications
            service.applicationScope = scope
        }
        val controller = Robolectric.buildService(MusicService::class.java).create()
        val binder = controller.get().onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        shadowOf(context).setComponentNameAndServiceForBindService(componentName, binder)
        connection.connect()
        waitFor("connected") { MediaSessionConnection::class.java.getDeclaredField("mediaController").apply { isAccessible = true }.get(connection) != null }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(2)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @After
    fun stop() {
        exoPlayer.release()
        server.stop()
        driver.close()
    }

    @Test
    fun sessionFollowsPlayPauseAndSkip() {
        startService()
        exoPlayer.setMediaItems(bursts.map { toPlayerItem.map(BurstToMediaItem(ResourceProvider(context)).map(it, "101")) })
        exoPlayer.prepare()
        exoPlayer.play()
        waitFor("playing") { connection.playbackState.value.state == PlaybackStateCompat.STATE_PLAYING }
        assertEquals("b101-1", exoPlayer.currentMediaItem?.mediaId)
        assertEquals("Title b101-1", exoPlayer.currentMediaItem?.metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        exoPlayer.pause()
        waitFor("paused") { connection.playbackState.value.state == PlaybackStateCompat.STATE_PAUSED }
        exoPlayer.next()
        exoPlayer.play()
        waitFor("playing the next burst") {
            connection.playbackState.value.let { it.state == PlaybackStateCompat.STATE_PLAYING && it.activeQueueItemId == 1L }
        }
        assertEquals("b101-2", exoPlayer.currentMediaItem?.mediaId)
    }
}
