/*
 * Gives the label text by passing the bar's current progress to its progressText function, or an
 * empty string when the bar has none.
 */
package app.ui.player.seekbar.indicator

import com.norvinia.player.custom_views.progress_bar.LabeledSeekBar

/** The label text for the seek bar's current progress; empty when the bar has no text function. */
class ProgressTextSupplier(private val seekBar: LabeledSeekBar) : () -> String {
    override fun invoke(): String = seekBar.progressText?.invoke(seekBar.progress) ?: ""
}
