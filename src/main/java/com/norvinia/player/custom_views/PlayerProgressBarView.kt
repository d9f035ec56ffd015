/*
 * Shows a horizontal playback seek bar with elapsed and total time labels, all driven by a
 * Configuration value. Each setConfiguration call applies theme, seekability, max, colors,
 * progress and elapsed text, and while playing posts a SeekUpdateTask after 100 ms. Seek bar
 * touches go to the Control callbacks: drag start, then the final position on release. Pending
 * handler work is cleared on every reconfiguration and on detach.
 */
package com.norvinia.player.custom_views

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import com.norvinia.player.R
import com.norvinia.norvinia_player.databinding.ViewPlayerProgressBarBinding as PlayerProgressBarBinding
import lib.player.model.style.ProgressColor
import lib.player.ui.util.resolveColor
import sdk.core.player.theme.Theme
import sdk.core.ui.player.SeekUpdateTask
import sdk.core.util.resources.getColorCompat

class PlayerProgressBarView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
        private var configuration: PlayerProgressBarView.Configuration? = null
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Lazy so binding happens only after init has inflated the layout into this view.
     */
    private val binding: PlayerProgressBarBinding by lazy { PlayerProgressBarBinding.bind(this) }

    private val handler = Handler()

    init {
        inflate(context, R.layout.view_player_progress_bar, this)

        orientation = HORIZONTAL
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // do nothing
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                configuration?.control?.startSeekingCallback?.invoke()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Progress is reported only when the drag ends; a null seek bar reports 0.
                configuration?.control?.progressCallback?.invoke(seekBar?.progress ?: 0)
            }
        })
        // Reads the current configuration on each call, so it follows later setConfiguration
        // calls; with no configuration the label is empty.
        binding.seekBar.progressText = { configuration?.progressText?.invoke(it) ?: "" }

        // Clearing the field first makes setConfiguration see no previous theme, so a
        // constructor-supplied theme is actually applied.
        configuration?.let {
            configuration = null
            setConfiguration(it)
        }
    }

    fun setConfiguration(configuration: Configuration) {
        // A null theme keeps the current colors.
        if (this.configuration?.theme != configuration.theme && configuration.theme != null) {
            setTheme(configuration.theme)
        }
        this.configuration = configuration
        binding.seekBar.seekable = configuration.isSeekable
        binding.timeTotalTextView.text = configuration.totalTime
        // Drops any earlier pending task so repeated calls do not stack posted tasks.
        handler.removeCallbacksAndMessages(null)
        this.configuration?.let {
            if (it.isPlaying) {
                handler.postDelayed(SeekUpdateTask(it, this), 100)
            }
        }
        // Max is set before progress because SeekBar clamps progress to max; with an old max of 0,
        // a progress of 50 set first would become 0.
        binding.seekBar.max = configuration.maxProgress
        val progressColor = ColorStateList.valueOf(configuration.progressColor.resolveColor(context))
        with(binding.seekBar) {
            progressTintList = progressColor
            thumbTintList = progressColor
            progress = configuration.currentProgress()
        }
        binding.timeElapsedTextView.text = configuration.timeElapsed()
    }

    private fun setTheme(theme: Theme) {
        with(binding) {
            timeTotalTextView.setTextColor(context.getColorCompat(theme.textColor))
            timeElapsedTextView.setTextColor(context.getColorCompat(theme.textColor))
            seekBar.progressBackgroundTintList =
                    ColorStateList.valueOf(context.getColorCompat(theme.progressBackground))
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels pending tasks so none run against a detached view.
        binding.seekBar.progressText = null
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    data class Configuration(
            val totalTime: String? = null,
            val isPlaying: Boolean = false,
            val isSeekable: Boolean = false,
            val currentProgress: () -> Int,
            val timeElapsed: () -> String,
            val progressText: (Int) -> String,
            val maxProgress: Int = 0,
            val progressColor: ProgressColor,
            val theme: Theme? = null,
            val control: Control
    )

    data class Control(
            val startSeekingCallback: () -> Unit,
            val progressCallback: (Int) -> Unit
    )
}
