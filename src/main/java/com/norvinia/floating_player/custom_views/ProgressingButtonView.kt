/*
 * A rounded CardView button that shows a label over a horizontal gradient progress bar, with all
 * of its state driven by a Configuration. setConfiguration is the single entry point. It reapplies
 * the theme and rebuilds the progress drawable only when those values change from the stored
 * configuration. It then updates the enabled state, text, font and maximum, and, when progressing,
 * posts a ProgressRunnable 100 ms later. The shared handler is cleared on every new configuration
 * and on detach, so callbacks queued earlier are dropped before new ones are posted.
 */
package com.norvinia.floating_player.custom_views

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.norvinia.base.custom_views.PaddingLessProgressBar
import com.norvinia.floating_player.R
import app.core.model.style.ProgressGradient
import app.core.player.views.ProgressRunnable
import app.core.player.databinding.ProgressingButtonBinding
import app.core.common.util.ColorResolver
import lib.player.ui.extensions.GradientBackground

class ProgressingButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    // Binds the inflated layout's views on first access
    private val binding: ProgressingButtonBinding by lazy {
        // id is reassigned before each lookup, so the exception below names the first view that
        // was not found.
        var id = R.id.progressBar
        val progressBar = findViewById<PaddingLessProgressBar>(id)
        if (progressBar != null) {
            id = R.id.textView
            val textView = findViewById<TextView>(id)
            if (textView != null) {
                return@lazy ProgressingButtonBinding(this, progressBar, textView)
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    private var configuration: Configuration? = null
    /**
     * The no-argument Handler uses the looper of the thread that builds the view, which is where
     * the runnable is posted.
     */
    private val handler = Handler()

    init {
        // The layout must be inflated before binding is first read a few lines below, or the lazy
        // lookup throws.
        inflate(context, R.layout.view_progrssing_button, this)

        elevation = 0f
        radius = context.resources.getDimension(R.dimen.corner_radius_small)
        binding.progressBar.setIndeterminate(false)
    }

    /**
     * foregroundRes is drawn as the card foreground, and textColor is loaded as a color state
     * list, so the text can change with view state.
     */
    enum class Theme(
        @DrawableRes val backgroundColor: Int,
        val textColor: Int,
        val foregroundRes: Int
    ) {
        Light(
            R.color.white,
            R.color.outlined_button_light,
            R.drawable.foreground_outlined_button_light
        ),
        Dark(
            R.color.black,
            R.color.outlined_button_dark,
            R.drawable.foreground_outlined_button_dark
        );
    }

    /**
     * progress is a callback rather than a value, and the whole configuration is handed to
     * ProgressRunnable.
     */
    data class Configuration(
        val text: String,
        val theme: Theme?,
        val isEnabled: Boolean,
        val isProgressing: Boolean,
        val maxProgress: Long,
        val gradient: ProgressGradient,
        val progress: () -> Long
    )

    private fun setTheme(theme: Theme) {
        this.context.apply {
            setCardBackgroundColor(ColorResolver.resolve(this, theme.backgroundColor))
            foreground = ContextCompat.getDrawable(this, theme.foregroundRes)
            binding.textView.setTextColor(ContextCompat.getColorStateList(this, theme.textColor))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The layer ids matter: the progress bar uses android.R.id.progress as the layer it fills. The
     * ClipDrawable reveals the gradient from the start edge in proportion to its level, out of
     * 10000, so level 5000 shows the left half over a transparent background.
     */
    fun createProgressDrawable(gradient: ProgressGradient): LayerDrawable {
        val transparentColor = ContextCompat.getColor(context, R.color.transparent)

        val gradientDrawable = GradientBackground.create(
            context,
            GradientDrawable.Orientation.LEFT_RIGHT,
            0f,
            gradient.start, gradient.end
        )

        val layers = arrayOf<Drawable>(
            ColorDrawable(transparentColor),
            ClipDrawable(gradientDrawable, Gravity.START, ClipDrawable.HORIZONTAL)
        )
        val layerIds = listOf(android.R.id.background, android.R.id.progress)

        return LayerDrawable(layers).apply {
            layerIds.forEachIndexed { index: Int, id: Int -> setId(index, id) }
        }
    }

    fun setConfiguration(newConfiguration: Configuration) {
        // A null theme keeps whatever colors were last applied. An unchanged theme skips reloading
        // resources.
        if (this.configuration?.theme != newConfiguration.theme) newConfiguration.theme?.let(this::setTheme)

        // On the first call the stored configuration is null, so the drawable is always built
        // once.
        if (this.configuration?.gradient != newConfiguration.gradient) {
            binding.progressBar.progressDrawable = createProgressDrawable(newConfiguration.gradient)
        }
        this.configuration = newConfiguration

        isEnabled = newConfiguration.isEnabled
        binding.progressBar.maxProgress = newConfiguration.maxProgress.toInt()
        binding.textView.text = newConfiguration.text

        // Enabled buttons use the semi-bold font, and disabled ones use the regular font.
        val fontFamily = if (newConfiguration.isEnabled) R.font.montserrat_semi_bold else R.font.montserrat_regular
        binding.textView.typeface = ResourcesCompat.getFont(context, fontFamily)

        // This clears any pending runnable from an earlier configuration, so only the newest one
        // is scheduled.
        handler.removeCallbacksAndMessages(null)
        if (this.configuration?.isProgressing == true) {
            handler.postDelayed(ProgressRunnable(this.configuration!!, this), 100)
        }
    }

}
