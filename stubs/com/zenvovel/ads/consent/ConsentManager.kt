// Stand-in for the Zenvovel ad SDK core, which is not in the tree and no registry serves: no ad is ever served.
package com.zenvovel.ads.consent

import android.app.Activity
import com.zenvovel.ads.storage.preferences.editPreferences

object ConsentManager {
    @JvmStatic
    fun set(activity: Activity, personalized: Boolean) {
        activity.editPreferences { putBoolean("consentPersonalized", personalized) }
    }
}
