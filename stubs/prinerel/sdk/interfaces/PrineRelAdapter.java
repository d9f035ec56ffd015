// Stand-in for the PrineRel mediation SDK (not served by any registry): what banner and full-screen adapters
// share: the loaded ad, the zone it was asked for, and the onAmr* results, passed on to the core's listener.
package prinerel.sdk.interfaces;

import prinerel.sdk.model.PrineRelBannerResponseItem;

public abstract class PrineRelAdapter {
    /** Receives an adapter's results: event is ready, fail, click, impression, dismiss, complete or failToShow. */
    public interface Listener {
        void onAdapterEvent(String event, String detail);
    }

    public Object mAd;
    public Object mAd1;
    public PrineRelBannerResponseItem mBannerResponseItem;
    public Listener listener;

    private void send(String event, String detail) {
        if (listener != null) listener.onAdapterEvent(event, detail);
    }

    public void onAmrReady() {
        send("ready", null);
    }

    public void onAmrFail(PrineRelBannerResponseItem item, String error) {
        send("fail", error);
    }

    public void onAmrClick() {
        send("click", null);
    }

    public void onAdNetworkImpression() {
        send("impression", null);
    }

    public void onAmrDismiss() {
        send("dismiss", null);
    }

    public void onAmrComplete() {
        send("complete", null);
    }

    public void onAmrFailToShow(PrineRelBannerResponseItem item, String error) {
        send("failToShow", error);
    }

    public void onAmrFailToShow(PrineRelBannerResponseItem item, int code, String error) {
        send("failToShow", code + " " + error);
    }
}
