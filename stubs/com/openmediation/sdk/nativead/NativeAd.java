// Stand-in for the OpenMediation ("Adtiming") ad SDK, which no registry serves: no ad is ever served.
// loadAd reports no fill on the main thread.
package com.openmediation.sdk.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.openmediation.sdk.utils.error.Error;

public class NativeAd {
    private final String unitId;
    private NativeAdListener listener;

    public NativeAd(Activity activity, String unitId, NativeAdListener listener) {
        this.unitId = unitId;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNativeAdLoadFailed(unitId, new Error(Error.NO_FILL, "no fill"));
        });
    }

    public void registerNativeAdView(NativeAdView view) {
    }

    public void destroy() {
        listener = null;
    }
}
