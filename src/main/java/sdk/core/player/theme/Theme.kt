/*
 * Two fixed colour sets for the player's views. Each names resource ids for the background, text,
 * skip button, tint and progress background. toColorStateList resolves the tint against a Context
 * into a two-state list.
 */
package sdk.core.player.theme

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.norvinia.player.R

/** The player's colour themes, shared by its views. */
enum class Theme(
    @ColorRes val backgroundRes: Int,
    @ColorRes val textColor: Int,
    @DrawableRes val skipButtonBackgroundRes: Int,
    @ColorRes val tintColor: Int,
    @ColorRes val progressBackground: Int
) {
    Light(
        R.color.white,
        R.color.black,
        R.drawable.foreground_outlined_button_light,
        R.color.black,
        R.color.progressBarViewLightBackground
    ),
    Dark(
        R.color.black,
        R.color.white,
        R.drawable.foreground_outlined_button_dark,
        R.color.white,
        R.color.progressBarViewDarkBackground
    );

    /** The tint for the player's buttons: full [tintColor] when enabled, faded when disabled. */
    fun toColorStateList(context: Context): ColorStateList {
        // Resolved once. The disabled colour keeps this tint's RGB and only replaces its alpha
        // with DISABLED_ALPHA.
        val tint = ContextCompat.getColor(context, tintColor)
        // A ColorStateList uses the first state set that matches. The negated state_enabled set
        // matches a disabled view, so it comes first, and the empty set matches anything, so it
        // comes last as the default.
        return ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(ColorUtils.setAlphaComponent(tint, DISABLED_ALPHA), tint)
        )
    }

    private companion object {
        const val DISABLED_ALPHA = 0x61
    }
}
