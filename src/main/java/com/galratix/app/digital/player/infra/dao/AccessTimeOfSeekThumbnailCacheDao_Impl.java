/*
 * Stores last-access records for cached seek thumbnails in the Room table
 * access_time_of_seek_thumbnail_cache, keyed by file_name with a play type per row. Each write
 * runs one statement inside an explicit transaction through CoroutinesRoom.execute and suspends on
 * the given Continuation until it finishes. Each read binds its arguments, runs a cursor query
 * with a cancellation signal, and maps only the first row, or returns null when there is none.
 * fetchStreamingCount and fetchLeastRecentlyUsedEntity both filter on play_type 'ST', so a caller
 * can count those rows and pick the oldest one to pass to delete.
 */
package com.galratix.app.digital.player.infra.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AccessTimeOfSeekThumbnailCacheDao_Impl implements AccessTimeOfSeekThumbnailCacheDao {
  /**
   * Every adapter, shared statement and query in this class runs against this database, and every
   * transaction is begun and ended on it.
   */
  private final RoomDatabase db;

  /**
   * Used by insert. On a conflict, OR REPLACE overwrites the existing row that has the same
   * file_name, so inserting a known file refreshes its last_access_time and play_type.
   */
  private final EntityInsertionAdapter<AccessTimeOfSeekThumbnailCache> __insertionAdapterOfAccessTimeOfSeekThumbnailCache;

  /**
   * Used by insertAll. OR IGNORE skips any row whose file_name already exists, so an existing row
   * keeps its old last_access_time.
   */
  private final EntityInsertionAdapter<AccessTimeOfSeekThumbnailCache> __insertionAdapterOfAccessTimeOfSeekThumbnailCache_1;

  /**
   * Deletes by file_name, the same key the update adapter matches on. The other columns of the
   * entity passed in play no part.
   */
  private final EntityDeletionOrUpdateAdapter<AccessTimeOfSeekThumbnailCache> __deletionAdapterOfAccessTimeOfSeekThumbnailCache;

  /**
   * OR ABORT makes a constraint violation fail the statement, and the exception propagates out of
   * update.
   */
  private final EntityDeletionOrUpdateAdapter<AccessTimeOfSeekThumbnailCache> __updateAdapterOfAccessTimeOfSeekThumbnailCache;

  /**
   * A single prepared DELETE that is reused across deleteAll calls. Each use must be paired as
   * acquire, then release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AccessTimeOfSeekThumbnailCacheDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfAccessTimeOfSeekThumbnailCache = new EntityInsertionAdapter<AccessTimeOfSeekThumbnailCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `access_time_of_seek_thumbnail_cache` (`file_name`,`last_access_time`,`play_type`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AccessTimeOfSeekThumbnailCache entity) {
        // Placeholders follow the column list: 1 is file_name, 2 is last_access_time, 3 is
        // play_type. Null strings are bound as SQL NULL, while the primitive long is always bound.
        if (entity.getFileName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFileName());
        }
        statement.bindLong(2, entity.getLastAccessTime());
        if (entity.getPlayType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlayType());
        }
      }
    };
    this.__insertionAdapterOfAccessTimeOfSeekThumbnailCache_1 = new EntityInsertionAdapter<AccessTimeOfSeekThumbnailCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `access_time_of_seek_thumbnail_cache` (`file_name`,`last_access_time`,`play_type`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AccessTimeOfSeekThumbnailCache entity) {
        if (entity.getFileName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFileName());
        }
        statement.bindLong(2, entity.getLastAccessTime());
        if (entity.getPlayType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlayType());
        }
      }
    };
    this.__deletionAdapterOfAccessTimeOfSeekThumbnailCache = new EntityDeletionOrUpdateAdapter<AccessTimeOfSeekThumbnailCache>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `access_time_of_seek_thumbnail_cache` WHERE `file_name` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AccessTimeOfSeekThumbnailCache entity) {
        if (entity.getFileName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFileName());
        }
      }
    };
    this.__updateAdapterOfAccessTimeOfSeekThumbnailCache = new EntityDeletionOrUpdateAdapter<AccessTimeOfSeekThumbnailCache>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `access_time_of_seek_thumbnail_cache` SET `file_name` = ?,`last_access_time` = ?,`play_type` = ? WHERE `file_name` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AccessTimeOfSeekThumbnailCache entity) {
        if (entity.getFileName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFileName());
        }
        statement.bindLong(2, entity.getLastAccessTime());
        if (entity.getPlayType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlayType());
        }
        // The fourth placeholder is the WHERE key. It takes the same file name as the SET clause,
        // so an update rewrites the matching row in place and can never move it to another key.
        if (entity.getFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFileName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM access_time_of_seek_thumbnail_cache";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AccessTimeOfSeekThumbnailCache entity,
      final Continuation<? super Unit> continuation) {
    // Passing true runs the callable on Room's transaction path. The explicit
    // begin/setTransactionSuccessful/endTransaction commits only if the insert returns without
    // throwing, and otherwise rolls it back.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfAccessTimeOfSeekThumbnailCache.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<AccessTimeOfSeekThumbnailCache> entityList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list goes in one transaction, so an exception partway rolls back the rows
          // already inserted. An empty list inserts nothing and still commits.
          __insertionAdapterOfAccessTimeOfSeekThumbnailCache_1.insert(entityList);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final AccessTimeOfSeekThumbnailCache entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows affected, but that count is dropped here. Deleting a
          // file_name that has no row is therefore silent, not an error.
          __deletionAdapterOfAccessTimeOfSeekThumbnailCache.handle(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final AccessTimeOfSeekThumbnailCache entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // When no row has this file_name nothing changes and nothing is inserted. Use insert to
          // create the row.
          __updateAdapterOfAccessTimeOfSeekThumbnailCache.handle(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the outer
        // finally. This returns it to the shared slot even if the transaction code throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object fetchStreamingCount(final Continuation<? super Integer> continuation) {
    // The 'ST' filter is a literal in the SQL, so the query is acquired with zero bind arguments.
    final String _sql = "SELECT count(*) FROM access_time_of_seek_thumbnail_cache WHERE play_type = 'ST'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means the read runs without a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always yields exactly one row, so the null branches only guard against an
          // unexpected cursor. With three 'ST' rows, for example, the method returns 3.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally frees them even when
          // reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object fetchLeastRecentlyUsedEntity(final Continuation<? super AccessTimeOfSeekThumbnailCache> continuation) {
    // Sorting ascending by last_access_time and taking one row picks the smallest time. For 'ST'
    // rows with times 200, 50 and 120, the row with 50 is returned. If two rows share the smallest
    // time, which one comes back is not fixed.
    final String _sql = "SELECT * FROM access_time_of_seek_thumbnail_cache WHERE play_type = 'ST' ORDER BY last_access_time ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<AccessTimeOfSeekThumbnailCache>() {
      @Override
      public AccessTimeOfSeekThumbnailCache call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so each column is found by name.
          // getColumnIndexOrThrow fails if the table lacks one.
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_access_time");
          final int _cursorIndexOfPlayType = CursorUtil.getColumnIndexOrThrow(_cursor, "play_type");
          final AccessTimeOfSeekThumbnailCache _result;
          if (_cursor.moveToFirst()) {
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final long _tmpLastAccessTime;
            _tmpLastAccessTime = _cursor.getLong(_cursorIndexOfLastAccessTime);
            final String _tmpPlayType;
            if (_cursor.isNull(_cursorIndexOfPlayType)) {
              _tmpPlayType = null;
            } else {
              _tmpPlayType = _cursor.getString(_cursorIndexOfPlayType);
            }
            // The constructor takes its arguments in the order file name, access time, play type.
            _result = new AccessTimeOfSeekThumbnailCache(_tmpFileName,_tmpLastAccessTime,_tmpPlayType);
          } else {
            // This branch is reached when there are no 'ST' rows, and the method then returns
            // null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object fetchByFileName(final String fileName,
      final Continuation<? super AccessTimeOfSeekThumbnailCache> continuation) {
    final String _sql = "SELECT * FROM access_time_of_seek_thumbnail_cache WHERE file_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, file_name = NULL never matches, so a null fileName always makes the method return
    // null.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<AccessTimeOfSeekThumbnailCache>() {
      @Override
      public AccessTimeOfSeekThumbnailCache call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_access_time");
          final int _cursorIndexOfPlayType = CursorUtil.getColumnIndexOrThrow(_cursor, "play_type");
          final AccessTimeOfSeekThumbnailCache _result;
          // Only the first row is read. Because file_name is the key matched by delete and update,
          // at most one row can match.
          if (_cursor.moveToFirst()) {
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final long _tmpLastAccessTime;
            _tmpLastAccessTime = _cursor.getLong(_cursorIndexOfLastAccessTime);
            final String _tmpPlayType;
            if (_cursor.isNull(_cursorIndexOfPlayType)) {
              _tmpPlayType = null;
            } else {
              _tmpPlayType = _cursor.getString(_cursorIndexOfPlayType);
            }
            _result = new AccessTimeOfSeekThumbnailCache(_tmpFileName,_tmpLastAccessTime,_tmpPlayType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Every column maps straight to a String or a long, so the list of required type converters is
   * empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
