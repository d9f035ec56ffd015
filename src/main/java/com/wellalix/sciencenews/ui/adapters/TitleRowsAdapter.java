/*
 * Base for the title-list adapters. Subclasses give the row binding to inflate, the TextView
 * inside it and the text for an item, and this class does the rest. onCreateViewHolder calls
 * inflate. onBindViewHolder sets the text through titleView and title, then wires the tap.
 * getItemCount reads the same list, which is held by reference, so a caller that changes it must
 * notify the adapter.
 */
package com.wellalix.sciencenews.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * One row a list item, showing its title; a tap hands the item to the click handler. The app's
 * title lists (posts, related posts, trending news, videos) differ only in the
 * row layout and where the title comes from.
 */
abstract class TitleRowsAdapter<T, B extends ViewBinding> extends RecyclerView.Adapter<TitleRowsAdapter.ViewHolder<B>> {
    /**
     * Lets each subclass pass a method reference from its own listener type, such as
     * listener::onItemClick.
     */
    interface ClickHandler<T> {
        void onClick(T item);
    }

    private final List<T> items;
    private final ClickHandler<T> clickHandler;

    TitleRowsAdapter(List<T> items, ClickHandler<T> clickHandler) {
        this.items = items;
        this.clickHandler = clickHandler;
    }

    abstract B inflate(LayoutInflater inflater, ViewGroup parent);

    abstract TextView titleView(B binding);

    abstract CharSequence title(T item);

    @NonNull
    @Override
    public ViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent's context gives the row the theme of the list it goes into.
        return new ViewHolder<>(inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<B> holder, int position) {
        T item = items.get(position);
        titleView(holder.binding).setText(title(item));
        // Each bind replaces the holder's listener, so a recycled row reports the item it shows
        // now, not the one it showed before.
        holder.itemView.setOnClickListener(v -> clickHandler.onClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        /**
         * Keeps the binding so titleView can reach the row's views without findViewById.
         */
        final B binding;

        ViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
