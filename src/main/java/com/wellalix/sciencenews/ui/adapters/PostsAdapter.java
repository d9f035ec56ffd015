package com.wellalix.sciencenews.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.sciencenews.databinding.CommonItemListBinding;
import com.wellalix.sciencenews.models.postmodel.Post;
import com.wellalix.sciencenews.utils.Utils;

import java.util.List;

/**
 * Rows of post titles for PostsFragment; a tap hands the post to the listener. Joins the old
 * app's MyRecyclerViewAdaptor.
 */
public class PostsAdapter extends RecyclerView.Adapter<PostsAdapter.ViewHolder> {
    private final List<Post> posts;
    private final OnItemClickListener mListener;

    public PostsAdapter(List<Post> posts, Context context, Activity activity, OnItemClickListener itemClickListener) {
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
        Post post = posts.get(position);
        holder.binding.tvTitle.setText(Utils.removeHtmlTags(post.getTitle().postTitle));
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
        void onItemClick(Post post);
    }
}
