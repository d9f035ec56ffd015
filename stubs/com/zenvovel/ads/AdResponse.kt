// Stand-in for the Zenvovel ad SDK core, which is not in the tree and no registry serves: no ad is ever served.
// An ad as the ad server sends it; here only what the SDK's screens read: the close delay (ms) and orientation.
package com.zenvovel.ads

import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AdResponse(
    val closeDelay: Long? = null,
    val orientation: Int? = null,
) : Parcelable {
    companion object {
        @JvmStatic
        fun fromIntent(intent: Intent, key: String): AdResponse? = intent.getParcelableExtra(key)
    }
}
