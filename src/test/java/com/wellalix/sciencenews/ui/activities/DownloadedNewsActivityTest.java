/*
 * Covers the downloaded news screen for a subscriber. The subscription flag is stored first, then
 * two home posts are downloaded through NewsLoader's menu, and the list is opened from the main
 * menu. One row is swiped away and restored through the snackbar's undo. The first download is
 * opened in DownloadedNewsLoader to check its title and HTML. Finally both rows are swiped away
 * until the list is empty.
 */
package com.wellalix.sciencenews.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.utils.AppPreferences;

import com.wellalix.sciencenews.AppRun;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Downloaded news from the main menu, saved by a subscriber: the list, swipe-to-delete with undo, and reading one offline. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedNewsActivityTest {

    /**
     * Simulates a left swipe across the row's vertical centre. It presses at x 1000, makes ten
     * moves of 100 px every 10 ms down to x 0, and lifts at 120 ms. That is about 10 px per ms, a
     * distance and speed the test treats as enough for the list to remove the row.
     */
    private static void swipeLeft(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        // row.getTop is relative to its parent, the list, so y is already in the list's
        // coordinates.
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 1000 - i * 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 0, y, 0));
    }

    @Rule
    public final AppRun run = new AppRun();

    /**
     * Opens the home post at position, taps download and asserts the toast right away. It returns
     * the title extra so the saved row can be found later.
     */
    private static String download(MainActivity main, int position) {
        NewsLoader news = Robolectric.buildActivity(NewsLoader.class, AppRun.tapHomePost(main, position)).setup().get();
        shadowOf(news).clickMenuItem(R.id.action_newsloader_download);
        assertEquals("News now available offline", ShadowToast.getTextOfLatestToast());
        return news.getIntent().getStringExtra("post_title");
    }

    @Test
    public void aSubscribersDownloadsCanBeDeletedRestoredAndRead() {
        // The flag is stored before the launcher starts, so the download action saves the post and
        // does not show the upgrade dialog.
        AppPreferences.saveSubscriptionStatus(RuntimeEnvironment.getApplication(), true);
        MainActivity main = AppRun.mainActivity();
        String first = download(main, 0);
        download(main, 1);

        shadowOf(main).clickMenuItem(R.id.main_menu_action_download);
        DownloadedNewsActivity activity = Robolectric.buildActivity(DownloadedNewsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.downloadedNewsRecyclerview);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 2);

        swipeLeft(list, AppRun.row(list, 0));
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The snackbar shown after a swipe holds the undo action, and clicking it brings the count
        // back from 1 to 2.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 2);

        // Row order is not assumed; the row whose title matches the first download is the one
        // clicked.
        for (int i = 0; i < 2; i++) {
            View row = AppRun.row(list, i);
            if (((TextView) row.findViewById(R.id.tvTitle)).getText().toString().equals(first)) row.performClick();
        }
        DownloadedNewsLoader reader = Robolectric.buildActivity(DownloadedNewsLoader.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(first, ((TextView) reader.findViewById(R.id.post_title)).getText().toString());
        // The reader loads the stored HTML with loadDataWithBaseURL, so finding a paragraph tag
        // shows the saved body was read back, not just the title.
        assertTrue(shadowOf((WebView) reader.findViewById(R.id.advanceWebView)).getLastLoadDataWithBaseURL().data.contains("<p>"));

        // Undo is not pressed this time, so each swipe stands and the count goes 2 to 1 to 0.
        swipeLeft(list, AppRun.row(list, 0));
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        swipeLeft(list, AppRun.row(list, 0));
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }
}
