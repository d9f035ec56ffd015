/*
 * Room queries to follow, list and unfollow My News topics in user_topics.
 */
package com.wellalix.sciencenews.databases.usertopics;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface UserTopicsDao {
    /** In the order they were followed. */
    @Query("SELECT * FROM user_topics ORDER BY id ASC")
    LiveData<List<UserTopic>> getAll();

    /** A topic followed twice stays one row. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(UserTopic userTopic);

    /**
     * Deletes by primary key, so the object must carry the id read from getAll.
     */
    @Delete
    void delete(UserTopic userTopic);

    /**
     * Clears every followed topic; ids given afterwards still continue upward.
     */
    @Query("DELETE FROM user_topics")
    void deleteAll();
}
