// Stand-in for the Zenvovel ad SDK core, which is not in the tree and no registry serves: no ad is ever served.
package com.zenvovel.ads.device

import android.app.Activity

object DeviceOrientation {
    /** orientation: an ActivityInfo.SCREEN_ORIENTATION_* value. */
    fun requestOrientation(activity: Activity, orientation: Int) {
        activity.requestedOrientation = orientation
    }
}
