// Stand-in for AdMob's com.google.android.gms.ads.LoadAdError (play-services-ads 19.2+; the served
// 19.0.1 lacks it): why an ad request did not fill.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * AdMob's LoadAdError also carries response info; this one has none.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
