/*
 * Opens web links in a Chrome Custom Tab whose toolbar uses the app's primary color.
 * bindCustomTabsService connects to Chrome's Custom Tabs service and stores the client once it
 * connects. showCustomTabs adds a scheme to the URL if needed, and launchCustomTabs builds and
 * fires the intent, attaching a session taken from that client when one exists. Binding first lets
 * launches reuse a warmed-up session; without it, tabs still open but with no session.
 */
package com.wellalix.dailysciencenews.service;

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

import com.wellalix.dailysciencenews.R;

public class CustomTabHelper {
    public Context context;
    public CustomTabsIntent customTabsIntent;
    public CustomTabsServiceConnection serviceConnection;
    public CustomTabsClient client;
    public CustomTabsSession session;
    public CustomTabsIntent.Builder intentBuilder;

    private final static String TAG = "CustomTabHelper";

    public CustomTabHelper(Context context) {
        this.context = context;
    }

    /**
     * Creates the session lazily on the first call after the client connects, then reuses it. When
     * there is no client, because it was never bound or has disconnected, it drops the cached
     * session and returns null, so the builder opens the tab without one.
     */
    private CustomTabsSession getSession() {
        if (client == null) {
            session = null;
        } else if (session == null) {
            // The callback only logs navigation events; nothing else reacts to them.
            session = client.newSession(new CustomTabsCallback() {
                @Override
                public void onNavigationEvent(int navigationEvent, Bundle extras) {
                    Log.w(TAG, "onNavigationEvent: Code = " + navigationEvent);
                }
            });
        }
        return session;
    }

    /**
     * Rebuilds the builder and intent on every call, overwriting the public fields, so they only
     * hold the most recent launch's configuration.
     */
    private void launchCustomTabs(String url) {
        intentBuilder = new CustomTabsIntent.Builder(getSession());
        CustomTabColorSchemeParams defParam = new CustomTabColorSchemeParams.Builder().setToolbarColor(context.getResources().getColor(R.color.myColorPrimary))
                .build();
        // COLOR_SCHEME_SYSTEM makes the tab follow the device's light or dark setting. The default
        // params apply the primary toolbar color to any scheme without its own params.
        intentBuilder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM).setDefaultColorSchemeParams(defParam);
        intentBuilder.setShareState(CustomTabsIntent.SHARE_STATE_ON);
        intentBuilder.setShowTitle(true);
        intentBuilder.setStartAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out);
        intentBuilder.setExitAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out);
        customTabsIntent = intentBuilder.build();
        customTabsIntent.launchUrl(context, Uri.parse(url));
    }

    public void bindCustomTabsService() {
        serviceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(@NonNull ComponentName componentName, @NonNull CustomTabsClient customTabsClient) {
                // This runs asynchronously after bindCustomTabsService returns, so showCustomTabs
                // called straight after binding can still see a null client. warmup(0) asks the
                // browser to pre-initialise so the next launch is faster.
                client = customTabsClient;
                client.warmup(0);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing the client makes the next getSession discard the old session as well.
                client = null;
            }
        };
        // Binds only to the Chrome package. If no service connects, client stays null and launches
        // go ahead without a session.
        CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", serviceConnection);
    }

    public void showCustomTabs(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        launchCustomTabs(url);
    }

}
