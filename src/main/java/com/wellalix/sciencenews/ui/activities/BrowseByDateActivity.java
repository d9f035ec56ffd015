/*
 * Lets the user pick a date range and a category, then shows the matching posts in a PostsFragment
 * inside the news container. onCreate opens the range picker at once and starts observing the
 * stored categories. Later picks of a range or a spinner item rebuild the fragment from the shared
 * startDate, endDate and selectedCategoryId fields. A tapped post opens in a custom tab, in
 * CompleteNews or in NewsLoader, depending on subscription status and saved preferences.
 * Non-subscribers get a bottom banner ad; for subscribers, or when the ad fails to load, the
 * container's bottom margin is set to zero.
 */
package com.wellalix.sciencenews.ui.activities;

import prinerel.sdk.PrineRelView;
import prinerel.sdk.listener.PrineRelViewListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.databases.entities.UserCategories;
import com.wellalix.sciencenews.databinding.ActivityBrowseByDateBinding;
import com.wellalix.sciencenews.models.Categories;
import com.wellalix.sciencenews.models.postmodel.Post;
import com.wellalix.sciencenews.ui.fragments.PostsFragment;
import com.wellalix.sciencenews.ui.viewmodels.CommonViewModel;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;
import com.wellalix.sciencenews.utils.AppPreferences;
import com.wellalix.sciencenews.utils.ChromeCustomTabHelper;
import com.wellalix.sciencenews.utils.Utils;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Implements PostListListener so the PostsFragment it hosts can report taps back through
 * onPostSelected.
 */
public class BrowseByDateActivity extends AppCompatActivity implements PostsFragment.PostListListener {
    
    private Context mContext;
    private ActivityBrowseByDateBinding binding;
    private CommonViewModel commonViewModel;
    private DatabaseViewModel databaseViewModel;
    private ChromeCustomTabHelper customTabHelper;
    
    private boolean isUserSubscribed;
    private Set<String> selectedCategories;
    /**
     * Stays null until a spinner item is chosen, and is passed as it is to PostsFragment along
     * with the dates.
     */
    private String selectedCategoryId;
    private List<Categories> categoriesList = new ArrayList<>();
    /**
     * Kept in the same order as categoryNamesList, so spinner position i maps to
     * userCategoriesList.get(i); the item click listener relies on this.
     */
    private List<UserCategories> userCategoriesList = new ArrayList<>();
    private List<String> categoryNamesList = new ArrayList<>();
    /**
     * Both are set by the date picker as UTC day strings with a time suffix, and stay null until a
     * range is confirmed.
     */
    private String startDate;
    private String endDate;
    PrineRelView bannerAd;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = ActivityBrowseByDateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        setupToolbar();
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        databaseViewModel = new ViewModelProvider(this).get(DatabaseViewModel.class);
        // Read once here; it decides both whether an ad is shown and which branch onPostSelected
        // takes.
        isUserSubscribed = AppPreferences.getSubscriptionStatus(mContext);
        Utils.infoLog("subStatus", "User subscribed: " + isUserSubscribed);
        selectedCategories = AppPreferences.getSelectedCategories(mContext);
        customTabHelper = new ChromeCustomTabHelper(mContext);
        // The custom tab service is bound up front so that loadCustomTab in onPostSelected can use
        // it later.
        customTabHelper.bindCustomTabsService();

        getCategoriesFromRoomDb();
        showDatePickerDialog();

        if (isUserSubscribed) {
            // Subscribers see no ad, so the container's bottom margin is removed.
            setMarginToZero(0);

        } else {
            showBottomBannerAd();
        }

