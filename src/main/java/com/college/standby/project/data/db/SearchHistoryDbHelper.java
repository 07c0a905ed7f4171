/*
 * Creates the SQLite database for search history: one table, t_historywords, with an
 * auto-increment id, the search word and an update time, opened through SQLiteOpenHelper at
 * version 1.
 */
package com.college.standby.project.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SearchHistoryDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "search_home_history.db";
    private static final int DATABASE_VERSION = 1;

    public SearchHistoryDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets this statement run without error when the table is already present.
        String sql = "CREATE TABLE IF NOT EXISTS t_historywords(_id INTEGER PRIMARY KEY AUTOINCREMENT, historyword VARCHAR, updatetime LONG)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
