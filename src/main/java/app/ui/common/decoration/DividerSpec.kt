/*
 * A divider thickness in pixels, read from a dimension resource for a given context.
 */
package app.ui.common.decoration

import android.content.Context
import androidx.annotation.DimenRes

/** The thickness of a divider. */
sealed class DividerSpec {
    abstract fun size(context: Context): Int

    data class DimensionResource(@DimenRes val dimenRes: Int) : DividerSpec() {
        /**
         * getDimensionPixelSize rounds to whole pixels and never rounds a nonzero size down to 0.
         */
        override fun size(context: Context) = context.resources.getDimensionPixelSize(dimenRes)
    }
}
