/*
 * A Runnable that writes the current progress from a MiniPlayerView's Configuration to its
 * progress bar, then hands that Configuration back to the view.
 */
package zen.zen.ui.player

import android.widget.ProgressBar
import com.norvinia.player.R
import com.norvinia.player.custom_views.MiniPlayerView

/**
 * One tick of a playing mini player: shows the current progress, then applies the configuration
 * again, which schedules the next tick while still playing.
 */
class PlaybackTicker(
    private val configuration: MiniPlayerView.Configuration,
    private val view: MiniPlayerView
) : Runnable {
    override fun run() {
        // The !! throws a NullPointerException when the view has no progressBar child, and then
        // setConfiguration is not reached.
        view.findViewById<ProgressBar>(R.id.progressBar)!!.progress = configuration.currentProgress()
        view.setConfiguration(configuration)
    }
}
