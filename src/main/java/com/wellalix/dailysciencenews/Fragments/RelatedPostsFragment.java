/*
 * Loads posts related to one post id and lists them, passing clicks to the host activity.
 * onCreateView reads the id from the "post_id" argument and builds the list and adapter.
 * onActivityCreated then sends the request, so the id and adapter already exist when the callback
 * runs. The response is appended to postList and de-duplicated before the adapter is notified. An
 * empty response or a failure shows a "No Similar News Available" message instead.
 */
package com.wellalix.dailysciencenews.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.wellalix.dailysciencenews.AppController;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.adaptor.RelatedPostsAdapter;
import com.wellalix.dailysciencenews.model.ModelRelatedPosts;
import com.wellalix.dailysciencenews.util.Config;
import com.wellalix.dailysciencenews.util.JSONParser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class RelatedPostsFragment extends Fragment {

    private RecyclerView mRecyclerView;
    private ArrayList <ModelRelatedPosts> postList = new ArrayList <>();
    private RelatedPostsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Post id used to build the related-posts URL. It stays 0 when the fragment has no arguments,
     * and the request is still sent.
     */
    public int id;
    public OnRelatedPostClickListener mListener;
    public Context thisFragmentContext;
    public TextView textViewSimilarNews;

    private static final String TAG = "RelatedPostsReq";

    public interface OnRelatedPostClickListener {
        void onRelatedPostClick(ModelRelatedPosts item);
    }

    private void loadPosts() {
        // The URL comes from Config for this id. The raw string response is handed to JSONParser.
        StringRequest stringRequest = new StringRequest(Config.getRelatedPostsUrl(id), new Response.Listener <String>() {
            @Override
            public void onResponse(String response) {

                // An empty result shows a toast, replaces the heading text and hides the list. The
                // addAll below then adds nothing.
                if (JSONParser.parseRelatedPosts(response).size() == 0) {
                    Toast.makeText(thisFragmentContext,"No posts to fetched",Toast.LENGTH_SHORT).show();
                    textViewSimilarNews.setText("No Similar News Available");
                    mRecyclerView.setVisibility(View.GONE);
                }

                postList.addAll(JSONParser.parseRelatedPosts(response));

                //Removing possible duplicates
                Set <ModelRelatedPosts> set = new LinkedHashSet <>(postList);
                postList.clear();
                postList.addAll(new ArrayList <>(set));
                mAdapter.notifyDataSetChanged();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure only the heading changes. The list stays as it was and the error goes
                // to crash reporting.
                textViewSimilarNews.setText("No Similar News Available");

                FirebaseCrashlytics.getInstance().recordException(new Throwable(error.getMessage()));
            }
        });

        //Adding the request to the queue for processing
        AppController.getInstance().addToRequestQueue(stringRequest,TAG);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sent here because onCreateView has already set id and the adapter that the response
        // callback notifies.
        loadPosts();

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.thisFragmentContext = context;
        //get the reference to the post list listener
        try {
            // Casting here means a host that can't receive related-post clicks fails at attach
            // time with a clear message.
            mListener = (OnRelatedPostClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnRelatedPostListListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_related_posts, container, false);
        textViewSimilarNews = rootView.findViewById(R.id.textViewSimilarNews);

        // Without arguments the heading shows the no-results text at once, and id keeps its
        // previous value.
        if(getArguments() == null){
            textViewSimilarNews.setText("No Similar News Available");
        }else
        {
            id = getArguments().getInt("post_id");
        }

        //Required components
        mRecyclerView = rootView.findViewById(R.id.related_posts_recycler_view);
        mLayoutManager = new LinearLayoutManager(thisFragmentContext);


        //Create an adaptor to handle the post list
        mAdapter = new RelatedPostsAdapter(postList, getContext(), getActivity(), new RelatedPostsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ModelRelatedPosts item) {
                // Clicks go straight to the host activity through the listener stored in onAttach.
                mListener.onRelatedPostClick(item);
            }
        });


        //Initializations
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        return rootView;
    }

    /**
     * Nothing is saved. A recreated fragment refetches using its arguments.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Do not save the state of the fragment
    }

}
