/*
 * Lists videos by title with the same row layout and binding as VideosAdapter, through
 * TitleRowsAdapter's row creation, binding and tap handling. It differs only in its listener type
 * and in the order of its constructor arguments.
 */
package com.wellalix.sciencenews.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellalix.sciencenews.databinding.RvItemYoutubeVideosBinding;
import com.wellalix.sciencenews.models.YoutubeVideo;

import java.util.List;

/**
 * The other videos listed below the player in VideoPlayingActivity; a tap hands the video to the
 * listener.
 */
public class VideosListAdapter extends TitleRowsAdapter<YoutubeVideo, RvItemYoutubeVideosBinding> {

    public VideosListAdapter(Context context, List<YoutubeVideo> videos, VideoClickListener listener, Activity activity) {
        // The arguments run context, list, listener, activity, unlike VideosAdapter. The
        // listener's onVideoClick becomes the click handler.
        super(videos, listener::onVideoClick);
    }

    @Override
    RvItemYoutubeVideosBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return RvItemYoutubeVideosBinding.inflate(inflater, parent, false);
    }

    @Override
    TextView titleView(RvItemYoutubeVideosBinding binding) {
        return binding.tvYoutubeVideoTitle;
    }

    @Override
    CharSequence title(YoutubeVideo video) {
        // The title is passed through unchanged.
        return video.getVideoTitle();
    }

    public interface VideoClickListener {
        void onVideoClick(YoutubeVideo youtubeVideo);
    }
}
