/*
 * Room queries over reading_history for observed lists, counts, trimming and deletion.
 */
package com.wellalix.sciencenews.databases.readinghistory;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ReadingHistoryDao {
    /** Newest first. */
    @Query("SELECT * FROM reading_history ORDER BY id DESC")
    LiveData<List<ReadingHistory>> getAll();

    /** The 100 newest entries. */
    @Query("SELECT * FROM reading_history ORDER BY id DESC LIMIT 100")
    LiveData<List<ReadingHistory>> getFirstHundredItems();

    /**
     * 0 when the URL was never stored; duplicates make it exceed 1.
     */
    @Query("SELECT COUNT(*) FROM reading_history WHERE postUrl = :url")
    int getCountByUrl(String url);

    /**
     * Pairs with deleteOldestEntries: at 105 rows, passing 5 keeps the 100 rows
     * getFirstHundredItems shows; a negative n removes every row, as SQLite reads a negative LIMIT
     * as no limit.
     */
    @Query("SELECT COUNT(*) FROM reading_history")
    int getCount();

    /** Deletes the n oldest entries. */
    @Query("DELETE FROM reading_history WHERE id IN (SELECT id FROM reading_history ORDER BY id ASC LIMIT :n)")
    void deleteOldestEntries(int n);

    @Insert
    void insert(ReadingHistory readingHistory);

    @Delete
    void delete(ReadingHistory readingHistory);

    @Query("DELETE FROM reading_history")
    void deleteAll();
}
