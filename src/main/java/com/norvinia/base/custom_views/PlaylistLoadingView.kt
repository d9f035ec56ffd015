/*
 * A vertical, centered, clickable overlay inflated from view_playlist_loading, containing a title
 * text and an animation view. setPlaying shows or hides the whole overlay and starts or pauses its
 * animation together. setTheme swaps the background and title color using a Light or Dark pair.
 */
package com.norvinia.base.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import com.norvinia.norvinia_player.databinding.ViewPlaylistLoadingBinding
import app.core.common.util.ColorResolver
import com.norvinia.domain.R

class PlaylistLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy so that binding happens only after init has inflated the layout into this view.
     */
    private val binding by lazy {
        ViewPlaylistLoadingBinding.bind(this)
    }

    init {
        inflate(context, R.layout.view_playlist_loading, this)
        orientation = VERTICAL
        // Being clickable lets the overlay take the touches that land on it while it is shown.
        isClickable = true
        isFocusable = true
        gravity = Gravity.CENTER
        orientation = LinearLayout.VERTICAL
        setBackgroundResource(R.color.progressBarViewBackground)
    }

    fun setTheme(theme: Theme) {
        setBackgroundResource(theme.backgroundRes)
        binding.titleTextView.setTextColor(ColorResolver.resolve(context, theme.textColorRes))
    }

    fun setPlaying(isPlaying: Boolean) {
        with(binding) {
            // Visibility and animation are switched together, so a hidden overlay does not keep
            // its animation running.
            this@PlaylistLoadingView.isVisible = isPlaying
            if (isPlaying) {
                animationView.playAnimation()
            } else {
                animationView.pauseAnimation()
            }
        }
    }

    /**
     * Each theme pairs a background color resource with a title text color resource.
     */
    enum class Theme (
        @ColorRes val backgroundRes: Int,
        @ColorRes val textColorRes: Int
    ) {
        Light(
            R.color.progressBarViewLightBackground,
            R.color.black
        ), Dark(
            R.color.progressBarViewDarkBackground,
            R.color.white
        )
    }
}
