package com.wellalix.sciencenews.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.sciencenews.databinding.RvItemYoutubeVideosBinding;
import com.wellalix.sciencenews.models.YoutubeVideo;

import java.util.List;

/**
 * The channel's videos for VideoFragment; a tap hands the video to the listener.
 */
public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolder> {
    private final List<YoutubeVideo> videos;
    private final OnItemClickListener mListener;

    public VideosAdapter(List<YoutubeVideo> videos, Context context, Activity activity, OnItemClickListener listener) {
        this.videos = videos;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RvItemYoutubeVideosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        YoutubeVideo video = videos.get(position);
        holder.binding.tvYoutubeVideoTitle.setText(video.getVideoTitle());
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(video));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RvItemYoutubeVideosBinding binding;

        ViewHolder(RvItemYoutubeVideosBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(YoutubeVideo video);
    }
}
