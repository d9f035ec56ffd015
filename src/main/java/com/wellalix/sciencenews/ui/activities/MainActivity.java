/*
 * Routes first-run users to topic selection. Otherwise it builds the toolbar, drawer, trending
 * tabs and bottom navigation, and swaps one fragment at a time into fragmentContainer. The bottom
 * navigation listener is the one place that picks the visible fragment, and it shows the trending
 * tabs only for the trending item. The tab listener and that listener both go through
 * showTrending, so a tab position always maps to the same fragment. As listener for the list
 * fragments, it turns a tapped post, video or trending item into an Intent for a detail activity.
 * Its public methods let fragments hide or show the app bar and bottom navigation.
 */
package com.wellalix.sciencenews.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.wellalix.dailysciencenews.util.InactivityNotificationWorker;
import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.databinding.AppBarMainBinding;
import com.wellalix.sciencenews.databinding.NavHeaderMainBinding;
import com.wellalix.sciencenews.models.TrendingNews;
import com.wellalix.sciencenews.models.YoutubeVideo;
import com.wellalix.sciencenews.models.postmodel.Post;
import com.wellalix.sciencenews.ui.fragments.MyNewsFragment;
import com.wellalix.sciencenews.ui.fragments.PostTabsFragment;
import com.wellalix.sciencenews.ui.fragments.PostsFragment;
import com.wellalix.sciencenews.ui.fragments.PremiumFragment;
import com.wellalix.sciencenews.ui.fragments.VideoFragment;
import com.wellalix.sciencenews.ui.fragments.trending_news.ThisMonthFragment;
import com.wellalix.sciencenews.ui.fragments.trending_news.ThisWeekFragment;
import com.wellalix.sciencenews.ui.fragments.trending_news.TodayFragment;
import com.wellalix.sciencenews.utils.AppPreferences;
import com.wellalix.sciencenews.utils.Utils;

/**
 * The launcher. On a first run (no topics chosen) it hands over to TopicsSelectionActivity;
 * otherwise it shows the home tabs, with My News, trending, videos and premium in the bottom
 * navigation, the shared main menu, and a drawer for the screens nothing else opens.
 */
