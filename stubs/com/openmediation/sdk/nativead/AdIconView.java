// Stand-in for the OpenMediation ("Adtiming") ad SDK, which no registry serves: no ad is ever served.
package com.openmediation.sdk.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class AdIconView extends FrameLayout {
    public AdIconView(Context context) {
        super(context);
    }
}
