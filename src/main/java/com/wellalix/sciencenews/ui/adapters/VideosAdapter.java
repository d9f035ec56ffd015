/*
 * Shows video titles one per row in the video row layout. TitleRowsAdapter does the inflating,
 * binding and tap handling. This class names the layout, its title view and the title text.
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
 * The channel's videos for VideoFragment; a tap hands the video to the listener.
 */
public class VideosAdapter extends TitleRowsAdapter<YoutubeVideo, RvItemYoutubeVideosBinding> {

    public VideosAdapter(List<YoutubeVideo> videos, Context context, Activity activity, OnItemClickListener listener) {
        // A tap calls the listener's onItemClick with the YoutubeVideo in that row.
        super(videos, listener::onItemClick);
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
        // The title is shown unchanged; a null title leaves the view empty.
        return video.getVideoTitle();
    }

    public interface OnItemClickListener {
        void onItemClick(YoutubeVideo video);
    }
}
