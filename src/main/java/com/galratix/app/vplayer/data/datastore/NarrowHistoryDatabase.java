/*
 * Room database for the narrow_history table at version 2, handed out as one lazily built shared
 * instance; upgrading from version 1 empties the table instead of converting its rows.
 */
package com.galratix.app.vplayer.data.datastore;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 検索画面の検索履歴の保存・加工をするRoom Database
 */
@Database(entities = {NarrowHistory.class}, version = 2)
public abstract class NarrowHistoryDatabase extends RoomDatabase {
    private static NarrowHistoryDatabase instance;

    // Room supplies the implementation, NarrowHistoryDao_Impl, through which the table is read and
    // written.
    public abstract NarrowHistoryDao narrowHistoryDao();

    /**
     * バージョン1から2への移行時にテーブルを空にする処理
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("DELETE FROM narrow_history");
        }
    };

    // Synchronized so that concurrent first calls build only one instance; after that, the context
    // argument is ignored.
    public static synchronized NarrowHistoryDatabase getInstance(Context context) {
        if (null == instance) {
            instance = Room.databaseBuilder(context,
                    NarrowHistoryDatabase.class, "NarrowHistoryDatabase").addMigrations(MIGRATION_1_2).build();
        }

        return instance;
    }
}
