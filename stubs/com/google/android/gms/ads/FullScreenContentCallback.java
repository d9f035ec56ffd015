// Stand-in for AdMob's com.google.android.gms.ads.FullScreenContentCallback (play-services-ads
// 19.7+; the served 19.0.1 lacks it): what a shown full-screen ad reports.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
