// Stand-in for the PrineRel mediation SDK (not served by any registry): banner/native ad callbacks.
package prinerel.sdk.listener;

import android.view.View;

public interface PrineRelViewListener {
    void onClick(String network);

    void onReady(String network, int ecpm, View adView);

    void onFail(int errorCode);
}
