// Stand-in for the PrineRel mediation SDK (not served by any registry): a banner or native ad slot.
// No ad is served here: each load reports no fill through onFail on the main thread; destroy may be called any time.
package prinerel.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import prinerel.sdk.listener.PrineRelViewListener;

public class PrineRelView {
    /** The error code of a load that found no ad. */
    public static final int NO_FILL = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PrineRelViewListener listener;
    private boolean destroyed;

    public PrineRelView(Activity activity, String adUnitId, PrineRelViewListener listener, PrineRelViewBinder binder) {
        this.listener = listener;
    }

    public PrineRelView(Activity activity, String adUnitId, int heightDp, PrineRelViewListener listener, PrineRelViewBinder binder) {
        this(activity, adUnitId, listener, binder);
    }

    public void load(String placement) {
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onFail(NO_FILL);
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
