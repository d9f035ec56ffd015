// Stand-in for AdMob's InterstitialAdLoadCallback (play-services-ads 19.7+; the served 19.0.1
// lacks it): the result of InterstitialAd.load.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Unlike AdMob's, this does not extend AdLoadCallback.
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
