package com.galratix.app.vplayer.data.datastore;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * 購入済みコンテンツ(マイライブラリ)のキャッシュを保持するRoom Database
 * The movieplayer PurchasedDatabase holds a later schema of this cache under the file name
 * "PurchasedDatabase", so this one keeps its own file.
 */
@Database(entities = {PurchasedContent.class}, version = 1)
public abstract class PurchasedDatabase extends RoomDatabase {
    private static PurchasedDatabase instance;

    public abstract PurchasedContentDao purchasedContentDao();

    public static synchronized PurchasedDatabase getInstance(Context context) {
        if (null == instance) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    PurchasedDatabase.class, "VplayerPurchasedDatabase").build();
        }
        return instance;
    }
}
