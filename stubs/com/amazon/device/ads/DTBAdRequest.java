// Stand-in for the Amazon Publisher Services (APS) ad SDK, which no registry serves: no bid ever wins, no ad is served.
// loadAd (the bid request) reports no fill on the main thread.
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private List<DTBAdSize> sizes = Arrays.asList();

    /**
     * Both arguments are ignored and no bid request is sent.
     */
    public DTBAdRequest(Context context, DTBAdNetworkInfo networkInfo) {
    }

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = Arrays.asList(sizes);
    }

    public void loadAd(DTBAdCallback callback) {
        String message = sizes.isEmpty() ? "no ad size" : "no fill";
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(new AdError(message)));
    }
}
