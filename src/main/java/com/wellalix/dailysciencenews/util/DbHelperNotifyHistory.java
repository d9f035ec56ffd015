/*
 * Logs received push notifications in notifyhistory.db, one row per notification with its title,
 * image URL, original URL and post id. insertNotifyHistory adds one row per call,
 * getNotifiactionsHistory returns them newest first as an open Cursor, and
 * deleteNotificationHistory removes entries by title.
 */
package com.wellalix.dailysciencenews.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelperNotifyHistory extends SQLiteOpenHelper {

    private static final String TABLE_NAME = "history";

    // Static message Variables
    private static final String id = "id";
    private static final String notify_title = "title";
    private static final String notify_image_url = "imgUrl";
    private static final String notify_original_url = "origUrl";
    private static final String notify_post_id = "postID";


    private static final String DATABASE_NAME = "notifyhistory.db";


    public DbHelperNotifyHistory(Context context) {
        super(context, DATABASE_NAME, null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // imgUrl and origUrl have no declared type and keep values as given. postID has TEXT
        // affinity, so an integer post id is stored as text: 42 becomes '42'.
        String createTable = "CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT,  " +
                notify_title + " TEXT, " + notify_image_url + ", "+notify_original_url+","+notify_post_id+" TEXT)";
        db.execSQL(createTable);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Drops the history table together with all stored notifications.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.setVersion(oldVersion);
    }

    // function to insert data
    public boolean insertNotifyHistory(String title, String imgUrl, String origUrl,Integer postId) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(notify_title, title);
        contentValues.put(notify_image_url, imgUrl);
        contentValues.put(notify_original_url, origUrl);
        // A null postId is stored as NULL in postID.
        contentValues.put(notify_post_id,postId);
        long result = db.insert(TABLE_NAME, null, contentValues);
        //if data is inserted incorrectly it will return -1
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    // function to retrieve data from database
    public Cursor getNotifiactionsHistory() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Descending id order puts the most recent notification first.
        Cursor data = db.rawQuery("SELECT * FROM " + TABLE_NAME + " ORDER BY id DESC ", null);

        return data;
    }

    // delete one notification by its title
    public Integer deleteNotificationHistory(String itemTitle) {

        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row with this exact title, so repeated notifications that share a title
        // are removed together; it returns the number of rows deleted.
        return db.delete(TABLE_NAME, notify_title + " = ? ", new String[]{itemTitle});

    }

}
