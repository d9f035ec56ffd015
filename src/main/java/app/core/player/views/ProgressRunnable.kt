/*
 * Runs one progress step of a ProgressingButtonView: it copies the configuration's progress onto
 * the bar, then applies the configuration back to the view.
 */
package app.core.player.views

import com.norvinia.base.custom_views.PaddingLessProgressBar
import com.norvinia.floating_player.R
import com.norvinia.floating_player.custom_views.ProgressingButtonView

/**
 * One step of a progressing button: shows the configuration's current progress, then applies the
 * configuration again, which schedules the next step while it is still progressing.
 */
class ProgressRunnable(
    private val configuration: ProgressingButtonView.Configuration,
    private val view: ProgressingButtonView
) : Runnable {
    override fun run() {
        // The `!!` throws if the view has no child with the progressBar id; toInt converts the
        // progress to the bar's Int scale.
        view.findViewById<PaddingLessProgressBar>(R.id.progressBar)!!.progress = configuration.progress().toInt()
        view.setConfiguration(configuration)
    }
}
