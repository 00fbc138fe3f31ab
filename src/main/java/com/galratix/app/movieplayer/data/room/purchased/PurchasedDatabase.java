/*
 * Room database for the purchased-list cache, with five entity tables and one view at schema
 * version 6. getInstance builds one instance on the first call and returns it afterwards. The lock
 * on the static method keeps two threads from each building one. Room implements the abstract DAO
 * getters.
 */
package com.galratix.app.movieplayer.data.room.purchased;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galratix.app.digital.data.dao.PurchasedContentViewsDao;
import com.galratix.app.digital.data.entity.PurchasedContentViews;

/**
 * 購入済み一覧のキャッシュ(購入済みコンテンツ、閲覧、検索情報)を保持するRoom Database
 */
@Database(entities = {PurchasedContent.class, PurchasedContent_v2.class, PurchasedContentViews.class,
        PurchasedSearchInfo.class, PurchasedItemInfo.class}, views = {PurchasedSearchViewItem.class}, version = 6)
public abstract class PurchasedDatabase extends RoomDatabase {
    private static PurchasedDatabase instance;

    public abstract PurchasedContentDao purchasedContentDao();

    public abstract PurchasedContentDao_v2 purchasedContentDao_v2();

    public abstract PurchasedContentViewsDao purchasedContentViewsDao();

    public abstract PurchasedItemInfoDao purchasedItemInfoDao();

    public abstract PurchasedSearchInfoDao purchasedSearchInfoDao();

    public abstract PurchasedSearchViewItemDao purchasedSearchViewItemDao();

    public static synchronized PurchasedDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is used, so the instance does not hold on to whatever
            // activity or service called first.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    PurchasedDatabase.class, "PurchasedDatabase").build();
        }
        return instance;
    }
}
