package com.wellalix.sciencenews.databases.bookmarks;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A bookmarked post; one row per URL. */
@Entity(tableName = "bookmarks", indices = {@Index(value = "postUrl", unique = true)})
public class Bookmark {
    // Room treats 0 as unset and assigns the next id on insert.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private final String postTitle;
    // The unique index makes a second row with the same URL a conflict for the DAO's insert.
    private final String postUrl;

    public Bookmark(String postTitle, String postUrl) {
        this.postTitle = postTitle;
        this.postUrl = postUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getPostUrl() {
        return postUrl;
    }
}
