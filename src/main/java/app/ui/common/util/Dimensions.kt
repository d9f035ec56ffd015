package app.ui.common.util

import android.content.Context
import android.util.TypedValue

/** Converts [dp] density-independent pixels to whole pixels on this device. */
fun dpToPx(dp: Float, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