public class MainActivity extends AppCompatActivity implements PostsFragment.PostListListener,
        VideoFragment.YoutubeVideoClickListener, TodayFragment.TrendingNewsClickListener,
        ThisWeekFragment.TrendingNewsClickListener, ThisMonthFragment.TrendingNewsClickListener {
    /**
     * Assigned only after the first-run check, so it stays null when onCreate returns early. The
     * public toolbar and navigation methods dereference it.
     */
    private AppBarMainBinding binding;
    private DrawerLayout drawerLayout;
    private TabLayout trendingTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scheduled before the first-run check, so it also runs on a launch that only redirects.
        InactivityNotificationWorker.schedule(this);
        // An empty category selection means no topics have been chosen yet. Finishing keeps this
        // activity off the back stack behind topic selection.
        if (AppPreferences.getSelectedCategories(this).isEmpty()) {
            startActivity(new Intent(this, TopicsSelectionActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        // The app bar is an included layout, so its binding comes from the existing appBarMain
        // view instead of being inflated.
        binding = AppBarMainBinding.bind(findViewById(R.id.appBarMain));
        setSupportActionBar(binding.toolbar);

        drawerLayout = findViewById(R.id.drawerLayout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, binding.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // Brings the toggle icon into step with the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navView = findViewById(R.id.navView);
        NavHeaderMainBinding.bind(navView.getHeaderView(0)).textView.setText(R.string.app_name);
        navView.setNavigationItemSelectedListener(item -> {
            // Each id is tested separately. An id that matches none only closes the drawer.
            int id = item.getItemId();
            if (id == R.id.nav_browse_by_date) startActivity(new Intent(this, BrowseByDateActivity.class));
            if (id == R.id.nav_dictionary) startActivity(new Intent(this, DictionaryActivity.class));
            if (id == R.id.nav_topics) startActivity(new Intent(this, TopicsSelectionActivity.class));
            drawerLayout.closeDrawers();
            return true;
        });

        trendingTabs = findViewById(R.id.trendingTabs);
        // The order of these tabs fixes the positions showTrending maps: 0 is today, 1 is this
        // week and 2 is this month.
        trendingTabs.addTab(trendingTabs.newTab().setText(R.string.trending_today));
        trendingTabs.addTab(trendingTabs.newTab().setText(R.string.trending_this_week));
        trendingTabs.addTab(trendingTabs.newTab().setText(R.string.trending_this_month));
        // Only a change of tab swaps the fragment. Reselecting the current tab does nothing.
        trendingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTrending(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The listener is set before the initial selection below, so that selection triggers it
        // and shows the first fragment. Every selection builds a new fragment instance, so going
        // back to a tab reloads it.
        binding.bottomNavView.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            trendingTabs.setVisibility(id == R.id.nav_trending ? View.VISIBLE : View.GONE);
            if (id == R.id.nav_home) showFragment(new PostTabsFragment());
            if (id == R.id.nav_my_news) showFragment(new MyNewsFragment());
            // Reuses whichever trending tab was selected last. On the first visit that is Today,
            // because TabLayout selects the first tab added.
            if (id == R.id.nav_trending) showTrending(trendingTabs.getSelectedTabPosition());
            if (id == R.id.nav_videos) showFragment(new VideoFragment());
            if (id == R.id.nav_premium) showFragment(new PremiumFragment());
            return true;
        });
        // Skipped after recreation, when the fragment manager and the navigation view restore
        // their own state. The extra opens My News only when it equals "my_news"; any other value,
        // or none, opens Home.
        if (savedInstanceState == null) {
            binding.bottomNavView.setSelectedItemId("my_news".equals(getIntent().getStringExtra("navigate_to_tab"))
                    ? R.id.nav_my_news : R.id.nav_home);
        }
    }

    private void showTrending(int position) {
        // Any position other than 1 or 2 falls back to Today. For example, -1 (no tab selected)
        // yields a TodayFragment.
        showFragment(position == 2 ? new ThisMonthFragment() : position == 1 ? new ThisWeekFragment() : new TodayFragment());
    }

    private void showFragment(Fragment fragment) {
        // replace drops whatever fragment the container held. Nothing goes on the back stack, so
        // Back leaves the activity instead of returning to the previous tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }

    public void hideToolbar() {
        binding.appBar.setVisibility(View.GONE);
    }

    public void showToolbar() {
        binding.appBar.setVisibility(View.VISIBLE);
    }

    public void showBottomNavigation() {
        binding.bottomNavView.setVisibility(View.VISIBLE);
    }

    /**
     * Selecting the item runs the bottom navigation listener, so Home is both highlighted and
     * shown as a new PostTabsFragment.
     */
    public void navigateBackToHome() {
        binding.bottomNavView.setSelectedItemId(R.id.nav_home);
    }

    @Override
    public void onPostSelected(Post post) {
        if (AppPreferences.isSkipSummary(this)) {
            Intent intent = new Intent(this, CompleteNews.class);
            intent.putExtra("post_id", post.getPostId());
            intent.putExtra("post_url", Utils.getSourceUrl(post.getContent().postContent));
            intent.putExtra("post_title", post.getTitle().postTitle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NewsLoader.class);
            intent.putExtra("post_id", post.getPostId());
            intent.putExtra("post_title", post.getTitle().postTitle);
            intent.putExtra("post_content", post.getContent().postContent);
            intent.putExtra("post_image_url", post.getPostImageUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onYoutubeVideoClick(YoutubeVideo youtubeVideo) {
        Intent intent = new Intent(this, VideoPlayingActivity.class);
        // Sends both the extracted video id and the full URL, so the player receives each form.
        intent.putExtra("youtube_video_id", Utils.getVideoIdFromYoutubeUrl(youtubeVideo.getVideoUrl()));
        intent.putExtra("youtube_video_title", youtubeVideo.getVideoTitle());
        intent.putExtra("youtube_video_url", youtubeVideo.getVideoUrl());
        startActivity(intent);
    }

    @Override
    public void onTrendingNewsSelected(TrendingNews trendingNews) {
        startActivity(new Intent(this, CompleteNews.class).putExtra("post_title", trendingNews.getNewsTitle())
                .putExtra("post_url", trendingNews.getNewsUrl()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem notificationItem = menu.findItem(R.id.main_menu_action_recent_notifications);
        // Same badge rule as RssFeedsActivity: a long gap turns the badge on until it is clicked.
        if (Utils.checkTimeGapForNotificationBadge(this) >= 300L) {
            AppPreferences.setNotificationBadgeStatus(this, true);
        }
        if (AppPreferences.getNotificationBadgeStatus(this)) {
            notificationItem.setActionView(R.layout.badge_for_notification_icon);
            // An action view takes over the item's normal clicks. The badge therefore forwards to
            // onOptionsItemSelected itself, then removes the badge and clears the stored status.
            FrameLayout badge = (FrameLayout) notificationItem.getActionView();
            badge.setOnClickListener(v -> {
                onOptionsItemSelected(notificationItem);
                notificationItem.setActionView(null);
                AppPreferences.setNotificationBadgeStatus(this, false);
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.main_menu_action_recent_notifications) {
            startActivity(new Intent(this, RecentNotificationsActivity.class));
        } else if (id == R.id.main_menu_action_search) {
            startActivity(new Intent(this, SearchActivity.class).putExtra("activityName", "mainActivity"));
        } else if (id == R.id.main_menu_action_download) {
            startActivity(new Intent(this, DownloadedNewsActivity.class));
        } else if (id == R.id.main_menu_action_remove_ads) {
            startActivity(new Intent(this, AppSubscriptionActivity.class));
        } else if (id == R.id.main_menu_action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.main_menu_action_exit) {
            finish();
        }
        // The return value always comes from the superclass, even when a branch above handled the
        // item.
        return super.onOptionsItemSelected(item);
    }
}
