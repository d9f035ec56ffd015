// Stand-in for the Zenvovel ad SDK core, which is not in the tree and no registry serves: no ad is ever served.
// load reports no fill on the main thread, so there is never an ad to show; the click and dismiss
// hooks are what InterstitialBroadcastReceiver calls when InterstitialActivity reports them.
package com.zenvovel.ads.interstitial

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.zenvovel.ads.AdError

class InterstitialAd(activity: Activity, private val adUnitId: String) {
    interface Listener {
        fun onInterstitialClicked(interstitialAd: InterstitialAd)
        fun onInterstitialDismissed(interstitialAd: InterstitialAd)
        fun onInterstitialFailed(interstitialAd: InterstitialAd, adError: AdError)
        fun onInterstitialLoaded(interstitialAd: InterstitialAd)
        fun onInterstitialShown(interstitialAd: InterstitialAd)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun load() {
        Handler(Looper.getMainLooper()).post { listener?.onInterstitialFailed(this, AdError("no fill for $adUnitId")) }
    }

    fun showAd() {
        listener?.onInterstitialFailed(this, AdError("no ad loaded"))
    }

    fun destroy() {
        listener = null
    }

    fun onInterstitialClicked() {
        listener?.onInterstitialClicked(this)
    }

    fun onInterstitialDismissed() {
        listener?.onInterstitialDismissed(this)
    }
}
