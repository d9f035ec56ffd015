/*
 * Gson sets the title and URL from the annotated keys. Equality and hashing use only videoUrl, so
 * lists and sets treat videos with the same URL as the same video whatever their titles.
 */
package com.wellalix.sciencenews.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/** A YouTube video of the channel; two videos are equal when their URLs are. */
public class YoutubeVideo {
    @SerializedName("video_title")
    private String videoTitle;
    @SerializedName("video_url")
    private String videoUrl;

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public boolean equals(Object o) {
        // The title is ignored, so two entries with a null URL count as the same video.
        return o instanceof YoutubeVideo && Objects.equals(((YoutubeVideo) o).videoUrl, videoUrl);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing videoUrl alone, and a null URL gives 0.
        return Objects.hashCode(videoUrl);
    }
}
