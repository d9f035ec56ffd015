/*
 * Room database of three tables, handed out as one process-wide instance that is built on first
 * request.
 */
package com.wellalix.sciencenews.databases;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.wellalix.sciencenews.databases.daos.DisLikedNewsDao;
import com.wellalix.sciencenews.databases.daos.LikedNewsDao;
import com.wellalix.sciencenews.databases.daos.UserCategoriesDao;
import com.wellalix.sciencenews.databases.entities.DislikedNews;
import com.wellalix.sciencenews.databases.entities.LikedNews;
import com.wellalix.sciencenews.databases.entities.UserCategories;

/** Likes, dislikes and the user's categories. Main-thread queries are allowed (screens check them while drawing). */
@Database(entities = {LikedNews.class, DislikedNews.class, UserCategories.class}, version = 1, exportSchema = false)
public abstract class ScienceNewsDb extends RoomDatabase {
    private static ScienceNewsDb instance;

    public abstract LikedNewsDao getLikedNewsDao();

    public abstract DisLikedNewsDao getDisLikedNewsDao();

    public abstract UserCategoriesDao getUserCategoriesDao();

    // Synchronized so that two first callers cannot build two databases; the application context
    // keeps the instance from holding a screen.
    public static synchronized ScienceNewsDb getInstance(Context context) {
        if (instance == null) {
            // The schema is version 1 with no migrations, so changing an entity means raising the
            // version and adding a migration, or Room fails when it opens the old file.
            instance = Room.databaseBuilder(context.getApplicationContext(), ScienceNewsDb.class, "science_news.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
