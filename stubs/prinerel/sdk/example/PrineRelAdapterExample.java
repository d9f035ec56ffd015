// Stand-in for the host part of the PrineRel mediation core (not in the tree), as a short example: it creates each
// network's adapters by class name as the core does, calls their init and load with a listener and prints what
// comes back; then it asks for the Zenvovel data dialog as a host app would. Results arrive on the main thread.
package prinerel.sdk.example;

import android.app.Activity;

import com.zenvovel.ads.data.DataRequestActivity;

import java.io.PrintStream;
import java.lang.ref.WeakReference;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.base.PrineRelConfiguration;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.interfaces.PrineRelAdapter;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.interfaces.PrineRelBiddingInterface;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.listener.PrineRelBiddingListener;
import prinerel.sdk.listener.PrineRelInitListener;
import prinerel.sdk.listener.PrineRelInitializationListener;
import prinerel.sdk.model.PrineRelBannerResponseItem;

public class PrineRelAdapterExample {
    private static final String[] NETWORKS = {"Adtiming", "Amazon", "Startapp", "Zenvovel"};

    public static void run(Activity host, PrintStream out) throws ReflectiveOperationException {
        PrineRel.getInstance().init(new PrineRelConfiguration.Builder(host, "example-app").setUserConsent(false).build(),
                new PrineRelInitListener() {
                    @Override
                    public void onInitCompleted() {
                        out.println("PrineRel: init completed");
                    }

                    @Override
                    public void onInitFailed(int errorCode) {
                        out.println("PrineRel: init failed " + errorCode);
                    }
                });
        for (String network : NETWORKS) {
            PrineRelAdNetworkInitInterface init = PrineRelAdNetworkManager.getInstance().getInitAdapter(network.toUpperCase());
            init.setInitListener(new PrineRelInitializationListener() {
                @Override
                public void onInitialized() {
                    out.println(network + " init: initialized");
                }

                @Override
                public void onError(String error) {
                    out.println(network + " init: error " + error);
                }
            });
            init.initialize(host, new String[]{"example-key"});

            PrineRelBannerInterface banner = (PrineRelBannerInterface) create(network, "Banner", out);
            if (banner instanceof PrineRelBiddingInterface) {
                ((PrineRelBiddingInterface) banner).bid(new PrineRelBiddingListener() {
                    @Override
                    public void onSuccess(double price) {
                        out.println(network + " bid: won at " + price);
                    }

                    @Override
                    public void onFail(String error) {
                        out.println(network + " bid: fail " + error);
                    }
                });
            } else {
                banner.loadBanner(new WeakReference<>(host));
            }
            if (!network.equals("Amazon")) {
                ((PrineRelFullScreenInterface) create(network, "FullScreen", out)).loadInterstitial();
            }
        }
        out.println("DataRequestActivity.start: " + DataRequestActivity.start(host));
    }

    private static PrineRelAdapter create(String network, String format, PrintStream out) throws ReflectiveOperationException {
        PrineRelAdapter adapter = (PrineRelAdapter) Class.forName("prinerel.sdk.networkadapter.PrineRel" + network + format + "Adapter")
                .getDeclaredConstructor().newInstance();
        PrineRelBannerResponseItem zone = new PrineRelBannerResponseItem();
        zone.AdSpaceId = "example-" + network.toLowerCase() + "-" + format.toLowerCase();
        zone.PlacementId = "Example" + format;
        zone.ZoneType = format.equals("Banner") ? "banner" : "fullscreen";
        zone.ZoneSize = 50;
        zone.BidScore = 1;
        adapter.mBannerResponseItem = zone;
        adapter.listener = (event, detail) -> out.println(network + " " + format + ": " + event + (detail == null ? "" : " " + detail));
        return adapter;
    }
}
