/*
 * Shows trending news titles one per row for the today, weekly and monthly lists. TitleRowsAdapter
 * does the binding and tap wiring. This class gives the common row layout and the title.
 */
package com.wellalix.sciencenews.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellalix.sciencenews.databinding.CommonItemListBinding;
import com.wellalix.sciencenews.models.TrendingNews;

import java.util.List;

/**
 * Titles of trending news for the today / this week / this month fragments; a tap hands the news
 * to the listener.
 */
public class TrendingNewsAdapter extends TitleRowsAdapter<TrendingNews, CommonItemListBinding> {

    public TrendingNewsAdapter(List<TrendingNews> trendingNews, Context context, Activity activity, OnItemClickListener listener) {
        // The listener's onItemClick becomes the base click handler, so a tap reports the
        // TrendingNews in that row.
        super(trendingNews, listener::onItemClick);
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
    CharSequence title(TrendingNews news) {
        // The title is shown as is; unlike the post adapters, no HTML is stripped.
        return news.getNewsTitle();
    }

    public interface OnItemClickListener {
        void onItemClick(TrendingNews trendingNews);
    }
}
