/*
 * Binds a list of WikiSearch results to dictionary_item rows showing each title, and forwards row
 * taps to the OnItemClickListener the owner supplies. The adapter keeps the caller's list
 * reference, not a copy. Changes to that list therefore appear only after the caller notifies the
 * adapter.
 */
package com.wellalix.sciencenews.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.models.WikiSearch;

import java.util.List;

/**
 * Lists search results as titled rows and reports the tapped result to the listener.
 */
public class DictionaryAdapter extends RecyclerView.Adapter<DictionaryAdapter.ViewHolder> {
    private OnItemClickListener mListener;
    private List<WikiSearch> wikiSearchList;

    /**
     * Expects a non-null list and listener, because getItemCount and every tap use them directly.
     */
    public DictionaryAdapter(List<WikiSearch> wikiSearchList, OnItemClickListener mListener) {
        this.wikiSearchList = wikiSearchList;
        this.mListener = mListener ;
    }

    @Override
    public int getItemCount() {
        return wikiSearchList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.tvTitle.setText(wikiSearchList.get(position).getTitle());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The list item at the position captured during bind is passed to the listener, so
               // it can go stale if the list changes without a rebind.
               mListener.onItemClick(wikiSearchList.get(position));
            }
        });
    }

    @NonNull
    @Override
    public DictionaryAdapter.ViewHolder  onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.dictionary_item, viewGroup, false);

        // Background is set in code on each new row, overriding any background in the layout.
        view.setBackgroundResource(
                R.drawable.science_dictionary_item_bg
        );

        return new ViewHolder(view);
    }

    public interface OnItemClickListener{
         void onItemClick(WikiSearch item);
     }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }
}
