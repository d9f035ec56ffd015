/*
 * An app bar that inflates its own toolbar layout and is reconfigured in place by setUp with a
 * Configuration value. The click listeners set in init read the configuration field at click time,
 * so a later setUp changes what the title and assistant button do without rebinding them. When the
 * hosting Context implements AssistantAnimationContainer, the toolbar registers with it while
 * attached to a window. A tap on the right button then asks it to start the animation from that
 * button for the configured screen.
 */
package com.norvinia.base.custom_views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.core.common.assistant.animation.AssistantAnimationContainer
import app.core.common.assistant.animation.AssistantAnimationTarget
import app.core.common.util.ColorResolver
import com.norvinia.norvinia_player.databinding.ViewToolbarAppBinding
import app.core.ui.navigation.Screen
import com.norvinia.domain.R
import com.google.android.material.appbar.AppBarLayout

@Suppress("unused")
class AppToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var configuration: Configuration? = null) :
    AppBarLayout(context, attrs),
    AssistantAnimationTarget {

    // Only present when the hosting context provides the assistant animation.
    private val assistantAnimationContainer: AssistantAnimationContainer? by lazy {
        context as? AssistantAnimationContainer
    }

    /**
     * Touched only after the inflate call in init, because bind looks the views up among the
     * children that inflate adds.
     */
    private val binding: ViewToolbarAppBinding by lazy {
        ViewToolbarAppBinding.bind(this)
    }

    init {
        // Adds view_toolbar_app as children of this AppBarLayout.
        inflate(context, R.layout.view_toolbar_app, this)

        setBackgroundColor(ColorResolver.resolve(context, R.color.AppToolbar_backgroundColor))

        binding.rightButton.setOnClickListener {
            // A tap does nothing without a configured screen or without a container.
            val screen: Screen = this@AppToolbar.configuration?.screen ?: return@setOnClickListener
            assistantAnimationContainer?.start(binding.rightButton, screen)
        }

        binding.titleTextView.setOnClickListener {
            this@AppToolbar.configuration?.titleCallback?.invoke()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with detach below, so the container only holds this toolbar while it is in a
        // window.
        assistantAnimationContainer?.attach(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        assistantAnimationContainer?.detach(this)
    }

    fun setUp(configuration: Configuration) {
        this.configuration = configuration

        configuration.backgroundColor?.let { setBackgroundColor(ColorResolver.resolve(context, it)) }

        // hasShadow = true leaves the current animator untouched, so a shadow removed by an
        // earlier call stays removed.
        if (!configuration.hasShadow) stateListAnimator = null

        binding.titleTextView.text = configuration.title?.text
        // A centred title gives CENTER_VERTICAL|CENTER_HORIZONTAL. A missing or uncentred title
        // gives CENTER_VERTICAL|START.
        binding.titleTextView.gravity = Gravity.CENTER_VERTICAL or when {
            configuration.title?.isCentered == true -> Gravity.CENTER_HORIZONTAL
            else -> Gravity.START
        }

        val style = configuration.title?.style
        // A null style, which happens only when the title is null, keeps the previous text
        // appearance.
        if (style != null) {
            TextViewCompat.setTextAppearance(binding.titleTextView, style.styleRes)
        }

        binding.navigationButton.visibility = when {
            configuration.navigationButton != null -> View.VISIBLE
            else -> View.GONE
        }

        val navigationButton = configuration.navigationButton
        // When the button is hidden, its earlier drawable and listener are kept.
        if (navigationButton != null) {
            binding.navigationButton.setImageDrawable(
                ContextCompat.getDrawable(context, navigationButton.icon.drawableRes)
            )
            binding.navigationButton.setOnClickListener { navigationButton.callback.invoke() }
        }

        binding.rightButton.visibility = when {
            // INVISIBLE rather than GONE keeps the button's layout space when it is hidden.
            configuration.isAssistantButton -> View.VISIBLE
            else -> View.INVISIBLE
        }

        binding.rightTextView.visibility = when {
            configuration.rightText != null -> View.VISIBLE
            else -> View.GONE
        }

        binding.rightTextView.text = configuration.rightText

        // The theme runs last, so its background overrides backgroundColor from the same call.
        configuration.theme?.let { setTheme(it) }
    }

    private fun setTheme(theme: Theme) {
        setBackgroundColor(ColorResolver.resolve(context, theme.backgroundRes))
        binding.titleTextView.setTextColor(ColorResolver.resolve(context, theme.textColorRes))
        binding.navigationButton.imageTintList =
            ColorStateList.valueOf(ColorResolver.resolve(context, theme.navigationTintRes))
    }

    /**
     * Nullable fields hide or clear their part of the toolbar, except theme and backgroundColor,
     * whose null leaves the current colours unchanged.
     */
    data class Configuration(
        val title: Title?,
        val screen: Screen?,
        val navigationButton: NavigationButton? = null,
        val isAssistantButton: Boolean = true,
        val rightText: String? = null,
        val theme: Theme? = null,
        val hasShadow: Boolean = true,
        @ColorRes val backgroundColor: Int? = null,
        val titleCallback: (() -> Unit)? = null
    )

    /**
     * Each entry holds colour resources for the background, navigation icon tint and title text,
     * resolved in setTheme.
     */
    enum class Theme(
        @ColorRes val backgroundRes: Int,
        val navigationTintRes: Int,
        val textColorRes: Int
    ) {
        Light(R.color.white, R.color.black, R.color.black),
        Dark(
            R.color.AppToolbar_darkBackgroundColor,
            R.color.white,
            R.color.white
        )
    }

    data class Title(val text: String, val style: TextStyle, val isCentered: Boolean) {
        enum class TextStyle(val styleRes: Int) {
            Big(R.style.ToolbarTextBig),
            Medium(R.style.ToolbarTextMedium)
        }
    }

    data class NavigationButton(val icon: Icon, val callback: () -> Unit) {
        enum class Icon(val drawableRes: Int) {
            Standard(R.drawable.ic_arrow_back_black_24dp),
            ArrowLeft(R.drawable.ic_arrow_left),
            ArrowDown(R.drawable.ic_arrow_down)
        }
    }
}
