// Stand-in for the PrineRel mediation SDK (not served by any registry): result of PrineRel.init.
package prinerel.sdk.listener;

public interface PrineRelInitListener {
    void onInitCompleted();

    void onInitFailed(int errorCode);
}
