/*
 * Checks that LabeledSeekBar shows a popup label while a touch is down, filled from progressText
 * applied to the current progress. The label updates on moves, hides on release, and touches are
 * refused once seekable is false. The bar is set as an activity's content and laid out first, so
 * it has a window and a size before the touches arrive; the popup is then read back as
 * Robolectric's latest popup window.
 */
package com.norvinia.player.custom_views.progress_bar

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import com.norvinia.norvinia_player.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LabeledSeekBarTest {

    /**
     * Every event uses the same point, 20 px in and 5 px down, inside the laid-out bar; only the
     * action differs.
     */
    private fun touch(action: Int) = MotionEvent.obtain(0, 0, action, 20f, 5f, 0)

    @Test
    fun showsTheProgressLabelWhileDraggedAndOnlyWhenSeekable() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val seekBar = LabeledSeekBar(activity).apply {
            max = 100
            progress = 40
            progressText = { "$it s" }
        }
        activity.setContentView(
            seekBar,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // Runs the pending layout so the bar is measured before it is touched.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(seekBar.onTouchEvent(touch(MotionEvent.ACTION_DOWN)))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val label = popup.contentView.requireViewById<TextView>(R.id.progressTextView)
        assertTrue(popup.isShowing)
        assertEquals("40 s", label.text.toString())

        // Progress is set directly rather than derived from the touch x, so the move only checks
        // that the label re-reads the current progress.
        seekBar.progress = 70
        seekBar.onTouchEvent(touch(MotionEvent.ACTION_MOVE))
        assertEquals("70 s", label.text.toString())

        seekBar.onTouchEvent(touch(MotionEvent.ACTION_UP))
        assertFalse(popup.isShowing)

        seekBar.seekable = false
        // With seekable false the down event is not consumed and the popup stays hidden.
        assertFalse(seekBar.onTouchEvent(touch(MotionEvent.ACTION_DOWN)))
        assertFalse(popup.isShowing)
    }
}
