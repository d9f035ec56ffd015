/*
 * Adapts the StartApp ad SDK to the PrineRel banner interface. It serves either a display banner
 * or MREC view, or a native ad drawn into a caller-supplied layout. loadBanner builds a Banner or
 * Mrec inside a hidden RelativeLayout, and its listener stores the received view in the inherited
 * mAd field for getBannerAdView. loadNative takes ads from the shared PrineRelStartappAdManager;
 * when none is cached, it sets that manager's waiting flag and loads a new batch, so other native
 * requests fail at once until the load ends. getNativeAdView expects mAd to hold a
 * NativeAdDetails, so it depends on a successful loadNative.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

import java.lang.ref.WeakReference;

public class PrineRelStartappBannerAdapter extends PrineRelBannerInterface {

    @Override
    public View getBannerAdView(WeakReference<Activity> currentActivityW) {
        // Valid only after loadBanner's onReceiveAd has stored the received view in mAd; until
        // then mAd holds whatever the last load left there.
        return (View) mAd;
    }

    @Override
    public View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<android.app.Activity> currentActivityW, ViewGroup group) {
        // The cast holds only when loadNative has succeeded; a banner view left in mAd by
        // loadBanner would fail here.
        final NativeAdDetails nativeAd = (NativeAdDetails) mAd;
        View mAdView = inflater.inflate(binder.layoutId, group, false);
        ImageView iconImageView = (ImageView) mAdView.findViewById(binder.iconImageId);
        // The icon view always shows the primary image URL.
        PrinerelImageLoader.getInstance().displayImage(nativeAd.getImageUrl(), iconImageView);
        String secondaryImageUrl = nativeAd.getSecondaryImageUrl();
        // With no secondary URL, both the main and back image views fall back to the primary
        // image, so they still get a source.
        if (secondaryImageUrl == null || secondaryImageUrl.length() <= 0) {
            secondaryImageUrl = nativeAd.getImageUrl();
        }
        ImageView backImageView = (ImageView) mAdView.findViewById(binder.backImageId);
        ImageView mainImageView = (ImageView) mAdView.findViewById(binder.mainImageId);
        PrinerelImageLoader.getInstance().displayImage(secondaryImageUrl, mainImageView);
        PrinerelImageLoader.getInstance().displayImage(secondaryImageUrl, backImageView);
        TextView descriptionTextView = (TextView) mAdView.findViewById(binder.textId);
        // The description view is optional in the binder's layout, but the title and
        // call-to-action views are used without a null check, so the layout must contain them.
        if (descriptionTextView != null) {
            descriptionTextView.setText(nativeAd.getDescription());
        }
        ((TextView) mAdView.findViewById(binder.titleId)).setText(nativeAd.getTitle());
        TextView callToActionView = (TextView) mAdView.findViewById(binder.callToActionId);
        // One listener serves both the call-to-action view and the whole ad view, so a tap on
        // either reports a click.
        View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View view) {
                onAmrClick();
            }
        };
        callToActionView.setOnClickListener(clickListener);
        mAdView.setOnClickListener(clickListener);
        // Both views are also registered with StartApp, so the SDK sees the same interactions that
        // the click listener reports.
        nativeAd.registerViewForInteraction(callToActionView);
        nativeAd.registerViewForInteraction(mAdView);
        return mAdView;
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> currentActivityW) {
        // The container is built hidden (GONE) and is never shown; the banner reaches the caller
        // only through mAd in onReceiveAd.
        final RelativeLayout layout = new RelativeLayout(PrineRel.getInstance().getContext());
        BannerListener bannerListener = new BannerListener() {
            public void onReceiveAd(View view) {
                mAd = view;
                onAmrReady();
            }

            public void onFailedToReceiveAd(View view) {
                // Clears the container so the failed banner view is not kept.
                layout.removeAllViews();
                onAmrFail(mBannerResponseItem, "onFailedToReceiveAd");
            }

            public void onClick(View view) {
                onAmrClick();
            }

            // Impressions are not forwarded to the base class.
            public void onImpression(View view) {
            }
        };
        AdPreferences adPreferences = new AdPreferences();
        // The adapter's AdSpaceId is sent as the StartApp ad tag, both here and for native loads.
        adPreferences.setAdTag(mBannerResponseItem.AdSpaceId);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.setVisibility(View.GONE);
        // A ZoneSize of 250 selects the medium-rectangle Mrec; any other size, including 0, gets a
        // standard Banner.
        if (mBannerResponseItem.ZoneSize == 250) {
            View startapp_mrec = new Mrec(PrineRel.getInstance().getActivity(), adPreferences, bannerListener);
            layout.addView(startapp_mrec, layoutParams);
            RelativeLayout relativeLayoutStart = new RelativeLayout(PrineRel.getInstance().getContext());
            relativeLayoutStart.addView(layout);
        } else {
            View startapp_mrec = new Banner(PrineRel.getInstance().getActivity(), adPreferences, bannerListener);
            layout.addView(startapp_mrec, layoutParams);
            RelativeLayout relativeLayoutStart = new RelativeLayout(PrineRel.getInstance().getContext());
            relativeLayoutStart.addView(layout);
        }

        // Always returns true; success or failure is reported later through the listener.
        return true;
    }

    @Override
    public boolean loadNative(final WeakReference<Activity> currentActivityW) {
        // Creates the shared manager on first use, so every native adapter reads one cache and one
        // waiting flag.
        if (PrineRelAdNetworkManager.getInstance().startAppAdManager == null)
            PrineRelAdNetworkManager.getInstance().startAppAdManager = new PrineRelStartappAdManager();
        // While a batch load is in flight, this request fails at once instead of starting a second
        // load.
        if (((PrineRelStartappAdManager) PrineRelAdNetworkManager.getInstance().startAppAdManager).WAITING_FOR_STARTAPP_ADS) {
            onAmrFail(mBannerResponseItem, "loadNative: WAITING_FOR_STARTAPP_ADS");
            return false;
        }
        AdPreferences adPreferences = new AdPreferences();
        adPreferences.setAdTag(mBannerResponseItem.AdSpaceId);

        // Takes the next cached ad from the manager; the manager keeps the index into the current
        // batch.
        NativeAdDetails ad = ((PrineRelStartappAdManager) PrineRelAdNetworkManager.getInstance().startAppAdManager).getNextAd();

        if (ad != null) {
            mAd = ad;
            // hasAdIcon depends only on the image URL, while hasAdImage needs a secondary bitmap
            // that is already downloaded.
            hasAdIcon = ad.getImageUrl() != null;
            hasAdImage = ad.getSecondaryImageBitmap() != null;
            onAmrReady();
        } else {
            ((PrineRelStartappAdManager) PrineRelAdNetworkManager.getInstance().startAppAdManager).WAITING_FOR_STARTAPP_ADS = true;
            ((PrineRelStartappAdManager) PrineRelAdNetworkManager.getInstance().startAppAdManager).STARTAPP_NATIVES = new StartAppNativeAd(PrineRel.getInstance().getActivity());
            // Requests a single ad per batch and turns off automatic bitmap download.
            NativeAdPreferences np = new NativeAdPreferences()
                    .setAdsNumber(1)                    // Load 1 Native Ad
                    .setAutoBitmapDownload(false)
                    .setPrimaryImageSize(2)
                    .setSecondaryImageSize(3);
            np.setAdTag(mBannerResponseItem.AdSpaceId);
            ((PrineRelStartappAdManager) PrineRelAdNetworkManager.getInstance().startAppAdManager).STARTAPP_NATIVES.loadAd(np, new AdEventListener() {
                // Clears the waiting flag and resets the index to 0, so getNextAd starts from the
                // first ad of the new batch.
                @Override
                public void onReceiveAd(Ad ad) {
                    ((PrineRelStartappAdManager) PrineRelAdNetworkManager.getInstance().startAppAdManager).WAITING_FOR_STARTAPP_ADS = false;
                    ((PrineRelStartappAdManager) PrineRelAdNetworkManager.getInstance().startAppAdManager).STARTAPP_AD_INDEX = 0;
                    NativeAdDetails nativeAdInfo = ((PrineRelStartappAdManager) PrineRelAdNetworkManager.getInstance().startAppAdManager).getNextAd();
                    // If the batch holds no usable ad, the load counts as a failure.
                    if (nativeAdInfo != null) {
                        mAd = nativeAdInfo;
                        hasAdIcon = nativeAdInfo.getImageUrl() != null;
                        hasAdImage = nativeAdInfo.getSecondaryImageBitmap() != null;
                        onAmrReady();
                    } else {
                        onAmrFail(mBannerResponseItem, "onReceiveAd: ad null");
                    }
                }

                // Clearing the flag lets the next loadNative try again; a null ad yields an empty
                // error message.
                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    ((PrineRelStartappAdManager) PrineRelAdNetworkManager.getInstance().startAppAdManager).WAITING_FOR_STARTAPP_ADS = false;
                    onAmrFail(mBannerResponseItem, "onFailedToReceiveAd: " + (ad == null ? "" : ad.getErrorMessage()));
                }
            });
        }

        // Also returns true when the load is still in progress; its result comes through the
        // listener.
        return true;
    }
}
