// Stand-in for the PrineRel mediation SDK (not served by any registry): init keeps the host's configuration
// and reports to its listener on the main thread; no ad server is contacted.
package prinerel.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import prinerel.sdk.listener.PrineRelInitListener;

public class PrineRel {
    private static final PrineRel INSTANCE = new PrineRel();

    private PrineRelConfiguration configuration;
    private volatile boolean initCompleted;

    public static PrineRel getInstance() {
        return INSTANCE;
    }

    public void init(PrineRelConfiguration configuration, PrineRelInitListener listener) {
        this.configuration = configuration;
        new Handler(Looper.getMainLooper()).post(() -> {
            initCompleted = true;
            if (listener != null) listener.onInitCompleted();
        });
    }

    public boolean isInitCompleted() {
        return initCompleted;
    }

    public PrineRelConfiguration getConfiguration() {
        return configuration;
    }

    public Context getContext() {
        return configuration == null ? null : configuration.context.getApplicationContext();
    }

    public Activity getActivity() {
        return configuration != null && configuration.context instanceof Activity ? (Activity) configuration.context : null;
    }

    /** The country of the device's locale (the real SDK learns it from its ad server). */
    public String getCountry() {
        Context context = getContext();
        return context == null ? "" : context.getResources().getConfiguration().locale.getCountry();
    }
}
