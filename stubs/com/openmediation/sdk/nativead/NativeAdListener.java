// Stand-in for the OpenMediation ("Adtiming") ad SDK, which no registry serves: no ad is ever served.
package com.openmediation.sdk.nativead;

import com.openmediation.sdk.utils.error.Error;

public interface NativeAdListener {
    void onNativeAdLoaded(String unitId, AdInfo info);

    void onNativeAdLoadFailed(String unitId, Error error);

    void onNativeAdClicked(String unitId);
}
