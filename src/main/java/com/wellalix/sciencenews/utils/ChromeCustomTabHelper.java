package com.wellalix.sciencenews.utils;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.wellalix.sciencenews.R;

/**
 * Opens links in a Custom Tab, tinted with the app's primary color. A service binding is optional;
 * until a client connects, tabs launch without a session. (The old app's
 * com.wellalix.dailysciencenews.service.CustomTabHelper, joined into this package.)
 */
public class ChromeCustomTabHelper {
    private final Context context;
    private CustomTabsClient client;
    private CustomTabsSession session;

    private final static String TAG = "CustomTabHelper";

    public ChromeCustomTabHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns null while no client is connected, and drops any cached session at that point, so a
     * session from a lost connection is never reused. One session is kept per connected client.
     */
    private CustomTabsSession getSession() {
        if (client == null) {
            session = null;
        } else if (session == null) {
            session = client.newSession(new CustomTabsCallback() {
                @Override
                public void onNavigationEvent(int navigationEvent, Bundle extras) {
                    Log.w(TAG, "onNavigationEvent: Code = " + navigationEvent);
                }
            });
        }
        return session;
    }

    private void launchCustomTabs(String url) {
        // A null session is accepted here, so launching works even before the service has
        // connected or after it has dropped.
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder(getSession());
        CustomTabColorSchemeParams defParam = new CustomTabColorSchemeParams.Builder().setToolbarColor(context.getResources().getColor(R.color.colorPrimary))
                .build();
        intentBuilder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM).setDefaultColorSchemeParams(defParam);
        intentBuilder.setShareState(CustomTabsIntent.SHARE_STATE_ON);
        intentBuilder.setShowTitle(true);
        intentBuilder.setStartAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out);
        intentBuilder.setExitAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out);
        intentBuilder.build().launchUrl(context, Uri.parse(url));
    }

    /**
     * Binds to the Chrome package only. If Chrome is missing, no client is ever set and getSession
     * keeps returning null.
     */
    public void bindCustomTabsService() {
        CustomTabsServiceConnection serviceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(@NonNull ComponentName componentName, @NonNull CustomTabsClient customTabsClient) {
                client = customTabsClient;
                // Warms up the browser once on connect, so the first tab opens faster.
                client.warmup(0);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                client = null;
            }
        };
        CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", serviceConnection);
    }

    public void loadCustomTab(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        launchCustomTabs(url);
    }
}
