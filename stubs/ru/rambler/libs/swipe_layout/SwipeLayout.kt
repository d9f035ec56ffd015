// Stands in for ru.rambler.libs.swipe_layout.SwipeLayout (not served by the registry): a layout
// whose last child is the row, drawn over the other children (its actions); a horizontal drag slides the
// row aside by up to the widest action's width, and on release it settles open or closed.
package ru.rambler.libs.swipe_layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startOffset = 0f

    private fun maxOffset(): Float =
        (0 until childCount - 1).maxOfOrNull { getChildAt(it).width }?.toFloat() ?: 0f

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                startOffset = getChildAt(childCount - 1)?.translationX ?: 0f
            }
            MotionEvent.ACTION_MOVE -> return abs(event.x - downX) > touchSlop
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val row = getChildAt(childCount - 1) ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE ->
                row.translationX = (startOffset + event.x - downX).coerceIn(-maxOffset(), 0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                row.translationX = if (row.translationX < -maxOffset() / 2) -maxOffset() else 0f
        }
        return true
    }
}
