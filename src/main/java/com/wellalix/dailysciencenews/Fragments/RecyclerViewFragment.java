/*
 * Fetches article lists from remote JSON endpoints and shows them in a swipe-to-refresh, endlessly
 * scrolling list. The arguments read in onCreate choose between a search query, a saved set of
 * categories, one category id, or the two fixed feeds for ids 111 and 112; loadPosts turns that
 * choice into a request URL. Every response is appended to postList, de-duplicated and pushed to
 * the adapter. The scroll listener calls loadNextPage near the end of the list, and isLoading and
 * mPreviousPostNum stop overlapping or repeated page requests. Item clicks go to the host
 * activity, which must implement PostListListener.
 */
package com.wellalix.dailysciencenews.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.wellalix.dailysciencenews.Activities.ScienceDictionaryActivity;
import com.wellalix.dailysciencenews.AppController;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.adaptor.MyRecyclerViewAdaptor;
import com.wellalix.dailysciencenews.model.Post;
import com.wellalix.dailysciencenews.util.JSONParser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;

/**
 * Fragment displaying a list of articles
 */
public class RecyclerViewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle key for the category id. The fragment reads it in onCreate, with -1 when a bundle has
     * only a query.
     */
    public static final String CAT_ID = "id";
    private static final String TAG = "AFNGeneralTAG";
    /**
     * Bundle key for the search query. It is also used as the extra name when an empty search
     * opens the dictionary activity.
     */
    public static final String QUERY = "query";
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Owned by the fragment rather than its view, so loaded posts outlive onDestroyView. The
     * adapter receives this same list, so changes only need a notify call.
     */
    private ArrayList<Post> postList = new ArrayList<>();

    /**
     * Static, so it holds whatever category set the most recent home-feed load of any instance
     * read from preferences.
     */
    public static Set<String> selectedCats;
    public Context thisFragmentContext;
    private PostListListener mListener;
    private MyRecyclerViewAdaptor mAdaptor;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private FrameLayout mFramelayout;
    private TextView mLoadingView;
    /**
     * Set when a request is built and cleared in both response callbacks. While it is set, the
     * scroll listener won't start another page.
     */
    private boolean isLoading = false;
    private int mCatId;
    private int mPage = 1;
    /**
     * Size of postList after the last successful response. The scroll check compares it to
     * mPreviousPostNum.
     */
    private int mPostNum;
    /**
     * The next two fields are filled by the scroll listener and reused after a page loads to
     * restore the scroll position.
     */
    private int mVisibleItemCount;
    private int mPastVisibleItems;
    /**
     * Post count when the last next-page load started. A new page is only requested once mPostNum
     * grows past it. If a page adds nothing new, the two stay equal and paging stops until a
     * refresh.
     */
    private int mPreviousPostNum = 0;
    private String mQuery = "";
    /**
     * Worked out in loadPosts and read by the callbacks and item clicks, so each click tells the
     * host whether the list came from a search.
     */
    private boolean isSearch = false;

    //Required empty public constructor
    public RecyclerViewFragment() {

    }

    /**
     * A helper method to hide the loading view
     */
    private void hideLoadingView() {
        // Hide the loading message
        mLoadingView.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the URL for page from mQuery or mCatId, then queues a JSON array request whose
     * callbacks update postList and the views. A non-empty query always wins over the category id.
     */
    private void loadPosts(int page, boolean showToast) {

        // Set before the request so the scroll listener can't queue a second page while this one
        // is pending.
        isLoading = true;

        //Show Loading Toast
        if (showToast) {
            Toast.makeText(thisFragmentContext, getString(R.string.loading_articles), Toast.LENGTH_SHORT).show();
        }

        String mUrl = "";
        if (!mQuery.isEmpty()) {
            // User search is performed
            isSearch = true;
            // A query containing an underscore is not a text search: with the underscores removed,
            // it is used as a category filter, e.g. "_12" becomes categories=12.
            if (mQuery.contains("_")) {
                String query = mQuery.replace("_", "");    //remove underscore from mQuery
                mUrl = "https://sciencenews.example/wp-json/wp/v2/posts/?categories=" + query
                        + "&_fields=id,date,title,content,jetpack_featured_media_url&page=" + page;
            } else {
                try {
                    // The query is URL-encoded so spaces and symbols survive, e.g. "black hole"
                    // becomes "black+hole".
                    String q = URLEncoder.encode(mQuery, "UTF-8");              //URL-encode the search query
                    mUrl = "https://sciencenews.example/wp-json/wp/v2/posts?search=" + q
                            + "&_fields=id,date,title,content,jetpack_featured_media_url&page=" + page;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // User home page is requested
            isSearch = false;
            // Id 0 is the home feed, built from the categories the user saved in preferences.
            if (mCatId == 0) {
                //Read the selected categories from the preferences
                SharedPreferences readset = thisFragmentContext.getSharedPreferences("TABS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = readset.edit();
                selectedCats = readset.getStringSet("SELECTED_CATEGORIES", new HashSet<String>());
                editor.apply();
                // The set's toString form is reduced to a comma list: {"3","7"} prints as "[3,
                // 7]", and removing spaces and brackets gives "3,7" for the categories parameter.
                // Set order is not fixed, so the ids may come out in any order.
                String cats = selectedCats.toString();
                if (cats != null) {
                    String toRemove = " ";
                    String newStr = cats.replace(toRemove, "");
                    String toRemove2 = "[";
                    newStr = newStr.replace(toRemove2, "");
                    String toRemove3 = "]";
                    newStr = newStr.replace(toRemove3, "");
                    mUrl = "https://sciencenews.example/wp-json/wp/v2/posts/?categories=" + newStr
                            + "&_fields=id,date,title,content,jetpack_featured_media_url&page=" + page;
                    // With no saved categories the filter would be empty, so an unfiltered posts
                    // URL is used instead.
                    if (newStr.isEmpty()) {
                        mUrl = "https://sciencenews.example/wp-json/wp/v2/posts/?fields=id,date,title,content,jetpack_featured_media_url&page="
                                + page;
                    }
                }

            } else if (mCatId == 111) {
                // Ids 111 and 112 use fixed endpoints with no page parameter, and their responses
                // go to their own parsers below.
                mUrl = "https://apps.example/apis/trendingNews/trendingNewsScience.php";
            } else if (mCatId == 112) {
                mUrl = "https://apps.example/apis/sendingnotify/youtubeVideos/get_youtube_videos_api.php";
            } else {
                // User requested a specific category which is having id as catId
                isSearch = false;
                mUrl = "https://sciencenews.example/wp-json/wp/v2/posts?categories=" + mCatId
                        + "&_fields=id,date,title,content,jetpack_featured_media_url&page=" + page;
            }
        }
        // Final copy so the error callback can add the URL to the crash report.
        final String requestUrl = mUrl;

        //Create a request to fetch article cards and handle request response
        JsonArrayRequest arrayRequest = new JsonArrayRequest(mUrl,
                new Response.Listener <JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        // Stops the pull-to-refresh spinner, whether the refresh was started by a
                        // swipe or not.
                        mSwipeRefreshLayout.setRefreshing(false);

                        //A search without results opens the dictionary instead
                        if (JSONParser.parsePosts(response).size() == 0) {
                            // Only a search with no results leaves this screen: it opens the
                            // dictionary activity with the same query and finishes the host
                            // activity. An empty category page just adds nothing.
                            if(isSearch) {
                                Toast.makeText(thisFragmentContext, "No search result for " + mQuery, Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(getActivity(), ScienceDictionaryActivity.class);
                                i.putExtra(QUERY, mQuery);
                                startActivity(i);
                                if (getActivity() != null){
                                    getActivity().finish();
                                }
                            }
                        }

                        if (mCatId == 111) {
                            postList.addAll(JSONParser.parseTrendingPosts(response));
                        } else if (mCatId == 112){
                            postList.addAll(JSONParser.parseYouTubeVideos(response));
                        }else {
                            postList.addAll(JSONParser.parsePosts(response));
                        }

                        //Removing possible duplicates
                        Set <Post> set = new LinkedHashSet<>(postList);
                        postList.clear();
                        postList.addAll(new ArrayList <>(set));

                        mPostNum = postList.size();

                        //Notify data set change
                        mAdaptor.notifyDataSetChanged();
                        // After a later page the list is moved to the last item that was on
                        // screen. Example: first visible 6 and 4 visible gives position 9.
                        if (mPage != 1) {
                            mLayoutManager.scrollToPosition(mPastVisibleItems + mVisibleItemCount - 1);
                        }

                        isLoading = false;
                        hideLoadingView();
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Clears the loading flag on failure too, otherwise scrolling could never request
                // another page.
                isLoading = false;
                hideLoadingView();

                mSwipeRefreshLayout.setRefreshing(false);

                FirebaseCrashlytics.getInstance().recordException(new Throwable(error.getMessage() + requestUrl));
                error.printStackTrace();

                try {

                    String str = null;

                    // Maps Volley's error subclasses to messages. An error of any other type
                    // leaves str null.
                    if (error instanceof NetworkError) {
                        str = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ServerError) {
                        str = "The server could not be found. Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        str = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ParseError) {
                        str = "Parsing error! Please try again after some time!!";
                    } else if (error instanceof TimeoutError) {
                        str = "Connection TimeOut! Please check your internet connection.";
                    }
                    // Error toasts are shown only outside search mode.
                    if (!isSearch) {
                        Toast.makeText(thisFragmentContext, str, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(new Throwable(e.getMessage()));
                }
            }
        });
        // 10 second timeout, one retry and a backoff multiplier of 1.0, so the retry also waits 10
        // seconds.
        arrayRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        // Every request shares one tag, so the queue can handle this fragment's requests as a
        // group.
        AppController.getInstance().addToRequestQueue(arrayRequest, TAG);

    }


    // Create a new instance of the recycler view fragment
    public static RecyclerViewFragment newInstance(int catId) {
        // Bundles only the category id. mQuery then stays "", so loadPosts takes the category
        // branch.
        RecyclerViewFragment recyclerViewFragment = new RecyclerViewFragment();
        Bundle args = new Bundle();
        args.putInt(CAT_ID, catId);
        recyclerViewFragment.setArguments(args);
        return recyclerViewFragment;
    }

    /**
     * A helper method to show the loading view
     */
    private void showLoadingView() {
        mRecyclerView.setVisibility(View.INVISIBLE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Resets to page 1 but only fetches when the list is empty. A view that is rebuilt with posts
     * kept in postList shows them without a new request.
     */
    public void loadFirstPage() {
        mPage = 1;
        if (postList.isEmpty()) {
            showLoadingView();
            // Zeroed so the scroll check treats the first page's posts as new and allows paging.
            mPreviousPostNum = 0;
            loadPosts(mPage, false);
        } else {
            hideLoadingView();
        }
    }

    /**
     * Increments the page before the request and shows a loading toast. mPage is not rolled back
     * if the request fails.
     */
    public void loadNextPage() {
        mPage++;
        loadPosts(mPage, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists, after onCreateView has set up the views and adapter
        // that loadPosts' callbacks use.
        loadFirstPage();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API levels below 23 this repeats the context and listener setup that
        // onAttach(Context) also does.
        if (Build.VERSION.SDK_INT < 23) {
            thisFragmentContext = activity;
            try {
                mListener = (PostListListener) activity;
            } catch (ClassCastException e)

            {
                throw new ClassCastException(activity.toString() + "must implement PostListListener");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Only the key that newInstance set is present. The other falls back to -1 or "". With
            // no bundle at all, mCatId stays 0 (home feed) and mQuery stays "".
            mCatId = getArguments().getInt(CAT_ID, -1);
            mQuery = getArguments().getString(QUERY, "");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);

        //Required components
        mFramelayout = rootView.findViewById(R.id.recycler_view_frame);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mLoadingView = rootView.findViewById(R.id.text_view_loading);
        // Built from the context stored in onAttach, so onAttach must run before the view is
        // created.
        mLayoutManager = new LinearLayoutManager(thisFragmentContext);

        //swipe refresh layout listener
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //Create an adaptor to handle the post list
        mAdaptor = new MyRecyclerViewAdaptor(postList, getActivity(), new MyRecyclerViewAdaptor.OnItemClickListener() {
            @Override
            public void onItemClick(Post post) {
                // Passes the search flag with each clicked post, so the host knows which kind of
                // list the click came from.
                mListener.onPostSelected(post, isSearch);
            }
        });


        //Initializations
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdaptor);



        //Scroll listener to observe scrolling of the fragment
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                mVisibleItemCount = mLayoutManager.getChildCount();
                mPastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
                // Example: with 10 items, 4 on screen and the first visible at 6, the sum 4 + 6
                // reaches 10, so the next page is requested when the other conditions hold.
                int totalItemCount = mLayoutManager.getItemCount();

                // Load the next page once the end of the list has been reached
                if ((mPostNum > mPreviousPostNum) && //this checks if there are new items or not
                        (!postList.isEmpty()) &&
                        (mVisibleItemCount != 0) &&
                        (totalItemCount > mVisibleItemCount) && //this checks if there are more items than the visible count
                        !isLoading && //this checks if there's not already a request being made to load posts
                        (mVisibleItemCount + mPastVisibleItems >= totalItemCount)) //this checks that the last item of the list is visible
                {
                    loadNextPage();
                    // Recorded right after the request is queued. More pages then need the
                    // response to raise mPostNum above this count.
                    mPreviousPostNum = mPostNum;
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter unregisters it from the destroyed view. The adapter and postList
        // are kept for the next onCreateView.
        mRecyclerView.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * Nothing is written to the bundle. A recreated fragment rebuilds itself from its arguments
     * and refetches its posts.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Do not save the state of the fragment
    }

    @Override
    public void onRefresh() {
        // The list is cleared first so loadFirstPage sees it empty and really fetches page 1
        // again.
        postList.clear();
        mAdaptor.notifyDataSetChanged();
        loadFirstPage();
    }

    //Implemented by the host activity to receive post clicks
    public interface PostListListener {
        void onPostSelected(Post post, boolean isSearch);
    }

    /**
     * Bundles only the query, so onCreate reads mCatId as -1 and loadPosts takes the search
     * branch.
     */
    public static RecyclerViewFragment newInstance(String query) {
        RecyclerViewFragment fragment = new RecyclerViewFragment();
        Bundle args = new Bundle();
        args.putString(QUERY, query);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for toasts, preferences and the layout manager, which all run after attachment.
        thisFragmentContext = context;

        //get the reference to the post list listener
        try {
            // Fails early with a clear message when the host activity does not implement the
            // listener that item clicks need.
            mListener = (PostListListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement PostListListener");

        }
    }
}
