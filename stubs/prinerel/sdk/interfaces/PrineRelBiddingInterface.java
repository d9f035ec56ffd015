// Stand-in for the PrineRel mediation SDK (not served by any registry): an adapter that bids in the auction.
package prinerel.sdk.interfaces;

import prinerel.sdk.listener.PrineRelBiddingListener;
import prinerel.sdk.model.S2SBidItem;

public interface PrineRelBiddingInterface {
    void bid(PrineRelBiddingListener listener);

    double getBiddingPrice();

    void setBiddingPrice(double price);

    void sendWinNotice(double price);

    void sendLossNotice(double price, int network);

    void sendBillingNotice(double price);

    String getBiddingLoadToken();

    void setBiddingLoadToken(String token);

    void setS2SNetworksData(S2SBidItem item);

    S2SBidItem getS2SNetworkData();
}
