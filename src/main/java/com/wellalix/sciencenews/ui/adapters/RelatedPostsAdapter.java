/*
 * Shows related post titles one per row. TitleRowsAdapter does the inflating, binding and tap
 * handling. This class gives the common row layout, the title view and the title text.
 */
package com.wellalix.sciencenews.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellalix.sciencenews.databinding.CommonItemListBinding;
import com.wellalix.sciencenews.models.relatedpostsmodel.RelatedPost;
import com.wellalix.sciencenews.utils.Utils;

import java.util.List;

/**
 * Rows of similar-news titles for RelatedPostsFragment; a tap hands the post to the listener.
 * (The old app's RelatedPostsAdapter lists its own ModelRelatedPosts and is left out.)
 */
public class RelatedPostsAdapter extends TitleRowsAdapter<RelatedPost, CommonItemListBinding> {

    public RelatedPostsAdapter(List<RelatedPost> posts, Context context, Activity activity, OnItemClickListener itemClickListener) {
        // A tap, caught in the base adapter, calls the listener's onItemClick with the RelatedPost
        // in that row.
        super(posts, itemClickListener::onItemClick);
    }

    @Override
    CommonItemListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return CommonItemListBinding.inflate(inflater, parent, false);
    }

    @Override
    TextView titleView(CommonItemListBinding binding) {
        return binding.tvTitle;
    }

    @Override
    CharSequence title(RelatedPost post) {
        // The title goes through Utils.removeHtmlTags before display; a null post makes this throw
        // while binding.
        return Utils.removeHtmlTags(post.getRelatedPostTitle());
    }

    public interface OnItemClickListener {
        void onItemClick(RelatedPost post);
    }
}
