/*
 * Room's concrete PurchasedDatabase. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, validates and opens the schema. It opens the file under the name in the
 * configuration. createInvalidationTracker lets observers learn of writes to PurchasedContent.
 * clearAllTables empties that table and compacts the file. purchasedContentDao builds one DAO on
 * first use and returns it on every later call.
 */
package com.galratix.app.vplayer.data.datastore;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of PurchasedDatabase, in the form of its sibling NarrowHistoryDatabase_Impl.
 * Schema version 1 has one table, PurchasedContent, with the 40 columns that PurchasedContentDao_Impl
 * binds and reads.
 */
public final class PurchasedDatabase_Impl extends PurchasedDatabase {
    /**
     * Volatile so the unlocked read in purchasedContentDao sees a fully built DAO published by
     * another thread.
     */
    private volatile PurchasedContentDao _purchasedContentDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The 1 is the schema version and must match version = 1 on @Database. A different stored
        // version makes RoomOpenHelper look for a migration.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // Primitive fields become INTEGER NOT NULL columns. Any change to this statement
                // must be mirrored in the onValidateSchema column map, or opening an existing file
                // fails validation.
                _db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `PurchasedContent` (`myLibraryId` INTEGER NOT NULL, `purchasedDate` TEXT, `productId` TEXT, `shopName` TEXT, `expire` TEXT, `reserveFlag` INTEGER NOT NULL, `begin` TEXT, `transType` TEXT, `contentType` TEXT, `playBegin` TEXT, `end` TEXT, `title` TEXT, `contentId` TEXT, `isAdult` INTEGER NOT NULL, `packageImageUrl` TEXT, `stBegin` TEXT, `approxReleaseDate` TEXT, `liveBegin` TEXT, `liveEnd` TEXT, `downloadExpire` TEXT, `streamExpire` TEXT, `licenseExpireDate` TEXT, `licenseExpireOnPurchase` TEXT, `dlBegin` TEXT, `marking` TEXT, `parentProductId` TEXT, `grade` TEXT, `isStreamPack` INTEGER NOT NULL, `deliveryBegin` TEXT, `isStageLiveContentFlag` INTEGER NOT NULL, `vmExpireDate` TEXT, `vmUnlimitedDelivery` INTEGER NOT NULL, `isHDDL` INTEGER NOT NULL, `isHDST` INTEGER NOT NULL, `isHQDL` INTEGER NOT NULL, `isHQST` INTEGER NOT NULL, `words` TEXT, `actors` TEXT, `is8K` INTEGER NOT NULL, `is4K` INTEGER NOT NULL, PRIMARY KEY(`myLibraryId`))");
                // Room's bookkeeping table. It holds the schema identity string that
                // RoomOpenHelper checks on each open.
                _db.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Uses the fixed row id 42, so INSERT OR REPLACE always leaves exactly one row.
                // The string must equal the identity string passed to RoomOpenHelper below, or
                // Room reports the file as not matching this schema.
                _db.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b4e020f3ecd3ceb8594495405cd3f3b6')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Called when Room falls back to a destructive migration. It drops the only entity
                // table and then tells each registered callback, before the tables are created
                // again.
                _db.execSQL("DROP TABLE IF EXISTS `PurchasedContent`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs only when the file is first created, after createAllTables. It forwards to each
            // RoomDatabase.Callback in registration order.
            @Override
            protected void onCreate(final SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The database reference and the invalidation tracker are set up before the user
                // callbacks run. A callback that queries or writes therefore already works against
                // this connection with tracking in place.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Removes Room's full-text sync triggers before any migration. This schema
                // declares no FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(
                    final SupportSQLiteDatabase _db) {
                // Expected shape of PurchasedContent. Each column gives its name, SQL type,
                // not-null flag and primary-key position. myLibraryId is position 1 and every
                // other column is 0. For example, if a file held is4K as a nullable column, the
                // comparison below fails.
                final HashMap<String, TableInfo.Column> _columnsPurchasedContent = new HashMap<String, TableInfo.Column>(40);
                _columnsPurchasedContent.put("myLibraryId", new TableInfo.Column("myLibraryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("purchasedDate", new TableInfo.Column("purchasedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("shopName", new TableInfo.Column("shopName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("expire", new TableInfo.Column("expire", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("reserveFlag", new TableInfo.Column("reserveFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("begin", new TableInfo.Column("begin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("transType", new TableInfo.Column("transType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("playBegin", new TableInfo.Column("playBegin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("packageImageUrl", new TableInfo.Column("packageImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("stBegin", new TableInfo.Column("stBegin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("approxReleaseDate", new TableInfo.Column("approxReleaseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("liveBegin", new TableInfo.Column("liveBegin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("liveEnd", new TableInfo.Column("liveEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("downloadExpire", new TableInfo.Column("downloadExpire", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("streamExpire", new TableInfo.Column("streamExpire", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("licenseExpireDate", new TableInfo.Column("licenseExpireDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("licenseExpireOnPurchase", new TableInfo.Column("licenseExpireOnPurchase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("dlBegin", new TableInfo.Column("dlBegin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("marking", new TableInfo.Column("marking", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("parentProductId", new TableInfo.Column("parentProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("isStreamPack", new TableInfo.Column("isStreamPack", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("deliveryBegin", new TableInfo.Column("deliveryBegin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("isStageLiveContentFlag", new TableInfo.Column("isStageLiveContentFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("vmExpireDate", new TableInfo.Column("vmExpireDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("vmUnlimitedDelivery", new TableInfo.Column("vmUnlimitedDelivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("isHDDL", new TableInfo.Column("isHDDL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("isHDST", new TableInfo.Column("isHDST", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("isHQDL", new TableInfo.Column("isHQDL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("isHQST", new TableInfo.Column("isHQST", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("words", new TableInfo.Column("words", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("actors", new TableInfo.Column("actors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("is8K", new TableInfo.Column("is8K", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedContent.put("is4K", new TableInfo.Column("is4K", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty sets. A foreign key or index present in the file would also make
                // validation fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPurchasedContent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPurchasedContent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPurchasedContent = new TableInfo("PurchasedContent", _columnsPurchasedContent, _foreignKeysPurchasedContent, _indicesPurchasedContent);
                // Reads the table's real columns, keys and indices from the open file for
                // comparison.
                final TableInfo _existingPurchasedContent = TableInfo.read(_db, "PurchasedContent");
                // TableInfo equality compares columns, foreign keys and indices as a whole. On a
                // mismatch RoomOpenHelper throws an IllegalStateException carrying this
                // expected/found text, rather than opening a wrong schema.
                if (!_infoPurchasedContent.equals(_existingPurchasedContent)) {
                    return new RoomOpenHelper.ValidationResult(false, "PurchasedContent(com.galratix.app.vplayer.data.datastore.PurchasedContent).\n"
                            + " Expected:\n" + _infoPurchasedContent + "\n"
                            + " Found:\n" + _existingPurchasedContent);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b4e020f3ecd3ceb8594495405cd3f3b6", "63fc3a6c0a30664e4bdb12396bfb93a6");
        // The file name comes from the configuration. Through PurchasedDatabase.getInstance that
        // name is "VplayerPurchasedDatabase".
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the builder makes the actual SQLite helper. The default factory is used
        // unless the builder was given another.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // With no FTS shadow tables and no views, the tracker watches only the PurchasedContent
        // table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PurchasedContent");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction. The finally block ends it whether or not the
            // delete succeeded, and it commits only if setTransactionSuccessful was reached.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PurchasedContent`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint and then VACUUM shrink the file after the delete. VACUUM
            // cannot run inside a transaction, so it is skipped when an outer transaction is still
            // open on this connection.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Lists the type converters the DAO needs, so Room can check they were supplied at build
        // time.
        _typeConvertersMap.put(PurchasedContentDao.class, PurchasedContentDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs and no auto-migrations, because the schema has only version 1.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public PurchasedContentDao purchasedContentDao() {
        // Double-checked locking. The fast path skips the lock once the DAO exists, and the check
        // inside the lock stops two threads from each building one.
        if (_purchasedContentDao != null) {
            return _purchasedContentDao;
        } else {
            synchronized(this) {
                if(_purchasedContentDao == null) {
                    _purchasedContentDao = new PurchasedContentDao_Impl(this);
                }
                return _purchasedContentDao;
            }
        }
    }
}
