package com.wellalix.sciencenews.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellalix.sciencenews.databinding.DictionaryItemBinding;
import com.wellalix.sciencenews.models.WikiSearch;

import java.util.List;

/**
 * Rows of opensearch result titles for DictionaryActivity; a tap hands the result to the listener.
 * The new app's counterpart of the old ScienceDictionaryAdapter.
 */
public class DictionaryAdapter extends TitleRowsAdapter<WikiSearch, DictionaryItemBinding> {

    public DictionaryAdapter(List<WikiSearch> results, OnItemClickListener listener) {
        super(results, listener::onItemClick);
    }

    @Override
    DictionaryItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return DictionaryItemBinding.inflate(inflater, parent, false);
    }

    @Override
    TextView titleView(DictionaryItemBinding binding) {
        return binding.tvTitle;
    }

    @Override
    CharSequence title(WikiSearch result) {
        return result.getTitle();
    }

    public interface OnItemClickListener {
        void onItemClick(WikiSearch search);
    }
}
