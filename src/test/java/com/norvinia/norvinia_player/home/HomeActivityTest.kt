/*
 * Drives the playlist browser end to end under Robolectric. Each test asks
 * NorviniaPlayer.showPlaylistView to launch from a bare host activity, builds HomeActivity from
 * the intent that call recorded, and then polls the view tree until the expected texts appear. The
 * helpers at the bottom walk the window's views depth first and dig the PlaylistsFragment out of
 * the DestinationFragment's child fragments, so the assertions rest only on visible text and
 * fragment types. SdkRun.start and SdkRun.stop bracket every test.
 */
package com.norvinia.norvinia_player.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvinia.norvinia_player.NorviniaPlayer
import com.norvinia.norvinia_player.SdkRun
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
import org.robolectric.annotation.Config
import sdk.core.playback.BurstExoPlayer
import sdk.core.playlists.PlaylistsFragment
import sdk.core.section.DestinationFragment

/** The playlist browser's frame, opened as NorviniaPlayer.showPlaylistView opens it after the SDK's real start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeActivityTest {

    @Before fun start() { SdkRun.start() }

    @After fun stop() { SdkRun.stop() }

    /**
     * Launches the browser the way an app would. showPlaylistView must return true and must have
     * started an activity from the host, because that recorded intent, with the configuration it
     * carries, is what HomeActivity is built from.
     */
    private fun open(configuration: NorviniaPlayer.PlaylistViewConfiguration): HomeActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(NorviniaPlayer.showPlaylistView(host, configuration))
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun aSectionOpensByItselfAndBackWalksTheStack() {
        val home = open(NorviniaPlayer.PlaylistViewConfiguration(showToolbar = true, toolbarTitle = "Browse"))
        val header = waitFor("the feed's section headers") { home.textView("For you") }
        header.performClick()

        // The fragment can exist before its content is shown, so the wait also requires the "Sleep
        // and health" text, not just the fragment.
        val playlists = waitFor("the section by itself") { home.playlistsFragment()?.takeIf { it.texts().contains("Sleep and health") } }
        assertTrue(playlists.texts().containsAll(listOf("For you", "Picked from your interests", "Sleep and health", "Tech wire", "Science today")))

        // The first back pops the section and the activity must keep running; only the second
        // back, on the bare feed, finishes it.
        home.onBackPressedDispatcher.onBackPressed()
        SdkRun.waitUntil("the feed again") { home.playlistsFragment() == null && home.textView("Top playlists") != null }
        assertFalse(home.isFinishing)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun aPlaylistTappedInASectionLoadsClosesTheBrowserAndIsInMyPlaylists() {
        val home = open(NorviniaPlayer.PlaylistViewConfiguration(showToolbar = true, toolbarTitle = null, closeOnPlaylistLoad = true))
        waitFor("the feed's section headers") { home.textView("For you") }.performClick()
        // The title TextView itself is not the click target, so the click goes to its nearest
        // clickable ancestor, found by walking up the parents; first() throws if no ancestor is
        // clickable.
        val card = waitFor("the section's cards") { home.playlistsFragment()?.view?.textView("Sleep and health") }
        (generateSequence(card as View) { it.parent as? View }.first { it.isClickable }).performClick()

        // With closeOnPlaylistLoad set, a finishing activity signals that the playlist load
        // completed.
        SdkRun.waitUntil("the browser closed once the playlist loaded") { home.isFinishing }
        // The cast assumes the SDK's burstPlayer is a BurstExoPlayer; the loaded playlist must be
        // the tapped card's, id "103".
        val player = NorviniaPlayer.requireDependencies().burstPlayer as BurstExoPlayer
        assertEquals("103", player.playlist.value?.id)

        // A second browser in the same test, now with showMyPlaylists, checks that the playlist
        // just loaded is listed under My playlists along with "Recently played".
        val again = open(NorviniaPlayer.PlaylistViewConfiguration(showToolbar = true, toolbarTitle = null, showMyPlaylists = true))
        waitFor("the feed's toolbar") { again.textView("My playlists") }.performClick()
        val mine = waitFor("my playlists") { again.playlistsFragment()?.takeIf { it.texts().contains("Sleep and health") } }
        assertTrue(mine.texts().contains("Recently played"))
    }

    /**
     * Turns a polling lookup into a value: found is set whenever the lookup succeeds, and
     * waitUntil returning is taken to mean it did, so the !! then holds.
     */
    private fun <T : Any> waitFor(what: String, find: () -> T?): T {
        var found: T? = null
        SdkRun.waitUntil(what) { find()?.also { found = it } != null }
        return found!!
    }

    /**
     * Returns null while no DestinationFragment is attached or it holds no PlaylistsFragment,
     * which the back test uses to tell the feed from an open section.
     */
    private fun HomeActivity.playlistsFragment(): Fragment? = supportFragmentManager.fragments
        .filterIsInstance<DestinationFragment>().firstOrNull()?.childFragmentManager?.fragments
        ?.filterIsInstance<PlaylistsFragment>()?.firstOrNull()

    private fun HomeActivity.textView(text: String): TextView? = window.decorView.textView(text)

    /**
     * Only views that are shown and whose text matches exactly count, so hidden views or views
     * under a hidden parent are skipped.
     */
    private fun View.textView(text: String): TextView? = views().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    private fun Fragment.texts(): List<String> = view?.views()?.filterIsInstance<TextView>()?.map { it.text.toString() }?.toList().orEmpty()

    /**
     * Yields this view, then each child's subtree in order, giving depth-first order; a view that
     * is not a group yields only itself.
     */
    private fun View.views(): Sequence<View> = sequenceOf(this) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).views() } } ?: emptySequence())
}
