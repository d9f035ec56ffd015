/*
 * Lazily creates the single Room database behind followed topics, file user_topics.db, and shares
 * it through getInstance.
 */
package com.wellalix.sciencenews.databases.usertopics;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** My News topics. Main-thread queries are allowed, as for the app's other databases. */
@Database(entities = {UserTopic.class}, version = 1, exportSchema = false)
public abstract class UserTopicsDatabase extends RoomDatabase {
    private static UserTopicsDatabase instance;

    public abstract UserTopicsDao getUserTopicsDao();

    public static synchronized UserTopicsDatabase getInstance(Context context) {
        if (instance == null) {
            // The builder gets the application context, since the static instance lives as long as
            // the process; main-thread queries let the DAO be called from the UI thread.
            instance = Room.databaseBuilder(context.getApplicationContext(), UserTopicsDatabase.class, "user_topics.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
