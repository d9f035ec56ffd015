// Stand-in for the Amazon Publisher Services (APS) ad SDK, which no registry serves: no bid ever wins, no ad is served.
// fetchAd reports a failed load on the main thread.
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class DTBAdView extends FrameLayout {
    private DTBAdBannerListener listener;

    public DTBAdView(Context context, DTBAdBannerListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * bidInfo is ignored and nothing is rendered, unlike the APS view.
     */
    public void fetchAd(String bidInfo) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailed(this);
        });
    }

    public void destroy() {
        listener = null;
    }
}
