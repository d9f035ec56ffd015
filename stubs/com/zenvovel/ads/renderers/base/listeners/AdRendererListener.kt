// Stand-in for the Zenvovel ad SDK core, which is not in the tree and no registry serves: no ad is ever served.
package com.zenvovel.ads.renderers.base.listeners

import android.view.View
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdEvent

interface AdRendererListener {
    fun onAdClicked(view: View)
    fun onAdEvent(event: AdEvent)
    fun onAdRenderFailed(error: AdError)
    fun onAdRendered(view: View)
}
