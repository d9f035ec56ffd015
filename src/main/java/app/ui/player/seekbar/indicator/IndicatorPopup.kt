/*
 * Builds the seek bar's drag label: it inflates the indicator layout and wraps its root in a popup
 * window that sizes itself to its content. It exposes the text view, the vertical lift in pixels
 * and the popup window. The class itself never shows, moves or fills the popup.
 */
package app.ui.player.seekbar.indicator

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import app.ui.common.util.dpToPx
import com.norvinia.norvinia_player.databinding.ViewProgressIndicatorBinding

/**
 * The label shown above a seek bar while it is dragged: a popup holding the text that
 * [textSupplier] gives, with an arrow pointing down at the bar, lifted by [verticalOffset] pixels.
 */
class IndicatorPopup(context: Context, val seekBar: SeekBar, val textSupplier: () -> String) {
    /**
     * The layout is inflated with no parent, so its root is laid out only once the popup shows it.
     */
    private val binding = ViewProgressIndicatorBinding.inflate(LayoutInflater.from(context))

    val textView: TextView = binding.progressTextView

    /**
     * The offset is set once, at construction: 4dp at density 2.0 gives 8px.
     */
    val verticalOffset: Int = dpToPx(VERTICAL_OFFSET_DP, context)

    val popupWindow = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        // With clipping off, the popup may extend past the screen edges instead of being pushed
        // inside them.
        isClippingEnabled = false
        // The popup takes no touches, so input goes to the window beneath it.
        isTouchable = false
    }

    private companion object {
        const val VERTICAL_OFFSET_DP = 4f
    }
}
