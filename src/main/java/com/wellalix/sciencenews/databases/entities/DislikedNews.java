/*
 * Room row for disliked_news: title, URL and a flag for one disliked post, immutable apart from
 * the generated id.
 */
package com.wellalix.sciencenews.databases.entities;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A post the user disliked. One row per URL. */
@Entity(tableName = "disliked_news", indices = {@Index(value = "newsUrl", unique = true)})
public class DislikedNews {
    // 0 until insert; Room then assigns an ever-rising id, so a URL re-inserted with REPLACE gets
    // a larger id than before.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private final String newsTitle;
    private final String newsUrl;
    private final boolean disliked;

    public DislikedNews(String newsTitle, String newsUrl, boolean disliked) {
        this.newsTitle = newsTitle;
        this.newsUrl = newsUrl;
        this.disliked = disliked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public boolean isDisliked() {
        return disliked;
    }
}
