// Stand-in for the PrineRel mediation SDK's StartApp native-ad batch (not in the tree): hands out the loaded
// native ads one at a time. The banner adapter ends the wait for a batch when StartApp answers.
package prinerel.sdk.networkadapter;

import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

import java.util.List;

public class PrineRelStartappAdManager {
    public boolean WAITING_FOR_STARTAPP_ADS;
    public StartAppNativeAd STARTAPP_NATIVES;
    public int STARTAPP_AD_INDEX;

    public NativeAdDetails getNextAd() {
        if (STARTAPP_NATIVES == null) return null;
        List<NativeAdDetails> ads = STARTAPP_NATIVES.getNativeAds();
        return STARTAPP_AD_INDEX < ads.size() ? ads.get(STARTAPP_AD_INDEX++) : null;
    }
}
