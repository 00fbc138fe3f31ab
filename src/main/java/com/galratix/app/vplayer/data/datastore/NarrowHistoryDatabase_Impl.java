/*
 * Opens a SQLite database whose only app table, narrow_history, holds rows keyed by an
 * autoincrement id, with a unique index over floor_name and keyword. createOpenHelper builds a
 * RoomOpenHelper delegate that creates or drops that table and passes create, open and
 * destructive-migration events on to registered callbacks. Before the database is used, the
 * delegate also checks the on-disk schema against the expected columns and index. The invalidation
 * tracker watches narrow_history, clearAllTables empties the table and compacts the file, and
 * narrowHistoryDao lazily builds one shared DAO bound to this database.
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

public final class NarrowHistoryDatabase_Impl extends NarrowHistoryDatabase {
    /**
     * Volatile, so the unlocked null check in narrowHistoryDao sees a fully constructed DAO when
     * another thread publishes it.
     */
    private volatile NarrowHistoryDao _narrowHistoryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The delegate declares schema version 2. The first string passed after it must equal the
        // hash that createAllTables writes into room_master_table, and RoomOpenHelper refuses to
        // open a file whose stored hash differs.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // Only id and lock_flag are NOT NULL and the five TEXT columns accept null;
                // onValidateSchema must mirror this exactly or validation fails.
                _db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `narrow_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `floor_name` TEXT, `keyword` TEXT, `params` TEXT, `lock_flag` INTEGER NOT NULL, `narrow_mode` TEXT, `stamp` TEXT)");
                // Allows at most one row per floor_name and keyword pair. SQLite treats NULLs as
                // distinct in unique indexes, so rows where either column is null can repeat.
                _db.execSQL(
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_narrow_history_floor_name_keyword` ON `narrow_history` (`floor_name`, `keyword`)");
                _db.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single identity row, so running creation again never
                // adds a second hash row.
                _db.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e360a94c8d4c03d869f7f079a4d2251f')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Only narrow_history is dropped, and callbacks hear of the destructive migration
                // after the table is gone, in registration order.
                _db.execSQL("DROP TABLE IF EXISTS `narrow_history`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(final SupportSQLiteDatabase _db) {
                // Runs after createAllTables has built the tables, so registered callbacks can
                // already write into narrow_history.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The database reference is stored and the invalidation tracker set up before user
                // callbacks run. Anything a callback queries then goes through a ready connection,
                // and its changes are tracked.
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
                // Runs before any migration step and removes FTS sync triggers, so the migration
                // can alter tables without them firing.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(
                    final SupportSQLiteDatabase _db) {
                // Each Column gives the name, SQL type, not-null flag, primary-key position (1 for
                // id, 0 otherwise) and default value (none). Any difference from the real table,
                // such as lock_flag becoming nullable, fails validation.
                final HashMap<String, TableInfo.Column> _columnsNarrowHistory = new HashMap<String, TableInfo.Column>(7);
                _columnsNarrowHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNarrowHistory.put("floor_name", new TableInfo.Column("floor_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNarrowHistory.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNarrowHistory.put("params", new TableInfo.Column("params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNarrowHistory.put("lock_flag", new TableInfo.Column("lock_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNarrowHistory.put("narrow_mode", new TableInfo.Column("narrow_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNarrowHistory.put("stamp", new TableInfo.Column("stamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNarrowHistory = new HashSet<TableInfo.ForeignKey>(0);
                // The single expected index is unique, covers floor_name then keyword, both
                // ascending, and matches the CREATE UNIQUE INDEX statement.
                final HashSet<TableInfo.Index> _indicesNarrowHistory = new HashSet<TableInfo.Index>(1);
                _indicesNarrowHistory.add(
                        new TableInfo.Index("index_narrow_history_floor_name_keyword", true, Arrays.asList("floor_name", "keyword"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoNarrowHistory = new TableInfo("narrow_history", _columnsNarrowHistory, _foreignKeysNarrowHistory, _indicesNarrowHistory);
                // Reads the live table's columns, foreign keys and indexes from SQLite; equals
                // then compares all three against the expected TableInfo.
                final TableInfo _existingNarrowHistory = TableInfo.read(_db, "narrow_history");
                if (!_infoNarrowHistory.equals(_existingNarrowHistory)) {
                    // RoomOpenHelper treats a false result as a failed open, and this message
                    // prints both the expected and the found layout so the mismatch can be
                    // located.
                    return new RoomOpenHelper.ValidationResult(false, "narrow_history(com.galratix.app.vplayer.data.datastore.NarrowHistory).\n"
                            + " Expected:\n" + _infoNarrowHistory + "\n"
                            + " Found:\n" + _existingNarrowHistory);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e360a94c8d4c03d869f7f079a4d2251f", "108e17f1093c3939755d352963c8cfe4");
        // The helper takes the configured database name; Room passes a null name for an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // Whichever factory the configuration supplies builds the actual helper, with
        // RoomOpenHelper as its callback.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views, so only
        // narrow_history is observed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "narrow_history");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries, since both the delete and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction. If it throws, endTransaction in the finally
            // block rolls it back, because setTransactionSuccessful was never reached.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `narrow_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs even after a failed delete. A full WAL checkpoint first writes the logged
            // pages into the main file. VACUUM, which SQLite rejects inside a transaction, then
            // shrinks the file, but only when no outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO interface to the converter classes NarrowHistoryDao_Impl reports, so Room
        // can check that they were supplied when the database is built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(NarrowHistoryDao.class, NarrowHistoryDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because the database declares no auto-migration specs; getAutoMigrations likewise
        // returns an empty list.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public NarrowHistoryDao narrowHistoryDao() {
        // Double-checked locking: the usual path returns without taking a lock. The second check
        // inside synchronized(this) stops two threads that both saw null from creating two DAOs.
        if (_narrowHistoryDao != null) {
            return _narrowHistoryDao;
        } else {
            synchronized(this) {
                if(_narrowHistoryDao == null) {
                    _narrowHistoryDao = new NarrowHistoryDao_Impl(this);
                }
                return _narrowHistoryDao;
            }
        }
    }
}
