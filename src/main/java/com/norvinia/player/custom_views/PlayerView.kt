/*
 * A media-control bar that inflates its layout into itself and forwards taps on next, previous,
 * play/pause, share and list buttons to callbacks in the current Configuration. Callers push state
 * through setConfiguration, which restyles the buttons, swaps the play/pause icon, shows or hides
 * share views and enables navigation. A theme is applied only when it differs from the previous
 * one. The layout stacks vertically in landscape and horizontally otherwise.
 */
package com.norvinia.player.custom_views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.norvinia.player.R

import com.norvinia.norvinia_player.databinding.ViewPlayerBinding as PlayerViewBinding
import lib.player.model.style.ProgressColor
import lib.player.ui.util.resolveColor
import sdk.core.player.theme.Theme
import sdk.core.util.resources.getColorCompat
import sdk.player.util.share.ShareTarget

class PlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    @JvmField var configuration: Configuration? = null
) : LinearLayout(context, attrs, defStyleAttr) {

	// Binds to the views that init inflates into this layout
	private val binding by lazy {
		PlayerViewBinding.bind(this)
	}

	/**
	 * Inflation must come first, because the lazy binding looks up the children it adds.
	 */
	init {
		inflate(context, R.layout.view_player, this)

		orientation = when (resources.configuration.orientation) {
			android.content.res.Configuration.ORIENTATION_LANDSCAPE -> VERTICAL
			else -> HORIZONTAL
		}

		// Listeners read configuration at tap time, so they follow the latest setConfiguration;
		// while it is null, taps do nothing.
		binding.nextButton.setOnClickListener {
			configuration?.control?.nextCallback?.invoke()
		}
		binding.previousButton.setOnClickListener {
			configuration?.control?.previousCallback?.invoke()
		}
		binding.playPauseButton.setOnClickListener {
			configuration?.control?.playPauseCallback?.invoke()
		}
		binding.shareButton.setOnClickListener {
			// The share button itself is passed as the ShareTarget.
			configuration?.control?.shareCallback?.invoke(ShareTarget(binding.shareButton))
		}
		binding.listButton.setOnClickListener {
			configuration?.control?.listCallback?.invoke()
		}

		// A constructor-supplied configuration is cleared first so setConfiguration sees no
		// previous theme and applies this one.
		configuration?.let { config ->
			configuration = null
			setConfiguration(config)
		}
	}

	private fun setTheme(theme: Theme) {
		binding.run {
			root.setBackgroundResource(theme.backgroundRes)
			playPauseButton.backgroundTintList =
				ColorStateList.valueOf(context.getColorCompat(theme.tintColor))
			val tintColorStateList = theme.toColorStateList(context)
			nextButton.imageTintList = tintColorStateList
			previousButton.imageTintList = tintColorStateList
			playPauseButton.imageTintList = tintColorStateList
			shareButton.imageTintList = tintColorStateList
			listButton.imageTintList = tintColorStateList
		}
	}

	fun setConfiguration(newConfiguration: Configuration) {
		// A null new theme skips restyling and keeps the previous colours.
		if (configuration?.theme != newConfiguration.theme) {
			newConfiguration.theme?.let { theme ->
				setTheme(theme)
			}
		}
		configuration = newConfiguration
		binding.run {
			// This overrides the list tint setTheme set: the resolved colorTint while the list is
			// shown, otherwise the theme's tint, or icon_color when there is no theme.
			val listButtonTintColorStateList =
				if (configuration?.isListShown == true) {
					ColorStateList.valueOf(newConfiguration.colorTint.resolveColor(context))
				} else {
					newConfiguration.theme?.toColorStateList(context)
						?: ColorStateList.valueOf(context.getColorCompat(R.color.icon_color))
				}
			listButton.imageTintList = listButtonTintColorStateList
			playPauseButton.setImageDrawable(
				ContextCompat.getDrawable(
					context,
					if (newConfiguration.isPlaying) R.drawable.ic_pause_black else R.drawable.ic_play_arrow_black_5dp_left_padding
				)
			)
			// INVISIBLE keeps the spinner's space, while a hidden share button is GONE and frees
			// its space.
			shareUrlProgressBar.visibility =
				if (newConfiguration.isLoadingShareUrl) View.VISIBLE else View.INVISIBLE
			shareButton.visibility =
				if (newConfiguration.isShareButton) View.VISIBLE else View.GONE
			nextButton.isEnabled = newConfiguration.isNextEnabled
			previousButton.isEnabled = newConfiguration.isPreviousEnabled
		}
	}

    /**
     * Callbacks the buttons invoke; shareCallback receives the share button.
     */
    data class Control(
	    val playPauseCallback: () -> Unit,
	    val shareCallback: (ShareTarget) -> Unit,
	    val listCallback: () -> Unit,
	    val nextCallback: () -> Unit,
	    val previousCallback: () -> Unit
    )

	/**
	 * Full view state; colorTint and control have no defaults and must be given.
	 */
	data class Configuration(
		val isPlaying: Boolean = false,
		val isListShown: Boolean = false,
		val isNextEnabled: Boolean = true,
		val isPreviousEnabled: Boolean = true,
		val maxProgress: Int = 0,
		val isLoadingShareUrl: Boolean = false,
		val isShareButton: Boolean = true,
		val colorTint: ProgressColor,
		val theme: Theme? = null,
		val control: Control
	)
}
