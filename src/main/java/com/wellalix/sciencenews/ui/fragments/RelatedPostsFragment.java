/*
 * Shows the posts related to one post id. newInstance stores the id, onCreate reads it, and
 * onCreateView builds the list. onViewCreated then asks the shared view model for the related
 * posts and observes the result. Successful results are merged into relatedPostList, which the
 * adapter displays, and taps go to the host activity through OnRelatedPostClickListener.
 */
package com.wellalix.sciencenews.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellalix.sciencenews.databinding.FragmentRelatedPostsBinding;
import com.wellalix.sciencenews.models.relatedpostsmodel.RelatedPost;
import com.wellalix.sciencenews.models.relatedpostsmodel.RelatedPosts;
import com.wellalix.sciencenews.ui.adapters.RelatedPostsAdapter;
import com.wellalix.sciencenews.ui.viewmodels.CommonViewModel;
import com.wellalix.sciencenews.utils.Resource;
import com.wellalix.sciencenews.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class RelatedPostsFragment extends Fragment {

    private LinearLayoutManager mLayoutManager;
    private RelatedPostsAdapter mAdapter;
    private Context mContext;
    private int postId;
    /**
     * Passed by reference to the adapter, so it is changed in place, with each change followed by
     * notifyDataSetChanged.
     */
    private List<RelatedPost> relatedPostList = new ArrayList<>();
    private FragmentRelatedPostsBinding binding;
    private OnRelatedPostClickListener mClickListener;

    public static RelatedPostsFragment newInstance(int postId) {
        final RelatedPostsFragment fragment = new RelatedPostsFragment();
        final Bundle args = new Bundle();
        args.putInt("post_id", postId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing id falls back to 0.
            postId = getArguments().getInt("post_id", 0);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentRelatedPostsBinding.inflate(inflater, container, false);
        // Must run before loadRelatedPosts, whose observer calls mAdapter.
        setupRecyclerView();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadRelatedPosts(postId);
    }

    private void setupRecyclerView() {

        // The adapter's click callback goes through mClickListener, which onAttach sets.
        mAdapter = new RelatedPostsAdapter(relatedPostList, getContext(), getActivity(), post -> mClickListener.onRelatedPostClick(post));
        mLayoutManager = new LinearLayoutManager(mContext);
        binding.relatedPostsRecyclerView.setHasFixedSize(true);
        binding.relatedPostsRecyclerView.setLayoutManager(mLayoutManager);
        binding.relatedPostsRecyclerView.setAdapter(mAdapter);
    }

    private void loadRelatedPosts(int id) {
        // Scoped to this fragment, so the instance is tied to this fragment and not to the host
        // activity.
        CommonViewModel relatedPostsViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        relatedPostsViewModel.getRelatedPosts(id).observe(getViewLifecycleOwner(), new Observer<Resource<RelatedPosts>>() {
            @Override
            public void onChanged(Resource<RelatedPosts> relatedPosts) {
                switch (relatedPosts.status) {
                    case SUCCESS:
                        // Results are appended to the earlier ones. The LinkedHashSet pass then
                        // drops duplicates by RelatedPost's equals and hashCode and keeps the
                        // order in which posts were first seen.
                        if (relatedPosts.data != null) {
                            relatedPostList.addAll(relatedPosts.data.getRelatedPostList());
                        }
                        LinkedHashSet<RelatedPost> hashSet = new LinkedHashSet<>(relatedPostList);
                        relatedPostList.clear();
                        relatedPostList.addAll(new ArrayList<>(hashSet));
                        mAdapter.notifyDataSetChanged();
                        break;
                    case LOADING:
                        Utils.infoLog("relatedPosts", "loading");
                        break;
                    case ERROR:
                        // An error shows the message as a toast and replaces the heading text,
                        // leaving any posts already listed in place.
                        Utils.showToast(mContext, relatedPosts.message);
                        binding.textViewSimilarNews.setText("No similar news available");
                        break;
                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        mContext = context;
        try {
            // The host activity must implement OnRelatedPostClickListener, or attaching throws a
            // ClassCastException naming the context.
            mClickListener = (OnRelatedPostClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnRelatedPostClickListener");
        }
    }

    public interface OnRelatedPostClickListener {
        void onRelatedPostClick(RelatedPost relatedPost);
    }

}
