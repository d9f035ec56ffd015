/*
 * Stores articles for offline reading in offlinenews.db, one row per article with its page title,
 * URL and full HTML. Callers can run checkRepeatOffline on a URL before insertData, because the
 * table has no unique constraint. getAllData and search return open Cursors over the same table,
 * and single deletes go by title.
 */
package com.wellalix.dailysciencenews.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelperOffline extends SQLiteOpenHelper {

    private static  final String pageTitle = "pageTitle", pageURL = "pageURL" , pageHtml = "pageHtml";
    public static final String webData_TABLE = "webData";

    public static final String DATABASE_NAME = "offlinenews.db";

    private static final String KEY_ID = "ID";

    public DatabaseHelperOffline( Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ID is an INTEGER PRIMARY KEY, so it grows with each insert; getAllData relies on this to
        // list the newest article first.
        String createTable = "CREATE TABLE " + webData_TABLE +
                "("+ KEY_ID +" INTEGER PRIMARY KEY AUTOINCREMENT,"
                +pageTitle+" TEXT,"
                +pageURL+" TEXT,"
                +pageHtml+" TEXT"+")";
        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading wipes all saved articles before onCreate rebuilds the empty table.
        db.execSQL("DROP TABLE IF EXISTS " + webData_TABLE);
        onCreate(db);
    }

    // COMMAND TO DOWNGRADE THE VERSION OF SQLITE DATABASE
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.setVersion(oldVersion);
    }

    // function to insert data
    public boolean insertData(String title,String url,String html) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(pageTitle, title);
        contentValues.put(pageURL,url);
        contentValues.put(pageHtml,html);
        // The database is closed right after the insert; the next getWritableDatabase call reopens
        // it, so later methods still work.
        long result = db.insert(webData_TABLE,null ,contentValues);
        //if data is inserted incorrectly it will return -1
        db.close();
        if (result == -1)
            return false;
        else
            return true;
    }

    // function to retrieve data from database
    public Cursor getAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM " + webData_TABLE + " ORDER BY " + KEY_ID + " DESC", null);
        return res;
    }


    // check if data already inserted in the database or not
    public boolean checkRepeatOffline(String url) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        boolean result = false;
        try {
            cursor = db.rawQuery("SELECT * FROM " + webData_TABLE + " where " + pageURL + " = ?", new String[]{url});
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

    // delete all articles
    public void deleteAllOffline() {
        SQLiteDatabase db = this.getWritableDatabase();
        String tableName = "webData";
        db.delete(tableName, null, null);
    }


    //  delete one particular article
    public Integer deleteRecord(String item1) {

        SQLiteDatabase db = this.getWritableDatabase();
        String s1 = " ";
        s1 = s1 + "" + item1;

        // Deletes by pageTitle, not URL, so every saved article with that exact title is removed;
        // it returns the number of rows deleted.
        return db.delete(webData_TABLE, "pageTitle" + " = ?", new String[]{item1});

    }

    // Search function
    public Cursor search(String searchTerm) {
        SQLiteDatabase db = this.getReadableDatabase();
        String squery = "select * from " + webData_TABLE
                + " where pageTitle like ?";

        // Matches the term anywhere in pageTitle, so 'climate' finds 'Climate models improve'. An
        // empty term matches every row that has a title.
        Cursor cursor = db.rawQuery(squery,  new String[]{"%" + searchTerm + "%"});
        return cursor;
    }
}
