package com.wellalix.sciencenews.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.wellalix.sciencenews.R;

import org.junit.Rule;
import com.wellalix.sciencenews.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The science dictionary from the drawer: an opensearch from the toolbar, a result opened in CompleteNews. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryActivityTest {
    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void searchListsResultsAndOpensTheArticle() {
        MainActivity main = AppRun.mainActivity();
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.nav_dictionary, 0);
        DictionaryActivity activity = Robolectric.buildActivity(DictionaryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar_dictionary);
        AppRun.waitUntil(() -> toolbar.getMenu().findItem(R.id.action_dictionary_search) != null);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_dictionary_search).getActionView();
        searchView.setQuery("black", true);

        RecyclerView results = activity.findViewById(R.id.recylerview_dictionary);
        AppRun.waitUntil(() -> results.getAdapter().getItemCount() == 3);
        AppRun.row(results, 0).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteNews.class.getName(), intent.getComponent().getClassName());
        assertEquals("Black hole", intent.getStringExtra("post_title"));
        assertEquals("https://en.wikipedia.org/wiki/Black_hole", intent.getStringExtra("post_url"));
    }
}
