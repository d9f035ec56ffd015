package app.core.model.style

import androidx.annotation.ColorInt

/** The two colours a progress fill runs between, from start to end. */
data class ProgressGradient(@ColorInt val start: Int, @ColorInt val end: Int)
