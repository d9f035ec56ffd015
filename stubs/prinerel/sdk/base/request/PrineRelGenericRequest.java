// Stand-in for the PrineRel mediation SDK (not served by any registry): a request to the PrineRel backend.
// There is no backend here, so every request reports an error to its listener on the main thread.
package prinerel.sdk.base.request;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

import prinerel.sdk.listener.PrinerelResponseListener;

public class PrineRelGenericRequest<T> {
    public enum RequestType { AMAZON_PRICE_POINT }

    private final RequestType type;
    private final PrinerelResponseListener<T> listener;

    public PrineRelGenericRequest(RequestType type, String url, PrinerelResponseListener<T> listener) {
        this.type = type;
        this.listener = listener;
    }

    public void go(Object... params) {
        String error = type + " " + Arrays.toString(params) + ": no PrineRel backend";
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(error, null));
    }
}
