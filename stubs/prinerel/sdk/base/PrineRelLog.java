// Stand-in for the PrineRel mediation SDK (not served by any registry): its logger.
package prinerel.sdk.base;

import android.util.Log;

public class PrineRelLog {
    public static boolean isAdNetworkLogsEnabled() {
        return Log.isLoggable("PrineRel", Log.DEBUG);
    }

    public static void e(String message) {
        Log.e("PrineRel", String.valueOf(message));
    }
}
