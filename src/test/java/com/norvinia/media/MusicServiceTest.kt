/*
 * Tests MusicService end to end against the stub server: playback state through the media session
 * connection, the notification switch, listened bursts in the database, download starts for
 * offline playback, an ad put before a burst, and browsing the service's tree with a
 * MediaBrowserCompat. SdkRun starts and binds the service and stops everything after each test.
 * waitFor steps the main looper one task at a time and moves the clock a millisecond whenever the
 * looper is idle. Results are read from the connection's flows, the service's ExoPlayer, the
 * events the stub recorded and Robolectric's shadow notification and service records.
 */
package com.norvinia.media

import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.norvinia.media.download.MusicDownloadService
import com.norvinia.norvinia_player.NorviniaPlayer
import com.norvinia.norvinia_player.PlayerActivity
import com.norvinia.norvinia_player.SdkRun
import com.norvinia.player.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import android.app.NotificationManager as SystemNotifications
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import sdk.core.playback.BurstExoPlayer
import sdk.core.playback.NotificationBuilder
import sdk.core.playback.PlaybackModule
import sdk.core.playback.mapper.metadata
import sdk.core.storage.SqlListenedBurstStore
import sdk.core.storage.adapter.FavoriteBurstAdapter
import sdk.core.storage.adapter.ListenedBurstAdapter
import sdk.core.storage.di.DatabaseModule

