/*
 * Searches posts from the screen My News opens and checks what a search leaves behind.
 * searchGlacier builds SearchActivity with the extras My News's button sets, submits "glacier" and
 * asserts its single result, so each test starts from one known result list. A subscriber's search
 * is kept as a recent-search chip and can be added as a topic that then shows as a tab in My News
 * after going back; a free user's search keeps nothing, and adding an empty search only shows a
 * prompt.
 */
package com.wellalix.sciencenews.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.AppRun;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;
import com.wellalix.sciencenews.utils.AppPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Searching posts from My News: results, recent searches (subscribers only) and topics. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private Application app;

    @Rule
    public final AppRun run = new AppRun();

    @Before
    public void start() {
        // Taken before each test, since the rule provides the application for the current run.
        app = RuntimeEnvironment.getApplication();
    }

    /** The search screen as My News's button opens it, with "glacier" searched. */
    private SearchActivity searchGlacier() {
        // activityName and target_tab are the extras My News's button sets; going back later turns
        // target_tab into navigate_to_tab on the home intent.
        Intent intent = new Intent(app, SearchActivity.class).putExtra("activityName", "mainActivity").putExtra("target_tab", "my_news");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Submitting true runs the search as pressing the keyboard's search key would.
        searchBox(search).setQuery("glacier", true);
        assertEquals(List.of("Glacier melt speeds up in the Alps"), AppRun.titles(AppRun.feed(search)));
        return search;
    }

    private static SearchView searchBox(SearchActivity search) {
        Toolbar toolbar = search.findViewById(R.id.toolbarSearch);
        // The search box is the action view of the toolbar's action_search item, so it exists only
        // after the menu has been created by setup.
        return (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
    }

    @Test
    public void searchKeepsARecentSearchForASubscriberAndAddsATopicToMyNews() {
        // The subscription flag is stored before the screen is built, so the search already runs
        // as a subscriber's.
        AppPreferences.saveSubscriptionStatus(app, true);
        SearchActivity search = searchGlacier();
        ChipGroup recent = search.findViewById(R.id.recentSearchesChipGroup);
        // The chip appears only after the search has been stored, so it is awaited.
        AppRun.waitUntil("a recent-search chip", () -> recent.getChildCount() == 1);
        assertEquals("glacier", ((Chip) recent.getChildAt(0)).getText().toString());

        search.findViewById(R.id.btnAddToTopics).performClick();
        // Back does not just finish: it starts the home screen with the tab to show, which is
        // taken and built below.
        search.getOnBackPressedDispatcher().onBackPressed();
        Intent back = shadowOf(search).getNextStartedActivity();
        assertEquals("my_news", back.getStringExtra("navigate_to_tab"));
        // Called before MainActivity is built from the back intent, with the same arguments
        // AppRun.home receives elsewhere.
        AppRun.chooseTopics(1, "Space");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        TabLayout myNewsTabs = home.findViewById(R.id.tabLayout);
        // My News holds exactly one tab, named after the search term that was added as a topic.
        AppRun.waitUntil("the topic's tab in My News", () -> myNewsTabs.getTabCount() == 1);
        assertEquals("glacier", myNewsTabs.getTabAt(0).getText().toString());
    }

    @Test
    public void aFreeUsersSearchLeavesNoRecentSearch() {
        SearchActivity search = searchGlacier();
        // Neither a chip nor a stored row, checked on screen and in the database.
        assertEquals(0, ((ChipGroup) search.findViewById(R.id.recentSearchesChipGroup)).getChildCount());
        // The predicate accepts the first value delivered, so the list is checked as soon as the
        // database answers.
        assertTrue(AppRun.value(new DatabaseViewModel(app).getAllRecentSearches(), list -> true).isEmpty());
    }

    @Test
    public void addingAnEmptySearchToTopicsOnlyAsksForATerm() {
        SearchActivity search = searchGlacier();
        // Clears the box without submitting, so the results stay on screen while the button reads
        // an empty term.
        searchBox(search).setQuery("", false);
        search.findViewById(R.id.btnAddToTopics).performClick();
        assertEquals("Please enter a search term first.", ShadowToast.getTextOfLatestToast());
        // No topic may be stored for the empty term; the toast is the only result.
        assertTrue(AppRun.value(new DatabaseViewModel(app).getAllUserTopics(), list -> true).isEmpty());
    }
}
