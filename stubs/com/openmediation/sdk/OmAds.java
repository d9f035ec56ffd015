// Stand-in for the OpenMediation ("Adtiming") ad SDK, which no registry serves: no ad is ever served.
// init has nothing to fetch here and reports success on the main thread.
package com.openmediation.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class OmAds {
    static boolean gdprConsent;
    static boolean usPrivacyLimit;

    public static void setGDPRConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static void setUSPrivacyLimit(boolean limit) {
        usPrivacyLimit = limit;
    }

    public static void init(InitConfiguration configuration, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
