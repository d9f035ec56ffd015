/*
 * Builds the request-source tag: the car constant in car mode, otherwise the SDK constant and the
 * host package, e.g. "android_sdk:com.example.app".
 */
package sdk.core.common.util

import android.content.Context
import dagger.Reusable
import javax.inject.Inject

/** Tells the server where a request comes from: the car screen or the host app's SDK screens. */
@Reusable
class UiModeRequestSource @Inject constructor(
    private val context: Context,
    private val environmentChecker: EnvironmentChecker,
) {
    fun requestSource(): String =
        if (environmentChecker.isCarMode()) CAR else "$SDK:${context.packageName}"

    companion object {
        const val CAR = "android_auto"
        const val SDK = "android_sdk"
    }
}
