/*
 * Exercises the playlist browser the way a user would. It starts the SDK through SdkRun and asks
 * NorviniaPlayer.showPlaylistView to open the browser from a plain host activity. It then builds
 * the started HomeActivity and reads cards and section titles from its view tree. Sections load
 * asynchronously, so each check polls with SdkRun.waitUntil before comparing positions, gradients
 * and the BurstExoPlayer's loaded playlist.
 */
package sdk.core.feed

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.norvinia.norvinia_player.NorviniaPlayer
import com.norvinia.norvinia_player.NorviniaPlayer.PlaylistViewConfiguration
import com.norvinia.norvinia_player.R
import com.norvinia.norvinia_player.SdkRun
import com.norvinia.norvinia_player.home.HomeActivity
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

/** The playlist browser opened through NorviniaPlayer.showPlaylistView after the SDK's real start, read from its views. */
@RunWith(RobolectricTestRunner::class)
class FeedFragmentTest {
    /**
     * A getter, so the player is looked up after SdkRun.start and again on every read. The cast
     * fails if another player type is installed.
     */
    private val burstPlayer get() = NorviniaPlayer.requireDependencies().burstPlayer as BurstExoPlayer

    @After
    fun stop() = SdkRun.stop()

    /**
     * Robolectric does not launch started activities itself, so the intent the host started is
     * taken from its shadow and used to build HomeActivity.
     */
    private fun openBrowser(sectionType: PlaylistViewConfiguration.SectionType, closeOnPlaylistLoad: Boolean): HomeActivity {
        SdkRun.start()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(NorviniaPlayer.showPlaylistView(host, PlaylistViewConfiguration(true, "Browse", false, sectionType, closeOnPlaylistLoad)))
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /**
     * Pre-order walk: the view itself, then each child's subtree depth-first.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Only shown views count, and a view with this id that is not a TextView would fail the cast.
     */
    private fun Activity.texts(id: Int) = window.decorView.all().filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }

    /** The playlist cards shown, by title. */
    private fun Activity.cards(): Map<String, View> = window.decorView.all().filterIsInstance<CardView>().filter { it.isShown }
        .associateBy { it.findViewById<TextView>(R.id.titleTextView)!!.text.toString() }

    @Test
    fun theBrowserListsThePlaylistsInARowAndATapLoadsOneIntoTheBurstPlayerAndCloses() {
        val home = openBrowser(PlaylistViewConfiguration.SectionType.Horizontal, closeOnPlaylistLoad = true)
        SdkRun.waitUntil("the sections' playlists") { home.cards().keys.containsAll(listOf("Science today", "Space news", "Sleep and health")) }
        assertEquals(listOf("Top playlists", "For you"), home.texts(R.id.sectionTitleTextView))
        val gradient = { title: String -> (home.cards().getValue(title).findViewById<View>(R.id.rootLinearLayout)!!.background as GradientDrawable).colors!!.toList() }
        // Literals like 0xFF0F2027 exceed the Int range and so are Longs. toInt keeps the low 32
        // bits, giving the negative Int colors GradientDrawable reports. The list is the two
        // cards' colors joined in order.
        assertEquals("the stub's gradients", listOf(0xFF0F2027, 0xFF2C5364, 0xFF614385, 0xFF516395).map { it.toInt() }, gradient("Space news") + gradient("Sleep and health"))
        val (science, space) = listOf("Science today", "Space news").map { home.cards().getValue(it).locationOnScreen() }
        // An equal y means one row, and the greater x places Space news to the right of Science
        // today.
        assertEquals("a row", science[1], space[1])
        assertTrue(space[0] > science[0])
        // Before any tap, the player already holds playlist 101.
        assertEquals("101", burstPlayer.playlist.value?.id)

        home.cards().getValue("Space news").performClick()
        SdkRun.waitUntil("the tapped playlist loaded") { burstPlayer.playlist.value?.id == "102" }
        // closeOnPlaylistLoad = true makes the browser finish once the tapped playlist has loaded.
        SdkRun.waitUntil("the browser closed") { home.isFinishing }
    }

    @Test
    fun aGridKeepsTheBrowserOpenAfterATapLeadsWithRecentlyPlayedAndAHeaderOpensItsSection() {
        val home = openBrowser(PlaylistViewConfiguration.SectionType.Grid, closeOnPlaylistLoad = false)
        SdkRun.waitUntil("the sections' playlists") { home.cards().keys.containsAll(listOf("Science today", "Space news", "Tech wire")) }
        val (sleep, tech) = listOf("Sleep and health", "Tech wire").map { home.cards().getValue(it).locationOnScreen() }
        // An equal y for these two cards puts them side by side in the grid.
        assertEquals("two columns", sleep[1], tech[1])

        home.cards().getValue("Tech wire").performClick()
        SdkRun.waitUntil("the tapped playlist loaded") { burstPlayer.playlist.value?.id == "104" }
        SdkRun.waitUntil("recently played leading") { home.texts(R.id.sectionTitleTextView).firstOrNull() == "Recently played" }
        // With closeOnPlaylistLoad = false, the browser stays open after loading a playlist.
        assertFalse(home.isFinishing)

        // Scrolling brings the last section's header into view, since texts() only sees views that
        // are shown.
        home.findViewById<RecyclerView>(R.id.recyclerView)!!.scrollToPosition(2)
        SdkRun.waitUntil("the last section in view") { "For you" in home.texts(R.id.sectionTitleTextView) }
        // Tapping the For you header replaces the feed with that section alone.
        home.window.decorView.all().first { it.id == R.id.sectionTitleTextView && (it as TextView).text == "For you" }.performClick()
        SdkRun.waitUntil("the section by itself") { home.texts(R.id.sectionTitleTextView) == listOf("For you") }
        assertEquals(setOf("Sleep and health", "Tech wire", "Science today"), home.cards().keys)
        // Back leaves the single section and returns to FeedFragment in fragmentContainer.
        home.onBackPressedDispatcher.onBackPressed()
        SdkRun.waitUntil("back on the feed") { home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is FeedFragment }
    }

    /**
     * Fills a two-element array with the view's x and then y on screen.
     */
    private fun View.locationOnScreen() = IntArray(2).also { getLocationOnScreen(it) }
}
