/*
 * Room row for liked_news holding one liked post's title, URL and flag; only the id changes after
 * construction.
 */
package com.wellalix.sciencenews.databases.entities;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A post the user liked. One row per URL. */
@Entity(tableName = "liked_news", indices = {@Index(value = "newsUrl", unique = true)})
public class LikedNews {
    // Room generates this on insert from 0, never reusing a value, so newest-first ordering by id
    // follows insertion order.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private final String newsTitle;
    private final String newsUrl;
    private final boolean liked;

    // Room uses this constructor to read rows back.
    public LikedNews(String newsTitle, String newsUrl, boolean liked) {
        this.newsTitle = newsTitle;
        this.newsUrl = newsUrl;
        this.liked = liked;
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

    public boolean isLiked() {
        return liked;
    }
}
