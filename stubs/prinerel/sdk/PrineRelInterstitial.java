// Stand-in for the PrineRel mediation SDK (not served by any registry): an interstitial ad.
// No ad is served here: refreshAd reports no fill through onFail on the main thread, so nothing is ever shown.
package prinerel.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import prinerel.sdk.listener.PrineRelAdListener;

public class PrineRelInterstitial {
    private final PrineRelAdListener listener;

    public PrineRelInterstitial(Activity activity, String adUnitId, PrineRelAdListener listener) {
        this.listener = listener;
    }

    public void refreshAd(boolean force) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onFail(PrineRelView.NO_FILL);
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(String placement) {
    }
}
