/*
 * Runs a first launch with no active network, following it from MainActivity through
 * TopicsSelectionActivity into RssFeedsActivity. feedShownOffline builds that chain by replaying
 * each started intent into a new controller. One test checks that the list fills, grows when
 * scrolled and opens a post in CompleteNews with the tapped title. The other stops AppRun's server
 * before the chain starts and expects the no-internet panel in place of the list.
 */
package com.wellalix.sciencenews.rss_feed.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.AppRun;
import com.wellalix.sciencenews.ui.activities.CompleteNews;
import com.wellalix.sciencenews.ui.activities.MainActivity;
import com.wellalix.sciencenews.ui.activities.TopicsSelectionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** First run without a network: topics cannot load, so the RSS feed is shown, paged, and opens a post. */
@RunWith(RobolectricTestRunner.class)
public class RssFeedsActivityTest {
    @Rule
    public final AppRun run = new AppRun();

    private static RssFeedsActivity feedShownOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ConnectivityManager report no connection, which is what
        // routes selection to the RSS feed. The stub server still answers in the first test, so
        // feed content loads.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent topics = shadowOf(main).getNextStartedActivity();
        // Asserting the hand-off here makes a wrong first screen fail at this step, not later as a
        // null intent.
        assertEquals(TopicsSelectionActivity.class.getName(), topics.getComponent().getClassName());
        TopicsSelectionActivity selection = Robolectric.buildActivity(TopicsSelectionActivity.class, topics).setup().get();
        return Robolectric.buildActivity(RssFeedsActivity.class, shadowOf(selection).getNextStartedActivity()).setup().get();
    }

    @Test
    public void offlineTopicsSelectionShowsTheRssFeed() {
        RssFeedsActivity feed = feedShownOffline();
        RecyclerView list = feed.findViewById(R.id.rvRssFeeds);
        // Waits for at least 10 rows, then scrolls to index 9 and requires exactly 12. The count
        // must change to 12, not just be 10 or more.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() >= 10);
        list.scrollToPosition(9);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 12);

        // The title is read before the click so it can be compared with the extra carried by the
        // started intent.
        String title = ((TextView) AppRun.row(list, 0).findViewById(R.id.newsTitle)).getText().toString();
        AppRun.row(list, 0).performClick();
        Intent post = shadowOf(feed).getNextStartedActivity();
        assertEquals(CompleteNews.class.getName(), post.getComponent().getClassName());
        assertEquals(title, post.getStringExtra("post_title"));
    }

    @Test
    public void aFeedThatCannotBeReadShowsTheNoInternetPanel() {
        // Stopping the server first makes the feed request fail, so the activity shows
        // lytNoInternet and hides the list.
        AppRun.server().stop();
        RssFeedsActivity feed = feedShownOffline();
        AppRun.waitUntil(() -> feed.findViewById(R.id.lytNoInternet).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, feed.findViewById(R.id.rvRssFeeds).getVisibility());
    }
}
