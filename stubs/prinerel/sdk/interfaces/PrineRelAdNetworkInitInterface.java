// Stand-in for the PrineRel mediation SDK (not served by any registry): base of an ad network's init adapter.
// It records the init state and passes the result to the adapters waiting through setInitListener.
package prinerel.sdk.interfaces;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prinerel.sdk.listener.PrineRelInitializationListener;

public abstract class PrineRelAdNetworkInitInterface {
    public boolean isInitAdNetworkCompletedSuccessfully;
    protected boolean isInitialized;
    protected final int networkId;
    protected final List<String> zoneTypes;
    private final List<PrineRelInitializationListener> initListeners = new ArrayList<>();

    public PrineRelAdNetworkInitInterface(boolean enabled, int version, int networkId, boolean bidding, String... zoneTypes) {
        this.networkId = networkId;
        this.zoneTypes = Arrays.asList(zoneTypes);
    }

    public abstract void initialize(Activity activity, String[] keys);

    public String getVersion() {
        return getAdapterVersion();
    }

    public String getMinSdkVersion() {
        return "";
    }

    public String getAdapterVersion() {
        return "";
    }

    public boolean onBackPressed(Activity activity) {
        return false;
    }

    public void onDestroy(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    protected void setAsInitialized() {
        isInitialized = true;
    }

    public synchronized void setInitListener(PrineRelInitializationListener listener) {
        initListeners.add(listener);
    }

    protected void sendSuccessToInitListeners() {
        for (PrineRelInitializationListener listener : takeListeners()) listener.onInitialized();
    }

    protected void sendFailToInitListeners() {
        for (PrineRelInitializationListener listener : takeListeners()) listener.onError("init failed");
    }

    private synchronized List<PrineRelInitializationListener> takeListeners() {
        List<PrineRelInitializationListener> listeners = new ArrayList<>(initListeners);
        initListeners.clear();
        return listeners;
    }
}
