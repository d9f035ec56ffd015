/*
 * A compact playback bar that renders one immutable Configuration snapshot: bold title with
 * subtitle, progress bar, transport buttons, an optional action button, and an ad overlay with a
 * skip button. Callers replace the whole snapshot through setConfiguration, and click listeners
 * forward to the Control or ActionButton callbacks of whichever snapshot is current when the click
 * happens. One Handler holds all delayed work: a PlaybackTicker posted 100 ms after a playing
 * snapshot is applied, and an AdOverlayUpdater loop that refreshes the overlay text every second.
 * Applying a snapshot or detaching from the window cancels every pending task first.
 */
package com.norvinia.player.custom_views

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import com.norvinia.player.R
import app.core.common.util.ColorResolver
import com.norvinia.norvinia_player.databinding.ViewPlayerMiniBinding as MiniPlayerViewBinding
import lib.player.model.style.ProgressColor
import lib.player.ui.util.resolveColor
import sdk.core.player.theme.Theme
import zen.zen.ui.player.PlaybackTicker

class MiniPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private var configuration: MiniPlayerView.Configuration? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is lazy because bind(this) looks up child views by id, and they exist only after
     * inflate in init; touching the binding before that inflate would fail.
     */
    private val binding: MiniPlayerViewBinding by lazy { MiniPlayerViewBinding.bind(this) }
    /**
     * The no-argument Handler uses the looper of the thread constructing the view, and it is the
     * only queue here, so removeCallbacksAndMessages(null) cancels both ticker and overlay tasks
     * together.
     */
    private val handler = Handler()

    init {
        inflate(context, R.layout.view_player_mini, this)
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, R.color.colorBackground)

        // An empty listener makes the container clickable, so taps landing between the buttons are
        // consumed here rather than reaching views behind the bar.
        binding.buttonsContainer.setOnClickListener(NoOpClickListener)

        with(binding) {
            binding.nextButton.setOnClickListener {
                // Each listener reads configuration at click time, so clicks do nothing until a
                // snapshot is set, and later snapshots take effect without rebinding listeners.
                configuration?.control?.let {
                    it.nextCallback.invoke()
                }
            }
            binding.previousButton.setOnClickListener {
                configuration?.control?.let {
                    it.previousCallback.invoke()
                }
            }
            binding.playPauseButton.setOnClickListener {
                configuration?.control?.let {
                    it.playPauseCallback.invoke()
                }
            }
            binding.skipAdButton.setOnClickListener {
                configuration?.control?.let {
                    it.skipCallback.invoke()
                }
            }

            nextButton.imageTintList =
                ContextCompat.getColorStateList(context, R.color.button_color)
            previousButton.imageTintList =
                ContextCompat.getColorStateList(context, R.color.button_color)

            actionButton.setOnClickListener {
                configuration?.actionButton?.let {
                    it.callback.invoke()
                }
            }

            // A TextView only runs marquee scrolling while selected, so this lets a long title
            // scroll if the layout uses that ellipsize mode.
            showNameTextView.isSelected = true
        }

        // The constructor argument is cleared before applying it so setConfiguration sees no
        // previous snapshot and builds the text and theme from scratch.
        configuration?.let {
            configuration = null
            setConfiguration(it)
        }
    }

    fun setConfiguration(newConfiguration: Configuration) {
        with(binding) {
            // The text is rebuilt only when there is no previous configuration or when the title
            // or the subtitle differs.
            if (configuration == null || configuration?.let {
                    it.title != newConfiguration.title || it.subtitle != newConfiguration.subtitle
                } == true) {
                showNameTextView.apply {
                    // Both parts are required: title "News" and subtitle "Ep 3" give a bold "News,
                    // " followed by "Ep 3", while a null in either empties the text.
                    text = if (newConfiguration.title != null && newConfiguration.subtitle != null) {
                        SpannableStringBuilder()
                                .bold {
                                    append("${newConfiguration.title}, ")
                                }
                                .append(newConfiguration.subtitle)
                    } else {
                        SpannableStringBuilder()
                    }
                }
            }

            // The theme is applied only when it changes to a non-null value; a later snapshot with
            // a null theme keeps the colors already set.
            val hasThemeChanged = configuration?.theme != newConfiguration.theme && newConfiguration.theme != null
            if (hasThemeChanged) {
                setTheme(newConfiguration.theme!!)
            }

            configuration = newConfiguration

            // Pending tasks captured the previous snapshot, so they are dropped before new ones
            // are posted; this also keeps just one overlay loop running.
            handler.removeCallbacksAndMessages(null)
            configuration?.let {
                if (it.isPlaying) {
                    handler.postDelayed(PlaybackTicker(it, this@MiniPlayerView), 100)
                }
            }

            scheduleAdOverlayUpdate()

            progressBar.apply {
                max = newConfiguration.maxProgress
                progressTintList = ColorStateList.valueOf(
                        newConfiguration.progressColor.resolveColor(context)
                )
            }

            nextButton.isEnabled = newConfiguration.isNextEnabled
            previousButton.isEnabled = newConfiguration.isPreviousEnabled
            playPauseButton.setImageDrawable(
                    ContextCompat.getDrawable(
                            context,
                            when {
                                newConfiguration.isPlaying -> R.drawable.ic_pause_black_mini
                                else -> R.drawable.ic_play_arrow_black_mini
                            }
                    )
            )

            actionButton.apply {
                visibility = if (newConfiguration.actionButton == null) View.GONE else View.VISIBLE
                newConfiguration.actionButton?.let {
                    text = it.text
                }
            }
            // The overlay text is read once here; afterwards AdOverlayUpdater refreshes it each
            // second while playing with the overlay visible.
            adOverlayTextTextView.text = newConfiguration.adOverlayTextCallback.invoke()
            skipAdButton.apply {
                visibility = if (newConfiguration.isSkipButtonVisible) View.VISIBLE else View.GONE
            }
            adOverlayView.apply {
                visibility = if (newConfiguration.isAdOverlayVisible) View.VISIBLE else View.GONE
            }
            logoImageView.apply {
                visibility = if (newConfiguration.isLogoVisible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Tints all three transport buttons, replacing the fixed button_color tint that init gave next
     * and previous.
     */
    private fun setTheme(theme: Theme) = with(binding) {
        setBackgroundResource(theme.backgroundRes)
        val textColor = ColorResolver.resolve(context, theme.textColor)
        showNameTextView.setTextColor(textColor)
        adOverlayView.setBackgroundResource(theme.backgroundRes)
        adOverlayTextTextView.setTextColor(textColor)
        skipAdButton.setTextColor(textColor)
        skipAdButton.background = ContextCompat.getDrawable(context, theme.skipButtonBackgroundRes)
        val colorStateList = theme.toColorStateList(context)
        playPauseButton.imageTintList = colorStateList
        nextButton.imageTintList = colorStateList
        previousButton.imageTintList = colorStateList
    }

    /**
     * Without this the self-reposting overlay task would keep the detached view referenced and
     * keep running every second.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Posts a single update 1000 ms ahead, checked against the current snapshot, so the loop ends
     * once a snapshot stops playing or hides the overlay.
     */
    fun scheduleAdOverlayUpdate() {
        configuration?.let {
            if (it.isPlaying && it.isAdOverlayVisible) {
                handler.postDelayed(AdOverlayUpdater(it, this), 1000)
            }
        }
    }

    /**
     * Snapshot of everything shown; currentProgress and adOverlayTextCallback are lambdas, so
     * their values are read when called rather than stored.
     */
    data class Configuration(
            val title: String? = null,
            val subtitle: String? = null,
            val isPlaying: Boolean = false,
            val isNextEnabled: Boolean = true,
            val isPreviousEnabled: Boolean = true,
            val currentProgress: () -> Int,
            val adOverlayTextCallback: () -> String,
            val isSkipButtonVisible: Boolean,
            val isAdOverlayVisible: Boolean,
            val isLogoVisible: Boolean = true,
            val maxProgress: Int = 0,
            val theme: Theme? = null,
            val progressColor: ProgressColor,
            val actionButton: ActionButton? = null,
            val control: Control
    )

    data class Control(
            val nextCallback: () -> Unit,
            val previousCallback: () -> Unit,
            val skipCallback: () -> Unit,
            val playPauseCallback: () -> Unit
    )

    data class ActionButton(
            val text: String,
            val callback: () -> Unit
    )

    object NoOpClickListener : OnClickListener {
        override fun onClick(view: View) {}
    }

    class AdOverlayUpdater(
            private val configuration: Configuration,
            private val view: MiniPlayerView
    ) : Runnable {

        /**
         * The text comes from the snapshot captured at posting, but rescheduling re-checks the
         * view's current snapshot.
         */
        override fun run() {
            view.binding.adOverlayTextTextView.text = configuration.adOverlayTextCallback.invoke()
            view.scheduleAdOverlayUpdate()
        }
    }
}
