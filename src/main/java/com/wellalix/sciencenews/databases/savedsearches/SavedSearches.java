/*
 * Room row for saved_searches: one search text with its generated id.
 */
package com.wellalix.sciencenews.databases.savedsearches;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A search the user ran; one row per search text. */
@Entity(tableName = "saved_searches", indices = {@Index(value = "searchTopic", unique = true)})
public class SavedSearches {
    // 0 until insert; because searchTopic is unique, re-inserting a text with REPLACE gives it a
    // new, larger id.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private final String searchTopic;

    public SavedSearches(String searchTopic) {
        this.searchTopic = searchTopic;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSearchTopic() {
        return searchTopic;
    }
}
