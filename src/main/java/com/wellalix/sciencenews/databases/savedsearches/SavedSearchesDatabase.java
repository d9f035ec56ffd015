/*
 * Opens saved_searches.db once per process as a Room database and returns that same object to
 * every later caller.
 */
package com.wellalix.sciencenews.databases.savedsearches;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** Saved searches. Main-thread queries are allowed, as for the app's other databases. */
@Database(entities = {SavedSearches.class}, version = 1, exportSchema = false)
public abstract class SavedSearchesDatabase extends RoomDatabase {
    private static SavedSearchesDatabase instance;

    public abstract SavedSearchesDao getSavedSearchDao();

    // The context passed only matters on the first call; the lock keeps concurrent first calls
    // from opening two databases.
    public static synchronized SavedSearchesDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), SavedSearchesDatabase.class, "saved_searches.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
