// Stand-in for the OpenMediation ("Adtiming") ad SDK, which no registry serves: no ad is ever served.
// The SDK loads on its own once a listener is set; here that load finds no ad, reported as "not available".
package com.openmediation.sdk.video;

import android.os.Handler;
import android.os.Looper;

import com.openmediation.sdk.utils.error.Error;

public class RewardedVideoAd {
    private static RewardedVideoListener listener;

    public static void setAdListener(RewardedVideoListener adListener) {
        listener = adListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == adListener) adListener.onRewardedVideoAvailabilityChanged(false);
        });
    }

    public static boolean isReady() {
        return false;
    }

    public static void showAd() {
        if (listener != null) listener.onRewardedVideoAdShowFailed(null, new Error(Error.NO_FILL, "no ad loaded"));
    }
}
