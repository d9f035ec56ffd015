package com.wellalix.dailysciencenews.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.firebase.provider.FirebaseInitProvider;
import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.ui.activities.AppSubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The purchase flow behind the subscription screen, on a device where Play Billing answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class InAppBillingSubscriptionTest {

    @Test
    public void purchaseFromTheSubscriptionScreenEndsUnpaid() {
        // the system creates the manifest's providers at start; Robolectric leaves that to the test
        Robolectric.buildContentProvider(FirebaseInitProvider.class).create();
        AppSubscriptionActivity activity = Robolectric.buildActivity(AppSubscriptionActivity.class).setup().get();

        activity.findViewById(R.id.btnTryForFree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Subscriptions are not available right now", ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.checkSubcriptionStatus(activity));
        assertFalse(com.wellalix.sciencenews.utils.AppPreferences.getSubscriptionStatus(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnTryForFree).getVisibility());
    }
}
