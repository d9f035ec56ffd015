/*
 * Room queries to record, list and delete past searches in saved_searches.
 */
package com.wellalix.sciencenews.databases.savedsearches;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SavedSearchesDao {
    /** Newest first; a search run again moves to the top. */
    @Query("SELECT * FROM saved_searches ORDER BY id DESC")
    LiveData<List<SavedSearches>> getAll();

    /**
     * A repeated text conflicts on the unique searchTopic index, so its old row is deleted and a
     * new one with a larger id is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SavedSearches savedSearches);

    @Delete
    void delete(SavedSearches savedSearches);

    /**
     * Compares the text exactly, case included, under SQLite's default collation.
     */
    @Query("DELETE FROM saved_searches WHERE searchTopic = :searchTopic")
    void deleteByName(String searchTopic);

    @Query("DELETE FROM saved_searches")
    void deleteAll();
}
