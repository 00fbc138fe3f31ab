/*
 * Implements the PlayerDatabase with a single table, access_time_of_seek_thumbnail_cache, at
 * schema version 1. Room calls createOpenHelper to get a helper whose delegate creates, drops and
 * validates that table. onOpen stores the open database and starts invalidation tracking before
 * any registered callbacks run. createInvalidationTracker watches only this table, and the DAO is
 * built lazily once per database instance behind a double-checked lock.
 */
package com.galratix.app.digital.player.infra.dao;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayerDatabase_Impl extends PlayerDatabase {
  // Volatile so that a DAO assigned inside the synchronized block is visible to threads that read
  // this field on the unlocked fast path.
  private volatile AccessTimeOfSeekThumbnailCacheDao _accessTimeOfSeekThumbnailCacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the Delegate is the schema version. The hash written into room_master_table
    // below must equal the first of the two hashes given after this delegate, so the helper can
    // tell on open whether the file's schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // file_name is the primary key, so there is at most one row per file name, and all three
        // columns reject NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `access_time_of_seek_thumbnail_cache` (`file_name` TEXT NOT NULL, `last_access_time` INTEGER NOT NULL, `play_type` TEXT NOT NULL, PRIMARY KEY(`file_name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one identity row,
        // overwriting any earlier hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '769d924b2de2fe53518d3819ed6ee13e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the table and its data, then tells each registered callback that a destructive
        // migration took place.
        _db.execSQL("DROP TABLE IF EXISTS `access_time_of_seek_thumbnail_cache`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and invalidation tracking is set up before user callbacks
        // run, so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrating; createAllTables declares no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected schema from the entity definition and compares it with the table read
      // from disk. For example, if play_type were missing on disk, equals fails and the message
      // lists both the expected and the found layouts.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAccessTimeOfSeekThumbnailCache = new HashMap<String, TableInfo.Column>(3);
        // Primary key position 1 marks file_name as the only key column; the 0 on the other
        // columns means they are not part of the key.
        _columnsAccessTimeOfSeekThumbnailCache.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessTimeOfSeekThumbnailCache.put("last_access_time", new TableInfo.Column("last_access_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessTimeOfSeekThumbnailCache.put("play_type", new TableInfo.Column("play_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccessTimeOfSeekThumbnailCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccessTimeOfSeekThumbnailCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccessTimeOfSeekThumbnailCache = new TableInfo("access_time_of_seek_thumbnail_cache", _columnsAccessTimeOfSeekThumbnailCache, _foreignKeysAccessTimeOfSeekThumbnailCache, _indicesAccessTimeOfSeekThumbnailCache);
        final TableInfo _existingAccessTimeOfSeekThumbnailCache = TableInfo.read(_db, "access_time_of_seek_thumbnail_cache");
        // A false result makes the open helper treat the on-disk schema as invalid when the
        // database is opened.
        if (! _infoAccessTimeOfSeekThumbnailCache.equals(_existingAccessTimeOfSeekThumbnailCache)) {
          return new RoomOpenHelper.ValidationResult(false, "access_time_of_seek_thumbnail_cache(com.galratix.app.digital.player.infra.dao.AccessTimeOfSeekThumbnailCache).\n"
                  + " Expected:\n" + _infoAccessTimeOfSeekThumbnailCache + "\n"
                  + " Found:\n" + _existingAccessTimeOfSeekThumbnailCache);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "769d924b2de2fe53518d3819ed6ee13e", "67ca74eb261366ff6374a1791988d2be");
    // In SupportSQLiteOpenHelper, a null name means an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the configured factory; the database is not opened here but on first
    // getWritableDatabase or getReadableDatabase.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so only the one
    // named table is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "access_time_of_seek_thumbnail_cache");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs in a transaction, and endTransaction sits in finally so the transaction
      // ends even if the DELETE throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `access_time_of_seek_thumbnail_cache`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint runs first. VACUUM runs only when no transaction is open, because
      // SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes its implementation reports as required.
    _typeConvertersMap.put(AccessTimeOfSeekThumbnailCacheDao.class, AccessTimeOfSeekThumbnailCacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration specs are declared; getAutoMigrations below likewise returns
    // an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public AccessTimeOfSeekThumbnailCacheDao accessTimeOfSeekThumbnailCacheDao() {
    // Fast path without locking. The second null check under synchronized(this) stops two threads
    // from each creating a DAO.
    if (_accessTimeOfSeekThumbnailCacheDao != null) {
      return _accessTimeOfSeekThumbnailCacheDao;
    } else {
      synchronized(this) {
        if(_accessTimeOfSeekThumbnailCacheDao == null) {
          _accessTimeOfSeekThumbnailCacheDao = new AccessTimeOfSeekThumbnailCacheDao_Impl(this);
        }
        return _accessTimeOfSeekThumbnailCacheDao;
      }
    }
  }
}
