/*
 * Opens the recent-notifications list from the badge on MainActivity's toolbar and checks that the
 * tap clears the stored badge flag. It then waits for the list's three entries and checks that a
 * free user's tap on the first starts CompleteNews with that notification's title and URL as
 * extras.
 */
package com.wellalix.sciencenews.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.AppRun;
import com.wellalix.sciencenews.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recent notifications from the menu's badge; a free user reads a notification's page in CompleteNews. */
@RunWith(RobolectricTestRunner.class)
public class RecentNotificationsActivityTest {
    @Rule
    public final AppRun run = new AppRun();

    private static RecentNotificationsActivity openFromBadge() {
        MainActivity main = AppRun.mainActivity();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The toolbar menu is populated after setup, so the item is awaited before it is looked up
        // and used.
        AppRun.waitUntil(() -> toolbar.getMenu().findItem(R.id.main_menu_action_recent_notifications) != null);
        MenuItem item = toolbar.getMenu().findItem(R.id.main_menu_action_recent_notifications);
        // The badge flag must be on before the tap and off after it, so the tap itself is what
        // clears it.
        assertTrue(AppPreferences.getNotificationBadgeStatus(main));
        // The click goes to the item's action view, which carries the badge, rather than through
        // the menu item.
        item.getActionView().performClick();
        assertFalse(AppPreferences.getNotificationBadgeStatus(main));
        return Robolectric.buildActivity(RecentNotificationsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theBadgeOpensTheListAndANotificationOpensItsPage() {
        RecentNotificationsActivity recent = openFromBadge();
        RecyclerView list = recent.findViewById(R.id.history_recycleView);
        // All three rows must be bound before row 0 is tapped.
        AppRun.waitUntil(() -> AppRun.rows(list) == 3);
        AppRun.row(list, 0).performClick();
        Intent intent = shadowOf(recent).getNextStartedActivity();
        assertEquals(CompleteNews.class.getName(), intent.getComponent().getClassName());
        assertEquals("A blood test for early Alzheimer's", intent.getStringExtra("post_title"));
        assertEquals("https://source.example/a-blood-test-for-early-alzheimers", intent.getStringExtra("post_url"));
    }
}
