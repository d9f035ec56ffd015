/*
 * Puts the newest post into reading history before the home screen starts, then opens each
 * trending tab and checks that the post is never listed. trending selects a tab, waits for the
 * first load, forces one refresh and reads the rows, so every range is judged on a load that has
 * seen the stored history. Today's range must come back empty with the empty-screen message shown,
 * the week one title and the month eight titles in the given order.
 */
package com.wellalix.sciencenews.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.databases.readinghistory.ReadingHistory;
import com.wellalix.sciencenews.ui.activities.MainActivity;
import com.wellalix.sciencenews.AppRun;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Trending today / this week / this month from the bottom navigation, without news already read. */
@RunWith(RobolectricTestRunner.class)
public class TrendingFragmentsTest {
    /**
     * The title of post 112, the newest post, stored as already read.
     */
    private static final String READ = "A blood test for early Alzheimer's";

    @Rule
    public final AppRun run = new AppRun();

    /** Shows a range's tab, pulls to refresh once it has loaded and returns the titles listed then. */
    private static List<String> trending(MainActivity activity, int tab) {
        TabLayout tabs = activity.findViewById(R.id.trendingTabs);
        tabs.selectTab(tabs.getTabAt(tab));
        // The first load is over once the loading text is gone.
        AppRun.waitUntil(() -> activity.findViewById(R.id.tvLoadingNews).getVisibility() == View.GONE);
        SwipeRefreshLayout pull = activity.findViewById(R.id.swipeRefreshLayout);
        // Refreshing is set first so the wait below really covers the refresh that follows.
        pull.setRefreshing(true);
        // a pull, called directly: the reading history loads asynchronously, so the first answer may be unfiltered
        ((SwipeRefreshLayout.OnRefreshListener) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).onRefresh();
        // Both the refresh indicator and the loading text must be gone before the rows are read.
        AppRun.waitUntil(() -> !pull.isRefreshing() && activity.findViewById(R.id.tvLoadingNews).getVisibility() == View.GONE);
        RecyclerView list = activity.findViewById(R.id.trendingNewsRecyclerView);
        List<String> titles = new ArrayList<>();
        // Reads only the rows the list reports, in order, so the result keeps the server's
        // ranking.
        for (int i = 0; i < AppRun.rows(list); i++) {
            titles.add(((TextView) AppRun.row(list, i).findViewById(R.id.tvTitle)).getText().toString());
        }
        // Checked for every range, not only by the callers' expected lists.
        assertFalse(titles.contains(READ));
        return titles;
    }

    @Test
    public void newsAlreadyReadIsLeftOutOfEveryRange() {
        DatabaseViewModel database = new DatabaseViewModel(RuntimeEnvironment.getApplication());
        // Stores post 112 as read before MainActivity exists, so the trending screen can find it
        // in history.
        database.addReadingHistory(new ReadingHistory(112, READ, "https://scinews.example/a-blood-test-for-early-alzheimers/"));
        // Waits until the first hundred history items include the new row, so the screen starts
        // with it saved.
        AppRun.value(database.getFirstHundredItems(), history -> !history.isEmpty());
        MainActivity activity = AppRun.mainActivity();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.nav_trending);

        // the most viewed posts of the day / week / month before the newest post, which is the one already read
        assertEquals(List.of(), trending(activity, 0));
        // An empty range shows the empty-screen message instead of a bare list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmptyScreenMsg).getVisibility());
        assertEquals(List.of("Bees change their routes as the climate warms"), trending(activity, 1));
        assertEquals(List.of("Telescope spots water vapour on an exoplanet", "Solar storm lights up auroras far south",
                "Glacier melt speeds up in the Alps", "Gut bacteria shape the immune response",
                "Bees change their routes as the climate warms", "Record laser pulse reaches the attosecond scale",
                "Quantum sensor measures gravity in a lift", "Coral reefs recover after a heatwave"), trending(activity, 2));
    }
}
