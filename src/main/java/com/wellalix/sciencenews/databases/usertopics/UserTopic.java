/*
 * Room row for user_topics: one followed search text plus a generated id.
 */
package com.wellalix.sciencenews.databases.usertopics;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A search text the user follows as a My News topic; one row per text. */
@Entity(tableName = "user_topics", indices = {@Index(value = "searchTopic", unique = true)})
public class UserTopic {
    // Room assigns it on insert; the DAO ignores a duplicate text, so the first id, and with it
    // the list position, is kept.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private final String searchTopic;

    public UserTopic(String searchTopic) {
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
