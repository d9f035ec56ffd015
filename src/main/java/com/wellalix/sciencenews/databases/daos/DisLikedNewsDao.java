/*
 * Room queries for the disliked_news table, where each disliked post is one row found by its URL:
 * an observed newest-first list, an insert, a 0/1 check and a delete.
 */
package com.wellalix.sciencenews.databases.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.wellalix.sciencenews.databases.entities.DislikedNews;

import java.util.List;

@Dao
public interface DisLikedNewsDao {
    /** Newest first. */
    @Query("SELECT * FROM disliked_news ORDER BY id DESC")
    LiveData<List<DislikedNews>> getAllDislikedNews();

    /** Stores a dislike (the name is the one DatabaseRepository calls). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLikedNews(DislikedNews dislikedNews);

    /** 1 when the URL is disliked, else 0. */
    @Query("SELECT EXISTS(SELECT 1 FROM disliked_news WHERE newsUrl = :url)")
    int isNewsDisliked(String url);

    /**
     * Deletes at most one row because newsUrl is unique; a URL that is not stored leaves the table
     * unchanged.
     */
    @Query("DELETE FROM disliked_news WHERE newsUrl = :url")
    void deleteDisLikedNews(String url);
}
