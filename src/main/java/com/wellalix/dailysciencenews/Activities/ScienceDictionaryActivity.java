/*
 * Looks up a search term typed into the toolbar SearchView or passed in as the "query" extra,
 * fetches a JSON array of matches with Volley, and lists each title in a RecyclerView. onCreate
 * must find the views and create wikiSearchResults before searchResults runs, because the request
 * and its callbacks use them. The response handler fills the shared wikiSearchResults list and
 * binds a freshly built adapter to it. A tapped result opens in a Custom Tab when Chrome is
 * installed and the subscription flag is set, otherwise in CompleteNews. Each submitted query is
 * also posted to the SearchApi endpoint through Retrofit.
 */
package com.wellalix.dailysciencenews.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.wellalix.dailysciencenews.AppController;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.adaptor.ScienceDictionaryAdapter;
import com.wellalix.dailysciencenews.communication.interfaces.SearchApi;
import com.wellalix.dailysciencenews.model.WikiSearchModel;
import com.wellalix.dailysciencenews.service.CustomTabHelper;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.Config;
import com.wellalix.dailysciencenews.util.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;

public class ScienceDictionaryActivity extends AppCompatActivity {

    private RecyclerView mRecyclerview;
    private ProgressBar mProgressbar;
    private SearchView searchView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Owned by the activity and handed to every adapter built in setWikiResultClickListener, so
     * clearing or adding here changes what the list shows once notifyDataSetChanged runs.
     */
    private ArrayList<WikiSearchModel> wikiSearchResults;
    /**
     * Null until the first response with at least one title, so the clear step in the response
     * handler checks it before notifying.
     */
    private ScienceDictionaryAdapter mAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;
    private MenuItem myActionMenuItem;

    private CustomTabHelper customTabHelper;
    /**
     * Read once in onCreate; together with subStatus it decides, on each click, between a Custom
     * Tab and the CompleteNews screen.
     */
    private boolean isChromeInstalled;
    private boolean subStatus;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * These two methods show the list and the spinner one at a time; after showProgressBar in
     * requestWikiSearches, the Volley callbacks switch back here.
     */
    private void hideProgressBar() {
        mRecyclerview.setVisibility(View.VISIBLE);
        mProgressbar.setVisibility(View.GONE);
    }

    private void showProgressBar() {
        mRecyclerview.setVisibility(View.GONE);
        mProgressbar.setVisibility(View.VISIBLE);
    }

