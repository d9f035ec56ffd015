/*
 * Checks that OrientationAwareRecyclerView takes a drag away from its children only when the drag
 * runs mainly along its layout manager's axis. Each case builds a fresh list, feeds it a down
 * event and then a move 10 ms later, and reports the answer to the move.
 */
package com.norvinia.base.custom_views

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OrientationAwareRecyclerViewTest {

    /** Whether the list takes a drag from (100, 100) by (dx, dy) away from its children. */
    private fun intercepts(orientation: Int, dx: Float, dy: Float): Boolean {
        val list = OrientationAwareRecyclerView(RuntimeEnvironment.getApplication())
        // The orientation given here is the axis the list scrolls; reverseLayout is false.
        list.layoutManager = LinearLayoutManager(list.context, orientation, false)
        // The down event sets the start point that the move's offset is measured from; its own
        // answer is ignored.
        list.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        return list.onInterceptTouchEvent(
            MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100f + dx, 100f + dy, 0)
        )
    }

    @Test
    fun interceptsOnlyDragsAlongTheAxisItScrolls() {
        // Each case moves 200 pixels along one axis and 10 along the other; the negative offsets
        // show that leftward and upward drags are judged by their length too.
        assertTrue(intercepts(RecyclerView.VERTICAL, 10f, 200f))
        assertFalse(intercepts(RecyclerView.VERTICAL, 200f, 10f))
        assertTrue(intercepts(RecyclerView.HORIZONTAL, -200f, 10f))
        assertFalse(intercepts(RecyclerView.HORIZONTAL, 10f, -200f))
    }
}
