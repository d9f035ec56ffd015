/*
 * Asks UiModeManager through the injected context whether the device is in car mode; Reusable lets
 * Dagger share an instance where it can.
 */
package sdk.core.common.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import dagger.Reusable
import javax.inject.Inject

@Reusable
class EnvironmentChecker @Inject constructor(private val context: Context) {
    /** True while the device runs in car mode (Android Auto). */
    fun isCarMode(): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        // A missing UiModeManager gives false.
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_CAR
    }
}
