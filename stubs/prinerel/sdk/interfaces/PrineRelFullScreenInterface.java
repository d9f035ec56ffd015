// Stand-in for the PrineRel mediation SDK (not served by any registry): base of an interstitial/rewarded adapter.
package prinerel.sdk.interfaces;

public abstract class PrineRelFullScreenInterface extends PrineRelAdapter {
    public boolean isSingleton;
    public boolean isSingletonForIntAndRewardedBoth;
    public boolean isSingletonForPlacement;

    public void loadInterstitial() {
        onAmrFail(mBannerResponseItem, "interstitial not supported");
    }

    public void showInterstitial() {
        onAmrFailToShow(mBannerResponseItem, "interstitial not supported");
    }

    public void destroyInterstitial() {
    }

    public void loadVideo() {
        onAmrFail(mBannerResponseItem, "video not supported");
    }

    public void showVideo() {
        onAmrFailToShow(mBannerResponseItem, "video not supported");
    }

    public void destroyVideo() {
    }
}
