package com.wellalix.sciencenews.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.wellalix.sciencenews.LiveDataWait;
import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.Screens;
import com.wellalix.sciencenews.databases.bookmarks.BookmarksDatabase;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;
import com.wellalix.sciencenews.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** Recent notifications from the menu's badge, and a notification read in NotificationLoaderActivity. */
@RunWith(RobolectricTestRunner.class)
public class RecentNotificationsActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startServer();
    }

    @After
    public void stop() throws Exception {
        Screens.stopServer(server);
    }

    private static RecentNotificationsActivity openFromBadge() {
        MainActivity main = Screens.mainActivity();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        Screens.waitUntil(() -> toolbar.getMenu().findItem(R.id.main_menu_action_recent_notifications) != null);
        MenuItem item = toolbar.getMenu().findItem(R.id.main_menu_action_recent_notifications);
        assertTrue(AppPreferences.getNotificationBadgeStatus(main));
        item.getActionView().performClick();
        assertFalse(AppPreferences.getNotificationBadgeStatus(main));
        return Robolectric.buildActivity(RecentNotificationsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theBadgeOpensTheListAndANotificationOpensWithBookmarkFontSizeAndHistory() {
        RecentNotificationsActivity recent = openFromBadge();
        RecyclerView list = recent.findViewById(R.id.history_recycleView);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        Screens.row(list, 0).performClick();
        Intent intent = shadowOf(recent).getNextStartedActivity();
        String url = intent.getStringExtra("notificationNewsUrl");
        NotificationLoaderActivity reader = Robolectric.buildActivity(NotificationLoaderActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) reader.findViewById(R.id.notificationLoaderWebView)).getLastLoadedUrl());

        DatabaseViewModel database = new DatabaseViewModel(RuntimeEnvironment.getApplication());
        LiveDataWait.until(database.getAllReadingHistory(), history -> history.stream().anyMatch(h -> url.equals(h.getPostUrl())));

        Screens.waitUntil(() -> true);
        shadowOf(reader).clickMenuItem(R.id.action_notification_loader_bookmark);
        Screens.waitUntil(() -> BookmarksDatabase.getInstance(reader).getBookmarksDao().getBookmark(url) == 1);

        shadowOf(reader).clickMenuItem(R.id.action_notification_loader_font_size);
        Dialog fontSize = ShadowDialog.getLatestDialog();
        ((Slider) fontSize.findViewById(R.id.slider)).setValue(6);
        fontSize.findViewById(R.id.btnDone).performClick();
        assertEquals(6, AppPreferences.getCompleteNewsSeekBarProgress(reader));
        assertEquals(150, ((WebView) reader.findViewById(R.id.notificationLoaderWebView)).getSettings().getTextZoom());
    }
}
