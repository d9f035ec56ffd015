/*
 * Gives one 30 ms buzz through the platform vibrator service. On Android O and later it uses a
 * one-shot effect at default amplitude, and on older versions the duration call.
 */
package sdk.core.floating.vibration

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import javax.inject.Inject
import android.os.Vibrator as SystemVibrator

/** A short buzz when the floating player docks at a screen side. */
class Vibrator @Inject constructor(private val context: Context) {

    fun vibrate() {
        // A missing service, or a device without vibration hardware, ends the call quietly with no
        // error.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? SystemVibrator ?: return
        if (!vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(DURATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(DURATION_MS)
        }
    }

    private companion object {
        const val DURATION_MS = 30L
    }
}
