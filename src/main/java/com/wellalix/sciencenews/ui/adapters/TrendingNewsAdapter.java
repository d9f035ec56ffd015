package com.wellalix.sciencenews.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.sciencenews.databinding.CommonItemListBinding;
import com.wellalix.sciencenews.models.TrendingNews;

import java.util.List;

/**
 * Titles of trending news for the today / this week / this month fragments; a tap hands the news
 * to the listener.
 */
public class TrendingNewsAdapter extends RecyclerView.Adapter<TrendingNewsAdapter.ViewHolder> {
    private final List<TrendingNews> trendingNews;
    private final OnItemClickListener mListener;

    public TrendingNewsAdapter(List<TrendingNews> trendingNews, Context context, Activity activity, OnItemClickListener listener) {
        this.trendingNews = trendingNews;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CommonItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TrendingNews news = trendingNews.get(position);
        holder.binding.tvTitle.setText(news.getNewsTitle());
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(news));
    }

    @Override
    public int getItemCount() {
        return trendingNews.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CommonItemListBinding binding;

        ViewHolder(CommonItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TrendingNews trendingNews);
    }
}
