/*
 * Opens the dictionary from the drawer and submits a query through the toolbar's SearchView. One
 * test expects three results and checks that tapping the first opens CompleteNews with that
 * entry's title and address as extras. The other registers a 503 handler on AppRun's server for
 * /wiki/ before searching. It then expects a "Something went wrong" toast, a hidden progress bar
 * and an empty list.
 */
package com.wellalix.sciencenews.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

/** The science dictionary from the drawer: an opensearch from the toolbar, a result opened in CompleteNews. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryActivityTest {
    @Rule
    public final AppRun run = new AppRun();

    /** Opens the dictionary from the drawer and searches for the query from its toolbar. */
    private static DictionaryActivity search(String query) {
        MainActivity main = AppRun.mainActivity();
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.nav_dictionary, 0);
        DictionaryActivity activity = Robolectric.buildActivity(DictionaryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar_dictionary);
        // The toolbar menu may be inflated after setup, so the search item is awaited before its
        // action view is used.
        AppRun.waitUntil(() -> toolbar.getMenu().findItem(R.id.action_dictionary_search) != null);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_dictionary_search).getActionView();
        // Passing true submits the query, as pressing search on the keyboard would, so the request
        // starts; false would only fill in the text.
        searchView.setQuery(query, true);
        return activity;
    }

    @Test
    public void searchListsResultsAndOpensTheArticle() {
        DictionaryActivity activity = search("black");

        RecyclerView results = activity.findViewById(R.id.recylerview_dictionary);
        // Exactly three rows for "black" is what the server's answer yields, so a count of three
        // shows the whole response was parsed.
        AppRun.waitUntil(() -> results.getAdapter().getItemCount() == 3);
        AppRun.row(results, 0).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteNews.class.getName(), intent.getComponent().getClassName());
        assertEquals("Black hole", intent.getStringExtra("post_title"));
        assertEquals("https://en.wikipedia.org/wiki/Black_hole", intent.getStringExtra("post_url"));
    }

    @Test
    public void aFailedSearchIsReportedAndTheListStaysEmpty() {
        // The handler is registered before search runs, so the dictionary request to /wiki/ gets
        // this response.
        AppRun.server().createContext("/wiki/", exchange -> {
            // A length of -1 sends the 503 with no body.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        DictionaryActivity activity = search("black");

        AppRun.waitUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        // The progress bar must be hidden again after a failure, not left spinning.
        assertEquals(View.GONE, activity.findViewById(R.id.dictionaryProgressbar).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recylerview_dictionary)).getAdapter().getItemCount());
    }
}
