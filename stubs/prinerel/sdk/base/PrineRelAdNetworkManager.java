// Stand-in for the PrineRel mediation SDK (not served by any registry): keeps one init adapter per network key,
// created by class name as the core does ("ADTIMING" -> prinerel.sdk.networkadapter.PrineRelAdtimingInitAdapter).
package prinerel.sdk.base;

import java.util.HashMap;
import java.util.Map;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

public class PrineRelAdNetworkManager {
    private static final PrineRelAdNetworkManager INSTANCE = new PrineRelAdNetworkManager();

    public Object startAppAdManager;
    private final Map<String, PrineRelAdNetworkInitInterface> initAdapters = new HashMap<>();

    public static PrineRelAdNetworkManager getInstance() {
        return INSTANCE;
    }

    public synchronized PrineRelAdNetworkInitInterface getInitAdapter(String key) {
        PrineRelAdNetworkInitInterface adapter = initAdapters.get(key);
        if (adapter == null) {
            String name = "prinerel.sdk.networkadapter.PrineRel" + key.charAt(0) + key.substring(1).toLowerCase() + "InitAdapter";
            try {
                adapter = (PrineRelAdNetworkInitInterface) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                PrineRelLog.e("no init adapter " + name);
                return null;
            }
            initAdapters.put(key, adapter);
        }
        return adapter;
    }
}
