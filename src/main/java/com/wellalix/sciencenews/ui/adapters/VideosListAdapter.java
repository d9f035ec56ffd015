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
 * The other videos listed below the player in VideoPlayingActivity; a tap hands the video to the
 * listener.
 */
public class VideosListAdapter extends RecyclerView.Adapter<VideosListAdapter.ViewHolder> {
    private final List<YoutubeVideo> videos;
    private final VideoClickListener mListener;

    public VideosListAdapter(Context context, List<YoutubeVideo> videos, VideoClickListener listener, Activity activity) {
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
        holder.itemView.setOnClickListener(v -> mListener.onVideoClick(video));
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

    public interface VideoClickListener {
        void onVideoClick(YoutubeVideo youtubeVideo);
    }
}
