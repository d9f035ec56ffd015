/*
 * Holds the one Room database for reading history, kept in reading_history.db and created lazily
 * by getInstance.
 */
package com.wellalix.sciencenews.databases.readinghistory;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** Reading history. Main-thread queries are allowed, as for the app's other databases. */
@Database(entities = {ReadingHistory.class}, version = 1, exportSchema = false)
public abstract class ReadingHistoryDatabase extends RoomDatabase {
    private static ReadingHistoryDatabase instance;

    public abstract ReadingHistoryDao getReadingHistoryDao();

    // Synchronized so concurrent first calls build only one instance; later calls just return the
    // cached one, whatever context they pass.
    public static synchronized ReadingHistoryDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), ReadingHistoryDatabase.class, "reading_history.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
