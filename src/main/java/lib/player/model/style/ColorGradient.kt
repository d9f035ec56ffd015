package lib.player.model.style

import androidx.annotation.ColorInt

/** The two colours a background gradient runs between, from start to end. */
data class ColorGradient(@ColorInt val start: Int, @ColorInt val end: Int)
