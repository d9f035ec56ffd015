/*
 * Tests NorviniaPlayer's static API in the order a host calls it: init by key and experience or by
 * configuration, errors for a wrong key or experience id, calls made before init, a voice request,
 * the listened filter and the switches, and the floating player's state and position. Each test
 * starts either the full SDK with SdkRun.start, or only the startup part with startSdk and then
 * calls init itself through the init helper, which waits for the listener's answer. SdkRun.stop
 * resets everything after each test.
 */
package com.norvinia.norvinia_player

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.norvinia.norvinia_player.models.PlayerState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.core.playback.BurstExoPlayer

/** NorviniaPlayer as a host calls it, after androidx.startup's ContextInitializer has run (SdkRun). */
@RunWith(RobolectricTestRunner::class)
class NorviniaPlayerTest {
    /**
     * A getter, not a stored value, because each test builds a new dependency graph and the player
     * it holds changes with it.
     */
    private val burstPlayer get() = NorviniaPlayer.requireDependencies().burstPlayer as BurstExoPlayer

    @After
    fun stop() = SdkRun.stop()

    /**
     * Passes a listener to the given init call and returns its result once the listener has been
     * called; finished stays null until then.
     */
    private fun init(init: (NorviniaPlayer.InitFinishListener) -> Unit): Boolean {
        var finished: Boolean? = null
        init(object : NorviniaPlayer.InitFinishListener {
            override fun onInitFinished(isSuccess: Boolean) {
                finished = isSuccess
            }
        })
        SdkRun.waitUntil("init finished") { finished != null }
        return finished!!
    }

    @Test
    fun initByKeyAndExperienceLoadsItsPlaylistThatPlaysAndPauses() {
        SdkRun.start()
        // SdkRun.start has already waited for init, so the experience and its playlist are there
        // without another wait.
        assertEquals("Morning science radio", NorviniaPlayer.getExperience()?.details?.name)
        assertEquals(listOf("b101-1", "b101-2", "b101-3"), burstPlayer.playlist.value?.bursts?.map { it.id })

        assertTrue(NorviniaPlayer.showPlayer())
        // A successful showPlayer leaves the player's state Ready.
        assertTrue(NorviniaPlayer.state.value is NorviniaPlayer.State.Ready)
        NorviniaPlayer.play()
        // Playback starts on another thread; the main looper is driven until the player reports
        // it.
        SdkRun.waitUntil("playing") { burstPlayer.isPlaying }
        assertEquals("b101-1", burstPlayer.currentMediaId)
        NorviniaPlayer.pause()
        SdkRun.waitUntil("paused") { !burstPlayer.isPlaying }
    }

    @Test
    fun aWrongApplicationKeyOrExperienceIdReachesTheErrorListener() {
        SdkRun.startSdk()
        val errors = mutableListOf<NorviniaPlayer.Error>()
        NorviniaPlayer.addErrorListener(object : NorviniaPlayer.ErrorListener {
            override fun onError(error: NorviniaPlayer.Error) {
                errors += error
            }
        })
        // Both calls fail and the listener receives false; the reason comes through the separate
        // error listener.
        assertFalse(init { NorviniaPlayer.init("no-such-key", SdkRun.EXPERIENCE_ID, it) })
        assertFalse(init { NorviniaPlayer.init(SdkRun.APPLICATION_KEY, "no-such-experience", it) })
        // The errors are waited for on their own, and they arrive in the order of the calls.
        SdkRun.waitUntil("two errors") { errors.size == 2 }
        assertEquals(listOf(NorviniaPlayer.Error.WrongApplicationKey, NorviniaPlayer.Error.WrongExperienceId), errors)
    }

    @Test
    fun initByConfigurationRefusesScreensBeforePreparationAndPlaysWhenAskedBefore() {
        SdkRun.startSdk()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Before init no screen can be shown: each call returns false and starts nothing.
        assertFalse(NorviniaPlayer.showPlayer())
        assertFalse(NorviniaPlayer.showFullPlayer(host))
        assertFalse(NorviniaPlayer.showPlaylistView(host, NorviniaPlayer.PlaylistViewConfiguration(true, "Playlists")))
        // A play call before init is not lost: it is kept, and playback starts once init has
        // prepared the playlist.
        NorviniaPlayer.play()

        // Init by a Configuration whose action names playlist 102, in place of an experience id.
        val configuration = NorviniaPlayer.Configuration(SdkRun.APPLICATION_KEY, NorviniaPlayer.Configuration.Action.NorviniaPlaylist("102"))
        assertTrue(init { NorviniaPlayer.init(configuration, it) })
        assertEquals("102", burstPlayer.playlist.value?.id)
        SdkRun.waitUntil("playing, as play() asked before") { burstPlayer.isPlaying }

        assertTrue(NorviniaPlayer.showFullPlayer(host))
        // The full player opens as an activity started from the host.
        assertEquals(PlayerActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    @Test
    fun aVoiceRequestTheListenedFilterAndTheSwitchesReachThePlayer() {
        SdkRun.start()
        // The request is passed as bytes; the stub answers these words with playlist 102's two
        // bursts.
        NorviniaPlayer.loadPlaylist("tell me about the moon".toByteArray())
        SdkRun.waitUntil("the playlist the words ask for") { burstPlayer.playlist.value?.bursts?.map { it.id } == listOf("b102-1", "b102-2") }

        NorviniaPlayer.filterListenedBursts(true)
        // The switches take effect at once: each is read back right after the call, without a
        // wait.
        assertTrue(NorviniaPlayer.requireDependencies().userPreferences.listenedBurstsFilter().value)
        NorviniaPlayer.allowOfflinePlayback = false
        assertFalse(burstPlayer.offlinePlayback)
        NorviniaPlayer.allowDisplayPlaybackNotification = false
        assertFalse(NorviniaPlayer.requireDependencies().playbackNotificationController.notificationsEnabled.value)
    }

    @Test
    fun aFloatingExperienceShowsTheFloatingPlayerWhoseStateAndPositionTheHostSets() {
        SdkRun.startSdk()
        // A resumed AppCompatActivity exists before the floating player is shown.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // A state set before init is kept and used once the floating player appears.
        NorviniaPlayer.setPlayerState(PlayerState.Expanded)
        assertTrue(init { NorviniaPlayer.init(SdkRun.APPLICATION_KEY, "exp-wire", it) })
        // A floating experience shows nothing by itself: playerStatus stays null until showPlayer.
        assertEquals(null, NorviniaPlayer.playerStatus)

        assertTrue(NorviniaPlayer.showPlayer())
        SdkRun.waitUntil("the floating player shown") { NorviniaPlayer.playerStatus != null }
        assertEquals(PlayerState.Expanded, NorviniaPlayer.playerStatus?.playerState)
        NorviniaPlayer.setPlayerState(PlayerState.Floating)
        // State and position set after the player is shown are read back straight away from
        // playerStatus.
        NorviniaPlayer.setPlayerPosition(0, 0)
        val status = NorviniaPlayer.playerStatus!!
        assertEquals(listOf(PlayerState.Floating, 0, 0), listOf(status.playerState, status.positionX, status.positionY))
    }
}
