package com.wellalix.dailysciencenews.constants;

import android.content.Context;
import android.database.Cursor;

import com.wellalix.dailysciencenews.util.DatabaseHelperReadingHistory;

public class DatabaseOperations {
    public static void insertReadingHistory(Context context, int ARTICLE_ID, String title, String url) {

        DatabaseHelperReadingHistory databaseHelperReadingHistory = new DatabaseHelperReadingHistory(context);
        Cursor cursor = databaseHelperReadingHistory.checkRepeatReadingHistory(ARTICLE_ID);


        boolean isInserted;
        if (cursor.moveToNext()) {
            new StringBuilder().append(ARTICLE_ID).append(" is already there");
        } else {
            isInserted = databaseHelperReadingHistory.insertReadingHistory(ARTICLE_ID, title, url);
            if (isInserted) {
                new StringBuilder().append("Record inserted of id ").append(ARTICLE_ID);
            }
        }
    }
}
