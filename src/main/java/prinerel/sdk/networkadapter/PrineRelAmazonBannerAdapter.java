/*
 * Gets an Amazon banner bid and then shows the ad that won it. bid() waits until the AMAZON init
 * adapter reports success, then requests a banner whose size comes from the response item, and
 * keeps the returned bid info and price point. getAmazonBiddingPrice() sends that price point in
 * an AMAZON_PRICE_POINT request, reads a CPM back and reports the scaled price to the bidding
 * listener. loadBanner() needs the bid info stored by a successful bid, and it fetches the ad into
 * a DTBAdView. The loaded view is kept in mAd1, which getBannerAdView and destroyBanner then use.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.base.request.PrineRelGenericRequest;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.interfaces.PrineRelBiddingInterface;
import prinerel.sdk.listener.PrineRelBiddingListener;
import prinerel.sdk.listener.PrineRelInitializationListener;
import prinerel.sdk.listener.PrinerelResponseListener;
import prinerel.sdk.model.S2SBidItem;

import android.app.Activity;
import android.view.View;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.SDKUtilities;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class PrineRelAmazonBannerAdapter extends PrineRelBannerInterface implements PrineRelBiddingInterface {

    /**
     * Static, so one value is shared by every instance, and getBiddingLoadToken returns it.
     */
    public static String mPricePoints;
    /**
     * Set only in a successful bid callback; while it is null, loadBanner fails at once.
     */
    private String mBidInfo = null;
    /**
     * CPM read from the price point response; it stays 0 until such a response arrives.
     */
    private double mBidPrice = 0;
    /**
     * Price point from the Amazon bid response, passed on to the price point request.
     */
    private String mAmazonSlots = "";

    @Override
    public boolean loadBanner(WeakReference<Activity> activity) {

        // If bid request fails
        if (mBidInfo == null) {
            // Returning false tells the caller that no load was started, after the failure has
            // already been reported.
            onAmrFail(mBannerResponseItem, "");
            return false;
        }

        DTBAdView dtbAdView = new DTBAdView(PrineRel.getInstance().getContext(), new DTBAdBannerListener() {
            @Override
            public void onAdLoaded(View view) {
                // Keeping the view here is what lets getBannerAdView return it and destroyBanner
                // release it later.
                mAd1 = view;
                onAmrReady();
            }

            @Override
            public void onAdFailed(View view) {
                onAmrFail(mBannerResponseItem, "");
            }

            @Override
            public void onAdClicked(View view) {
                onAmrClick();
            }

            @Override
            public void onAdClosed(View view) {
            }

            @Override
            public void onAdLeftApplication(View view) {
            }

            @Override
            public void onAdOpen(View view) {
            }

            @Override
            public void onImpressionFired(View view) {
                onAdNetworkImpression();
            }
        });
        // The fetch is asynchronous, so returning true only means it has started; the result comes
        // through the listener above.
        dtbAdView.fetchAd(mBidInfo);
        return true;
    }


    @Override
    protected void destroyBanner() {
        // Covers destroy being called before any ad has loaded.
        if (mAd1 == null)
            return;

        ((DTBAdView) mAd1).destroy();
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        return ((View) mAd1);
    }

    @Override
    public boolean isActivityRequiredForLoad(Activity activity) {
        // Loading does not need an Activity because the view is built with the application context
        // from PrineRel.
        return false;
    }

    @Override
    public void bid(final PrineRelBiddingListener biddingListener) {

        // If Amazon has not finished initializing, the else branch registers a listener that calls
        // bid again once init succeeds.
        if (PrineRelAdNetworkManager.getInstance().getInitAdapter("AMAZON").isInitAdNetworkCompletedSuccessfully) {
            // Returns without calling the bidding listener.
            if (mBannerResponseItem == null)
                return;

            DTBAdNetworkInfo dtbAdNetworkInfo = new DTBAdNetworkInfo(DTBAdNetwork.CUSTOM_MEDIATION);
            DTBAdRequest adRequest = new DTBAdRequest(PrineRel.getInstance().getContext(), dtbAdNetworkInfo);

            // A ZoneSize of 50 maps to 320x50 and 250 maps to 300x250; any other value sets no
            // size on the request.
            if (mBannerResponseItem.ZoneSize == 50)
                adRequest.setSizes(new DTBAdSize(320, 50, mBannerResponseItem.AdSpaceId));
            else if (mBannerResponseItem.ZoneSize == 250)
                adRequest.setSizes(new DTBAdSize(300, 250, mBannerResponseItem.AdSpaceId));

            adRequest.loadAd(new DTBAdCallback() {

                @Override
                public void onFailure(AdError adError) {
                    biddingListener.onFail(adError.getMessage());
                }

                @Override
                public void onSuccess(DTBAdResponse dtbAdResponse) {
                    mAmazonSlots = SDKUtilities.getPricePoint(dtbAdResponse);
                    mBidInfo = SDKUtilities.getBidInfo(dtbAdResponse);
                    // Both values are needed. The failure text ends with two flags, so "10" means
                    // mBidInfo is null and mAmazonSlots is present.
                    if (mBidInfo != null && mAmazonSlots != null)
                        getAmazonBiddingPrice(biddingListener);
                    else
                        biddingListener.onFail("mBidInfo/mAmazonSlots null ... " + (mBidInfo == null ? "1" : "0") + (mAmazonSlots == null ? "1" : "0"));
                }

            });
        } else {
            // On an init error, the bid fails with the init error text attached.
            PrineRelAdNetworkManager.getInstance().getInitAdapter("AMAZON").setInitListener(new PrineRelInitializationListener() {
                @Override
                public void onInitialized() {
                    bid(biddingListener);
                }

                @Override
                public void onError(String errStr) {
                    biddingListener.onFail("amazon bid init failed : " + errStr);
                }
            });
        }
    }

    private void getAmazonBiddingPrice(final PrineRelBiddingListener biddingListener) {
        PrineRelGenericRequest<JSONObject> genericRequest = new PrineRelGenericRequest<>(
                PrineRelGenericRequest.RequestType.AMAZON_PRICE_POINT, "", new PrinerelResponseListener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    // A missing or non-numeric CPM throws JSONException, which is reported through
                    // onFail below.
                    mBidPrice = response.getDouble("CPM");
                    biddingListener.onSuccess(getBiddingPrice());
                } catch (JSONException e) {
                    biddingListener.onFail("Amazon bid request stopped: " + e.getMessage());
                    PrineRelLog.e(e.getMessage());
                }
            }

            @Override
            public void onError(String errStr, Exception ex) {
                // ex may be null, in which case only errStr carries detail.
                biddingListener.onFail("Amazon bid request stopped: " + errStr + "," + (ex != null ? ex.getMessage() : ""));
                PrineRelLog.e(errStr + " " + (ex != null ? ex.getMessage() : ""));
            }
        });

        // Sends the placement id together with the stored price point.
        genericRequest.go(mBannerResponseItem.PlacementId, mAmazonSlots);
    }

    @Override
    public double getBiddingPrice() {
        // The CPM is scaled by BidScore, so a CPM of 1.5 with BidScore 80 gives 120. With no
        // response item the multiplier is 100, giving 150.
        return mBidPrice * (mBannerResponseItem == null ? 100 : mBannerResponseItem.BidScore);
    }

    @Override
    public void setBiddingPrice(double price) {
    }

    @Override
    public void sendWinNotice(double price) {
    }

    @Override
    public void sendLossNotice(double price, int network) {
    }

    @Override
    public void sendBillingNotice(double price) {
    }

    @Override
    public String getBiddingLoadToken() {
        return mPricePoints;
    }

    @Override
    public void setBiddingLoadToken(String loadToken) {
    }

    @Override
    public void setS2SNetworksData(S2SBidItem item) {

    }

    @Override
    public S2SBidItem getS2SNetworkData() {
        return null;
    }
}
