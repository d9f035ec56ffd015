// Stand-in for the PrineRel mediation SDK (not served by any registry): its image loader (the callers only fetch it).
package prinerel.sdk.base;

public class PrinerelImageLoader {
    private static final PrinerelImageLoader INSTANCE = new PrinerelImageLoader();

    public static PrinerelImageLoader getInstance() {
        return INSTANCE;
    }
}
