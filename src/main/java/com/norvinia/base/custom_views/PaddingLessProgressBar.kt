/*
 * Wraps an indeterminate horizontal ProgressBar in a FrameLayout whose own height is forced once,
 * just before its first draw. The inner bar is centered and given a separate height dimension. The
 * public setters forward values to the bar and also keep them in backing fields, which is what the
 * getters return.
 */
package com.norvinia.base.custom_views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.norvinia.domain.R

/**
 * FrameLayout over indeterminate horizontal ProgressBar styled with progress bar view height resource.
 */
class PaddingLessProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before init so the lazy holder exists when init first reads progressBar.
     */
    private val progressBarLazy = lazy {
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            isIndeterminate = true
        }
    }

    init {
        // Before the first draw, sets this view's height from the ProgressBar_height dimension
        // and then removes the listener.
        val viewTreeObserver = this.viewTreeObserver
        // Runs before a draw: it sets this view's height from the ProgressBar_height dimension and
        // removes itself, so it takes effect only once. It returns true so that the draw goes
        // ahead.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                layoutParams = layoutParams.apply {
                    height = resources.getDimension(R.dimen.ProgressBar_height).toInt()
                }
                // An observer captured earlier can die when the view is re-attached; in that case
                // the listener is removed through the view's current observer instead.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(this)
                } else {
                    this@PaddingLessProgressBar.viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }
        })
        addView(
            progressBar,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                resources.getDimension(R.dimen.PaddingLessProgressBar_height).toInt()
            ).apply {
                gravity = Gravity.CENTER
            }
        )
    }

    /**
     * This is a getter with no backing field, so using it inside init, which appears above, is
     * valid.
     */
    private val progressBar: ProgressBar get() = progressBarLazy.value

    fun setIndeterminate(value: Boolean) {
        progressBar.isIndeterminate = value
    }

    /**
     * The getter returns the last value set here, not a value read back from the inner
     * ProgressBar.
     */
    var maxProgress: Int = 0
        set(value) {
            progressBar.max = value
            field = value
        }
    var progress: Int = 0
        set(value) {
            progressBar.progress = value
            field = value
        }
    var progressDrawable: Drawable? = null
        set(value) {
            progressBar.progressDrawable = value
            field = value
        }
}
