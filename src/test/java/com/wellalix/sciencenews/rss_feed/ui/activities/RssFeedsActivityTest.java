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
import com.wellalix.sciencenews.Screens;
import com.wellalix.sciencenews.communication.network.RetrofitClient;
import com.wellalix.sciencenews.ui.activities.CompleteNews;
import com.wellalix.sciencenews.ui.activities.MainActivity;
import com.wellalix.sciencenews.ui.activities.TopicsSelectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** First run without a network: topics cannot load, so the RSS feed is shown, paged, and opens a post. */
@RunWith(RobolectricTestRunner.class)
public class RssFeedsActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startServer();
    }

    @After
    public void stop() throws Exception {
        Screens.stopServer(server);
    }

    private static RssFeedsActivity feedShownOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Screens.appStarted();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent topics = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicsSelectionActivity.class.getName(), topics.getComponent().getClassName());
        TopicsSelectionActivity selection = Robolectric.buildActivity(TopicsSelectionActivity.class, topics).setup().get();
        return Robolectric.buildActivity(RssFeedsActivity.class, shadowOf(selection).getNextStartedActivity()).setup().get();
    }

    @Test
    public void offlineTopicsSelectionShowsTheRssFeed() {
        RssFeedsActivity feed = feedShownOffline();
        RecyclerView list = feed.findViewById(R.id.rvRssFeeds);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() >= 10);
        list.scrollToPosition(9);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 12);

        String title = ((TextView) Screens.row(list, 0).findViewById(R.id.newsTitle)).getText().toString();
        Screens.row(list, 0).performClick();
        Intent post = shadowOf(feed).getNextStartedActivity();
        assertEquals(CompleteNews.class.getName(), post.getComponent().getClassName());
        assertEquals(title, post.getStringExtra("post_title"));
    }

    @Test
    public void aFeedThatCannotBeReadShowsTheNoInternetPanel() throws Exception {
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:1/");
        RssFeedsActivity feed = feedShownOffline();
        Screens.waitUntil(() -> feed.findViewById(R.id.lytNoInternet).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, feed.findViewById(R.id.rvRssFeeds).getVisibility());
    }
}
