/*
 * Room row for reading_history with a post id, title and URL; nothing is unique, so opening a post
 * again adds another row.
 */
package com.wellalix.sciencenews.databases.readinghistory;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A post, notification or video the user opened; rows are kept in the order they were added. */
@Entity(tableName = "reading_history")
public class ReadingHistory {
    /**
     * Generated on insert and never reused, so id order is insertion order, which the DAO's
     * newest-first lists and oldest-first trimming rely on.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private final int postID;
    private final String postTitle;
    private final String postUrl;

    public ReadingHistory(int postID, String postTitle, String postUrl) {
        this.postID = postID;
        this.postTitle = postTitle;
        this.postUrl = postUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPostID() {
        return postID;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getPostUrl() {
        return postUrl;
    }
}
