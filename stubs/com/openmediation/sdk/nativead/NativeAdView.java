// Stand-in for the OpenMediation ("Adtiming") ad SDK, which no registry serves: no ad is ever served.
package com.openmediation.sdk.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    View titleView;
    View callToActionView;
    MediaView mediaView;
    AdIconView adIconView;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setTitleView(View view) {
        titleView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setAdIconView(AdIconView view) {
        adIconView = view;
    }
}
