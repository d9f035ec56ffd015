/*
 * Room DAO over the bookmarks table; getAll updates its observers after each change.
 */
package com.wellalix.sciencenews.databases.bookmarks;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BookmarkDao {
    /** Newest first. */
    @Query("SELECT * FROM bookmarks ORDER BY id DESC")
    LiveData<List<Bookmark>> getAll();

    /** 1 when the URL is bookmarked, else 0. */
    @Query("SELECT EXISTS(SELECT 1 FROM bookmarks WHERE postUrl = :url)")
    int getBookmark(String url);

    /**
     * REPLACE deletes the row with the same URL and inserts a new one; with id 0 it gets a higher
     * id, so it moves to the top of getAll.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Bookmark bookmark);

    /**
     * Matches by primary key, so the Bookmark must carry its stored id.
     */
    @Delete
    void delete(Bookmark bookmark);

    @Query("DELETE FROM bookmarks WHERE postUrl = :url")
    void delete(String url);

    @Query("DELETE FROM bookmarks")
    void deleteAll();
}
