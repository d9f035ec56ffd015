// Stand-in for the OpenMediation ("Adtiming") ad SDK, which no registry serves: no ad is ever served.
package com.openmediation.sdk.banner;

import android.view.View;

import com.openmediation.sdk.utils.error.Error;

public interface BannerAdListener {
    void onBannerAdLoaded(String unitId, View view);

    void onBannerAdLoadFailed(String unitId, Error error);

    void onBannerAdClicked(String unitId);
}
