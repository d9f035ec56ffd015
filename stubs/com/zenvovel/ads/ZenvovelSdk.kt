// Stand-in for the Zenvovel ad SDK core, which is not in the tree and no registry serves: no ad is ever served.
package com.zenvovel.ads

import android.content.Context

object ZenvovelSdk {
    private var appKey: String? = null

    @JvmStatic
    fun getVersion(): String = "stand-in"

    @JvmStatic
    fun initialize(context: Context, key: String) {
        appKey = key
        ZenvovelLog.i("initialized for $key")
    }

    @JvmStatic
    fun stop(context: Context) {
        appKey = null
    }
}
