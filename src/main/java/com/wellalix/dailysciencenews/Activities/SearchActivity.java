/*
 * Runs a search screen where both the SearchView and the saved-search tags load a
 * RecyclerViewFragment of posts for a term into search_fragment_container. Saved terms come from
 * DatabaseHelperSavedSearches; getTags inflates one tag view per row and wires its tap and
 * long-press handlers, and a confirmed delete recreates the activity so the tags are rebuilt.
 * Submitting or tapping a term also posts it to the SearchApi endpoint. The subscription flag read
 * in onCreate decides whether a banner ad loads, whether submitted terms are saved, and which news
 * screen opens a chosen post.
 */
package com.wellalix.dailysciencenews.Activities;

import prinerel.sdk.PrineRelView;
import prinerel.sdk.listener.PrineRelViewListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.wellalix.dailysciencenews.Fragments.RecyclerViewFragment;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.TagLayout;
import com.wellalix.dailysciencenews.communication.interfaces.SearchApi;
import com.wellalix.dailysciencenews.model.Post;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.DatabaseHelperSavedSearches;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SearchActivity extends AppCompatActivity implements RecyclerViewFragment.PostListListener {
    public Cursor cursor;
    public List<String> tagList;
    public DatabaseHelperSavedSearches myDB;
    public LayoutInflater layoutInflater;
    /**
     * tagTextView holds the most recently inflated tag; the tag handlers attach to whichever view
     * it holds when they are called.
     */
    public TextView tagTextView, tv_recent_searches;
    public TagLayout tagLayout;
    public PrineRelView ad1;
    public FragmentManager fm;
    public SearchView searchView;
    public MenuItem myActionMenuItem;
    /**
     * Read once in onCreate and used later by the submit handler and onPostSelected.
     */
    public boolean subStatus;

    /**
     * Called from onCreate only for non-subscribers; the ready ad view arrives later in onReady.
     */
    public void bottomBannerAd() {
        PrineRelViewListener listener = new PrineRelViewListener() {
            @Override
            public void onReady(String network, int type, View view) {
                LinearLayout bannerLayout = findViewById(R.id.banner_container_search); // container of the bottom banner
                // The container is emptied and the ad view is detached from any previous parent
                // first, because Android refuses to add a view that still has a parent.
                bannerLayout.removeAllViews();
                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }
                bannerLayout.addView(view);
                String placement = "Ready with " + network + type;

            }

            @Override
            public void onFail(int error) {

                String placement = "Failed to Load" + error;

            }

            @Override
            public void onClick(String network) {

            }


        };
        // Kept in ad1 so onDestroy can release it.
        ad1 = new PrineRelView(this, getString(R.string.prinerel_banner), listener, null);
        ad1.load("SearchBanner");
    }

    /**
     * Must run right after tagTextView is set for a tag, because it attaches to the field's
     * current view and captures tag for the delete.
     */
    public void deletingTagOnLongPress(final String tag) {


        tagTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new AlertDialog.Builder(SearchActivity.this)
                        .setTitle("Confirm Remove")
                        .setMessage("Do you want to remove this topic from recent?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {

                                // A fresh helper on the application context does the delete; only
                                // a result of exactly 1 recreates the activity, which reruns
                                // onCreate and getTags so the removed tag disappears.
                                DatabaseHelperSavedSearches databaseHelperSavedSearches = new DatabaseHelperSavedSearches(getApplicationContext());
                                if (databaseHelperSavedSearches.deleteDataSaved(tag) == 1) {
                                    recreate();
                                }

                            }

                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {

                            }
                        })
                        .create()
                        .show();


                // Returning true reports the long press as handled, so no normal click follows
                // it.
                return true;

            }
        });
    }

    public void getTags() {

        // Column 1 of each row holds a saved term; an empty cursor hides the recent-searches
        // heading and adds no tags.
        cursor = myDB.getListContentsSaved();

        if (cursor.getCount() == 0) {

            tv_recent_searches.setVisibility(View.GONE);
        } else {


            tv_recent_searches.setVisibility(View.VISIBLE);

            while (cursor.moveToNext()) {


                // Arrays.asList of a single string gives a one-element list, so the inner loop
                // runs once per row.
                tagList = Arrays.asList(cursor.getString(1));
                String aStr = String.valueOf(tagList);

                for (int i = 0; i < tagList.size(); i++) {
                    String tag = tagList.get(i);


                    // Each tag gets its own inflated view; because tagTextView is reassigned, the
                    // two handler calls below must follow directly to bind to this tag's view.
                    View view = layoutInflater.inflate(R.layout.tag_layout, null, false);
                    tagTextView = view.findViewById(R.id.tagTextView);
                    tagTextView.setText(tag);

                    tagLayout.addView(view);
                    searchingNewsOnTagClick(tag);
                    deletingTagOnLongPress(tag);
                }


            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // The database helper and the views must exist before getTags runs at the end of onCreate.
        myDB = new DatabaseHelperSavedSearches(this); // Database Creation
        tv_recent_searches = (TextView) findViewById(R.id.tv_recent_searches);

        tagLayout = (TagLayout) findViewById(R.id.tagLayout);
        layoutInflater = getLayoutInflater();
        Toolbar toolbar = (Toolbar) findViewById(R.id.search_activity_toolbar);
        setSupportActionBar(toolbar);

        /*
          Enable the Up button
         */
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        //Init Subscription
        subStatus = AppPreferences.checkSubcriptionStatus(this);

        // Non-subscribers get the bottom banner; otherwise ad1 stays null, which onDestroy checks.
        if (!subStatus) {
            bottomBannerAd();
        }
        //Get Tags
        getTags();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        /*
          Inflate the menu this adds items to the action bar if it is present.
         */
        getMenuInflater().inflate(R.menu.menu_search, menu);
        myActionMenuItem = menu.findItem(R.id.action_search);
        myActionMenuItem.expandActionView();
        searchView = (SearchView) myActionMenuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Unlike a tag tap, a typed search replaces the results fragment without adding to
                // the back stack.
                fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment fragment = RecyclerViewFragment.newInstance(query); // Passing QueryString to Fragment
                ft.replace(R.id.search_fragment_container, fragment);
                ft.commit();
                insertSearch(query);
                // Only subscribers save terms, and only when checkRepeatSaved returns true for the
                // query.
                if (subStatus) {
                    if (myDB.checkRepeatSaved(query) && query != null) {
                        myDB.addDataSaved(query);
                    }
                }

                // Returning false lets the SearchView run its default submit action too.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                return false;
            }
        });
        return true;
    }

    @Override
    public void onDestroy() {
        // ad1 is null when the banner was never loaded, as for subscribers.
        if (ad1 != null) {
            ad1.destroy();
        }

        super.onDestroy();
    }

    /**
     * Follows the same ordering rule as deletingTagOnLongPress: it binds to the current
     * tagTextView and captures tag. A tap reports the tag and pushes a results fragment onto the
     * back stack, so Back returns to the earlier content.
     */
    public void searchingNewsOnTagClick(final String tag) {


        tagTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                insertSearch(tag);
                // Fragment Manager
                fm = getSupportFragmentManager();
                // Fragment Transaction
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.search_fragment_container, RecyclerViewFragment.newInstance(tag));
                ft.addToBackStack(null);
                ft.commit();
            }
        });

    }

    /**
     * Makes the same asynchronous call as the dictionary screen: a new RestAdapter per call, the
     * first line of a successful reply read, and failures logged.
     */
    public void insertSearch(final String query) {

        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint("https://wellalix.com")
                .build();

        SearchApi api = adapter.create(SearchApi.class);

        api.insertSearch(query, new Callback<Response>() {
            @Override
            public void success(Response result, Response response) {
                BufferedReader reader = null;
                String output = "";
                try {
                    reader = new BufferedReader(new InputStreamReader(result.getBody().in()));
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
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Up finishes the activity and then falls through; the settings check below cannot match
        // the home id.
        if (id == android.R.id.home) {
            finish();
            super.onBackPressed();
        }

        if (id == R.id.action_settings) {
            startActivity(new Intent(this, com.wellalix.dailysciencenews.Activities.Settings.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostSelected(Post post, boolean showImagePreview) {
        /**
         * Launch the news loader activity from here
         **/
        Bundle bundle = new Bundle();
        // Copies the post fields into the extras under lowercase keys; subscribers get NewsLoader
        // and others NewsLoaderNew, both with the same bundle.
        bundle.putInt("id", post.getId());
        bundle.putString("title", post.getTitle());
        bundle.putString("date", post.getDate());
        bundle.putString("content", post.getContent());
        bundle.putString("url", post.getUrl());
        bundle.putString("featuredImage", post.getFeaturedImageUrl());

        if (subStatus) {
            Intent intent = new Intent(this, NewsLoader.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NewsLoaderNew.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

}
