// Stand-in for the PrineRel mediation SDK (not served by any registry): full-screen ad callbacks.
package prinerel.sdk.listener;

public interface PrineRelAdListener {
    void onStatusChanged(int status);

    void onClicked(String network);

    void onReady(String network, int ecpm);

    void onFail(int errorCode);

    void onShown(String network);

    void onDismiss(String network);

    void onComplete(String network);
}
