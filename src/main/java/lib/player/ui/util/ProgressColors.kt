package lib.player.ui.util

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.norvinia.player.R
import lib.player.model.style.ProgressColor

/** The colour to draw progress in: the set accent colour, else the SDK's default progress colour. */
@ColorInt
fun ProgressColor.resolveColor(context: Context): Int =
    color ?: ContextCompat.getColor(context, R.color.progress_color_default)
