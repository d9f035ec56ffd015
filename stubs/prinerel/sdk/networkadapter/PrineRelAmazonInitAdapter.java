// Stand-in for the PrineRel mediation SDK's Amazon init adapter (not in the tree; getInitAdapter("AMAZON") needs it).
// The Amazon stand-in has nothing to start, so initialize reports success to the waiting adapters.
package prinerel.sdk.networkadapter;

import android.app.Activity;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

public class PrineRelAmazonInitAdapter extends PrineRelAdNetworkInitInterface {
    public PrineRelAmazonInitAdapter() {
        super(true, 1, 0, true, "banner_banner");
    }

    @Override
    public void initialize(Activity activity, String[] keys) {
        setAsInitialized();
        isInitAdNetworkCompletedSuccessfully = true;
        sendSuccessToInitListeners();
    }
}
