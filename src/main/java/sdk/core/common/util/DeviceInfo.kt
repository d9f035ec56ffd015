/*
 * Answers two device questions from platform state: Build.TYPE decides the build variant, and the
 * system configuration decides the kind of screen.
 */
package sdk.core.common.util

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import javax.inject.Inject
import sdk.core.domain.contract.BuildType
import sdk.core.domain.model.BuildVariant

/** What the device is: its kind of screen and whether its system is a release ("user") build. */
class DeviceInfo @Inject constructor() : BuildType {

    /**
     * Any type other than "user", such as "userdebug" or "eng", counts as Debug.
     */
    override fun provide(): BuildVariant = if (Build.TYPE == "user") BuildVariant.Release else BuildVariant.Debug

    /** "tv", "tablet" (smallest width 600 dp or more) or "phone", as the server tailors playlists by it. */
    fun deviceType(): String {
        val configuration = Resources.getSystem().configuration
        // TV is checked first, so a wide TV still reports "tv"; a 600 dp smallest width is a
        // tablet, 599 a phone.
        return when {
            configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION -> "tv"
            configuration.smallestScreenWidthDp >= 600 -> "tablet"
            else -> "phone"
        }
    }
}
