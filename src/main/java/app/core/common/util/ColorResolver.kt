/*
 * Resolves a colour resource to a colour int through ContextCompat, so the context's theme is
 * applied.
 */
package app.core.common.util

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Turns a colour resource into the colour value for the given context's theme. */
object ColorResolver {
    /**
     * ContextCompat.getColor throws Resources.NotFoundException when the id names no colour.
     */
    @ColorInt
    fun resolve(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
