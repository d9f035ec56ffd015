// Stand-in for the Zenvovel ad SDK core, which is not in the tree and no registry serves: no ad is ever served.
// The ad renderer: it draws no ad, reports itself rendered and passes a tap on to the listener as a click.
package com.zenvovel.ads.renderers

import android.content.Context
import android.widget.FrameLayout
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.renderers.base.listeners.AdRendererListener

class AdRendererView(context: Context) : FrameLayout(context) {
    private var rendererListener: AdRendererListener? = null

    init {
        setOnClickListener { rendererListener?.onAdClicked(it) }
    }

    fun setListener(listener: AdRendererListener) {
        rendererListener = listener
    }

    fun renderAd(response: AdResponse) {
        rendererListener?.onAdRendered(this)
    }

    fun resume() {}

    fun pause() {}

    fun destroy() {
        rendererListener = null
    }
}
