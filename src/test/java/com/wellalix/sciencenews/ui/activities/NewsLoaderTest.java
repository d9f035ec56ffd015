/*
 * Drives the home feed's newest Space post through NewsLoader under Robolectric, the way a user
 * reaches it: a real touch on the feed row, then the summary's text, the full-article button, the
 * menu actions and a related post. Every test starts from openNewestSpacePost, which builds
 * NewsLoader from the intent the home screen actually started, so the extras are the ones the app
 * itself puts there. Results that arrive later, such as the loaded body or database writes, are
 * awaited with AppRun.waitUntil rather than read at once.
 */
package com.wellalix.sciencenews.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.AppRun;
import com.wellalix.sciencenews.databases.readinghistory.ReadingHistory;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

/** Reading a post from the home feed: its summary, the full article and the reader's actions. */
@RunWith(RobolectricTestRunner.class)
public class NewsLoaderTest {
    /**
     * The source link of that post; the full-article intent, the WebView's loaded URL, the
     * bookmark, like and dislike rows and the share text must all carry exactly this string.
     */
    private static final String SOURCE = "https://source.example/solar-storm-lights-up-auroras-far-south";

    @Rule
    public final AppRun run = new AppRun();

    /** A finger's tap: down and up on the middle of the view, sent through the screen's window as a touch is. */
    private static void tap(Activity screen, View view) {
        // The window coordinates of the view's top-left corner; adding half the width and height
        // gives the centre, e.g. a 400 by 120 row at (0, 300) is touched at (200, 360).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // Both events share one down time and the up comes 50 ms later, well inside the long-press
        // timeout, so the row sees a tap; dispatching through the activity goes through
        // hit-testing and touch listeners, which performClick would skip.
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The click is posted on ACTION_UP, so the main looper must run before the caller looks
        // for a started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the newest Space post on the home feed with a finger and opens what the tap starts. */
    private static NewsLoader openNewestSpacePost() {
        MainActivity home = AppRun.home(1, "Space");
        tap(home, AppRun.feed(home).findViewHolderForAdapterPosition(0).itemView);
        // getNextStartedActivity removes the intent from the shadow's queue, so only what this tap
        // started is checked.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsLoader.class.getName(), opened.getComponent().getClassName());
        // setup() runs the activity through create, start, resume and visible, so its views exist
        // and the intent's extras have been read.
        return Robolectric.buildActivity(NewsLoader.class, opened).setup().get();
    }

    @Test
    public void aTappedPostOpensWithItsText() {
        NewsLoader reader = openNewestSpacePost();
        // The title is set at once from the intent, while the body arrives later and is awaited
        // below.
        assertEquals("Solar storm lights up auroras far south", ((TextView) reader.findViewById(R.id.post_title)).getText().toString());
        LinearLayout content = reader.findViewById(R.id.contentContainer);
        // The body is added to contentContainer as a single child; waiting for exactly one also
        // fails if the text were added twice.
        AppRun.waitUntil("the post's text", () -> content.getChildCount() == 1);
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().startsWith("Auroras were seen at unusually low latitudes."));
    }

    @Test
    public void readFullArticleOpensTheSourceInCompleteNews() {
        NewsLoader reader = openNewestSpacePost();
        // performClick is enough here, since the button's handler, not touch handling, is under
        // test.
        reader.findViewById(R.id.btnReadFullArticle).performClick();
        Intent opened = shadowOf(reader).getNextStartedActivity();
        assertEquals(CompleteNews.class.getName(), opened.getComponent().getClassName());
        assertEquals(SOURCE, opened.getStringExtra("post_url"));

        // CompleteNews places its WebView as the first child of webview_container; the last loaded
        // URL shows that post_url reached the page unchanged.
        CompleteNews article = Robolectric.buildActivity(CompleteNews.class, opened).setup().get();
        WebView page = (WebView) ((FrameLayout) article.findViewById(R.id.webview_container)).getChildAt(0);
        assertEquals(SOURCE, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void bookmarkLikeDislikeAndShare() {
        NewsLoader reader = openNewestSpacePost();
        // A second DatabaseViewModel on the same application reads what the reader's menu actions
        // stored.
        DatabaseViewModel db = new DatabaseViewModel(RuntimeEnvironment.getApplication());

        shadowOf(reader).clickMenuItem(R.id.action_newsloader_bookmark);
        AppRun.waitUntil("the bookmark", () -> db.isNewsBookmarked(SOURCE) == 1);

        shadowOf(reader).clickMenuItem(R.id.action_newsloader_like);
        // The like reaches the local database only after the server has accepted it, hence the
        // wait rather than a direct check.
        AppRun.waitUntil("the like, once the server took it", () -> db.isNewsLiked(SOURCE) == 1);

        // a dislike replaces the like
        shadowOf(reader).clickMenuItem(R.id.action_newsloader_dislike);
        AppRun.waitUntil("the dislike", () -> db.isNewsDisliked(SOURCE) == 1 && db.isNewsLiked(SOURCE) == 0);

        shadowOf(reader).clickMenuItem(R.id.action_newsloader_share);
        // Sharing starts a chooser whose EXTRA_INTENT holds the real share intent, so the link is
        // read one level down.
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(SOURCE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aRelatedPostShowsUnderThePostAndOpensInItsPlace() {
        NewsLoader reader = openNewestSpacePost();
        // Related posts load on their own; the first row must exist before it can be read and
        // tapped.
        AppRun.waitUntil("related posts", () -> AppRun.rows(reader.findViewById(R.id.relatedPostsRecyclerView)) > 0);
        LinearLayout content = reader.findViewById(R.id.contentContainer);
        // The first body is awaited too, so the later check that it was replaced cannot pass
        // merely because nothing had loaded yet.
        AppRun.waitUntil("the post's text", () -> content.getChildCount() == 1);
        RecyclerView related = reader.findViewById(R.id.relatedPostsRecyclerView);
        String title = ((TextView) AppRun.row(related, 0).findViewById(R.id.tvTitle)).getText().toString();
        AppRun.row(related, 0).performClick();

        TextView shown = reader.findViewById(R.id.post_title);
        // The related post opens in place: the same title view must show the related title, rather
        // than a new activity being started.
        AppRun.waitUntil("the related post in place of the first", () -> shown.getText().toString().equals(title));
        // Still exactly one child, and no longer the aurora body, so the old text was replaced
        // rather than appended to.
        assertEquals(1, content.getChildCount());
        assertFalse(((TextView) content.getChildAt(0)).getText().toString().startsWith("Auroras were seen at unusually low latitudes."));
        // Passes only if some reading-history entry carries the related post's title, so opening a
        // post in place also records it as read.
        assertTrue(AppRun.value(new DatabaseViewModel(RuntimeEnvironment.getApplication()).getAllReadingHistory(),
                history -> history.stream().map(ReadingHistory::getPostTitle).anyMatch(title::equals)) != null);
    }
}
