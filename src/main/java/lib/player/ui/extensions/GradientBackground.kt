/*
 * Builds two-stop linear gradient drawables; each call returns a new drawable, so views never
 * share one's mutable state.
 */
package lib.player.ui.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/** Builds gradient backgrounds. */
object GradientBackground {
    /** A linear gradient from [start] to [end] along [orientation], with corners of [cornerRadius] px. */
    @Suppress("UNUSED_PARAMETER")
    fun create(
        context: Context,
        orientation: GradientDrawable.Orientation,
        cornerRadius: Float,
        @ColorInt start: Int,
        @ColorInt end: Int
    ): Drawable = GradientDrawable(orientation, intArrayOf(start, end)).apply {
        // this. names the drawable's property, which the parameter of the same name would
        // otherwise shadow.
        this.cornerRadius = cornerRadius
    }
}
