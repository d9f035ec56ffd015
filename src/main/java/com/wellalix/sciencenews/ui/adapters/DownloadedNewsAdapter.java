/*
 * Lists saved offline news titles and narrows them by a typed search text. setDownloadedNews fills
 * both the full list and the shown list. The Filter from getFilter scans the full list and
 * replaces only the shown list, so clearing the text brings every titled news back. Binding, item
 * count and getDownloadedNewsAt all read the shown list, so a position from the RecyclerView maps
 * to the row the user sees. A tap goes to the listener set through
 * setClickListenerOnDownloadedNews, if one is set.
 */
package com.wellalix.sciencenews.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.sciencenews.databases.downloadednews.DownloadedNews;
import com.wellalix.sciencenews.databinding.CommonItemListBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Titles of the news saved for offline reading; the filter keeps the titles that contain the
 * typed text.
 */
public class DownloadedNewsAdapter extends RecyclerView.Adapter<DownloadedNewsAdapter.ViewHolder> implements Filterable {
    /**
     * The unfiltered source that every filter pass searches; only setDownloadedNews replaces it.
     */
    private List<DownloadedNews> allNews = new ArrayList<>();
    private List<DownloadedNews> shownNews = new ArrayList<>();
    private OnDownloadedNewsClickListener mListener;

    public void setDownloadedNews(List<DownloadedNews> news) {
        // Both fields take the same list, so a new list drops any filter in effect until the
        // filter runs again.
        allNews = news;
        shownNews = news;
        notifyDataSetChanged();
    }

    /**
     * Reads the filtered list, so after filtering, position 0 is the first match and not the first
     * saved news.
     */
    public DownloadedNews getDownloadedNewsAt(int position) {
        return shownNews.get(position);
    }

    public void setClickListenerOnDownloadedNews(OnDownloadedNewsClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CommonItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DownloadedNews news = shownNews.get(position);
        holder.binding.tvTitle.setText(news.getNewsTitle());
        holder.itemView.setOnClickListener(v -> {
            // The null check lets rows be bound before a listener is set; a tap then does nothing.
            if (mListener != null) mListener.onDownloadedNewsClick(news);
        });
    }

    @Override
    public int getItemCount() {
        return shownNews.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint becomes the empty text, which every non-null title contains,
                // so all titled news come back. Both sides are lowercased with Locale.ROOT, so
                // case is ignored whatever the device language; for example, "Mars" matches "mars
                // rover".
                String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                List<DownloadedNews> matches = new ArrayList<>();
                for (DownloadedNews news : allNews) {
                    // News with a null title never matches, not even the empty text.
                    if (news.getNewsTitle() != null && news.getNewsTitle().toLowerCase(Locale.ROOT).contains(text)) {
                        matches.add(news);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always puts an ArrayList of
                // DownloadedNews in values.
                shownNews = (List<DownloadedNews>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CommonItemListBinding binding;

        ViewHolder(CommonItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnDownloadedNewsClickListener {
        void onDownloadedNewsClick(DownloadedNews news);
    }
}
