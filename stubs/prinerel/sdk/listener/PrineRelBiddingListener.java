// Stand-in for the PrineRel mediation SDK (not served by any registry): result of a bid.
package prinerel.sdk.listener;

public interface PrineRelBiddingListener {
    void onSuccess(double price);

    void onFail(String error);
}
