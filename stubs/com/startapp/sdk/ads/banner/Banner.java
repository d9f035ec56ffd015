// Stand-in for the Start.io (StartApp) ad SDK, which no registry serves: no ad is ever served.
// A banner requests its ad as soon as it is made; the request reports no fill on the main thread.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.startapp.sdk.adsbase.model.AdPreferences;

public class Banner extends FrameLayout {
    public Banner(Activity activity, AdPreferences preferences, BannerListener listener) {
        super(activity);
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }
}