/** MusicService as the SDK's start creates and binds it (SdkRun), BurstExoPlayer playing the experience's stub bursts. */
@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = SdkRun.stop()

    private fun waitFor(what: String, condition: () -> Boolean) {
        // One main-looper task at a time, so that a short state (a one-second stub burst playing) is seen before the next one.
        val looper = shadowOf(Looper.getMainLooper())
        // 30 seconds of wall time, longer than SdkRun.waitUntil's 10, because the clock here moves
        // only a millisecond per idle round.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            if (condition()) return
            // When nothing is queued, advancing the clock by 1 ms releases delayed tasks and the 1
            // ms sleep lets the player and network threads post their results; otherwise exactly
            // one queued task runs before the condition is checked again.
            if (looper.isIdle) ShadowSystemClock.advanceBy(Duration.ofMillis(1)).also { Thread.sleep(1) } else looper.runOneTask()
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The player events the stub has received, by name. */
    private fun events() = SdkRun.server.norviniaEvents().map { it.get("event").asString }

    /**
     * True while the notification manager holds a notification with the playback notification's
     * id; once it is removed, getNotification returns null.
     */
    private fun notificationShown() = shadowOf(context.getSystemService(SystemNotifications::class.java)).getNotification(NotificationBuilder.NOTIFICATION_ID) != null

    @Test
    fun sessionFollowsPlayPauseSkipListenedNotificationSwitchAndOfflinePlayback() {
        SdkRun.start()
        // The graph that SdkRun's startup built; its burst player is a BurstExoPlayer here, so
        // skipToNext can be called on it directly.
        val dependencies = NorviniaPlayer.requireDependencies()
        val connection = dependencies.mediaSessionConnection
        val burstPlayer = dependencies.burstPlayer as BurstExoPlayer
        // The service's own ExoPlayer, read below for the current media item and its metadata.
        val exoPlayer = SdkRun.musicService.exoPlayer
        NorviniaPlayer.play()
        waitFor("playing") { connection.playbackState.value.state == PlaybackStateCompat.STATE_PLAYING }
        assertEquals("b101-1", exoPlayer.currentMediaItem?.mediaId)
        assertEquals("A blood test for early Alzheimer's", exoPlayer.currentMediaItem?.metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        // The session's now-playing tags hold the ids of the whole queue, not just the current
        // one.
        assertEquals(listOf("b101-1", "b101-2", "b101-3"), connection.nowPlayingTags.value)
        assertTrue(notificationShown())
        NorviniaPlayer.pause()
        waitFor("paused") { connection.playbackState.value.state == PlaybackStateCompat.STATE_PAUSED }
        // Events reach the stub asynchronously, so the play event is waited for rather than
        // asserted.
        waitFor("the play event at the stub") { "play" in events() }
        // Turning the switch off removes the notification that is already shown, while the session
        // goes on.
        NorviniaPlayer.allowDisplayPlaybackNotification = false
        waitFor("notification removed") { !notificationShown() }
        // skipToNext while paused only moves the queue; play then starts the second burst, whose
        // queue item id is 1.
        burstPlayer.skipToNext()
        NorviniaPlayer.play()
        waitFor("playing the next burst") {
            connection.playbackState.value.let { it.state == PlaybackStateCompat.STATE_PLAYING && it.activeQueueItemId == 1L }
        }
        assertEquals("b101-2", exoPlayer.currentMediaItem?.mediaId)
        // The notification stays off for later playback as well.
        assertTrue(!notificationShown())
        waitFor("the skip event at the stub") { "skip" in events() }
        // A second database handle, built with the same module functions and adapters, reads what
        // the service recorded.
        val database = DatabaseModule.provideDatabase(DatabaseModule.provideSqlDriver(context), FavoriteBurstAdapter(), ListenedBurstAdapter())
        val listened = SqlListenedBurstStore(dependencies.appDispatchers, DatabaseModule.providesListenedBurstQueries(database))
        // The wait needs b101-2 to be played through after the skip; b101-1 was paused and skipped
        // before its end, so it must not be there.
        waitFor("the burst played through recorded as listened") { "b101-2" in runBlocking { listened.listenedIds() } }
        assertTrue("b101-1" !in runBlocking { listened.listenedIds() })
        // Offline playback is on until the host turns it off: the bursts of the playlist prepared at init are queued for download.
        val started = generateSequence { shadowOf(context).nextStartedService }.toList()
        // One download start for each burst of the three-burst playlist.
        assertEquals(3, started.count { it.component?.className == MusicDownloadService::class.java.name })
    }

    @Test
    fun anAdTheServerHasForABurstPlaysBeforeItUnderTheFullPlayersOverlayAndItsStartAndCompletionReachTheServer() {
        // beforeInit registers the route before init, so the player's first ad requests already
        // reach it.
        SdkRun.start {
            // The stub never has an ad; this route has one for the second burst only.
            SdkRun.server.createContext("/norvinia/v2/ads") { exchange ->
                val ad = if ("burstId=b101-2" in exchange.requestURI.query) "\"${SdkRun.server.url()}norvinia/audio/b101-3.wav\"" else "null"
                val body = "{\"url\":$ad,\"reportingPixels\":[]}".toByteArray()
                // The fixed length is sent with the headers before the body is written; use closes
                // the response stream, which ends the exchange.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NorviniaPlayer.showFullPlayer(host)
        // showFullPlayer only starts an intent from the host; PlayerActivity is built from that
        // intent so its ad overlay view can be watched.
        val overlay = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            .findViewById<View>(R.id.adOverlayView)!!
        val exoPlayer = SdkRun.musicService.exoPlayer
        // Media ids of the whole ExoPlayer playlist, in order.
        val queue = { (0 until exoPlayer.mediaItemCount).map { exoPlayer.getMediaItemAt(it).mediaId } }
        // The ad item, its id prefixed with "ad:", sits right before the burst it belongs to.
        val withAd = listOf("b101-1", "ad:b101-2", "b101-2", "b101-3")
        // The second burst is asked for as the player loads it ahead, while the first waits to be played.
        SdkRun.waitUntil("the ad put before the second burst") { queue() == withAd }
        // Playback starts on the first burst; waitFor runs until it has moved on to the ad.
        NorviniaPlayer.play()
        waitFor("the ad on") { exoPlayer.currentMediaItem?.mediaId == "ad:b101-2" }
        // Robolectric's audio track takes the short ad in at once; paused on it, the overlay is seen over it.
        NorviniaPlayer.pause()
        waitFor("the overlay over the ad") { overlay.visibility == View.VISIBLE }
        // Still on the ad while the overlay shows, so the overlay belongs to the ad and not to the
        // burst after it.
        assertEquals("ad:b101-2", exoPlayer.currentMediaItem?.mediaId)
        NorviniaPlayer.play()
        // After the ad the queue goes on through b101-2 to b101-3, and the overlay is hidden again
        // for a burst without an ad.
        waitFor("the last burst, which has no ad, without the overlay") { exoPlayer.currentMediaItem?.mediaId == "b101-3" && overlay.visibility == View.GONE }
        // The ad item stays in the queue after it has played; nothing is removed.
        assertEquals(withAd, queue())
        // Both ad events are reported to the stub, and they arrive asynchronously.
        waitFor("the ad's start and completion at the stub") { events().containsAll(listOf("ad_start", "ad_complete")) }
    }

    @Test
    fun browsingListsTheStubsSectionsAndPlaylistsAndPreparingAPlaylistLoadsItsBursts() {
        // Only the startup initializer and the service: browsing needs no init call.
        SdkRun.startSdk()
        var connected = false
        // Connects to MusicService through the component name that the SDK binds; Robolectric
        // hands it the forwarding binder that SdkRun.startServer registered.
        val browser = MediaBrowserCompat(context, PlaybackModule.provideComponentName(context), object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() { connected = true }
        }, null).apply { connect() }
        waitFor("browser connected") { connected }
        // Subscribes to one node and waits until the service sends its children, returned as id
        // and title pairs in the service's order.
        fun browse(parentId: String): List<Pair<String?, CharSequence?>> {
            var children: List<MediaBrowserCompat.MediaItem>? = null
            browser.subscribe(parentId, object : MediaBrowserCompat.SubscriptionCallback() {
                override fun onChildrenLoaded(id: String, items: List<MediaBrowserCompat.MediaItem>) { children = items }
            })
            waitFor("children of $parentId") { children != null }
            return children!!.map { it.mediaId to it.description.title }
        }
        // The root holds the top playlist and the sections node; sections holds numbered sections,
        // a section holds its playlists, and a playlist holds its bursts.
        assertEquals(listOf("playlist:top", "sections"), browse(MusicService.ROOT_ID).map { it.first })
        assertEquals(listOf("section:1", "section:2"), browse("sections").map { it.first })
        assertEquals(listOf("playlist:101", "playlist:102"), browse("section:1").map { it.first })
        assertEquals("Science today", browse("section:1")[0].second)
        assertEquals(listOf("b101-1", "b101-2", "b101-3"), browse("playlist:101").map { it.first })
        val service = SdkRun.musicService
        // Prepares a playlist by its browse id without starting playback; true means that the id
        // was accepted.
        assertTrue(service.playbackPreparer.onPrepareFromMediaId("playlist:101", playWhenReady = false))
        waitFor("playlist prepared") { service.exoPlayer.mediaItemCount == 3 }
        // Preparing leaves the playlist's first burst current.
        assertEquals("b101-1", service.exoPlayer.currentMediaItem?.mediaId)
        // The browser disconnects before SdkRun.stop destroys the service.
        browser.disconnect()
    }
}
