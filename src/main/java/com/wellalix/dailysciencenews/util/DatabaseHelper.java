/*
 * Manages mylist.db, which holds two tables: mylist_data, with rows of a text item and a URL, and
 * saved_searches, with rows of a topic. Each method gets the database from the helper, which
 * creates the file and runs onCreate the first time it is opened, so no setup call is needed.
 * Queries return open Cursors for the caller to read and close. Callers can check a URL with
 * checkRepeat before addData, because the table has no unique constraint.
 */
package com.wellalix.dailysciencenews.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "mylist.db";
    private static final String TABLE_NAME = "mylist_data";


    public static final String COL1 = "ID";
    private static final String COL2 = "ITEM1";
    private static final String COL3 = "URL";

    private static final String COL_SAVED = "topic";

    private static final String TABLE_SAVED_SEARCHES = "saved_searches";

    private static final String KEY_ID = "ID";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The URL column has no declared type, so SQLite stores each value with the storage class
        // it was given.
        String createTable = "CREATE TABLE " + TABLE_NAME + " (ID INTEGER PRIMARY KEY AUTOINCREMENT,  " +
                COL2 + " TEXT, " + COL3 + ")";
        db.execSQL(createTable);

        // The column is created as TOPIC but inserts use topic; SQLite matches column names
        // without regard to case, so both names refer to the same column.
        String createTableSaved = "CREATE TABLE " + TABLE_SAVED_SEARCHES + " (ID INTEGER PRIMARY KEY AUTOINCREMENT,  " +

                "TOPIC)";
        db.execSQL(createTableSaved);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops both tables and rebuilds them empty, so all saved items and
        // topics are lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SAVED_SEARCHES);
        onCreate(db);
    }

    // COMMAND TO DOWNGRADE THE VERSION OF SQLITE DATABASE
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This replaces SQLiteOpenHelper's default, which throws, so a file with a newer version
        // still opens and its tables are left as they are.
        db.setVersion(oldVersion);
    }


    public boolean addData(String item1, String item3) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL2, item1);
        contentValues.put(COL3, item3);


        long result = db.insert(TABLE_NAME, null, contentValues);
        //if data is inserted incorrectly it will return -1
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }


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
        Cursor data = db.rawQuery("SELECT * FROM " + TABLE_SAVED_SEARCHES, null);
        return data;
    }

    public Cursor getListContents() {
        SQLiteDatabase db = this.getWritableDatabase();
        // ID grows with each insert, so descending order lists the newest item first.
        Cursor data = db.rawQuery("SELECT * FROM " + TABLE_NAME + " ORDER BY " + KEY_ID + " DESC", null);
        return data;
    }


    /**
     * Returns true when no row has URL equal to s1, meaning it is not saved yet. For example, a
     * stored URL gives a count of 1 and returns false. If the query throws, result stays false, so
     * a failure reads the same as a duplicate.
     */
    public boolean checkRepeat(String s1) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        boolean result = false;
        try {
            cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " where " + COL3 + " = ?", new String[]{s1});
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


    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        String tableName = "mylist_data";
        db.delete(tableName, null, null);
    }


    public Integer deleteData(String item1) {

        SQLiteDatabase db = this.getWritableDatabase();
        String s1 = " ";
        s1 = s1 + "" + item1;

        // Matches on ITEM1, not URL, and removes every row with that exact value; it returns the
        // number of rows deleted, 0 if none matched.
        return db.delete(TABLE_NAME, "ITEM1" + " = ? ", new String[]{item1});

    }

    // Search function
    public Cursor search(String searchTerm) {
        SQLiteDatabase db = this.getReadableDatabase();
        String squery = "select * from " + TABLE_NAME
                + " where " + COL2 + " like ?";

        // The term is wrapped in %, so it matches anywhere in ITEM1: 'mars' finds 'New Mars rover'
        // because SQLite LIKE ignores ASCII case. An empty term matches every row whose ITEM1 is
        // not null.
        Cursor cursor = db.rawQuery(squery, new String[]{"%" + searchTerm + "%"});
        return cursor;
    }

}
