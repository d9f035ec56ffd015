/*
 * Wraps the network's InterstitialAd: loadInterstitial creates one for the zone's AdSpaceId and
 * starts loading, and its listener forwards clicks, dismissals, failures and readiness to the
 * onAmr callbacks. The loaded ad is kept in mAd1 for showInterstitial and destroyInterstitial, and
 * mAd1 stays null until onAmrReady has fired.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;

import com.zenvovel.ads.AdError;
import com.zenvovel.ads.interstitial.InterstitialAd;

/**
 * Full-screen adapter for Zenvovel; mAd1 holds the loaded InterstitialAd and is null until it
 * loads.
 */
public class PrineRelZenvovelFullScreenAdapter extends PrineRelFullScreenInterface {

    @Override
    public void loadInterstitial() {
        InterstitialAd ad = new InterstitialAd(PrineRel.getInstance().getActivity(), mBannerResponseItem.AdSpaceId);
        ad.setListener(new InterstitialAd.Listener() {
            @Override
            public void onInterstitialClicked(InterstitialAd interstitialAd) {
                onAmrClick();
            }

            @Override
            public void onInterstitialDismissed(InterstitialAd interstitialAd) {
                onAmrDismiss();
            }

            @Override
            public void onInterstitialFailed(InterstitialAd interstitialAd, AdError adError) {
                onAmrFail(mBannerResponseItem, adError.toString());
            }

            @Override
            public void onInterstitialLoaded(InterstitialAd interstitialAd) {
                // mAd1 is set before onAmrReady, so a show triggered by readiness finds the ad.
                mAd1 = interstitialAd;
                onAmrReady();
            }

            // Showing is not reported onward; only the later dismissal reaches onAmrDismiss.
            @Override
            public void onInterstitialShown(InterstitialAd interstitialAd) {
            }
        });
        ad.load();
    }

    @Override
    public void showInterstitial() {
        ((InterstitialAd) mAd1).showAd();
    }

    @Override
    public void destroyInterstitial() {
        // Clearing mAd1 after destroy turns a second call into a no-op.
        if (mAd1 != null) {
            ((InterstitialAd) mAd1).destroy();
            mAd1 = null;
        }
    }
}
