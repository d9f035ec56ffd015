/*
 * Gson fills the title, URL and image from the annotated keys, and no setters exist afterwards.
 * Equality and hashing both depend only on newsUrl, so sets and list diffs treat items with one
 * URL as the same item.
 */
package com.wellalix.sciencenews.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/** A trending news item; two items are equal when their URLs are. */
public class TrendingNews {
    @SerializedName("news_title")
    private String newsTitle;
    @SerializedName("news_url")
    private String newsUrl;
    @SerializedName("news_image")
    private String newsImage;

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public String getNewsImage() {
        return newsImage;
    }

    @Override
    public boolean equals(Object o) {
        // Title and image are ignored, and two items whose URLs are both null also compare equal;
        // a null argument fails the instanceof check.
        return o instanceof TrendingNews && Objects.equals(((TrendingNews) o).newsUrl, newsUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, keeping the two consistent; a null
        // URL hashes to 0.
        return Objects.hashCode(newsUrl);
    }
}
