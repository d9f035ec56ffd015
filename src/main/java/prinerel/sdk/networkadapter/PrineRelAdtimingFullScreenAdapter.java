/*
 * Adapts OpenMediation interstitial and rewarded video ads to the PrineRel full-screen interface.
 * Each load method first checks whether the ADTIMING init adapter finished initializing. If it has
 * not, the method registers an init listener that either reports the error or calls the same load
 * method again after success. Once the network is initialized, the method sets a listener through
 * the network's static ad class, and readiness then comes from availability callbacks. The show
 * methods ask the network's static isReady before showing and report a show failure otherwise.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.listener.PrineRelInitializationListener;

import com.openmediation.sdk.interstitial.InterstitialAd;
import com.openmediation.sdk.interstitial.InterstitialAdListener;
import com.openmediation.sdk.utils.model.Scene;
import com.openmediation.sdk.video.RewardedVideoAd;
import com.openmediation.sdk.video.RewardedVideoListener;

public class PrineRelAdtimingFullScreenAdapter extends PrineRelFullScreenInterface {

    /**
     * Shared by both ad types. Once any availability callback has reported true, later unavailable
     * callbacks no longer report a no-fill failure.
     */
    private Boolean isReady = false;

    /**
     * Sets the inherited singleton flags, whose effect is defined by the base class.
     */
    public PrineRelAdtimingFullScreenAdapter() {
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;
        isSingletonForPlacement = true;
    }

    @Override
    public void loadInterstitial() {
        if (!PrineRelAdNetworkManager.getInstance().getInitAdapter("ADTIMING").isInitAdNetworkCompletedSuccessfully) {
            // Defers loading until initialization ends: success calls this same method again, and
            // an init error is reported as a load failure.
            PrineRelAdNetworkManager.getInstance().getInitAdapter("ADTIMING").setInitListener(
                    new PrineRelInitializationListener() {
                        @Override
                        public void onError(String error) {
                            onAmrFail(mBannerResponseItem, "onError: " + error);
                        }

                        @Override
                        public void onInitialized() {
                            loadInterstitial();
                        }
                    }
            );
        } else {
            // The listener is set through a static call on InterstitialAd, not on an ad instance.
            InterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialAdAvailabilityChanged(boolean available) {
                    // Example: false before any true reports no fill. true followed by false keeps
                    // the ready report and sends no failure.
                    if (available) {
                        isReady = true;
                        onAmrReady();
                    } else if (!isReady) {
                        onAmrFail(mBannerResponseItem, "no fill");
                    }
                }

                @Override
                public void onInterstitialAdShowed(Scene scene) {
                }

                @Override
                public void onInterstitialAdClicked(Scene scene) {
                    onAmrClick();
                }

                @Override
                public void onInterstitialAdClosed(Scene scene) {
                    onAmrDismiss();
                }

                @Override
                public void onInterstitialAdShowFailed(Scene scene, com.openmediation.sdk.utils.error.Error error) {
                    // A null error is reported with code 0 and a fixed message.
                    onAmrFailToShow(mBannerResponseItem, error != null ? error.getErrorCode() : 0, error != null ? error.getErrorMessage() : "ad failed to show");
                }
            });
        }
    }

    @Override
    public void loadVideo() {
        if (!PrineRelAdNetworkManager.getInstance().getInitAdapter("ADTIMING").isInitAdNetworkCompletedSuccessfully) {
            PrineRelAdNetworkManager.getInstance().getInitAdapter("ADTIMING").setInitListener(
                    new PrineRelInitializationListener() {
                        @Override
                        public void onError(String error) {
                            onAmrFail(mBannerResponseItem, "onError" + error);
                        }

                        @Override
                        public void onInitialized() {
                            loadVideo();
                        }
                    }
            );
        } else {
            // Follows the interstitial path. The reward callback has no interstitial counterpart
            // and maps to onAmrComplete.
            RewardedVideoAd.setAdListener(new RewardedVideoListener() {
                @Override
                public void onRewardedVideoAvailabilityChanged(boolean available) {
                    if (available) {
                        isReady = true;
                        onAmrReady();
                    } else if (!isReady) {
                        onAmrFail(mBannerResponseItem, "no fill");
                    }
                }

                @Override
                public void onRewardedVideoAdStarted(Scene scene) {
                }

                @Override
                public void onRewardedVideoAdEnded(Scene scene) {
                }

                @Override
                public void onRewardedVideoAdRewarded(Scene scene) {
                    onAmrComplete();
                }

                @Override
                public void onRewardedVideoAdShowed(Scene scene) {
                }

                @Override
                public void onRewardedVideoAdShowFailed(Scene scene, com.openmediation.sdk.utils.error.Error error) {
                    onAmrFailToShow(mBannerResponseItem, error != null ? error.getErrorCode() : 0, error != null ? error.getErrorMessage() : "ad failed to show");
                }

                @Override
                public void onRewardedVideoAdClicked(Scene scene) {
                    onAmrClick();
                }

                @Override
                public void onRewardedVideoAdClosed(Scene scene) {
                    onAmrDismiss();
                }
            });
        }
    }

    @Override
    public void showInterstitial() {
        // Asks the network directly instead of reading isReady, which this class never sets back
        // to false once it is true.
        if (InterstitialAd.isReady()) {
            InterstitialAd.showAd();
        } else {
            onAmrFailToShow(mBannerResponseItem, "ad is not ready or is null");
        }
    }

    @Override
    public void showVideo() {
        if (RewardedVideoAd.isReady()) {
            RewardedVideoAd.showAd();
        } else {
            onAmrFailToShow(mBannerResponseItem, " ad is not ready or is null");
        }
    }
}
