/*
 * Room queries for liked_news: observe the list, add a like, test a URL and remove it.
 */
package com.wellalix.sciencenews.databases.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.wellalix.sciencenews.databases.entities.LikedNews;

import java.util.List;

@Dao
public interface LikedNewsDao {
    /** Newest first. */
    @Query("SELECT * FROM liked_news ORDER BY id DESC")
    LiveData<List<LikedNews>> getAllLikedNews();

    /**
     * newsUrl is unique, so liking a stored URL again replaces that row with one that gets a new,
     * higher id and moves to the top.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLikedNews(LikedNews likedNews);

    /** 1 when the URL is liked, else 0. */
    @Query("SELECT EXISTS(SELECT 1 FROM liked_news WHERE newsUrl = :url)")
    int isNewsLiked(String url);

    @Query("DELETE FROM liked_news WHERE newsUrl = :url")
    void deleteLikedNews(String url);
}
