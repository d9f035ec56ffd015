/*
 * Shows an InterstitialActivity for an ad response and checks that click and close reach the
 * InterstitialAd's listener. The events travel only through an InterstitialBroadcastReceiver
 * registered with the same id, 7, that createIntent puts on the launch intent. They arrive after
 * the main looper is idled, and the listener records them in order so the sequence can be
 * compared.
 */
package com.zenvovel.ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zenvovel.ads.AdError;
import com.zenvovel.ads.AdResponse;
import com.zenvovel.ads.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialActivityTest {

    @Test
    public void clickAndCloseReachTheAdThroughItsReceiver() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        InterstitialAd ad = new InterstitialAd(host, "unit");
        ad.setListener(new InterstitialAd.Listener() {
            @Override public void onInterstitialClicked(InterstitialAd a) { events.add("click"); }
            @Override public void onInterstitialDismissed(InterstitialAd a) { events.add("dismiss"); }
            @Override public void onInterstitialFailed(InterstitialAd a, AdError e) { events.add("fail"); }
            @Override public void onInterstitialLoaded(InterstitialAd a) { events.add("loaded"); }
            @Override public void onInterstitialShown(InterstitialAd a) { events.add("shown"); }
        });
        // The 7 here and the 7 given to createIntent pair this receiver with this activity.
        new InterstitialBroadcastReceiver(ad, 7L).register(host);

        Activity activity = Robolectric.buildActivity(InterstitialActivity.class,
                InterstitialActivity.Companion.createIntent(host, new AdResponse(2000L, null), 7L)).setup().get();
        ((ViewGroup) activity.findViewById(R.id.adFrame)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("click"), events);

        View close = activity.findViewById(R.id.buttonClose);
        // The close button starts hidden. With 2000 passed to AdResponse, advancing the looper by
        // 2000 ms makes it visible.
        assertEquals(View.GONE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing finishes the activity and adds "dismiss" after "click"; no loaded, shown or
        // failed event comes through this path.
        assertTrue(activity.isFinishing());
        assertEquals(List.of("click", "dismiss"), events);
    }
}
