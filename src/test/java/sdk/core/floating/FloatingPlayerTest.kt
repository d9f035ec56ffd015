/*
 * Drives NorviniaPlayer on Robolectric as a host and a user would. SdkRun starts the SDK and a
 * host activity is built, and a state and position requested before init must appear once the
 * floating view is attached. Taps and a drag on that view then change playerStatus, the visible
 * buttons and the vibrator. A second activity then takes the view over. The SDK is process-wide,
 * so stop ends the run after every test.
 */
package sdk.core.floating

import android.app.Activity
import android.os.SystemClock
import android.os.Vibrator as SystemVibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.norvinia.norvinia_player.NorviniaPlayer
import com.norvinia.norvinia_player.SdkRun
import com.norvinia.norvinia_player.models.PlayerState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The floating player of a floating experience (the stub's exp-wire) over the host's activities, driven as a host and a user do. */
@RunWith(RobolectricTestRunner::class)
class FloatingPlayerTest {

    @After
    fun stop() = SdkRun.stop()

    @Test
    fun floatingPlayerMovesBetweenItsStatesAndPositions() {
        SdkRun.startSdk()
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Requested before init and before any view exists; they are only checked once the view is
        // shown, because playerStatus is still null here.
        NorviniaPlayer.setPlayerPosition(20, 120)
        NorviniaPlayer.setPlayerState(PlayerState.Expanded)
        assertNull("no view yet: state and position wait", NorviniaPlayer.playerStatus)
        var prepared: Boolean? = null
        NorviniaPlayer.init(SdkRun.APPLICATION_KEY, "exp-wire", object : NorviniaPlayer.InitFinishListener {
            override fun onInitFinished(isSuccess: Boolean) {
                prepared = isSuccess
            }
        })
        // Waits for the callback whatever it reports; whether init succeeded is not asserted, only
        // that showPlayer then returns true.
        SdkRun.waitUntil("exp-wire prepared") { prepared != null }
        assertTrue(NorviniaPlayer.showPlayer())
        // Polls until a FloatingPlayerView is among the content frame's children and its show name
        // holds the expected text.
        SdkRun.waitUntil("the floating player shown") { floatingView(host)?.binding?.showNameTextView?.text?.contains("Tech wire") == true }
        val view = floatingView(host)!!
        assertStatus(20, 120, PlayerState.Expanded)
        assertEquals(View.VISIBLE, view.binding.nextButton.visibility)

        // The action button takes Expanded to Floating, hiding the show name and keeping the
        // position.
        view.binding.actionButton.performClick()
        assertStatus(20, 120, PlayerState.Floating)
        assertEquals(View.GONE, view.binding.showNameTextView.visibility)

        // drag reads the logo's place on screen, which only has meaning once layout has run.
        SdkRun.waitUntil("laid out") { view.width > 0 }
        // Released 2 px from the left edge, the player is expected to stick there at positionX 0
        // and to vibrate.
        drag(view, toX = 2f, toY = 200f)
        assertEquals(PlayerState.Sticky, NorviniaPlayer.playerStatus!!.playerState)
        assertEquals(0, NorviniaPlayer.playerStatus!!.positionX)
        assertEquals(View.VISIBLE, view.binding.speakerLeftImageView.visibility)
        assertEquals(View.GONE, view.binding.playPauseButton.visibility)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getSystemService(SystemVibrator::class.java)).milliseconds > 0)

        view.binding.speakerLeftImageView.performClick()
        NorviniaPlayer.setPlayerPosition(60, 90)
        assertStatus(60, 90, PlayerState.Floating)

        // Starting another activity moves the single view: it leaves host, becomes the manager's
        // floatingView, and keeps (60, 90) and Floating.
        val next = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        SdkRun.waitUntil("the player on the next activity") { floatingView(next) != null }
        assertNull(floatingView(host))
        assertSame(floatingView(next), NorviniaPlayer.requireDependencies().floatingPlayerManager.floatingView)
        assertStatus(60, 90, PlayerState.Floating)
    }

    private fun assertStatus(x: Int, y: Int, state: PlayerState) {
        val status = NorviniaPlayer.playerStatus!!
        assertEquals(listOf(x, y), listOf(status.positionX, status.positionY))
        assertEquals(state, status.playerState)
    }

    /**
     * Looks only at direct children of the content frame and returns the first player view, or
     * null; a missing content frame throws at the !!.
     */
    private fun floatingView(activity: Activity): FloatingPlayerView? =
        activity.findViewById<ViewGroup>(android.R.id.content)!!.let { frame ->
            (0 until frame.childCount).map { frame.getChildAt(it) }.filterIsInstance<FloatingPlayerView>().firstOrNull()
        }

    /** A finger pressed on the player's logo, moved in steps to (toX, toY) on the screen, and lifted. */
    private fun drag(view: FloatingPlayerView, toX: Float, toY: Float) {
        val at = IntArray(2).also(view.binding.logoImageView::getLocationOnScreen)
        // Starts 10 px right of and below the logo's top-left corner, so the press lands on the
        // logo.
        val (x, y) = at[0] + 10f to at[1] + 10f
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) {
            // Each move goes a tenth further along a straight line, 10 ms apart; for example,
            // going from x 30 to 2, step 5 is at 16.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x + (toX - x) * step / 10, y + (toY - y) * step / 10, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, toX, toY, 0))
    }
}
