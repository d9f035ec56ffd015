/*
 * Room queries for saving, listing and removing offline posts in downloaded_news.
 */
package com.wellalix.sciencenews.databases.downloadednews;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DownloadedNewsDao {
    /** Newest first. */
    @Query("SELECT * FROM downloaded_news ORDER BY id DESC")
    LiveData<List<DownloadedNews>> getAll();

    @Insert
    void insert(DownloadedNews downloadedNews);

    /**
     * Matches on the primary key, so pass a row read from getAll; a fresh object with id 0 deletes
     * nothing.
     */
    @Delete
    void delete(DownloadedNews downloadedNews);

    @Query("DELETE FROM downloaded_news")
    void deleteAll();
}
