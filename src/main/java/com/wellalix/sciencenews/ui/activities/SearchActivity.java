/*
 * Runs a search screen. The user types a query into a toolbar SearchView. A query that contains
 * anything beyond plain ASCII is translated to English first, and then a PostsFragment built for
 * the resulting term replaces the contents of the fragment container. The SearchView comes from
 * the options menu, so it is created after onCreate and can be rebuilt. For that reason every
 * listener, lifecycle method and posted task reads the shared field currentSearchQuery to write
 * the query back into the view. Subscribed users see chips for their stored recent searches, and
 * their submitted queries are saved; other users see a banner ad. Back and up both return to the
 * screen named in the launching intent.
 */
package com.wellalix.sciencenews.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.databases.savedsearches.SavedSearches;
import com.wellalix.sciencenews.databases.usertopics.UserTopic;
import com.wellalix.sciencenews.databinding.ActivitySearchBinding;
import com.wellalix.sciencenews.models.postmodel.Post;
import com.wellalix.sciencenews.ui.fragments.PostsFragment;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;
import com.wellalix.sciencenews.utils.AppPreferences;
import com.wellalix.sciencenews.utils.TranslationManager;
import com.wellalix.sciencenews.utils.TranslationUtils;
import com.wellalix.sciencenews.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.Chip;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SearchActivity extends AppCompatActivity implements PostsFragment.PostListListener {
    private Context mContext;
    /**
     * Assigned only in onCreateOptionsMenu, so it is null during onCreate; every earlier use must
     * check for null.
     */
    private SearchView searchView;
    private boolean isUserSubscribed;
    private ActivitySearchBinding binding;
    private AdView adView;
    private LinearLayout adContainerView;
    /**
     * Holds the last query typed, picked or submitted. It starts empty, so the restore checks do
     * nothing until a query exists. After a translated submit it holds the user's original text,
     * not the translated term.
     */
    private String currentSearchQuery = "";
    private DatabaseViewModel databaseViewModel;
    /**
     * Value of the "activityName" extra. It is null when the extra is absent, which leads to the
     * default MainActivity route in navigateToHome.
     */
    private String callingActivity;
    /**
     * Value of the "target_tab" extra; navigateToHome forwards only the value "my_news".
     */
    private String targetTab;
    private TranslationManager translationManager;
    /**
     * Kept as a field so onDestroy can remove it.
     */
    private OnBackPressedCallback onBackPressedCallback;

    // Callback interface for translated search
    private interface SearchQueryCallback {
        /**
         * Gets the user's trimmed query and the term to search with; the two are the same string
         * when no translation took place.
         */
        void onTranslatedQuery(String originalQuery, String translatedQuery);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Get calling activity from intent
        Intent intent = getIntent();
        callingActivity = intent.getStringExtra("activityName");
        targetTab = intent.getStringExtra("target_tab");

        setupToolbar();
        mContext = this;

        // Setup modern back press handling
        setupModernBackNavigation();

        // The provider is scoped to this activity, so the same DatabaseViewModel survives
        // configuration changes.
        databaseViewModel = new ViewModelProvider(this).get(DatabaseViewModel.class);
        isUserSubscribed = AppPreferences.getSubscriptionStatus(mContext);

        // Initialize translation manager
        translationManager = TranslationManager.getInstance(mContext);

        // Show recent searches only for subscribed users
        if (isUserSubscribed) {
            binding.tvRecentSearches.setVisibility(View.VISIBLE);
            getRecentSearchesFromDb();
            // Subscribers get no banner, so the container's bottom margin is set to 0 at once; for
            // other users this call runs only when the ad fails to load.
            setMarginToZero(0);
        } else {
            loadAdMobBannerAd();
        }

        // Adds the trimmed text currently in the SearchView, not currentSearchQuery. Before the
        // menu has created the SearchView, a tap does nothing.
        binding.btnAddToTopics.setOnClickListener(v -> {
            if (searchView != null) {
                String query = searchView.getQuery().toString().trim();
                if (!query.isEmpty()) {
                    databaseViewModel.addUserTopic(new UserTopic(query));
                    Utils.showToast(mContext, "Topic added.");
                } else {
                    Utils.showToast(mContext, "Please enter a search term first.");
                }
            }
        });

        // Register fragment lifecycle callbacks to restore search view state
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
                        ensureSearchViewState();
                    }
                }, false
        );
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the query so that a recreated activity can put it back into its new SearchView.
        outState.putString("current_search_query", currentSearchQuery);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The default "" keeps the field non-null, so its isEmpty checks stay safe.
        currentSearchQuery = savedInstanceState.getString("current_search_query", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty stored query is skipped, so a box the user cleared is not rewritten with "".
        if (searchView != null && !currentSearchQuery.isEmpty()) {
            searchView.setQuery(currentSearchQuery, false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Store the current search query before pausing
        if (searchView != null) {
            // Only a non-empty query overwrites the field, so pausing with a blank box keeps the
            // earlier query. The close listener is the path that clears it.
            String query = searchView.getQuery().toString();
            if (!query.isEmpty()) {
                currentSearchQuery = query;
            }
        }
    }
    /**
     * Setup modern back navigation using OnBackPressedDispatcher
     */
    private void setupModernBackNavigation() {
        // Passing true enables the callback at once, so every system back press goes through
        // navigateToHome instead of simply finishing.
        onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateToHome();
            }
        };

        // Registered with this activity as lifecycle owner; onDestroy also removes it explicitly.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    /**
     * Navigate back to the calling screen
     */
    private void navigateToHome() {
        // Clean up before navigation
        Fragment searchFragment = getSupportFragmentManager().findFragmentByTag("search_fragment");
        // commitNow removes the results fragment synchronously, before the next activity starts
        // and this one finishes.
        if (searchFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(searchFragment)
                    .commitNow();
        }

        // Navigate to appropriate activity
        Intent intent;
        // Example: activityName "mainActivity" with target_tab "my_news" gives a MainActivity
        // intent carrying navigate_to_tab "my_news". Any other tab value, or an unknown or missing
        // activityName, gives a plain MainActivity intent.
        if ("myNewsActivity".equals(callingActivity)) {
            intent = new Intent(this, MyNewsActivity.class);
        } else if ("mainActivity".equals(callingActivity)) {
            intent = new Intent(this, MainActivity.class);
            // Pass the target tab information to MainActivity
            if ("my_news".equals(targetTab)) {
                intent.putExtra("navigate_to_tab", "my_news");
            }
        } else {
            // Default fallback
            intent = new Intent(this, MainActivity.class);
        }

        // Add flags to ensure proper activity stack management
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Start the target activity
        startActivity(intent);
        // Finishing takes this screen off the stack. With FLAG_ACTIVITY_CLEAR_TOP, the activities
        // above any instance of the target already in the task are cleared instead of a copy being
        // stacked on top.
        finish();
    }

    /**
     * Builds the banner in code, puts it into banner_container_search, and takes its size from
     * Utils.getAdmobAdSize before loading.
     */
    private void loadAdMobBannerAd() {
        adContainerView = findViewById(R.id.banner_container_search);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_home_banner));
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = Utils.getAdmobAdSize(this);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int adError) {
                super.onAdFailedToLoad(adError);
                // When no banner loads, the container's bottom margin is set to 0, so no space is
                // held for it.
                setMarginToZero(0);
            }
        });
    }

    /**
     * Sets the fragment container's top margin and top padding to 90 px and its bottom margin to
     * bottomMargin; both callers pass 0. Any exception, such as the layout params not being
     * MarginLayoutParams, goes to Crashlytics instead of crashing the screen.
     */
    public void setMarginToZero(int bottomMargin) {
        try {
            View fragmentContainer = findViewById(R.id.search_fragment_container);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) fragmentContainer.getLayoutParams();
            lp.setMargins(0, 90, 0, bottomMargin);
            binding.searchFragmentContainer.setPadding(0, 90, 0, 0);
            // Setting the params again is what makes the changed margins take effect in a new
            // layout pass.
            binding.searchFragmentContainer.setLayoutParams(lp);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    private void getRecentSearchesFromDb() {
        // The observer follows this activity's lifecycle and fires again whenever the stored
        // searches change. Each non-empty list clears the group and rebuilds one chip per entry,
        // in list order. An empty or null list hides only the heading.
        databaseViewModel.getAllRecentSearches().observe(this, savedSearches -> {
            if (savedSearches != null && !savedSearches.isEmpty()) {
                binding.recentSearchesChipGroup.removeAllViews();
                for (int i = 0; i < savedSearches.size(); i++) {
                    SavedSearches savedSearch = savedSearches.get(i);
                    String searchTopic = savedSearch.getSearchTopic();
                    setupRecentSearchesChips(searchTopic);
                }
            } else {
                binding.tvRecentSearches.setVisibility(View.GONE);
            }
        });
    }

    private void setupRecentSearchesChips(String recentSearch) {
        // Inflated with no parent and without attaching, so the chip takes its layout params from
        // the chip group when addView runs.
        Chip searchChip = (Chip) getLayoutInflater().inflate(R.layout.recent_searches_material_chip, null, false);
        searchChip.setText(recentSearch);

        // Tapping a chip hides the recent-searches section and searches the stored text directly,
        // without the translation step used on submit.
        searchChip.setOnClickListener(v -> {
            binding.tvRecentSearches.setVisibility(View.GONE);
            binding.recentSearchesChipGroup.setVisibility(View.GONE);
            if (searchView != null) {
                searchView.setQuery(recentSearch, false);
                currentSearchQuery = recentSearch;
                binding.btnAddToTopics.setVisibility(View.VISIBLE);
            }
            setupPostsFragment(recentSearch);
        });

        // After the row is deleted, the observer in getRecentSearchesFromDb rebuilds the chips
        // from the updated list if any remain. If none remain, the group stays empty and the
        // heading is hidden.
        searchChip.setOnCloseIconClickListener(v -> {
            databaseViewModel.deleteRecentSearchByName(recentSearch);
            binding.recentSearchesChipGroup.removeAllViews();
        });

        binding.recentSearchesChipGroup.addView(searchChip);
    }

    private void setupToolbar() {
        // The title is cleared so the expanded SearchView has the toolbar to itself. The up arrow
        // is handled in onOptionsItemSelected.
        binding.toolbarSearch.setTitle("");
        setSupportActionBar(binding.toolbarSearch);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        binding.toolbarSearch.setBackgroundColor(getResources().getColor(R.color.color_main_appbar));
    }

    /**
     * Writes the query into the box without submitting it. The button is shown only when the query
     * has non-whitespace text: "  " is non-empty, so it is written back, but the button is hidden.
     */
    private void restoreSearchViewState() {
        if (searchView != null && !currentSearchQuery.isEmpty()) {
            searchView.setQuery(currentSearchQuery, false);

            if (!currentSearchQuery.trim().isEmpty()) {
                binding.btnAddToTopics.setVisibility(View.VISIBLE);
            } else {
                binding.btnAddToTopics.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The two nested posts write the query back on two later passes of the message loop.
     * clearFocus followed by requestFocus resets focus on the SearchView.
     */
    private void restoreSearchViewStateWithDelay() {
        if (searchView != null && !currentSearchQuery.isEmpty()) {
            // Use post to ensure the search view is fully initialized
            searchView.post(() -> {
                searchView.setQuery(currentSearchQuery, false);

                // Additional attempt on the next frame for reliability
                searchView.post(() -> {
                    searchView.setQuery(currentSearchQuery, false);
                    // Reset focus
                    searchView.clearFocus();
                    searchView.requestFocus();
                });
            });
        }
    }

    /**
     * Additional method to ensure search view state is maintained across fragment transitions
     */
    private void ensureSearchViewState() {
        // The 100 ms delay lets the write land after the fragment view creation that triggered it.
        // The condition is checked again inside, because the query may be cleared before the delay
        // ends.
        if (searchView != null && !currentSearchQuery.isEmpty()) {
            // Use postDelayed to ensure the search view state is restored after fragment transitions
            searchView.postDelayed(() -> {
                if (searchView != null && !currentSearchQuery.isEmpty()) {
                    searchView.setQuery(currentSearchQuery, false);

                    // Ensure button visibility matches the search query
                    if (!currentSearchQuery.trim().isEmpty()) {
                        binding.btnAddToTopics.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnAddToTopics.setVisibility(View.GONE);
                    }
                }
            }, 100);
        }
    }

    private void setupPostsFragment(String searchTopic) {
        // Check if the activity is in a valid state before proceeding
        if (isFinishing() || isDestroyed()) {
            Log.d("SearchActivity", "Activity is finishing or destroyed, skipping fragment setup");
            return;
        }

        // Records the term actually searched. On the submit path this is the translated text, and
        // the callback sets the original back right after this method returns.
        currentSearchQuery = searchTopic;

        // Safely handle fragment transactions
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();

            // Check if FragmentManager is in a valid state
            if (fragmentManager.isDestroyed()) {
                Log.d("SearchActivity", "FragmentManager is destroyed, skipping fragment setup");
                return;
            }

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace drops the previous results fragment. The "search_fragment" tag is how
            // navigateToHome finds the fragment to remove it.
            transaction.replace(R.id.search_fragment_container,
                    PostsFragment.searchInstance(searchTopic), "search_fragment");
            // Use commitAllowingStateLoss to prevent crashes during activity lifecycle transitions
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Log.e("SearchActivity", "Error setting up posts fragment: " + e.getMessage());
        }

        // Ensure search view remains visible and properly managed
        if (searchView != null) {
            // The query is set now and again in a post, so it is applied once more after the
            // transaction's view changes.
            searchView.setQuery(searchTopic, false);
        }

        // Use a delayed approach to ensure the search view state is properly managed
        searchView.post(() -> {
            if (searchView != null) {
                searchView.setQuery(searchTopic, false);
                // Reset focus
                searchView.clearFocus();
                searchView.requestFocus();
            }
        });
    }

    @Override
    public void onPostSelected(Post post) {
        // By default, NewsLoader receives the id, title, content and image URL. With the
        // skip-summary preference on, CompleteNews receives the id and title plus a source URL
        // that Utils.getSourceUrl derives from the content.
        String postTitle = post.getTitle().postTitle;
        String postContent = post.getContent().postContent;
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", post.getPostId());
        bundle.putString("post_title", postTitle);
        bundle.putString("post_content", postContent);
        bundle.putString("post_image_url", post.getPostImageUrl());

        if (!AppPreferences.isSkipSummary(mContext)) {
            Intent intent = new Intent(SearchActivity.this, NewsLoader.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(SearchActivity.this, CompleteNews.class);
            intent.putExtra("post_id", post.getPostId());
            intent.putExtra("post_url", Utils.getSourceUrl(post.getContent().postContent));
            intent.putExtra("post_title", post.getTitle().postTitle);
            startActivity(intent);
        }

        // Captures the box text before leaving, so onResume can restore it on return.
        if (searchView != null) {
            String query = searchView.getQuery().toString();
            if (!query.isEmpty()) {
                currentSearchQuery = query;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        // Expanding the action view at once opens the screen with the search field already active.
        menuItem.expandActionView();
        searchView = (SearchView) menuItem.getActionView();

        // Restore the search query AFTER the view is initialized
        if (searchView != null) {
            if (!currentSearchQuery.isEmpty()) {
                searchView.setQuery(currentSearchQuery, false);
            }
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Any exception during submit is printed and swallowed. Returning false leaves
                // SearchView's default submit handling in place.
                try {
                    binding.recentSearchesChipGroup.setVisibility(View.GONE);
                    binding.tvRecentSearches.setVisibility(View.GONE);

                    if (query != null && !query.trim().isEmpty()) {
                        // Translate search query to English before fetching results
                        translateSearchQueryToEnglish(query.trim(), new SearchQueryCallback() {
                            @Override
                            public void onTranslatedQuery(String originalQuery, String translatedQuery) {
                                // Check if the activity is in a valid state before proceeding
                                if (isFinishing() || isDestroyed()) {
                                    Log.d("SearchActivity", "Activity is finishing or destroyed, skipping fragment setup in callback");
                                    return;
                                }

                                // Order matters: setupPostsFragment stores the translated term,
                                // and the next lines reset the field and the box to the original,
                                // so the user keeps seeing their own words.
                                setupPostsFragment(translatedQuery);
                                currentSearchQuery = originalQuery;
                                if (searchView != null) {
                                    searchView.setQuery(originalQuery, false);
                                }
                                // Show translation info if query was translated
                                if (!originalQuery.equals(translatedQuery)) {
                                    Utils.showToast(mContext, "Searching for: " + translatedQuery);
                                }
                            }
                        });
                        // Shown straight away, without waiting for the callback, which on the
                        // translation path can arrive later.
                        binding.btnAddToTopics.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnAddToTopics.setVisibility(View.GONE);
                    }

                    if (isUserSubscribed) {
                        if (query != null && !query.trim().isEmpty()) {
                            // Stores the untrimmed original query, never the translated term.
                            SavedSearches savedSearches = new SavedSearches(query);
                            databaseViewModel.addRecentSearch(savedSearches);
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every edit, so erasing the text leaves the field at "" and turns off the
                // restore paths.
                currentSearchQuery = newText;
                return false;
            }
        });

        searchView.setOnSearchClickListener(v -> {
            if (!currentSearchQuery.isEmpty()) {
                // Reopening the search field writes the stored query back into it.
                searchView.setQuery(currentSearchQuery, false);
            }
        });

        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            // When the box loses focus, the stored query is written back over whatever the view
            // shows.
            if (!hasFocus && !currentSearchQuery.isEmpty()) {
                searchView.setQuery(currentSearchQuery, false);
            }
        });

        searchView.setOnCloseListener(() -> {
            // Clearing the field stops the restore paths from refilling the box. Returning false
            // lets SearchView clear and collapse in its usual way.
            currentSearchQuery = "";
            binding.btnAddToTopics.setVisibility(View.GONE);
            return false;
        });

        searchView.post(() -> {
            // The restore is queued twice: ensureSearchViewState adds a third, delayed write on
            // top of the two posts here.
            restoreSearchViewStateWithDelay();
        });

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared and applies the query again through the delayed
        // restore.
        if (searchView != null && !currentSearchQuery.isEmpty()) {
            searchView.post(() -> {
                ensureSearchViewState();
            });
        }
        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow follows the same route as system back.
        if (item.getItemId() == android.R.id.home) {
            navigateToHome();
        }
        return super.onOptionsItemSelected(item);
    }

    // Method to translate search query to English
    private void translateSearchQueryToEnglish(String originalQuery, SearchQueryCallback callback) {
        // Basic check whether the query is already in English (plain ASCII letters, digits and punctuation)
        if (originalQuery.matches("^[a-zA-Z0-9\\s\\-.,!?]+$")) {
            // Query is likely already in English, proceed without translation
            callback.onTranslatedQuery(originalQuery, originalQuery);
            // A query made only of ASCII letters, digits, whitespace and - . , ! ? reaches the
            // callback synchronously with both arguments equal. "dark matter?" is searched
            // unchanged; a query with an apostrophe or a non-ASCII letter goes to translation
            // instead.
            return;
        }

        // Enable translation for this operation
        translationManager.enableTranslation("en");

        // Translate the search query to English
        TranslationUtils.translateText(originalQuery, mContext, new TranslationUtils.TextTranslationCallback() {
            @Override
            public void onSuccess(String translatedQuery) {
                Log.d("SearchActivity", "Translated search query: '" + originalQuery + "' -> '" + translatedQuery + "'");
                // The translated text becomes the search term, while the original is kept for the
                // box and currentSearchQuery.
                callback.onTranslatedQuery(originalQuery, translatedQuery);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (onBackPressedCallback != null) {
            // Detaches the back callback from the dispatcher.
            onBackPressedCallback.remove();
        }
    }
}