        // Spinner taps only store the category id unless a date range already exists; in that case
        // the fragment is rebuilt straight away with the new id.
        binding.categoriesSpinner.setOnItemClickListener((parent, selectedView, position, id) -> {
            // Guards get() on an empty list; selectedCategoryId keeps its previous value in that
            // case.
            if (userCategoriesList.size() == 0) {
                Utils.showToast(mContext, "No categories available, please select categories");
            } else {
                selectedCategoryId = String.valueOf(userCategoriesList.get(position).getCategoryId());
            }
            if (endDate != null && startDate != null) {
                setupPostFragment(startDate, endDate, selectedCategoryId);
            }
        });

    }

    /**
     * Builds a banner view for the ad unit in the string resource; the listener either places the
     * returned view in the container or collapses the margin.
     */
    public void showBottomBannerAd() {
        Utils.infoLog("Prinerel", "banner ad called newsloader");
        bannerAd = new PrineRelView(this, this.getString(R.string.prinerel_complete_banner), new PrineRelViewListener() {
            @Override
            public void onReady(String network, int ecpm, View nView) {
                String TAG = "PrinerelBtmBnrNewsloader";
                LinearLayout layout = findViewById(R.id.banner_container_browse_by_date);
                // Clearing first means a repeated onReady replaces the old ad instead of stacking
                // a second one.
                layout.removeAllViews();

                // A View can have only one parent, and addView throws if nView is still attached
                // elsewhere, so it is detached from any earlier parent first.
                if (nView.getParent() != null && nView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) nView.getParent()).removeAllViews();
                }
                layout.addView(nView);
                Log.i(TAG, "Ready with " +  network + ecpm);
            }

            @Override
            public void onFail(int errCode) {
                // With no ad to show, the bottom margin is dropped so no empty gap stays under the
                // list.
                setMarginToZero(0);
                String TAG = "PrinerelBtmBnrNewsloader";
                Log.i(TAG, "Failed to Load" + errCode);
            }

            @Override
            public void onClick(String s) {

            }
        }, null);
        bannerAd.load("NewsLoaderBottomBanner");
    }

    /**
     * Sets the news container's margins to top 30 px and bottom margin px, and its top padding to
     * 30 px. Any exception, such as the cast failing when the params are not MarginLayoutParams,
     * goes to Crashlytics instead of crashing the screen.
     */
    public void setMarginToZero(int margin) {
        try {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) findViewById(R.id.newsLoaderContainerInBrowseByDate).getLayoutParams();
            params.setMargins(0, 30, 0, margin);
            binding.newsLoaderContainerInBrowseByDate.setPadding(0, 30, 0, 0);
            binding.newsLoaderContainerInBrowseByDate.setLayoutParams(params);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.browseByDateToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * replace() swaps out whatever fragment the container held, so each new range or category
     * shows a single fresh list.
     */
    private void setupPostFragment(String startDate, String endDate, String categoryId) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.newsLoaderContainerInBrowseByDate, PostsFragment.postByDateInstance(true, startDate, endDate, categoryId))
                .commit();
    }

    /**
     * Builds the spinner entries. A synthetic "All" entry with id 0 goes first when
     * isCategoryAvailable(0) returns 1, and stored rows with id 0 are skipped, so stored [0, 5, 7]
     * with the flag set gives [All(0), 5, 7].
     */
    private void getCategoriesFromRoomDb() {
        // The observer clears userCategoriesList and categoryNamesList before refilling them,
        // so each new emission replaces the categories.
        databaseViewModel.getAllCategories().observe(this, userCategories -> {
            userCategoriesList.clear();
            categoryNamesList.clear();
            if (userCategories.isEmpty()) {
                Utils.showToast(mContext, "No categories available");
            } else {
                if (databaseViewModel.isCategoryAvailable(0) == 1) {
                    UserCategories allCategory = new UserCategories();
                    allCategory.setCategoryId(0);
                    allCategory.setCategoryName("All");
                    userCategoriesList.add(allCategory);
                }
                for (UserCategories category : userCategories) {
                    // Each row is copied into a new UserCategories rather than keeping the
                    // observed instance.
                    UserCategories userCategory = new UserCategories(category.getCategoryId(),
                            category.getCategoryName(),
                            category.isCategoryAvailable());
                    if (userCategory.getCategoryId() == 0) {
                        continue;
                    }
                    userCategoriesList.add(userCategory);
                }
                for (UserCategories category : userCategoriesList) {
                    categoryNamesList.add(category.getCategoryName());
                }
                // A new adapter is built over categoryNamesList on every non-empty emission, in
                // the same order as userCategoriesList.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categoryNamesList);
                binding.categoriesSpinner.setAdapter(adapter);
            }
        });
    }

    /**
     * Each call builds and shows a new range picker; the toolbar date item calls this again to
     * change the range.
     */
    private void showDatePickerDialog() {
        MaterialDatePicker.Builder<Pair<Long, Long>> materialDateBuilder = MaterialDatePicker.Builder.dateRangePicker();
        materialDateBuilder.setTitleText("SELECT DATE");
        final MaterialDatePicker<Pair<Long, Long>> materialDatePicker = materialDateBuilder.build();
        materialDatePicker.show(getSupportFragmentManager(), "DATE_PICKER");
        //EVENT
        materialDatePicker.addOnPositiveButtonClickListener(selection -> {
            Long startDateSelection = selection.first;
            Long endDateSelection = selection.second;
            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            startDate = utcFormat.format(new Date(startDateSelection));
            endDate = utcFormat.format(new Date(endDateSelection));
            startDate += "T00:00:00";
            endDate += "T23:59:59";
            Utils.infoLog("SelectedDate", "Start: " + startDate + " End: " + endDate);
            // Uses whatever category is selected at that moment, which may still be null.
            setupPostFragment(startDate, endDate, selectedCategoryId);
        });
    }

    @Override
    public void onPostSelected(Post post) {
        String postTitle = post.getTitle().postTitle;
        String postContent = post.getContent().postContent;

        // This bundle is used only by the NewsLoader branches below.
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", post.getPostId());
        bundle.putString("post_title", postTitle);
        bundle.putString("post_content", postContent);
        bundle.putString("post_image_url", post.getPostImageUrl());

        if (isUserSubscribed) {
            if (AppPreferences.isSkipSummary(mContext)) {
                if (Utils.isChromeInstalled(getPackageManager())) {
                    if (AppPreferences.isUnifiedTranslationEnabled(mContext)) {
                        customTabHelper.loadCustomTab(Utils.getTranslateUrl(mContext, Utils.getSourceUrl(post.getContent().postContent)));
                    } else {
                        customTabHelper.loadCustomTab(Utils.getSourceUrl(post.getContent().postContent));
                    }
                } else {
                    // Without the browser, the source URL is shown in-app with the post id and
                    // title.
                    Intent intent = new Intent(this, CompleteNews.class);
                    intent.putExtra("post_id", post.getPostId());
                    intent.putExtra("post_url", Utils.getSourceUrl(post.getContent().postContent));
                    intent.putExtra("post_title", post.getTitle().postTitle);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(this, NewsLoader.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            // Non-subscribers always get the NewsLoader summary screen.
            Intent intent = new Intent(this, NewsLoader.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_browse_by_date, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home goes back; the date item reopens the picker. Both still fall through to super.
        if (id == android.R.id.home) {
            super.onBackPressed();
        } else if (id == R.id.action_select_date) {
            showDatePickerDialog();
        }
        return super.onOptionsItemSelected(item);
    }
}
