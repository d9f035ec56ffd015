package com.wellalix.sciencenews.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Videos from the bottom navigation: the channel's list, and a video's screen listing the others. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayingActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startServer();
    }

    @After
    public void stop() throws Exception {
        Screens.stopServer(server);
    }

    @Test
    public void aVideoFromTheListOpensWithTheOtherVideosBelowIt() {
        MainActivity main = Screens.mainActivity();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.nav_videos);
        Screens.waitUntil(() -> main.findViewById(R.id.youtubeVideosRecyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.youtubeVideosRecyclerView)).getAdapter().getItemCount() == 3);
        RecyclerView videos = main.findViewById(R.id.youtubeVideosRecyclerView);
        String chosen = ((TextView) Screens.row(videos, 0).findViewById(R.id.tvYoutubeVideoTitle)).getText().toString();
        Screens.row(videos, 0).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(chosen, intent.getStringExtra("youtube_video_title"));
        VideoPlayingActivity player = Robolectric.buildActivity(VideoPlayingActivity.class, intent).setup().get();
        assertEquals(chosen, ((TextView) player.findViewById(R.id.tvVideoTitle)).getText().toString());

        RecyclerView others = player.findViewById(R.id.rvYoutubeVideos);
        Screens.waitUntil(() -> others.getAdapter() != null && others.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            assertNotEquals(chosen, ((TextView) Screens.row(others, i).findViewById(R.id.tvYoutubeVideoTitle)).getText().toString());
        }
    }
}
