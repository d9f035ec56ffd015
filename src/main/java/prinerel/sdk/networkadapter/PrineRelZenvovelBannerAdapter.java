/*
 * Wraps the network's BannerAd behind the banner interface: loadBanner builds an ad sized from the
 * zone and starts loading, and its listener reports clicks, failures and readiness through
 * onAmrClick, onAmrFail and onAmrReady. The loaded ad is shared through mAd, which is set only in
 * the load callback, handed out as the view and cleared by destroyBanner.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelBannerInterface;

import android.app.Activity;
import android.view.View;

import com.zenvovel.ads.AdError;
import com.zenvovel.ads.AdSize;
import com.zenvovel.ads.banner.BannerAd;

import java.lang.ref.WeakReference;

/**
 * Banner adapter for the Zenvovel network; mAd holds the loaded BannerAd and stays null until the
 * load callback fires.
 */
public class PrineRelZenvovelBannerAdapter extends PrineRelBannerInterface {

    @Override
    public void pauseBanner() {
        ((BannerAd) mAd).pause();
    }

    @Override
    public void resumeBanner() {
        ((BannerAd) mAd).resume();
    }

    @Override
    public void destroyBanner() {
        // The null check lets destroyBanner run before any load finishes; clearing mAd afterwards
        // stops later calls from reaching a destroyed ad.
        if (mAd != null) {
            ((BannerAd) mAd).destroy();
            mAd = null;
        }
    }

    @Override
    public View getBannerAdView(WeakReference<Activity> activity) {
        // Until onBannerLoaded runs, mAd is null, so the returned view is null too.
        return (View) mAd;
    }

    @Override
    public boolean loadBanner(WeakReference<Activity> activity) {
        BannerAd ad = new BannerAd(PrineRel.getInstance().getActivity());
        AdSize adSize = AdSize.HEIGHT_50;
        // ZoneSize picks the height: 90 gives HEIGHT_90, 250 gives HEIGHT_250, and any other
        // value, such as 0, keeps HEIGHT_50.
        if (mBannerResponseItem.ZoneSize == 90) {
            adSize = AdSize.HEIGHT_90;
        } else if (mBannerResponseItem.ZoneSize == 250) {
            adSize = AdSize.HEIGHT_250;
        }

        ad.setAdSize(adSize);
        ad.setAdUnitId(mBannerResponseItem.AdSpaceId);
        ad.setListener(new BannerAd.Listener() {
            @Override
            public void onBannerClicked(BannerAd bannerAd) {
                onAmrClick();
            }

            @Override
            public void onBannerFailed(BannerAd bannerAd, AdError adError) {
                onAmrFail(mBannerResponseItem, adError.toString());
            }

            @Override
            public void onBannerLoaded(BannerAd bannerAd) {
                // The ad is stored before onAmrReady, so code reacting to readiness already finds
                // it through getBannerAdView.
                mAd = bannerAd;
                onAmrReady();
            }

        });
        ad.load();
        // True only means a request was started; the outcome arrives later through the listener.
        return true;
    }
}
