/*
 * Implements NarrowHistoryDao on a RoomDatabase: the constructor prepares one insertion adapter
 * and four reusable write statements, and each method binds its arguments, runs its SQL and maps
 * the result. Writes run inside a transaction that commits only if the statement finishes without
 * throwing. Reads build a pooled query, walk the cursor into NarrowHistory objects or a single
 * int, and close the cursor and release the query in finally. Shared statements are acquired
 * before binding and released after the transaction ends, so repeated calls reuse one compiled
 * statement.
 */
package com.galratix.app.vplayer.data.datastore;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NarrowHistoryDao_Impl implements NarrowHistoryDao {
    // Database that every statement and query in this class runs against; it also supplies the
    // transaction calls.
    private final RoomDatabase __db;

    // Writes one NarrowHistory with INSERT OR REPLACE, binding its seven fields in column order.
    private final EntityInsertionAdapter<NarrowHistory> __insertionAdapterOfNarrowHistory;

    // Each SharedSQLiteStatement holds one SQL string that acquire hands out and release takes
    // back, so repeated calls can reuse the compiled statement.
    private final SharedSQLiteStatement __preparedStmtOfUpdateLockFlag;

    private final SharedSQLiteStatement __preparedStmtOfUpdateId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteOldHistory;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    // Only creates the statement holders; no SQL runs here, only when a method uses one.
    public NarrowHistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNarrowHistory = new EntityInsertionAdapter<NarrowHistory>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new id for the row;
                // any other id makes REPLACE overwrite the row with that id, e.g. an item read
                // back with id 5 and inserted again replaces row 5 instead of adding a row.
                return "INSERT OR REPLACE INTO `narrow_history` (`id`,`floor_name`,`keyword`,`params`,`lock_flag`,`narrow_mode`,`stamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NarrowHistory value) {
                // Placeholders 1 to 7 follow the column list in the query above; reordering one
                // side without the other would store values in the wrong columns.
                stmt.bindLong(1, value.getId());
                // Null strings are bound with bindNull rather than bindString, so a missing field
                // becomes SQL NULL.
                if (value.getFloorName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFloorName());
                }
                if (value.getKeyword() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getKeyword());
                }
                if (value.getParams() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getParams());
                }
                final int _tmp;
                // Stored as 1 or 0, the two values the DAO's lock_flag = 1 and lock_flag = 0
                // filters test for.
                _tmp = value.getLockFlag() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                if (value.getNarrowMode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNarrowMode());
                }
                // The constructor always sets a stamp, but setStamp(null) can clear it; such a row
                // stores NULL, which SQLite sorts before any text in ascending order.
                if (value.getStamp() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStamp());
                }
            }
        };
        this.__preparedStmtOfUpdateLockFlag = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE narrow_history SET lock_flag = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE narrow_history SET stamp = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteOldHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM narrow_history WHERE id IN (SELECT id FROM narrow_history WHERE lock_flag = 0 ORDER BY stamp ASC LIMIT ?)";
                return _query;
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM narrow_history";
                return _query;
            }
        };
    }

    @Override
    public void insert(final NarrowHistory item) {
        __db.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfNarrowHistory.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateLockFlag(final boolean lockFlag, final int id) {
        __db.assertNotSuspendingTransaction();
        // Arguments are bound before the transaction opens; the statement is released in finally
        // after endTransaction, whether the update succeeded or threw.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLockFlag.acquire();
        int _argIndex = 1;
        final int _tmp;
        // true becomes 1 and false 0, matching how insert stores lock_flag.
        _tmp = lockFlag ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // The affected-row count is dropped, so an id that matches no row leaves the table
            // unchanged and nothing is reported.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLockFlag.release(_stmt);
        }
    }

    // Writes the stamp of row id; a null stamp is stored as NULL, which makes that row the first
    // candidate when deleteOldHistory orders unlocked rows by stamp ascending.
    @Override
    public void updateId(final String stamp, final int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
        int _argIndex = 1;
        if (stamp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, stamp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateId.release(_stmt);
        }
    }

    // Removes the limit unlocked rows with the smallest stamps and never touches locked rows. With
    // unlocked stamps "100" to "500" and limit 2, the rows with "100" and "200" go; limit 0
    // deletes none, and a negative limit, which SQLite reads as no limit, deletes every unlocked
    // row.
    @Override
    public void deleteOldHistory(final int limit) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldHistory.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, limit);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteOldHistory.release(_stmt);
        }
    }

    // Clears every row, locked ones included, unlike deleteOldHistory.
    @Override
    public void delete() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public List<NarrowHistory> selectLockedData(final int limit) {
        // Newest first by stamp compared as text, at most limit rows; a negative limit returns all
        // locked rows.
        final String _sql = "SELECT * FROM narrow_history WHERE lock_flag = 1 ORDER BY stamp DESC LIMIT ?";
        // A pooled query with one argument slot; it is released in finally so the pool can hand it
        // out again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once before the loop; a missing column throws
            // instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
            final int _cursorIndexOfLockFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "lock_flag");
            final int _cursorIndexOfNarrowMode = CursorUtil.getColumnIndexOrThrow(_cursor, "narrow_mode");
            final int _cursorIndexOfStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp");
            // Sized to the row count; when no rows match, the result is an empty list, never null.
            final List<NarrowHistory> _result = new ArrayList<NarrowHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final NarrowHistory _item;
                // The no-argument constructor stamps the current time, but setStamp below replaces
                // it with the stored value, even when that value is NULL.
                _item = new NarrowHistory();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpFloorName;
                // Each nullable text column is checked with isNull first, so SQL NULL comes back
                // as a Java null.
                if (_cursor.isNull(_cursorIndexOfFloorName)) {
                    _tmpFloorName = null;
                } else {
                    _tmpFloorName = _cursor.getString(_cursorIndexOfFloorName);
                }
                _item.setFloorName(_tmpFloorName);
                final String _tmpKeyword;
                if (_cursor.isNull(_cursorIndexOfKeyword)) {
                    _tmpKeyword = null;
                } else {
                    _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                }
                _item.setKeyword(_tmpKeyword);
                final String _tmpParams;
                if (_cursor.isNull(_cursorIndexOfParams)) {
                    _tmpParams = null;
                } else {
                    _tmpParams = _cursor.getString(_cursorIndexOfParams);
                }
                _item.setParams(_tmpParams);
                final boolean _tmpLockFlag;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfLockFlag);
                // Any nonzero stored value reads as locked.
                _tmpLockFlag = _tmp != 0;
                _item.setLockFlag(_tmpLockFlag);
                final String _tmpNarrowMode;
                if (_cursor.isNull(_cursorIndexOfNarrowMode)) {
                    _tmpNarrowMode = null;
                } else {
                    _tmpNarrowMode = _cursor.getString(_cursorIndexOfNarrowMode);
                }
                _item.setNarrowMode(_tmpNarrowMode);
                final String _tmpStamp;
                if (_cursor.isNull(_cursorIndexOfStamp)) {
                    _tmpStamp = null;
                } else {
                    _tmpStamp = _cursor.getString(_cursorIndexOfStamp);
                }
                _item.setStamp(_tmpStamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Maps rows the same way selectLockedData does; only the filter differs, returning rows with
    // lock_flag 0, newest stamp first, at most limit of them.
    @Override
    public List<NarrowHistory> selectUnLockedData(final int limit) {
        final String _sql = "SELECT * FROM narrow_history WHERE lock_flag = 0 ORDER BY stamp DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
            final int _cursorIndexOfLockFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "lock_flag");
            final int _cursorIndexOfNarrowMode = CursorUtil.getColumnIndexOrThrow(_cursor, "narrow_mode");
            final int _cursorIndexOfStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp");
            final List<NarrowHistory> _result = new ArrayList<NarrowHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final NarrowHistory _item;
                _item = new NarrowHistory();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpFloorName;
                if (_cursor.isNull(_cursorIndexOfFloorName)) {
                    _tmpFloorName = null;
                } else {
                    _tmpFloorName = _cursor.getString(_cursorIndexOfFloorName);
                }
                _item.setFloorName(_tmpFloorName);
                final String _tmpKeyword;
                if (_cursor.isNull(_cursorIndexOfKeyword)) {
                    _tmpKeyword = null;
                } else {
                    _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                }
                _item.setKeyword(_tmpKeyword);
                final String _tmpParams;
                if (_cursor.isNull(_cursorIndexOfParams)) {
                    _tmpParams = null;
                } else {
                    _tmpParams = _cursor.getString(_cursorIndexOfParams);
                }
                _item.setParams(_tmpParams);
                final boolean _tmpLockFlag;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfLockFlag);
                _tmpLockFlag = _tmp != 0;
                _item.setLockFlag(_tmpLockFlag);
                final String _tmpNarrowMode;
                if (_cursor.isNull(_cursorIndexOfNarrowMode)) {
                    _tmpNarrowMode = null;
                } else {
                    _tmpNarrowMode = _cursor.getString(_cursorIndexOfNarrowMode);
                }
                _item.setNarrowMode(_tmpNarrowMode);
                final String _tmpStamp;
                if (_cursor.isNull(_cursorIndexOfStamp)) {
                    _tmpStamp = null;
                } else {
                    _tmpStamp = _cursor.getString(_cursorIndexOfStamp);
                }
                _item.setStamp(_tmpStamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the id of a row with this floor and keyword, or 0 when there is none; SQLite assigns
    // ids from 1 upward, so 0 never stands for a real row here.
    @Override
    public int selectItem(final String floorName, final String keyword) {
        final String _sql = "SELECT id FROM narrow_history WHERE floor_name = ? AND keyword = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument is bound as NULL, and floor_name = NULL is never true in SQL, so a null
        // floorName or keyword always yields 0.
        if (floorName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, floorName);
        }
        _argIndex = 2;
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Only the first row is read; with no ORDER BY, which of several matching rows comes
            // first is not fixed.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countAllData() {
        // count(id) counts every row, locked or not, because the primary key id is never NULL; an
        // empty table gives 0.
        final String _sql = "SELECT count(id) FROM narrow_history";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // count always returns one row, so the else branch is only a fallback.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Empty because every column maps directly to int, boolean or String without a type converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
