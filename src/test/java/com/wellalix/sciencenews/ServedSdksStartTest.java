/*
 * Starts Firebase and the mobile ads SDK by hand under Robolectric and checks that Firebase has
 * loaded its options. Crashlytics, Analytics and Messaging must each return an instance. A banner
 * is then asked to load, and the test waits for the failure callback. Both providers are created
 * before any getInstance call, because FirebaseApp.getInstance throws when no default app has been
 * initialised.
 */
package com.wellalix.sciencenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAdsInitProvider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/** The wiring of the served SDKs: Firebase starts from the manifest and google_services.xml, AdMob fails offline. */
@RunWith(RobolectricTestRunner.class)
public class ServedSdksStartTest {

    @Test
    public void firebaseStartsAndAdMobLoadFailsOffline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the system creates the manifest's providers at start; Robolectric leaves that to the test
        Robolectric.buildContentProvider(FirebaseInitProvider.class).create();
        Robolectric.buildContentProvider(MobileAdsInitProvider.class).create();
        FirebaseApp firebase = FirebaseApp.getInstance();
        // The project id is read from the options FirebaseInitProvider loaded, so a mismatch shows
        // the provider read the wrong resources or none.
        assertEquals("sciencenews-placeholder", firebase.getOptions().getProjectId());
        assertNotNull(FirebaseCrashlytics.getInstance());
        assertNotNull(FirebaseAnalytics.getInstance(app));
        assertNotNull(FirebaseMessaging.getInstance());

        // An AtomicInteger holds the count so the anonymous listener can change it while the wait
        // loop below reads it.
        AtomicInteger failures = new AtomicInteger();
        AdView adView = new AdView(app);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
        adView.setAdListener(new AdListener() {
            // Only the failure callback is overridden, so a load that succeeded would leave the
            // count at zero and fail the final assert.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                failures.incrementAndGet();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        // with no server to reach, the SDK gives up after its request timeout (about a minute)
        for (int i = 0; i < 1800 && failures.get() == 0; i++) {
            // Idling runs the tasks posted to the main looper, which is where the listener's
            // callback is delivered; sleeping alone would never deliver it.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(failures.get() > 0);
    }
}
