// Stand-in for the Start.io (StartApp) ad SDK, which no registry serves: no ad is ever served.
// loadAd reports no fill on the main thread; with nothing loaded, showAd reports "not displayed".
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class StartAppAd extends Ad {
    public enum AdMode { FULLPAGE, REWARDED_VIDEO }

    static boolean splashEnabled = true;
    static boolean autoInterstitialEnabled = true;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        splashEnabled = false;
    }

    public static void disableAutoInterstitial() {
        autoInterstitialEnabled = false;
    }

    public static void onBackPressed(Activity activity) {
    }

    public void loadAd(AdMode mode, AdPreferences preferences, AdEventListener listener) {
        errorMessage = "no fill";
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void close() {
        videoListener = null;
    }
}
