// Stand-in for the Zenvovel ad SDK core, which is not in the tree and no registry serves: no ad is ever served.
package com.zenvovel.ads

import android.util.Log

object ZenvovelLog {
    private const val TAG = "Zenvovel"

    fun i(message: String) {
        Log.i(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
