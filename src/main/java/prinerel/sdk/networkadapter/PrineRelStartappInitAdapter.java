/*
 * Starts the StartApp SDK and describes this network's settings and capability keys to the base
 * init interface. initialize marks the adapter initialized, starts the SDK with the first init
 * string, turns off StartApp's splash and automatic interstitials, then passes GDPR consent taken
 * from the PrineRel configuration. Back presses go to StartApp first, then to the activity.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class PrineRelStartappInitAdapter extends PrineRelAdNetworkInitInterface {
    public PrineRelStartappInitAdapter() {
        super(true, 1, 9, false, "fullscreen_banner", "fullscreen_video", "banner_banner", "banner_native");
    }

    @Override
    public String getVersion() {
        return StartAppSDK.getVersion();
    }

    @Override
    public String getMinSdkVersion() {
        return "2.3.2";
    }

    @Override
    public String getAdapterVersion() {
        return ".a25";
    }

    @Override
    public void initialize(Activity activity, String[] initStr) {
        setAsInitialized();
        // The first init string is passed as the StartApp app ID; the false flag turns off
        // StartApp's return ads.
        StartAppSDK.init(activity, initStr[0], false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        // The consent value mirrors showPersonalizedAdForGDPR. Any exception from the lookup or
        // the consent call is printed and swallowed, so initialization still completes.
        try {
            if (PrineRel.getInstance().getConfiguration().showPersonalizedAdForGDPR()) {
                StartAppSDK.setUserConsent(PrineRel.getInstance().getContext(), "pas", System.currentTimeMillis(), true);
            } else {
                StartAppSDK.setUserConsent(PrineRel.getInstance().getContext(), "pas", System.currentTimeMillis(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // StartApp sees the back press before the activity handles it; returning true reports it
        // as handled.
        StartAppAd.onBackPressed(activity);
        activity.onBackPressed();
        return true;
    }
}
