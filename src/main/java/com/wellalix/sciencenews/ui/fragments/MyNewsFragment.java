/*
 * Shows the user's saved topics as tabs over a ViewPager2 with one page per topic, or an
 * empty-state layout whose button opens SearchActivity. onViewCreated binds the custom tab
 * service, gets the DatabaseViewModel and reads the subscription flag. When the network is up it
 * observes the topics LiveData; when it is down it starts RssFeedsActivity instead.
 * currentUserTopics holds the list the pager was last built from, so an emission rebuilds the
 * adapter and mediator only when the search topics differ. onDestroyView clears that snapshot, and
 * onResume observes again while it is null. onPostSelected sends a tapped post to a custom tab,
 * CompleteNews or NewsLoader, depending on the subscription and the skip-summary preference.
 */
package com.wellalix.sciencenews.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.databases.usertopics.UserTopic;
import com.wellalix.sciencenews.databinding.FragmentMyNewsBinding;
import com.wellalix.sciencenews.models.postmodel.Post;
import com.wellalix.sciencenews.rss_feed.ui.activities.RssFeedsActivity;
import com.wellalix.sciencenews.ui.activities.CompleteNews;
import com.wellalix.sciencenews.ui.activities.ManageUserTopicsActivity;
import com.wellalix.sciencenews.ui.activities.NewsLoader;
import com.wellalix.sciencenews.ui.activities.SearchActivity;
import com.wellalix.sciencenews.ui.adapters.MyNewsAdapter;
import com.wellalix.sciencenews.ui.adapters.SearchFragmentPagerAdapter;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;
import com.wellalix.sciencenews.utils.AppPreferences;
import com.wellalix.sciencenews.utils.ChromeCustomTabHelper;
import com.wellalix.sciencenews.utils.Utils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for displaying user's personalized news categories and related articles.
 * Implements OnCategoryClickListener to handle category selection events.
 */
