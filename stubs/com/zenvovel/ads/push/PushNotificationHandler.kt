// Stand-in for the Zenvovel ad SDK core, which is not in the tree and no registry serves: no ad is ever served.
// It would turn an ad into a notification; with no ad content here, it only logs what it was given.
package com.zenvovel.ads.push

import android.content.Context
import android.os.Bundle
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.ZenvovelLog

class PushNotificationHandler(
    private val context: Context,
    private val response: AdResponse,
    private val extras: Bundle,
) {
    fun handle() {
        ZenvovelLog.i("push notification for ad response, extras ${extras.keySet()}")
    }
}
