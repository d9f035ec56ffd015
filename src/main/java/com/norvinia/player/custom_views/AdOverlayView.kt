/*
 * Draws an ad overlay whose state comes from a Configuration passed to updateConfiguration. Each
 * update restyles only on a theme change, sets the text, matches the animation to the play state,
 * shows or hides the skip button and restarts a one-second text refresh on a shared handler.
 * Pending refreshes are dropped on every update and on detach, so at most one refresh is queued.
 */
package com.norvinia.player.custom_views

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norvinia.player.R
import sdk.core.util.resources.getColorCompat
import sdk.core.player.databinding.AdOverlayViewBinding
import sdk.core.player.theme.Theme

class AdOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Lazy so binding waits for first use, which in init comes after the layout is inflated.
     */
    private val binding by lazy {
        AdOverlayViewBinding.bind(this)
    }
    private val handler = Handler()
    var configuration: Configuration? = null

    init {
        View.inflate(context, R.layout.view_ad_overlay, this)
        background = ContextCompat.getDrawable(context, R.color.colorBackground)

        // Reads configuration at tap time, so later updates swap the callback without a new
        // listener.
        binding.skipAdButton.setOnClickListener {
            configuration?.skipCallback?.invoke()
        }
        configuration?.let {
            updateConfiguration(it)
        }
    }

    private fun setTheme(theme: Theme) {
        setBackgroundResource(theme.backgroundRes)

        val textColor = context.getColorCompat(theme.textColor)
        binding.textTextView.setTextColor(textColor)
        binding.skipAdButton.apply {
            setTextColor(textColor)
            background = ContextCompat.getDrawable(this@AdOverlayView.context, theme.skipButtonBackgroundRes)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
    }

    fun updateConfiguration(newConfiguration: Configuration) {
        val playerTheme = newConfiguration.playerTheme
        // Restyles only for a non-null theme that differs from the last one; a null theme keeps
        // the current look.
        if (configuration?.playerTheme != playerTheme && playerTheme != null) {
            setTheme(playerTheme)
        }
        configuration = newConfiguration
        binding.textTextView.text = newConfiguration.text

        // Acts only when state and animation disagree, so a running animation is not resumed
        // again.
        if (newConfiguration.isPlaying && !binding.animationView.isAnimating) {
            binding.animationView.resumeAnimation()
        } else if (!newConfiguration.isPlaying && binding.animationView.isAnimating) {
            binding.animationView.pauseAnimation()
        }

        if (newConfiguration.isSkipButtonVisible) {
            binding.skipAdButton.visibility = View.VISIBLE
        } else {
            binding.skipAdButton.visibility = View.GONE
        }
        handler.removeCallbacksAndMessages(null)
        scheduleTextRefresh()
    }

    // Refreshes the text every second while playing
    fun scheduleTextRefresh() {
        if (configuration?.isPlaying == true) {
            handler.postDelayed({
                // Each tick asks currentText for fresh text, replacing the static text set by the
                // update.
                binding.textTextView.text = configuration?.currentText?.invoke()
                scheduleTextRefresh()
            }, 1000)
        }
    }

    data class Configuration(
        val text: String? = null,
        val isPlaying: Boolean,
        val isSkipButtonVisible: Boolean,
        val currentText: () -> String,
        val skipCallback: () -> Unit,
        val playerTheme: Theme? = null
    )
}