    /**
     * Only building the URL can throw; the request itself runs asynchronously, and Volley delivers
     * both callbacks on the main thread, so they may touch views directly.
     */
    private void requestWikiSearches(final String query) throws MalformedURLException {
        showProgressBar();
        // Request A Json Array Request
        final JsonArrayRequest jsonArrayRequest;
        jsonArrayRequest = new JsonArrayRequest(Config.getWikiSearchUrl(query), new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {
                String Description;
                String Url;
                String TAG = "Search";
                StringBuilder result = new StringBuilder(); // Storage Class for the Search Query
                Log.d("TAG", "onResponse: " + response);
                try {
                    // The URL is rebuilt only for logging; if that fails, the error is logged and
                    // parsing continues.
                    Log.d(TAG, "Url: " + Config.getWikiSearchUrl(query));
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Log.d(TAG, "Url Error: " + e.getMessage());
                }
                try {
                    // Index 1 of the array holds the titles and index 3 the URLs at matching
                    // positions; indexes 0 and 2 are not read. An empty title array shows a toast
                    // and hides the spinner, and the code below still clears the old results, so
                    // the list ends up empty.
                    if (response.getJSONArray(1).length() == 0) {
                        Toast.makeText(ScienceDictionaryActivity.this, "No result found, try something else", Toast.LENGTH_SHORT).show();
                        hideProgressBar();
                    }

                    wikiSearchResults.clear(); // Clear the previous result
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                    // Example: [q, [t0, t1], x, [u0, u1]] yields two models, (t0, u0) and (t1,
                    // u1). The adapter is rebuilt, reattached and refreshed on each pass, so after
                    // the loop it shows the full list.
                    for (int i = 0; i < response.getJSONArray(1).length(); i++) {
                        final WikiSearchModel wikiSearchModel = new WikiSearchModel();


                        Description = response.getJSONArray(1).get(i).toString(); // Get All Titles
                        Url = response.getJSONArray(3).get(i).toString(); // Get All Urls

                        wikiSearchModel.setTitle(Description);
                        wikiSearchModel.setUrl(Url);

                        wikiSearchResults.add(wikiSearchModel);

                        // Creates a new adapter around wikiSearchResults; it has to exist before
                        // setAdapter below, because mAdapter is null on the first response.
                        setWikiResultClickListener();

                        mRecyclerview.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged(); // Notify Adapter

                        hideProgressBar();


                    }


                    for (int i = 0; i < wikiSearchResults.size(); i++) {
                        result.append(wikiSearchResults.get(i).getTitle()).append(" ").append(wikiSearchResults.get(i).getUrl());
                    }


                } catch (JSONException e1) {
                    // A missing index or a non-array entry lands here; the parse error is recorded
                    // to Crashlytics, and any models added before it stay in the list.
                    e1.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(new Throwable(e1.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network or HTTP failures only hide the spinner and record the error; the
                // previous results stay in the list.
                hideProgressBar();

                FirebaseCrashlytics.getInstance().recordException(new Throwable(error.getMessage()));
            }
        });
        // AppController holds the shared request queue; adding the request queues it for sending.
        AppController.getInstance().addToRequestQueue(jsonArrayRequest);

    }

    /**
     * Runs once from onCreate. A missing extras bundle or a null "query" throws
     * NullPointerException, which the catch-all logs; an empty string sends no request.
     */
    private void searchResults() {
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            String query = bundle.getString("query");
            if (!query.isEmpty()) {
                requestWikiSearches(query);
            }
        } catch (Exception e) {
            Log.e("Search", "Error: " + e.getMessage());
        }

    }

    /**
     * Sending Event to Analytics
     **/
    private void sendEventToFirebase() {
        Bundle bundle = new Bundle();
        // Logs one dictionary_activity event per onCreate, so a recreated activity logs again.
        bundle.putInt("dictionary_activity_opened", 1);

        mFirebaseAnalytics.logEvent("dictionary_activity", bundle);
    }

    /**
     * wiki result click listener
     **/
    private void setWikiResultClickListener() {
        // Builds a new adapter on each call instead of changing the old one; the caller must
        // attach it to mRecyclerview afterward.
        mAdapter = new ScienceDictionaryAdapter(wikiSearchResults, this, new ScienceDictionaryAdapter.OnWikiResultClickListener() {
            @Override
            public void onWikiResultClick(WikiSearchModel wikiSearchResult) {

                // Both flags are checked at click time but were read in onCreate, so a change in
                // subscription or Chrome install takes effect only after the activity is
                // recreated.
                if (isChromeInstalled && subStatus)
                    customTabHelper.showCustomTabs(wikiSearchResult.getUrl());
                else {
                    // CompleteNews receives the link under the "URL" key and the title under
                    // "TITLE".
                    Intent intent = new Intent(ScienceDictionaryActivity.this, com.wellalix.dailysciencenews.Activities.CompleteNews.class);
                    intent.putExtra("URL", wikiSearchResult.getUrl());
                    intent.putExtra("TITLE", wikiSearchResult.getTitle());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_science_dictionary);


        // Set up Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.science_dictionary_activity_toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // Enable the Up button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        //Custom Tabs Support
        subStatus = AppPreferences.checkSubcriptionStatus(this);
        // The flags and the tab helper are set before any request is made, so every click handler
        // built later finds them in place.
        isChromeInstalled = Utils.isPackageInstalled("com.android.chrome", getPackageManager()); // Check if Chrome is installed or not
        customTabHelper = new CustomTabHelper(this); // Create Instance
        customTabHelper.bindCustomTabsService(); //bind the helper to the Custom Tabs Service

        // Find IDs
        mRecyclerview = (RecyclerView) findViewById(R.id.dictionaryResultRecyclerView);

        // SetUp the Layout Manager
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(mLayoutManager);

        mProgressbar = (ProgressBar) findViewById(R.id.dictionaryProgressbar);

        // Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        sendEventToFirebase();

        // ArrayList
        wikiSearchResults = new ArrayList<>();
        // Called last, after the views and wikiSearchResults exist, because it may start a request
        // whose callbacks use them.
        searchResults();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_science_dictionary, menu);
        myActionMenuItem = menu.findItem(R.id.action_search);
        // Expanding the action view opens the SearchView as soon as the menu is built.
        myActionMenuItem.expandActionView();
        searchView = (SearchView) myActionMenuItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                try {
                    // A submitted query replaces the current results and is also reported to the
                    // server; if requestWikiSearches throws, insertSearch is skipped as well.
                    requestWikiSearches(query);
                    insertSearch(query);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Returning false lets the SearchView carry out its default submit action too.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Typing does nothing; searches run only on submit.
                return false;
            }
        });
        // return true so that the menu pop up is opened
        return true;
    }

    /**
     * Builds a new Retrofit RestAdapter on each call and sends the query through
     * SearchApi.insertSearch; the call is asynchronous and its outcome does not change the screen.
     */
    public void insertSearch(final String query) {

        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint("https://wellalix.com")
                .build();

        SearchApi api = adapter.create(SearchApi.class);

        api.insertSearch(query, new Callback<retrofit.client.Response>() {
            @Override
            public void success(retrofit.client.Response result, retrofit.client.Response response) {
                BufferedReader reader = null;
                String output = "";
                try {
                    reader = new BufferedReader(new InputStreamReader(result.getBody().in()));
                    // Reads the first line of the reply body; an IOException is printed and
                    // otherwise ignored.
                    output = reader.readLine();

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(RetrofitError error) {
                Log.e("AFNRetrofitError", error.toString());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The Up button finishes the activity and still passes the item on to the superclass.
        if (id == android.R.id.home) {
            finish();
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
