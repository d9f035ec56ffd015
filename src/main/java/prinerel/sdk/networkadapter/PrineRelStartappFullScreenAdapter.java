/*
 * Wraps StartApp full-page interstitial and rewarded video ads behind PrineRelFullScreenInterface.
 * Each load creates a new StartAppAd. Only when the listener reports a ready ad is it stored in
 * mAd1 and onAmrReady called. The show and destroy methods cast mAd1 back, so they depend on an
 * earlier successful load. Video reuses the interstitial close and show paths, adding a listener
 * that reports completion.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class PrineRelStartappFullScreenAdapter extends PrineRelFullScreenInterface {
    public PrineRelStartappFullScreenAdapter() {
        isSingletonForIntAndRewardedBoth = false;
        isSingleton = false;
    }

    @Override
    public void destroyInterstitial() {
        ((StartAppAd) mAd1).close();
    }

    @Override
    public void destroyVideo() {
        // Video and interstitial both keep a StartAppAd in mAd1, so the same close applies.
        destroyInterstitial();
    }

    @Override
    public void loadInterstitial() {
        AdPreferences adPreferences = new AdPreferences();
        adPreferences.setAdTag(mBannerResponseItem.AdSpaceId);

        final StartAppAd startAppAd = new StartAppAd(PrineRel.getInstance().getContext());
        AdEventListener listener = new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                // The receive callback alone is not enough: the ad is stored only if isReady
                // confirms it; otherwise the load fails.
                if (startAppAd.isReady()) {
                    mAd1 = startAppAd;
                    onAmrReady();
                } else {
                    onAmrFail(mBannerResponseItem, "startAppAd isReady false");
                }
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                onAmrFail(mBannerResponseItem, "onFailedToReceiveAd");
            }
        };
        // FULLPAGE mode is requested here, in contrast to REWARDED_VIDEO in loadVideo.
        StartAppAd.AdMode mode = StartAppAd.AdMode.FULLPAGE;
        startAppAd.loadAd(mode, adPreferences, listener);
    }

    @Override
    public void loadVideo() {
        AdPreferences adPreferences = new AdPreferences();
        adPreferences.setAdTag(mBannerResponseItem.AdSpaceId);

        final StartAppAd startAppAd = new StartAppAd(PrineRel.getInstance().getContext());
        AdEventListener listener = new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                if (startAppAd.isReady()) {
                    mAd1 = startAppAd;
                    onAmrReady();
                } else {
                    onAmrFail(mBannerResponseItem, "onReceiveAd: startAppAd is ready false");
                }
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                // Unlike the interstitial path, this includes the SDK's error message in the
                // failure reason.
                onAmrFail(mBannerResponseItem, "onFailedToReceiveAd: " + ad.getErrorMessage());
            }
        };
        StartAppAd.AdMode mode = StartAppAd.AdMode.REWARDED_VIDEO;
        startAppAd.loadAd(mode, adPreferences, listener);
    }

    @Override
    public void showInterstitial() {
        ((StartAppAd) mAd1).showAd(new AdDisplayListener() {
            @Override
            public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                // A refused display is reported as a show failure, not as a load failure.
                onAmrFailToShow(mBannerResponseItem, "adNotDisplayed");
            }

            @Override
            public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                onAmrDismiss();
            }

            // Display itself is not reported; only hide, failure and click reach the base class.
            @Override
            public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
            }

            @Override
            public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                onAmrClick();
            }
        });
    }

    @Override
    public void showVideo() {
        ((StartAppAd) mAd1).setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                onAmrComplete();
            }
        });
        showInterstitial();
    }
}
