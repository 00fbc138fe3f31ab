/*
 * Singleton SQLite helper for the download and resume tables. getInstance opens it once with the
 * application context, and onCreate creates all four tables in one pass when the database file is
 * first made.
 */
package com.galratix.app.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * ダウンロード・レジューム情報のデータベース。テーブルは各DAOの名前による
 */
public class DatabaseUtil extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "dmm_player.db";
    /** 4 から download_content テーブル */
    private static final int DATABASE_VERSION = 4;

    /**
     * One helper per process; getInstance is synchronized, so two threads arriving together cannot
     * create two helpers.
     */
    private static DatabaseUtil sInstance;

    private DatabaseUtil(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseUtil getInstance(Context context) {
        if (sInstance == null) {
            // Uses the application context, so the process-wide singleton never keeps an Activity
            // alive.
            sInstance = new DatabaseUtil(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE over (product_id, bitrate, part, file_name): a second row with the same product,
        // bitrate, part 1 and file name conflicts with the first instead of adding a duplicate.
        db.execSQL("CREATE TABLE download_content (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " title TEXT, product_id TEXT, content_id TEXT, bitrate INTEGER,"
                + " quality_display_name TEXT, part INTEGER, dir_path TEXT, file_name TEXT,"
                + " file_type TEXT, thumbnail_url TEXT, is_adult INTEGER,"
                + " UNIQUE (product_id, bitrate, part, file_name))");
        db.execSQL("CREATE TABLE download_contents (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " title TEXT, product_id TEXT, content_id TEXT, bitrate INTEGER, part INTEGER,"
                + " dir_path TEXT, file_name TEXT, file_type TEXT, thumbnail_url TEXT)");
        db.execSQL("CREATE TABLE resume_contents (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " product_id TEXT, content_id TEXT, bitrate INTEGER, part INTEGER,"
                + " resume_position INTEGER, play_type TEXT, part_duration INTEGER)");
        // Unlike resume_contents, this table has no key or unique constraint, so nothing stops two
        // rows for the same product, bitrate and part.
        db.execSQL("CREATE TABLE resume_info (product_id TEXT, bitrate INTEGER, part INTEGER,"
                + " resume_position INTEGER, play_type TEXT, part_duration INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
