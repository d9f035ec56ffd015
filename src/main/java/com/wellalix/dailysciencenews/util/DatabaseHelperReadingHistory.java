/*
 * Records the posts the user has opened in readinghistory.db, one row per post with its id, title
 * and URL. A trigger created with the table keeps it at 1000 rows or fewer. Callers look up a post
 * with checkRepeatReadingHistory and read the returned Cursor's count before inserting, because
 * insertReadingHistory adds a new row on every call. getReadingHistory and search return open
 * Cursors for the caller to close.
 */
package com.wellalix.dailysciencenews.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class DatabaseHelperReadingHistory extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "readinghistory";


    // Static message Variables
    private static final String post_id = "post_id";
    private static final String post_title = "post_title";
    public static final String post_url = "post_url";



    public static final String DATABASE_NAME = "readinghistory.db";

    // KEY Variables
    private static final String KEY_ID = "ID";


    public DatabaseHelperReadingHistory(@Nullable Context context) {
        super(context, DATABASE_NAME, null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTable = "CREATE TABLE " + TABLE_NAME +
                "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + post_id + " INTEGER,"
                + post_title + " TEXT,"
                + post_url + " TEXT"
                + ")";
        // ID is an INTEGER PRIMARY KEY, so it is the rowid and the trigger below removes the
        // lowest ID. With 1000 rows, a new insert makes 1001, the count test passes, and the
        // oldest row is deleted, leaving 1000.
        db.execSQL(createTable);

        // in below trigger we are deleting the oldest record once history exceeds 1000 records so history table will contain at most 1000 records
        db.execSQL("CREATE TRIGGER delete_history  AFTER INSERT  ON["+TABLE_NAME+"]  for each row  WHEN (SELECT COUNT(*) FROM "+TABLE_NAME+") > 1000  BEGIN   delete from "+TABLE_NAME+" WHERE rowid = (SELECT MIN(rowid) FROM "+TABLE_NAME+");  END; ");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.setVersion(oldVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table also drops its trigger, so onCreate can recreate both without a name
        // clash; all history is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }

    // function to insert data
    public boolean insertReadingHistory(int id,String title, String url) {

        // post_id is not unique, so two calls with the same id store two rows.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(post_id, id);
        contentValues.put(post_title, title);
        contentValues.put(post_url, url);
        long result = db.insert(TABLE_NAME, null, contentValues);
        //if data is inserted incorrectly it will return -1
        db.close();
        if (result == -1)
            return false;
        else
            return true;
    }

    // function to retrieve data from database
    public Cursor getReadingHistory() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Descending ID order lists the most recently read post first.
        Cursor res = db.rawQuery("SELECT * FROM " + TABLE_NAME + " ORDER BY " + KEY_ID + " DESC", null);
        return res;
    }


    // check if data already inserted in the database or not
    public Cursor checkRepeatReadingHistory(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;

        // The id is written in quotes, but post_id has INTEGER affinity, so SQLite turns '42' into
        // 42 before comparing; the caller tests getCount on the returned Cursor.
        cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + post_id + " = '" + id + "'", null);

        return cursor;
    }


    // delete all articles
    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        String tableName = TABLE_NAME;
        db.delete(tableName, null, null);
    }


    //  delete one particular article
    public Integer deleteData(String title) {

        SQLiteDatabase db = this.getWritableDatabase();
        String s1 = " ";
        s1 = s1 + "" + title;

        // Deletes every history row with this exact title and returns how many rows were removed.
        return db.delete(TABLE_NAME, post_title + " = ? ", new String[]{title});

    }

    // Search function
    public Cursor search(String searchTerm) {
        SQLiteDatabase db = this.getReadableDatabase();
        String squery = "select * from " + TABLE_NAME
                + " where "+ post_title + " like ?";

        // Matches the term anywhere in post_title, so 'gene' finds 'Gene therapy trial'; an empty
        // term matches every titled row.
        Cursor cursor = db.rawQuery(squery, new String[]{"%" + searchTerm + "%"});
        return cursor;
    }


}
