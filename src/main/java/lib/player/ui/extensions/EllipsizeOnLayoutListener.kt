/*
 * One-shot: it acts on the first layout change only.
 */
package lib.player.ui.extensions

import android.view.View
import android.widget.TextView

/**
 * Once [textView] has been laid out, limits it to the lines that fit its height, at most
 * [maxLines], so the text ends in an ellipsis instead of being cut; then stops listening.
 */
class EllipsizeOnLayoutListener(private val textView: TextView, private val maxLines: Int) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removed first, since the maxLines change triggers another layout.
        textView.removeOnLayoutChangeListener(this)
        val height = bottom - top - textView.paddingTop - textView.paddingBottom
        // Content height over line height, rounded to the nearest line: 100 px at 48 px per line
        // gives 2.08, so 2, and rint rounds 2.5 to the even 2.
        val fittingLines = Math.rint(height.toDouble() / textView.lineHeight).toInt()
        textView.maxLines = fittingLines.coerceAtMost(maxLines)
    }
}
