/*
 * Supplies one process-wide Room database for offline posts in the file downloaded_news.db,
 * created on the first getInstance call.
 */
package com.wellalix.sciencenews.databases.downloadednews;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** News saved for offline reading. Main-thread queries are allowed, as for the app's other databases. */
@Database(entities = {DownloadedNews.class}, version = 1, exportSchema = false)
public abstract class DownloadedNewsDatabase extends RoomDatabase {
    private static DownloadedNewsDatabase instance;

    public abstract DownloadedNewsDao getDownloadNewsDao();

    // The lock stops two threads from both seeing null and opening two databases on one file; the
    // application context avoids holding an activity in a static field.
    public static synchronized DownloadedNewsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DownloadedNewsDatabase.class, "downloaded_news.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
