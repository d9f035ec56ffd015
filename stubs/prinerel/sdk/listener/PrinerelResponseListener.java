// Stand-in for the PrineRel mediation SDK (not served by any registry): result of a backend request.
package prinerel.sdk.listener;

public interface PrinerelResponseListener<T> {
    void onResponse(T response);

    void onError(String error, Exception exception);
}
