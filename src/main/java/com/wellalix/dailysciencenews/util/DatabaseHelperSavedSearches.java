/*
 * Keeps the user's saved search topics in mysavedlist.db, one topic per row. Callers can use
 * checkRepeatSaved to skip a topic that is already stored before addDataSaved, because the table
 * has no unique constraint. getListContentsSaved returns the topics newest first as an open
 * Cursor, and the delete methods remove one topic or all of them.
 */
package com.wellalix.dailysciencenews.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelperSavedSearches extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "mysavedlist.db";
    public static final String TABLE_SAVED_SEARCHES = "saved_searches";

    public static final String COL_SAVED = "topic";
    private static final String KEY_ID = "ID";


    public DatabaseHelperSavedSearches(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // TOPIC has no declared type; SQLite matches column names without regard to case, so
        // COL_SAVED ("topic") refers to this column.
        String createTableSaved = "CREATE TABLE " + TABLE_SAVED_SEARCHES + " (ID INTEGER PRIMARY KEY AUTOINCREMENT,  " +
                "TOPIC)";
        db.execSQL(createTableSaved);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any version change drops all saved topics, and onCreate recreates the empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SAVED_SEARCHES);
        onCreate(db);
    }

    // COMMAND TO DOWNGRADE THE VERSION OF SQLITE DATABASE
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.setVersion(oldVersion);
    }


    /**
     * Returns true when insert gave back a row ID and false when it failed.
     */
    public boolean addDataSaved(String item1) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_SAVED, item1);

        long result = db.insert(TABLE_SAVED_SEARCHES, null, contentValues);
        //if data is inserted incorrectly it will return -1
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }


    public Cursor getListContentsSaved() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor data = db.rawQuery("SELECT * FROM " + TABLE_SAVED_SEARCHES + " ORDER BY " + KEY_ID + " DESC", null);
        return data;
    }



    /**
     * Returns true when no row has this exact topic. An existing topic, or an exception during the
     * query, leaves the result false.
     */
    public boolean checkRepeatSaved(String s1) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        boolean result = false;
        try {
            cursor = db.rawQuery("SELECT * FROM " + TABLE_SAVED_SEARCHES + " where " + COL_SAVED + " = ?", new String[]{s1});
            if (cursor.getCount() == 0) {
                result = true;
            } else {
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    public void deleteAllSaved() {
        SQLiteDatabase db = this.getWritableDatabase();
        String tableName = "saved_searches";
        db.delete(tableName, null, null);
    }


    public Integer deleteDataSaved(String item1) {

        SQLiteDatabase db = this.getWritableDatabase();
        String s1 = " ";
        s1 = s1 + "" + item1;

        // Removes every row whose topic equals item1 and returns the count, 0 if none matched.
        return db.delete(TABLE_SAVED_SEARCHES, "topic" + " = ? ", new String[]{item1});

    }

}
