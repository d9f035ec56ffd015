package com.wellalix.sciencenews.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.sciencenews.databinding.CommonItemListBinding;
import com.wellalix.sciencenews.models.relatedpostsmodel.RelatedPost;
import com.wellalix.sciencenews.utils.Utils;

import java.util.List;

/**
 * Rows of similar-news titles for RelatedPostsFragment; a tap hands the post to the listener.
 * Joins the old app's RelatedPostsAdapter.
 */
public class RelatedPostsAdapter extends RecyclerView.Adapter<RelatedPostsAdapter.ViewHolder> {
    private final List<RelatedPost> posts;
    private final OnItemClickListener mListener;

    public RelatedPostsAdapter(List<RelatedPost> posts, Context context, Activity activity, OnItemClickListener itemClickListener) {
        this.posts = posts;
        this.mListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CommonItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RelatedPost post = posts.get(position);
        holder.binding.tvTitle.setText(Utils.removeHtmlTags(post.getRelatedPostTitle()));
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(post));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CommonItemListBinding binding;

        ViewHolder(CommonItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RelatedPost post);
    }
}
