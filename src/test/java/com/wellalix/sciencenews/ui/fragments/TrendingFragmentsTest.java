package com.wellalix.sciencenews.ui.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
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

/** Trending today / this week / this month from the bottom navigation, without news already read. */
@RunWith(RobolectricTestRunner.class)
public class TrendingFragmentsTest {
    @Rule
    public final AppRun run = new AppRun();

    private static RecyclerView trendingList(MainActivity activity) {
        return activity.findViewById(R.id.trendingNewsRecyclerView);
    }

    /**
     * Waits for the shown range to load, then pulls to refresh (the history has loaded by then) until
     * the list holds the given number of items.
     */
    private static void pullToRefresh(MainActivity activity, int listed) {
        AppRun.waitUntil(() -> activity.findViewById(R.id.tvLoadingNews).getVisibility() == View.GONE);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        ((SwipeRefreshLayout.OnRefreshListener) shown).onRefresh();
        AppRun.waitUntil(() -> trendingList(activity).getAdapter().getItemCount() == listed
                && activity.findViewById(R.id.tvLoadingNews).getVisibility() == View.GONE);
    }

    @Test
    public void newsAlreadyReadIsLeftOutOfEveryRange() {
        DatabaseViewModel database = new DatabaseViewModel(RuntimeEnvironment.getApplication());
        database.addReadingHistory(new ReadingHistory(112,
                "A blood test for early Alzheimer's", "https://scinews.example/a-blood-test-for-early-alzheimers/"));
        AppRun.value(database.getFirstHundredItems(), history -> !history.isEmpty());
        MainActivity activity = AppRun.mainActivity();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.nav_trending);
        pullToRefresh(activity, 0);
        AppRun.waitUntil(() -> activity.findViewById(R.id.tvEmptyScreenMsg).getVisibility() == View.VISIBLE);

        TabLayout tabs = activity.findViewById(R.id.trendingTabs);
        tabs.selectTab(tabs.getTabAt(1));
        pullToRefresh(activity, 1);
        tabs.selectTab(tabs.getTabAt(2));
        pullToRefresh(activity, 8);
    }
}
