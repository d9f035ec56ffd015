// Stand-in for the Start.io (StartApp) ad SDK, which no registry serves: no ad is ever served.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public interface NativeAdDetails {
    String getTitle();

    String getDescription();

    String getImageUrl();

    String getSecondaryImageUrl();

    Bitmap getSecondaryImageBitmap();

    void registerViewForInteraction(View view);
}
