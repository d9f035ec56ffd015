/*
 * Binds full-height premium post cards. Glide loads images only for the card at
 * currentVisiblePosition and the card on each side; every other card shows the placeholder. The
 * scrolling screen reports the visible card through setCurrentVisiblePosition, which rebinds the
 * three cards around it so their images load. updateImageUrl stores a URL for one position that
 * wins over the post's own URL, then rebinds that card. updatePosts swaps the whole list.
 */
package com.wellalix.sciencenews.ui.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.models.postmodel.SciQuestPostModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Full-height cards of premium (SciQuest) posts for PremiumFragment. Images load only for the
 * visible card and its neighbours; an image URL found later replaces the post's own. The placeholder
 * shows while an image loads and where it cannot be had.
 */
public class PremiumPostsAdapter extends RecyclerView.Adapter<PremiumPostsAdapter.ViewHolder> {
    private final Context mContext;
    private List<SciQuestPostModel> posts;
    private final OnItemClickListener mListener;
    /**
     * Image URLs keyed by adapter position, not by post; an entry stays until a new URL is stored
     * at that position.
     */
    private final Map<Integer, String> customImageUrls = new HashMap<>();
    /**
     * Starts at 0, so before any scroll report only cards 0 and 1 load images.
     */
    private int currentVisiblePosition = 0;

    public PremiumPostsAdapter(Context context, List<SciQuestPostModel> posts, OnItemClickListener listener, boolean isSubscribed) {
        this.mContext = context;
        this.posts = posts;
        this.mListener = listener;
    }

    public void updatePosts(List<SciQuestPostModel> posts) {
        this.posts = posts;
        notifyDataSetChanged();
    }

    public void updateImageUrl(int position, String imageUrl) {
        customImageUrls.put(position, imageUrl);
        notifyItemChanged(position);
    }

    public void setCurrentVisiblePosition(int position) {
        // NO_POSITION means no card could be found. It and an unchanged position are ignored, so
        // cards are not rebound for nothing.
        if (position == RecyclerView.NO_POSITION || position == currentVisiblePosition) return;
        currentVisiblePosition = position;
        // Rebinds the new position and its two neighbours. For example, position 5 refreshes cards
        // 4, 5 and 6. Position 0 refreshes 0, 1 and 2, because the start is clamped to 0.
        notifyItemRangeChanged(Math.max(0, position - 1), 3);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.premium_post_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SciQuestPostModel post = posts.get(position);
        // A null title object gives an empty title. Otherwise the rendered HTML goes through
        // Html.fromHtml, which drops its tags and turns entities into characters.
        holder.tvTitle.setText(post.getTitle() == null ? "" : Html.fromHtml(post.getTitle().rendered).toString());
        // containsKey is used rather than a null check, so a stored URL wins even when it is null;
        // that card then shows the placeholder.
        String imageUrl = customImageUrls.containsKey(position) ? customImageUrls.get(position) : post.getPostImageUrl();
        // The window is one position either side of the visible card; for example, with card 5
        // visible, cards 4 to 6 load. A null or empty URL also gets the placeholder.
        if (Math.abs(position - currentVisiblePosition) <= 1 && imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(mContext).load(imageUrl).placeholder(R.drawable.premium_image_placeholder)
                    .error(R.drawable.premium_image_placeholder).into(holder.ivImage);
        } else {
            // Cards outside the window, or with no usable URL, get the placeholder and no image
            // request.
            holder.ivImage.setImageResource(R.drawable.premium_image_placeholder);
        }
        // The listener is called with no null check, so the constructor must be given a non-null
        // one.
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(post));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvPremiumPostTitle);
            ivImage = itemView.findViewById(R.id.ivPremiumPostImage);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SciQuestPostModel post);
    }
}
