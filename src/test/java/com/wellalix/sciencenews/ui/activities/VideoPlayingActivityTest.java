/*
 * Opens the videos tab from the bottom navigation, taps the first of its three videos and builds
 * VideoPlayingActivity from the intent that tap started. The player must show the chosen title and
 * list only the other two videos below it.
 */
package com.wellalix.sciencenews.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.AppRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Videos from the bottom navigation: the channel's list, and a video's screen listing the others. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayingActivityTest {
    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void aVideoFromTheListOpensWithTheOtherVideosBelowIt() {
        MainActivity main = AppRun.mainActivity();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.nav_videos);
        AppRun.waitUntil(() -> AppRun.rows(main.findViewById(R.id.youtubeVideosRecyclerView)) == 3);
        RecyclerView videos = main.findViewById(R.id.youtubeVideosRecyclerView);
        // The title is read before the tap, since the player's title and the other rows are
        // compared with it.
        String chosen = ((TextView) AppRun.row(videos, 0).findViewById(R.id.tvYoutubeVideoTitle)).getText().toString();
        AppRun.row(videos, 0).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        // The title travels as the youtube_video_title extra and must be what the player shows.
        assertEquals(chosen, intent.getStringExtra("youtube_video_title"));
        VideoPlayingActivity player = Robolectric.buildActivity(VideoPlayingActivity.class, intent).setup().get();
        assertEquals(chosen, ((TextView) player.findViewById(R.id.tvVideoTitle)).getText().toString());

        RecyclerView others = player.findViewById(R.id.rvYoutubeVideos);
        // Three videos minus the chosen one leaves two rows; none of them may repeat the chosen
        // title.
        AppRun.waitUntil(() -> AppRun.rows(others) == 2);
        for (int i = 0; i < 2; i++) {
            assertNotEquals(chosen, ((TextView) AppRun.row(others, i).findViewById(R.id.tvYoutubeVideoTitle)).getText().toString());
        }
    }
}
