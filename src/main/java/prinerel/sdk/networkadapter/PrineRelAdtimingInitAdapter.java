/*
 * Initializes the OpenMediation SDK for the ADTIMING network and passes activity lifecycle events
 * on to it. initialize applies the app's GDPR and CCPA choices, then starts OmAds.init with the
 * app key from params[0]. The init callback records the outcome in
 * isInitAdNetworkCompletedSuccessfully and notifies the init listeners, such as those the
 * full-screen adapter registers while it waits.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.openmediation.sdk.InitCallback;
import com.openmediation.sdk.InitConfiguration;
import com.openmediation.sdk.OmAds;

public class PrineRelAdtimingInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelAdtimingInitAdapter() {
        // Passes fixed settings and the four format names shown to the base class.
        super(true, 1, 1 << 4, true, "fullscreen_banner", "fullscreen_video", "banner_banner", "banner_native");
    }

    @Override
    public void initialize(Activity activity, String[] params) {
        setAsInitialized();
        try {
            // Consent is applied before init starts. An exception while reading the configuration
            // is printed, and initialization still goes ahead.
            if (PrineRel.getInstance().getConfiguration().isGDPRRequired()) {
                OmAds.setGDPRConsent(PrineRel.getInstance().getConfiguration().showPersonalizedAdForGDPR());
            }
            if (PrineRel.getInstance().getConfiguration().isCCPARequired()) {
                // The privacy limit is the inverse of the CCPA personalization choice, so allowing
                // personalized ads sends false.
                OmAds.setUSPrivacyLimit(!PrineRel.getInstance().getConfiguration().showPersonalizedAdForCCPA());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        InitConfiguration initConfiguration = new InitConfiguration.Builder()
                .appKey(params[0])
                .logEnable(PrineRelLog.isAdNetworkLogsEnabled())
                .build();

        // The callback runs after initialize has returned. Both branches set the flag before
        // notifying, so listeners that check it see the final value.
        OmAds.init(initConfiguration, new InitCallback() {
            @Override
            public void onError(com.openmediation.sdk.utils.error.Error error) {
                isInitAdNetworkCompletedSuccessfully = false;
                sendFailToInitListeners();
            }

            @Override
            public void onSuccess() {
                isInitAdNetworkCompletedSuccessfully = true;
                sendSuccessToInitListeners();
            }
        });
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        // Forwards pauses and resumes to the SDK after the base class has handled them.
        OmAds.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        OmAds.onResume(activity);
    }

    @Override
    public String getAdapterVersion() {
        return ".a25";
    }

    @Override
    public String getMinSdkVersion() {
        return "2.3.2";
    }
}
