// Stand-in for the Start.io (StartApp) ad SDK, which no registry serves: no ad is ever served.
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.content.Context;

public class StartAppSDK {
    static String appId;
    static boolean consent;

    public static String getVersion() {
        return "stand-in";
    }

    public static void init(Activity activity, String id, boolean returnAds) {
        appId = id;
    }

    public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
        consent = enabled;
    }
}
