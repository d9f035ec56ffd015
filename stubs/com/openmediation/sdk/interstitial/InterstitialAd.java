// Stand-in for the OpenMediation ("Adtiming") ad SDK, which no registry serves: no ad is ever served.
// The SDK loads on its own once a listener is set; here that load finds no ad, reported as "not available".
package com.openmediation.sdk.interstitial;

import android.os.Handler;
import android.os.Looper;

import com.openmediation.sdk.utils.error.Error;

public class InterstitialAd {
    private static InterstitialAdListener listener;

    public static void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == adListener) adListener.onInterstitialAdAvailabilityChanged(false);
        });
    }

    public static boolean isReady() {
        return false;
    }

    public static void showAd() {
        if (listener != null) listener.onInterstitialAdShowFailed(null, new Error(Error.NO_FILL, "no ad loaded"));
    }
}
