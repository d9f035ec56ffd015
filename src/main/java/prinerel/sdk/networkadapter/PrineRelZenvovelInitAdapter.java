/*
 * Registers the network with the SDK: the constructor passes fixed settings and three supported ad
 * type names to the base class. initialize starts the network SDK with the first key and applies
 * the configured GDPR personalization choice, and onDestroy stops that SDK after the base class
 * cleanup.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.zenvovel.ads.ZenvovelSdk;
import com.zenvovel.ads.consent.ConsentManager;

public class PrineRelZenvovelInitAdapter extends PrineRelAdNetworkInitInterface {
    public PrineRelZenvovelInitAdapter() {
        super(true,
                1,
                16,
                true,
                "banner_banner",
                "fullscreen_banner",
                "fullscreen_video");
    }

    @Override
    public String getVersion() {
        return ZenvovelSdk.getVersion();
    }

    @Override
    public String getAdapterVersion() {
        return ".a23";
    }

    @Override
    public String getMinSdkVersion() {
        return "2.2.8";
    }

    @Override
    public void initialize(Activity activity, String[] keys) {
        setAsInitialized();
        // keys needs at least one entry; only keys[0] is read.
        ZenvovelSdk.initialize(PrineRel.getInstance().getContext(), keys[0]);
        // Any exception from the consent call is printed and swallowed, and setAsInitialized has
        // already run, so the adapter still counts as initialized.
        try {
            ConsentManager.set(PrineRel.getInstance().getActivity(), PrineRel.getInstance().getConfiguration().showPersonalizedAdForGDPR());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        ZenvovelSdk.stop(PrineRel.getInstance().getContext());
    }
}
