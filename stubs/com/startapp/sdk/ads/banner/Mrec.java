// Stand-in for the Start.io (StartApp) ad SDK, which no registry serves: no ad is ever served.
// The 300x250 banner; like Banner it requests its ad when made, and the request reports no fill.
package com.startapp.sdk.ads.banner;

import android.app.Activity;

import com.startapp.sdk.adsbase.model.AdPreferences;

public class Mrec extends Banner {
    public Mrec(Activity activity, AdPreferences preferences, BannerListener listener) {
        super(activity, preferences, listener);
    }
}
