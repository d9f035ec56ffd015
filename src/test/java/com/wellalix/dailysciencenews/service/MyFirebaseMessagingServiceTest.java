/*
 * Feeds data-only RemoteMessages straight into MyFirebaseMessagingService.onMessageReceived and
 * reads back what reached the shadow NotificationManager. It then follows a notification's content
 * intent into NotificationActivity to see what that screen loads from the stub server. The AppRun
 * rule starts that server around each test. The two message builders give the two payload shapes
 * the tests push, a news item and a post, which differ in their keys and click_action.
 */
package com.wellalix.dailysciencenews.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.wellalix.dailysciencenews.Activities.NotificationActivity;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.DatabaseHelperReadingHistory;
import com.wellalix.sciencenews.AppRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Pushed messages as FCM hands them to the app's messaging service, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Rule
    public final AppRun run = new AppRun();

    /**
     * Creates the service through Robolectric, delivers one message on this thread, and returns
     * every notification posted so far in this test, earlier pushes included.
     */
    private static List<Notification> push(RemoteMessage message) {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /**
     * Requires exactly one notification and returns the intent its PendingIntent would fire, which
     * is how a tap is simulated.
     */
    private static Intent pushAndOpen(RemoteMessage message) {
        List<Notification> shown = push(message);
        assertEquals(1, shown.size());
        return shadowOf(shown.get(0).contentIntent).getSavedIntent();
    }

    private static RemoteMessage news() {
        return new RemoteMessage.Builder("sciencenews@fcm.googleapis.com")
                .addData("notify_id", "501")
                .addData("news_title", "A blood test for early Alzheimer's")
                .addData("news_url", "https://source.example/a-blood-test-for-early-alzheimers")
                .addData("summary", "Researchers report a simple test.")
                .addData("click_action", "OPEN_NEWS")
                .build();
    }

    /**
     * postID chooses which post the activity later requests; the image URL is built from the stub
     * server's own URL.
     */
    private RemoteMessage post(String postId) {
        return new RemoteMessage.Builder("sciencenews@fcm.googleapis.com")
                .addData("notify_id", "601")
                .addData("title", "Probe maps ice at the lunar south pole")
                .addData("summary", "A radar survey.")
                .addData("postID", postId)
                .addData("imageUrl", AppRun.server().url() + "old/img/101.jpg")
                .addData("originalURL", "https://source.example/probe-maps-ice-at-the-lunar-south-pole")
                .addData("click_action", "OPEN_POST")
                .build();
    }

    @Test
    public void pushedPostOpensNotificationActivityWhichShowsThePostFromTheServer() {
        // The web view is expected to show post 101's body, so that post must be one the stub
        // server holds.
        Intent open = pushAndOpen(post("101"));
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        WebView webView = activity.findViewById(R.id.webview_post_notify_activity);
        // Waits both for HTML in the web view and for the server to have counted a hit for
        // notification 601; the count checked afterwards must be exactly one.
        AppRun.waitUntil(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null
                && AppRun.server().notificationCount("601") > 0);
        String shown = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("A radar survey finds water ice in shadowed craters."));
        assertEquals("Probe maps ice at the lunar south pole",
                ((TextView) activity.findViewById(R.id.post_title_notify_activity)).getText().toString());
        assertEquals(1, AppRun.server().notificationCount("601"));
    }

    @Test
    public void aPushedPostTheServerNoLongerHasLeavesNoLoadingDialogOpen() {
        // Post 999 is one the server lacks; the only requirement is that the latest dialog, the
        // loading one, ends up dismissed.
        Robolectric.buildActivity(NotificationActivity.class, pushAndOpen(post("999"))).setup();
        AppRun.waitUntil("the loading dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newsWithinAnHourOfTheLastNotificationAndPostsAlreadyReadAreNotShown() {
        Context app = RuntimeEnvironment.getApplication();
        // A last notification 30 minutes ago falls inside the hour in the test name, so the news
        // push must post nothing.
        AppPreferences.saveCurrentTimeStamp(app, System.currentTimeMillis() - 30 * 60_000L);
        assertEquals(0, push(news()).size());

        // Post 101 recorded as read keeps a push for that post silent too; the total stays 0, so
        // neither push posted anything.
        new DatabaseHelperReadingHistory(app).insertReadingHistory(101, "Probe maps ice", "https://source.example/p");
        assertEquals(0, push(post("101")).size());
    }
}
