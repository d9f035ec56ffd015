// Stand-in for the Zenvovel ad SDK core, which is not in the tree and no registry serves: no ad is ever served.
// load reports no fill to the listener on the main thread.
package com.zenvovel.ads.banner

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdSize

class BannerAd(activity: Activity) : FrameLayout(activity) {
    interface Listener {
        fun onBannerClicked(bannerAd: BannerAd)
        fun onBannerFailed(bannerAd: BannerAd, adError: AdError)
        fun onBannerLoaded(bannerAd: BannerAd)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: Listener? = null
    private var adSize = AdSize.HEIGHT_50
    private var adUnitId: String? = null

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun setAdUnitId(id: String) {
        adUnitId = id
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun load() {
        handler.post { listener?.onBannerFailed(this, AdError("no fill for $adUnitId (${adSize.heightDp} dp)")) }
    }

    fun pause() {}

    fun resume() {}

    fun destroy() {
        listener = null
        handler.removeCallbacksAndMessages(null)
    }
}
