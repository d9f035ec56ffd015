// Stand-in for the Start.io (StartApp) ad SDK, which no registry serves: no ad is ever served.
// loadAd reports no fill on the main thread, so the list of loaded native ads stays empty.
package com.startapp.sdk.ads.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class StartAppNativeAd extends Ad {
    private final List<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Activity activity) {
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        nativeAds.clear();
        errorMessage = "no fill";
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }

    public List<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
