/*
 * Turns on the skip_summary preference from the settings screen opened through the main menu, then
 * searches "glacier" from the same menu. The first result must then start CompleteNews, so the
 * stored setting changes where a search result leads.
 */
package com.wellalix.sciencenews.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.SwitchPreferenceCompat;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.AppRun;
import com.wellalix.sciencenews.ui.activities.CompleteNews;
import com.wellalix.sciencenews.ui.activities.MainActivity;
import com.wellalix.sciencenews.ui.activities.SearchActivity;
import com.wellalix.sciencenews.ui.activities.SettingsActivity;
import com.wellalix.sciencenews.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings from the main menu: turning on "skip summary" makes a search result open the full article. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void skipSummaryOpensSearchResultsAsFullArticles() {
        MainActivity main = AppRun.mainActivity();
        shadowOf(main).clickMenuItem(R.id.main_menu_action_settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The settings fragment lives in the R.id.settings container, and the switch is found by
        // its preference key.
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        SwitchPreferenceCompat skipSummary = fragment.findPreference("skip_summary");
        // performClick toggles the switch and stores the value, which is read back through
        // AppPreferences.
        skipSummary.performClick();
        assertTrue(AppPreferences.isSkipSummary(settings));

        shadowOf(main).clickMenuItem(R.id.main_menu_action_search);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Toolbar toolbar = search.findViewById(R.id.toolbarSearch);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("glacier", true);
        // With skip_summary on, tapping the first result starts CompleteNews rather than the
        // summary screen.
        AppRun.row(AppRun.feed(search), 0).performClick();
        assertEquals(CompleteNews.class.getName(), AppRun.nextStarted(search));
    }
}
