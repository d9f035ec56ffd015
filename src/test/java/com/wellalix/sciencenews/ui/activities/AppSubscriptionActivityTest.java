/*
 * Covers the remove-ads path for a user without a subscription. From the main menu, the offer
 * button stays visible, the already-subscribed text stays hidden, and tapping the offer ends in a
 * toast while the stored subscription status stays false. From a post, the download action shows
 * an upgrade dialog whose button opens AppSubscriptionActivity, and nothing is saved to the
 * downloaded news.
 */
package com.wellalix.sciencenews.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.AppRun;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;
import com.wellalix.sciencenews.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Remove ads: billing answers unpaid, so the offer stays; premium-only actions lead to the offer. */
@RunWith(RobolectricTestRunner.class)
public class AppSubscriptionActivityTest {
    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void unpaidUserSeesTheOfferAndThePurchaseCannotStart() {
        MainActivity main = AppRun.mainActivity();
        shadowOf(main).clickMenuItem(R.id.main_menu_action_remove_ads);
        // The menu click only records the intent, so the subscription screen is built from it by
        // hand.
        AppSubscriptionActivity activity = Robolectric.buildActivity(AppSubscriptionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View offer = activity.findViewById(R.id.btnTryForFree);
        assertEquals(View.VISIBLE, offer.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvAlreadySubscribed).getVisibility());

        offer.performClick();
        // The billing answer arrives asynchronously, so the test waits for any toast before
        // checking its text.
        AppRun.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Subscriptions are not available right now", ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.getSubscriptionStatus(activity));
    }

    @Test
    public void downloadForOfflineOffersTheUpgradeInstead() {
        MainActivity main = AppRun.mainActivity();
        // AppRun.tapHomePost gives the intent produced by tapping the home post at position 0, and
        // NewsLoader is built from it.
        NewsLoader news = Robolectric.buildActivity(NewsLoader.class, AppRun.tapHomePost(main, 0)).setup().get();
        shadowOf(news).clickMenuItem(R.id.action_newsloader_download);

        // For this user the download action opens a dialog and does not save the post, so the
        // latest dialog is the upgrade offer.
        Dialog upgrade = ShadowDialog.getLatestDialog();
        upgrade.findViewById(R.id.btnTryForFree).performClick();
        Intent intent = shadowOf(news).getNextStartedActivity();
        assertEquals(AppSubscriptionActivity.class.getName(), intent.getComponent().getClassName());
        // The always-true condition takes the first list the LiveData delivers. An empty list
        // shows the download stored nothing.
        assertTrue(AppRun.value(new DatabaseViewModel(news.getApplication()).getAllDownloadedNews(), list -> true).isEmpty());
    }
}
