/*
 * Gives the app a single Room database of Bookmark rows, built on the first getInstance call and
 * returned unchanged afterwards; DAO access goes through getBookmarksDao.
 */
package com.wellalix.sciencenews.databases.bookmarks;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** Bookmarks. Screens read it on the main thread, so main-thread queries are allowed. */
@Database(entities = {Bookmark.class}, version = 1, exportSchema = false)
public abstract class BookmarksDatabase extends RoomDatabase {
    private static BookmarksDatabase instance;

    public abstract BookmarkDao getBookmarksDao();

    public static synchronized BookmarksDatabase getInstance(Context context) {
        if (instance == null) {
            // Uses the application context because the static instance lives for the whole process
            // and must not pin an activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), BookmarksDatabase.class, "bookmarks.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
