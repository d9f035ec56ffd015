// Stand-in for the PrineRel mediation SDK (not served by any registry): result of an ad network's init.
package prinerel.sdk.listener;

public interface PrineRelInitializationListener {
    void onInitialized();

    void onError(String error);
}
