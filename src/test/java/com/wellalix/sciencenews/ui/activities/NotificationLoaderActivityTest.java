/*
 * Delivers a data message to the app's messaging service, takes the intent stored in the
 * notification it posts and opens NotificationLoaderActivity with it, so the test sees exactly the
 * extras a tapped notification delivers. It then checks in order that the page loads the news
 * link, that the link lands in reading history, that the server counted the notification, that the
 * bookmark menu stores the link and that the font-size dialog changes both the saved setting and
 * the WebView's text zoom.
 */
package com.wellalix.sciencenews.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.google.android.material.slider.Slider;
import com.google.firebase.messaging.RemoteMessage;
import com.wellalix.dailysciencenews.service.MyFirebaseMessagingService;
import com.wellalix.sciencenews.AppRun;
import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.databases.bookmarks.BookmarksDatabase;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;
import com.wellalix.sciencenews.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A pushed news notification opened in NotificationLoaderActivity: history, bookmark and font size. */
@RunWith(RobolectricTestRunner.class)
public class NotificationLoaderActivityTest {
    @Rule
    public final AppRun run = new AppRun();

    /**
     * Builds the message with the data keys the service reads; notify_id is what the server's
     * notification count is later checked against.
     */
    private static Intent pushedNews() {
        RemoteMessage message = new RemoteMessage.Builder("sciencenews@fcm.googleapis.com")
                .addData("notify_id", "501")
                .addData("news_title", "A blood test for early Alzheimer's")
                .addData("news_url", "https://source.example/a-blood-test-for-early-alzheimers")
                .addData("summary", "Researchers report a simple test.")
                .addData("click_action", "OPEN_NEWS")
                .build();
        // setupService creates the service and runs its onCreate; the message is then handed over
        // directly, without any messaging transport.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Unwraps the PendingIntent of the first posted notification back into the intent it was
        // created from; this is the only message sent in the test, so index 0 is its notification.
        return shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void theNewsPageIsCountedKeptInHistoryBookmarkedAndResized() {
        Intent intent = pushedNews();
        // The URL is read from the notification's own extras, so the check holds whatever key
        // mapping the service applies to the message data.
        String url = intent.getStringExtra("notificationNewsUrl");
        NotificationLoaderActivity reader = Robolectric.buildActivity(NotificationLoaderActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) reader.findViewById(R.id.notificationLoaderWebView)).getLastLoadedUrl());

        DatabaseViewModel database = new DatabaseViewModel(RuntimeEnvironment.getApplication());
        // The predicate becomes true only once the history holds an entry whose post URL equals
        // the opened link.
        AppRun.value(database.getAllReadingHistory(), history -> history.stream().anyMatch(h -> url.equals(h.getPostUrl())));

        // The activity reports the open to the server under the message's notify_id, 501, and the
        // count must be exactly one.
        AppRun.waitUntil(() -> AppRun.server().notificationCount("501") == 1);
        shadowOf(reader).clickMenuItem(R.id.action_notification_loader_bookmark);
        AppRun.waitUntil(() -> BookmarksDatabase.getInstance(reader).getBookmarksDao().getBookmark(url) == 1);

        shadowOf(reader).clickMenuItem(R.id.action_notification_loader_font_size);
        Dialog fontSize = ShadowDialog.getLatestDialog();
        ((Slider) fontSize.findViewById(R.id.slider)).setValue(6);
        fontSize.findViewById(R.id.btnDone).performClick();
        assertEquals(6, AppPreferences.getCompleteNewsSeekBarProgress(reader));
        assertEquals(150, ((WebView) reader.findViewById(R.id.notificationLoaderWebView)).getSettings().getTextZoom());
    }
}
