/*
 * Adapts OpenMediation banner and native ads to the PrineRel banner interface. loadBanner and
 * loadNative create the network ad with the PrineRel singleton's activity and the response item's
 * AdSpaceId, and their listeners pass clicks, failures and readiness on through the onAmr methods.
 * The loaded result is kept in the inherited mAd field: a View for banners, or an Object array
 * holding the NativeAd and its AdInfo for natives. The getters and destroy methods read mAd back
 * in that shape, so they rely on a successful load having come first.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.openmediation.sdk.banner.BannerAd;
import com.openmediation.sdk.banner.BannerAdListener;
import com.openmediation.sdk.nativead.AdIconView;
import com.openmediation.sdk.nativead.AdInfo;
import com.openmediation.sdk.nativead.MediaView;
import com.openmediation.sdk.nativead.NativeAd;
import com.openmediation.sdk.nativead.NativeAdListener;
import com.openmediation.sdk.nativead.NativeAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PrineRelAdtimingBannerAdapter extends PrineRelBannerInterface {

    /**
     * Kept so that getNativeAdView can register the finished view with the ad that produced it.
     */
    private NativeAd nativeAd;
    /**
     * Held from loadBanner until destroyBanner so the ad can be destroyed, and set to null
     * afterwards.
     */
    private BannerAd bannerAd;

    @Override
    public void destroyBanner() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = null;
    }

    @Override
    public void destroyNative() {
        if (mAd != null) {
            // Slot 0 of the array stored by onNativeAdLoaded is the NativeAd, and slot 1 is its
            // AdInfo.
            NativeAd adMobNative = (NativeAd) ((Object[]) mAd)[0];
            adMobNative.destroy();
        }
        nativeAd = null;
    }

    @Override
    public View getBannerAdView(WeakReference<Activity> weakActivity) {
        // Holds the bannerView delivered by onBannerAdLoaded, and is null until a banner has
        // loaded.
        if (mAd != null) {
            return (View) mAd;
        }
        return null;
    }

    @Override
    public View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> weakActivity, ViewGroup parent) {

        NativeAdView nativeAdView = new NativeAdView(parent.getContext());

        // The title, description and call-to-action text come from the AdInfo stored at load time,
        // so mAd must hold the native array here.
        AdInfo adInfo = (AdInfo) ((Object[]) mAd)[1];

        View adView = inflater.inflate(binder.layoutId, parent, false);
        View iconView = adView.findViewById(binder.iconImageId);
        // Swaps the layout's icon placeholder for an AdIconView at the same child index with the
        // same layout params. It then gives the new view the placeholder's id, so later lookups by
        // iconImageId find it.
        AdIconView admobIcon = new AdIconView(parent.getContext());
        ((ViewGroup) iconView.getParent()).addView(admobIcon, ((ViewGroup) iconView.getParent()).indexOfChild(iconView), iconView.getLayoutParams());
        ((ViewGroup) iconView.getParent()).removeView(iconView);
        admobIcon.setId(binder.iconImageId);

        MediaView admobAdView = new MediaView(parent.getContext());
        // Only ZoneSize 250 or ZoneType "fullscreen" gets a MediaView in place of the main image,
        // and every other zone keeps the binder's image view. Any exception during the swap is
        // swallowed and leaves the inflated layout as it was, for example the one raised when
        // mainImageId is not found and getParent is called on null.
        if (mBannerResponseItem.ZoneSize == 250 || mBannerResponseItem.ZoneType.equals("fullscreen")) {
            try {
                View mainImageView = adView.findViewById(binder.mainImageId);
                ViewGroup imageViewParent = (ViewGroup) mainImageView.getParent();
                int indexOfMainImage = imageViewParent.indexOfChild(mainImageView);
                ViewGroup.LayoutParams lp = mainImageView.getLayoutParams();

                adView.measure(0, 0);

                imageViewParent.removeView(mainImageView);
                imageViewParent.addView(admobAdView, indexOfMainImage, lp);
                admobAdView.setId(binder.mainImageId);
            } catch (Exception ignored) {
            }
        }

        // Title and description views are optional in the binder layout and are skipped when
        // absent.
        TextView title = (TextView) adView.findViewById(binder.titleId);
        if (title != null) {
            title.setText(adInfo.getTitle());
        }
        TextView desc = (TextView) adView.findViewById(binder.textId);
        if (desc != null) {
            desc.setText(adInfo.getDesc());
        }

        TextView cta = (TextView) adView.findViewById(binder.callToActionId);
        cta.setText(adInfo.getCallToActionText());

        nativeAdView.addView(adView);
        List<View> clickableViewList = new ArrayList<>();
        clickableViewList.add(cta);
        clickableViewList.add(title);

        // Tells the NativeAdView which child view plays each role; the icon and media views are
        // the ones created above.
        nativeAdView.setTitleView(title);
        nativeAdView.setMediaView(admobAdView);
        nativeAdView.setCallToActionView(cta);
        nativeAdView.setAdIconView(admobIcon);

        // Registration uses the nativeAd from the most recent loadNative call.
        if (nativeAd != null) {
            nativeAd.registerNativeAdView(nativeAdView);
        }
        return nativeAdView;
    }

    @Override
    public boolean loadBanner(WeakReference<Activity> weakActivity) {
        // Uses the activity from the PrineRel singleton, not weakActivity. The method returns true
        // as soon as loadAd starts, and the outcome arrives later through the listener.
        bannerAd = new BannerAd(PrineRel.getInstance().getActivity(), mBannerResponseItem.AdSpaceId, new BannerAdListener() {
            @Override
            public void onBannerAdClicked(String unitId) {
                onAmrClick();
            }

            @Override
            public void onBannerAdLoadFailed(String unitId, com.openmediation.sdk.utils.error.Error error) {
                onAmrFail(mBannerResponseItem, "onAdFailed: " + unitId);
            }

            @Override
            public void onBannerAdLoaded(String unitId, View bannerView) {
                // Stores the delivered view for getBannerAdView before reporting ready.
                mAd = bannerView;
                onAmrReady();
            }
        });
        bannerAd.loadAd();
        return true;
    }

    @Override
    public boolean loadNative(WeakReference<Activity> weakActivity) {
        nativeAd = new NativeAd(PrineRel.getInstance().getActivity(), mBannerResponseItem.AdSpaceId, new NativeAdListener() {
            @Override
            public void onNativeAdClicked(String unitId) {
                onAmrClick();
            }

            @Override
            public void onNativeAdLoadFailed(String unitId, com.openmediation.sdk.utils.error.Error error) {
                onAmrFail(mBannerResponseItem, "onAdFailed: " + unitId);
            }

            @Override
            public void onNativeAdLoaded(String unitId, AdInfo adInfo) {
                // Packs the ad and its AdInfo together so destroyNative and getNativeAdView can
                // recover both from mAd. hasAdImage is set on every native load.
                mAd = new Object[]{nativeAd, adInfo};
                hasAdImage = true;
                onAmrReady();
            }
        });
        nativeAd.loadAd();
        return true;
    }
}
