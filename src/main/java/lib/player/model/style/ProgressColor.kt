package lib.player.model.style

import androidx.annotation.ColorInt

/** The colour of playback progress: the experience's accent colour, or none for the SDK default. */
data class ProgressColor(@ColorInt val color: Int?)
