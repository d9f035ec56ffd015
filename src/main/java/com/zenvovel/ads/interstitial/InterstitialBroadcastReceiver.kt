/*
 * Hands the identifier to ActionBroadcastReceiver and maps the click and dismiss actions sent by
 * InterstitialActivity to the matching InterstitialAd callbacks; any other action is ignored.
 */
package com.zenvovel.ads.interstitial

import android.content.Context
import android.content.IntentFilter
import com.zenvovel.ads.utils.ActionBroadcastReceiver

internal class InterstitialBroadcastReceiver(
    private val interstitial: InterstitialAd,
    identifier: Long,
) : ActionBroadcastReceiver(identifier) {

    override val intentFilter = IntentFilter().apply {
        addAction("click")
        addAction("dismiss")
    }

    override fun onActionReceived(context: Context, action: String) {
        when (action) {
            "click" -> interstitial.onInterstitialClicked()
            "dismiss" -> interstitial.onInterstitialDismissed()
        }
    }

}
