/*
 * Gson fills title, URL, image and like count from the annotated keys, with no setters. No equals
 * is defined, so two parsed items are equal only when they are the same object.
 */
package com.wellalix.sciencenews.models;

import com.google.gson.annotations.SerializedName;

/** A news item that users liked, with its like count. */
public class UsersRecommendations {
    @SerializedName("news_title")
    private String newsTitle;
    @SerializedName("news_url")
    private String newsUrl;
    @SerializedName("news_image")
    private String newsImage;
    /**
     * Stays 0 when the JSON has no news_liked key.
     */
    @SerializedName("news_liked")
    private int newsLiked;

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public int getNewsLiked() {
        return newsLiked;
    }
}
