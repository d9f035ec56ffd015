package com.wellalix.sciencenews.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.sciencenews.databinding.DictionaryItemBinding;
import com.wellalix.sciencenews.models.WikiSearch;

import java.util.List;

/**
 * Rows of opensearch result titles for DictionaryActivity; a tap hands the result to the listener.
 * The new app's counterpart of the old ScienceDictionaryAdapter.
 */
public class DictionaryAdapter extends RecyclerView.Adapter<DictionaryAdapter.ViewHolder> {
    private final List<WikiSearch> results;
    private final OnItemClickListener mListener;

    public DictionaryAdapter(List<WikiSearch> results, OnItemClickListener listener) {
        this.results = results;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DictionaryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WikiSearch result = results.get(position);
        holder.binding.tvTitle.setText(result.getTitle());
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(result));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final DictionaryItemBinding binding;

        ViewHolder(DictionaryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(WikiSearch search);
    }
}
