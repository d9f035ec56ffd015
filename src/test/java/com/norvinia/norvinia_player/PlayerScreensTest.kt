/*
 * Tests the full player activity and the mini player fragment as NorviniaPlayer opens them once
 * SdkRun.start has loaded the experience. The full-player test reads the burst list, the title and
 * the ad overlay, then works each control and waits for the screen to show the change. The
 * controls are next, previous, play and pause, seek, share, the list's like button and the close
 * button. The mini-player tests check that the mini player stays hidden until showPlayer, shows
 * the current burst and opens exactly one full player. Views are found by id and their state is
 * read from texts, alpha and drawable resource ids, with SdkRun.waitUntil driving the main looper
 * in between.
 */
package com.norvinia.norvinia_player

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.norvinia.norvinia_player.home.HomeActivity
import com.norvinia.player.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** The full player and the mini player, opened as NorviniaPlayer's API opens them after the SDK's start. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {
    /**
     * The titles of the first two bursts, in playlist order, as the stub serves them.
     */
    private val titles = listOf("A blood test for early Alzheimer's", "Bacteria that eat plastic")

    @Before
    fun start() {
        SdkRun.start()
    }

    @After
    fun stop() = SdkRun.stop()

    /**
     * A created, started and resumed host activity that the SDK's screens are started from.
     */
    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The burst cards' titles; the current one is drawn at full opacity. */
    private fun View.cards() = findViewById<RecyclerView>(R.id.burstsRecyclerView)!!.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.map { it.text(R.id.burstTitleTextView) to (it.alpha == 1f) }
    }

    /**
     * single fails unless exactly one card is fully opaque, so this also checks that only one card
     * is marked as current.
     */
    private fun View.current() = cards().single { it.second }.first

    /**
     * The play/pause button shows the pause icon while playing, so the icon's resource id tells
     * the state.
     */
    private fun View.isPlaying() = shadowOf(findViewById<View>(R.id.playPauseButton)!!.let { (it as android.widget.ImageView).drawable })
        .createdFromResId == R.drawable.ic_pause_black

    @Test
    fun fullPlayerShowsThePlaylistsBurstsAndItsControlsChangeThePlayer() {
        val host = host()
        assertTrue(NorviniaPlayer.showFullPlayer(host))
        // showFullPlayer starts PlayerActivity through the host; the test builds the activity from
        // that intent.
        val intent: Intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // The list fills after the bursts arrive, so the test waits for at least two laid-out
        // cards before reading them.
        SdkRun.waitUntil("the bursts") { root.cards().size >= 2 }
        assertEquals("Science today", root.text(R.id.titleTextView))
        assertEquals(titles, root.cards().take(2).map { it.first })
        assertEquals(titles[0], root.current())
        // The first burst has no ad, so the overlay is gone.
        assertEquals(View.GONE, root.findViewById<View>(R.id.adOverlayView)!!.visibility)

        root.findViewById<View>(R.id.nextButton)!!.performClick()
        // next and previous move the opaque card forward and back.
        SdkRun.waitUntil("the next burst") { root.current() == titles[1] }
        root.findViewById<View>(R.id.previousButton)!!.performClick()
        SdkRun.waitUntil("the first burst again") { root.current() == titles[0] }
        // The first click starts playback and the second pauses it, each checked by the button's
        // icon.
        root.findViewById<View>(R.id.playPauseButton)!!.performClick()
        SdkRun.waitUntil("playing") { root.isPlaying() }
        root.findViewById<View>(R.id.playPauseButton)!!.performClick()
        SdkRun.waitUntil("paused") { !root.isPlaying() }

        val seekBar = root.findViewById<SeekBar>(R.id.seekBar)!!
        seekBar.progress = 500
        // Setting progress in code does not end a drag, so the listener's onStopTrackingTouch is
        // called by hand, as a finished drag would call it.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        // Progress already reads 500 from above; the wait checks that it still reads 500 once the
        // player's own position updates have run.
        SdkRun.waitUntil("the new position") { seekBar.progress == 500 }

        root.findViewById<View>(R.id.shareButton)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Picks the first item of the share popup, as a tap would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        SdkRun.waitUntil("the share chooser") { shadowOf(activity).peekNextStartedActivity() != null }
        // The chooser intent carries the shared intent in EXTRA_INTENT; its text starts with a
        // fixed phrase followed by the stub's URL.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Listen to this on Norvinia " + SdkRun.server.url()))

        // The list button shows listRecyclerView, which is waited for until it is visible and has
        // at least two rows.
        root.findViewById<View>(R.id.listButton)!!.performClick()
        val list = root.findViewById<RecyclerView>(R.id.listRecyclerView)!!
        SdkRun.waitUntil("the list") { list.visibility == View.VISIBLE && list.childCount >= 2 }
        val like = { list.getChildAt(0).findViewById<android.widget.ImageView>(R.id.likeButton)!! }
        like().performClick()
        // Liking the first row turns its button's icon into the white heart.
        SdkRun.waitUntil("a favourite") { shadowOf(like().drawable).createdFromResId == R.drawable.ic_heart_white }

        root.findViewById<View>(R.id.navigationButton)!!.performClick()
        // The navigation button finishes PlayerActivity.
        SdkRun.waitUntil("closed") { activity.isFinishing }
    }

    @Test
    fun miniPlayerShowsTheCurrentBurstAndOpensTheFullPlayer() {
        val host = host()
        // commitNow attaches the MiniPlayer fragment at once, so its views can be found on the
        // next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MiniPlayer.instance()).commitNow()
        val container = host.findViewById<android.view.ViewGroup>(R.id.miniPlayerFragment)!!
        // Hidden until showPlayer, although the experience is already loaded.
        SdkRun.waitUntil("hidden before the player is shown") { container.visibility == View.GONE }
        assertTrue(NorviniaPlayer.showPlayer())
        SdkRun.waitUntil("shown") { container.visibility == View.VISIBLE }
        // The text joins the current burst's title and its show's name with a comma.
        SdkRun.waitUntil("the current burst") { container.text(R.id.showNameTextView) == "${titles[0]}, Science Daily" }
        val playPause = container.findViewById<android.widget.ImageView>(R.id.playPauseButton)!!
        playPause.performClick()
        // The mini player has its own pause icon resource.
        SdkRun.waitUntil("playing") { shadowOf(playPause.drawable).createdFromResId == R.drawable.ic_pause_black_mini }
        // A tap on the mini player's first child opens the full player as a new activity, and the
        // host stays open.
        container.getChildAt(0).performClick()
        SdkRun.waitUntil("the full player opened") { shadowOf(host).nextStartedActivity?.component?.className == PlayerActivity::class.java.name }
        assertFalse(host.isFinishing)
    }

    @Test
    fun miniPlayerInThePlaylistBrowserOpensOneFullPlayer() {
        val host = host()
        // showPlaylistView starts HomeActivity from the host; that activity is built below from
        // the host's started intent, and the mini player inside it is the one tapped.
        assertTrue(NorviniaPlayer.showPlaylistView(host, NorviniaPlayer.PlaylistViewConfiguration(true, "Playlists")))
        assertTrue(NorviniaPlayer.showPlayer())
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val container = home.findViewById<android.view.ViewGroup>(R.id.miniPlayerFragment)!!
        SdkRun.waitUntil("shown") { container.visibility == View.VISIBLE }
        container.getChildAt(0).performClick()
        SdkRun.waitUntil("the full player opened") { shadowOf(home).peekNextStartedActivity() != null }
        // Drains every activity started from HomeActivity and expects a single PlayerActivity, so
        // one tap opens one full player and nothing else.
        assertEquals(listOf(PlayerActivity::class.java.name), generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList())
    }
}
