/*
 * A Runnable that keeps a progress bar view and the Configuration it was built with, and on each
 * run hands that same Configuration back to the view.
 */
package sdk.core.ui.player

import com.norvinia.player.custom_views.PlayerProgressBarView

/**
 * One tick of a playing progress bar: applies the configuration again, which reads the current
 * progress and elapsed time and schedules the next tick while still playing.
 */
class SeekUpdateTask(
    private val configuration: PlayerProgressBarView.Configuration,
    private val view: PlayerProgressBarView
) : Runnable {
    override fun run() {
        view.setConfiguration(configuration)
    }
}
