/*
 * Shows post titles one per row. TitleRowsAdapter does the inflating, binding and tap wiring. This
 * class gives the common row layout, its title view and the title text.
 */
package com.wellalix.sciencenews.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellalix.sciencenews.databinding.CommonItemListBinding;
import com.wellalix.sciencenews.models.postmodel.Post;
import com.wellalix.sciencenews.utils.Utils;

import java.util.List;

/**
 * Rows of post titles for PostsFragment; a tap hands the post to the listener. (The old app's
 * MyRecyclerViewAdaptor lists its own Post model and is left out.)
 */
public class PostsAdapter extends TitleRowsAdapter<Post, CommonItemListBinding> {

    public PostsAdapter(List<Post> posts, Context context, Activity activity, OnItemClickListener itemClickListener) {
        // The listener's onItemClick becomes the base adapter's click handler, so a tap calls it
        // with the post in that row.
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
    CharSequence title(Post post) {
        // The title field goes through Utils.removeHtmlTags before display. Both the post and its
        // title object must be non-null, or this throws while binding.
        return Utils.removeHtmlTags(post.getTitle().postTitle);
    }

    public interface OnItemClickListener {
        void onItemClick(Post post);
    }
}
