/*
 * Extends a seek bar with a touch-tracking label popup and a thumb that changes while it is
 * pressed. Touches are refused when the view is disabled or seekable is false. A press swaps in
 * the focused thumb and shows the popup. A move repositions the popup over the finger. A release
 * or cancel restores the normal thumb and dismisses the popup. The popup and both thumb drawables
 * are created lazily and cached, so each drawable resource is loaded at most once per view.
 */
package com.norvinia.player.custom_views.progress_bar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.norvinia.player.R
import app.ui.player.seekbar.indicator.IndicatorPopup
import app.ui.player.seekbar.indicator.ProgressTextSupplier

class LabeledSeekBar
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    // Each loader is a plain function object handed to lazy, so the drawable is fetched on first
    // access and reused afterwards.
    private val thumbFocused = lazy(ThumbFocusedLoader(context))
    private val thumbReleased = lazy(ThumbReleasedLoader(context))

    // The popup is built on the first touch, not at inflation.
    private val indicator by lazy { IndicatorPopup(context, this, ProgressTextSupplier(this)) }

    var progressText: ((Int) -> String)? = null
    var seekable = true
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false here leaves all these events unconsumed, so the seek bar's own dragging
        // never starts.
        if (!isEnabled || !seekable) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                thumb = thumbFocused.value
                performClick()
                updateIndicator(event)
                // The down event returns early and is not passed to the superclass handler.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                updateIndicator(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                thumb = thumbReleased.value
                indicator.popupWindow.dismiss()
            }
        }
        // Move, up and cancel events fall through to the normal seek bar handling, which updates
        // the progress.
        return super.onTouchEvent(event)
    }

    private class ThumbFocusedLoader(private val context: Context) : () -> Drawable? {
        override fun invoke(): Drawable? {
            return ContextCompat.getDrawable(context, R.drawable.thumb_focused)
        }
    }

    private class ThumbReleasedLoader(private val context: Context) : () -> Drawable? {
        override fun invoke(): Drawable? {
            return ContextCompat.getDrawable(context, R.drawable.thumb_released)
        }
    }

    // This block must stay below the thumb properties, because they are initialised in declaration
    // order and thumbReleased would not exist yet.
    init {
        thumb = thumbReleased.value
    }

    fun updateIndicator(event: MotionEvent) {
        invalidate()

        // The touch x is relative to this view, which is also the popup's anchor.
        val x = event.x

        if (indicator.popupWindow.isShowing) {
            if (!indicator.seekBar.isEnabled || indicator.seekBar.visibility != View.VISIBLE) {
                return
            }

            indicator.textView.text = indicator.textSupplier.invoke()

            // The content is measured with unspecified bounds so measuredWidth fits the new text
            // before the popup is positioned.
            indicator.popupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED)
            // Subtracting half the popup width centres it on the finger; with x 200 and width 80
            // the offset is 160. The width and height arguments of -1 leave the popup's current
            // size unchanged.
            indicator.popupWindow.update(indicator.seekBar, (x - indicator.popupWindow.contentView.measuredWidth / 2).toInt(),
                -(indicator.seekBar.measuredHeight + indicator.popupWindow.contentView.measuredHeight - indicator.seekBar.paddingTop + indicator.verticalOffset), -1, -1)
        } else {
            if (!indicator.seekBar.isEnabled || indicator.seekBar.visibility != View.VISIBLE) {
                return
            }

            indicator.textView.text = indicator.textSupplier.invoke()

            indicator.popupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED)

            // We are always above the seek bar (note the minus for verticalOffset)
            indicator.popupWindow.showAsDropDown(indicator.seekBar, (x - indicator.popupWindow.contentView.measuredWidth / 2f).toInt(),
                -(indicator.seekBar.measuredHeight + indicator.popupWindow.contentView.measuredHeight - indicator.seekBar.paddingTop + indicator.verticalOffset))
        }
    }
}