public class MyNewsFragment extends Fragment implements 
        MyNewsAdapter.OnCategoryClickListener,
        PostsFragment.PostListListener {

    // View binding
    private FragmentMyNewsBinding binding;

    // Utilities and helper classes
    private ChromeCustomTabHelper customTabHelper;
    /**
     * Scoped to this fragment by the ViewModelProvider in onViewCreated, so it lives as long as
     * the fragment rather than the activity.
     */
    private DatabaseViewModel databaseViewModel;
    private Context mContext;

    // Adapter and data
    private SearchFragmentPagerAdapter pagerAdapter;
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Copy of the topic list behind the current pager. Null means no pager has been built for the
     * current view, or the last emission had no topics.
     */
    private List<UserTopic> currentUserTopics;
    /**
     * Read once per view creation, so a subscription change made elsewhere takes effect only when
     * the view is created again.
     */
    private boolean isUserSubscribed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMyNewsBinding.inflate(inflater, container, false);
        return binding.getRoot();
}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("MyNewsFragment", "onViewCreated called");

        mContext = getContext();
        customTabHelper = new ChromeCustomTabHelper(mContext);
        // Bound here so that the loadCustomTab call in onPostSelected has the service ready.
        customTabHelper.bindCustomTabsService();
        databaseViewModel = new ViewModelProvider(this).get(DatabaseViewModel.class);
        isUserSubscribed = AppPreferences.getSubscriptionStatus(mContext);
        
        Log.d("MyNewsFragment", "User subscribed: " + isUserSubscribed);

        // Set up button click listeners
        binding.btnAddToTopics.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            // These extras tell SearchActivity where it was opened from. The menu action sends
            // "myNewsActivity" and no target_tab.
            intent.putExtra("activityName", "mainActivity");
            intent.putExtra("target_tab", "my_news");
            startActivity(intent);
        });

        // Check network and load data
        if (Utils.isNetworkAvailable(mContext)) {
            Log.d("MyNewsFragment", "Network available, loading user topics");
            loadUserTopics();
        } else {
            Log.d("MyNewsFragment", "Network unavailable");
            FirebaseCrashlytics.getInstance().log("Network unavailable in MyNewsFragment");
            Intent myIntent = new Intent(getActivity(), RssFeedsActivity.class);
            startActivity(myIntent);
        }
    }

    private void loadUserTopics() {
        Log.d("MyNewsFragment", "Loading user topics...");
        // Using the view lifecycle owner stops delivery after onDestroyView, when binding is null.
        databaseViewModel.getAllUserTopics().observe(getViewLifecycleOwner(), userTopicsLists -> {
            Log.d("MyNewsFragment", "User topics received: " + (userTopicsLists != null ? userTopicsLists.size() : "null"));
            
            // Null and empty lists are handled alike. Clearing the snapshot makes the next
            // non-empty list build the pager.
            if (userTopicsLists == null || userTopicsLists.isEmpty()) {
                Log.d("MyNewsFragment", "No user topics found, showing no topics layout");
                binding.noTopicsLayout.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
                currentUserTopics = null;
            } else {
                Log.d("MyNewsFragment", "User topics found, setting up content layout");
                binding.noTopicsLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);

                // Check if we need to recreate the ViewPager (topics changed)
                boolean topicsChanged = currentUserTopics == null || !areUserTopicsEqual(currentUserTopics, userTopicsLists);
                
                if (topicsChanged) {
                    Log.d("MyNewsFragment", "User topics changed, recreating ViewPager");
                    // A copy, so the snapshot does not share list structure with the emitted list.
                    currentUserTopics = new ArrayList<>(userTopicsLists);

                    // Create new adapter and tab layout mediator
                pagerAdapter = new SearchFragmentPagerAdapter(getChildFragmentManager(), getLifecycle(), userTopicsLists);

                // Tab titles are read from the new adapter by position, so tab i shows the name of
                // topic i.
                tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) ->
                        tab.setText(pagerAdapter.getUserTopicName(position)));

                // Set up ViewPager2
                binding.viewPager.setAdapter(pagerAdapter);
                // Keeps one page on each side of the current one alive.
                binding.viewPager.setOffscreenPageLimit(1);
        
                // Attach the mediator to the new ViewPager
                if (!tabLayoutMediator.isAttached()) {
                    tabLayoutMediator.attach();
                }
                    Log.d("MyNewsFragment", "Content layout setup complete");
                } else {
                    Log.d("MyNewsFragment", "User topics unchanged, skipping ViewPager recreation");
                }
            }
        });
    }

    /**
     * Replaces whatever is in myNewsPostFrameLayout with a search-mode PostsFragment. The commit
     * runs asynchronously.
     */
    private void setupSearchFragment(String searchTerm) {
        PostsFragment postsFragment = PostsFragment.searchInstance(searchTerm);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.myNewsPostFrameLayout, postsFragment)
                .commit();
    }

    /**
     * The dialog cannot be cancelled, so the user must choose Retry, which recreates the host
     * activity, or Exit, which finishes it. The null checks cover a fragment that has been
     * detached by the time a button is pressed.
     */
    private void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("No Network Connection");
        builder.setCancelable(false);
        builder.setPositiveButton("Retry", (dialog, i) -> {
            if (getActivity() != null) {
                getActivity().recreate();
            }
        });
        builder.setNegativeButton("Exit", (dialog, i) -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // OnCategoryClickListener implementation
    @Override
    public void onCategoryClick(UserTopic selectedTopic) {
        // The topic's search term, not its display name, drives the child post list.
        setupSearchFragment(selectedTopic.getSearchTopic());
    }

    // PostListListener implementation
    @Override
    public void onPostSelected(Post mPost) {
        String postTitle = mPost.getTitle().postTitle;
        String postContent = mPost.getContent().postContent;

        Bundle bundle = new Bundle();
        // This bundle is used only by the NewsLoader paths; the CompleteNews path sets its own
        // extras.
        bundle.putInt("post_id", mPost.getPostId());
        bundle.putString("post_title", postTitle);
        bundle.putString("post_content", postContent);
        bundle.putString("post_image_url", mPost.getPostImageUrl());

        // Routing: a subscriber with skip-summary on and Chrome installed gets a custom tab on the
        // source URL taken from the post content. Without Chrome, that subscriber gets
        // CompleteNews. Everyone else gets NewsLoader with the bundle.
        if (isUserSubscribed) {
            if (AppPreferences.isSkipSummary(mContext)) {
                if (Utils.isChromeInstalled(getActivity().getPackageManager())) {
                    customTabHelper.loadCustomTab(Utils.getSourceUrl(mPost.getContent().postContent));
                } else {
                    Intent intent = new Intent(getActivity(), CompleteNews.class);
                    intent.putExtra("post_id", mPost.getPostId());
                    intent.putExtra("post_url", Utils.getSourceUrl(mPost.getContent().postContent));
                    intent.putExtra("post_title", mPost.getTitle().postTitle);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(getActivity(), NewsLoader.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getActivity(), NewsLoader.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    // Menu handling
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // Adds this fragment's items to the host's menu before the superclass handles the menu.
        inflater.inflate(R.menu.menu_my_news, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
        public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Both actions only start an activity. The method still returns the superclass result, so
        // the item counts as handled only if the superclass says so.
        if (id == R.id.action_add_topics) {
            Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
            searchIntent.putExtra("activityName", "myNewsActivity");
            startActivity(searchIntent);
        } else if (id == R.id.action_manage_topics) {
            Intent manageIntent = new Intent(getActivity(), ManageUserTopicsActivity.class);
            startActivity(manageIntent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Only reload if we don't have topics loaded and network is available
        if (Utils.isNetworkAvailable(mContext) && currentUserTopics == null) {
            loadUserTopics();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any later use of binding throws, so only callbacks tied to the view lifecycle may touch
        // it.
        binding = null; // Avoid memory leaks
        // The snapshot describes the pager of the view just destroyed, so a new view rebuilds it.
        currentUserTopics = null;
    }

    /**
     * Compares two lists of UserTopic objects to determine if they are equal.
     * Two lists are considered equal if they have the same size and contain
     * UserTopic objects with the same search topics in the same order.
     *
     * @param list1 The first list of UserTopic objects
     * @param list2 The second list of UserTopic objects
     * @return true if the lists are equal, false otherwise
     */
    private boolean areUserTopicsEqual(List<UserTopic> list1, List<UserTopic> list2) {
        // Handle null cases
        if (list1 == null && list2 == null) {
            return true;
        }
        if (list1 == null || list2 == null) {
            return false;
        }
        
        // Check size
        if (list1.size() != list2.size()) {
            return false;
        }
        
        // Check each topic by comparing search topics
        for (int i = 0; i < list1.size(); i++) {
            UserTopic topic1 = list1.get(i);
            UserTopic topic2 = list2.get(i);
            
            // Only search topics are compared, and getSearchTopic on the first list's elements
            // must be non-null for equals to be called on it.
            if (!topic1.getSearchTopic().equals(topic2.getSearchTopic())) {
                return false;
            }
        }
        
        return true;
    }
}
