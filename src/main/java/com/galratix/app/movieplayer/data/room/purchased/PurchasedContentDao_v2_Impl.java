package com.galratix.app.movieplayer.data.room.purchased;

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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements PurchasedContentDao_v2 on top of one RoomDatabase; callers use the interface and
 * never see the adapters or SQL held here.
 */
public final class PurchasedContentDao_v2_Impl implements PurchasedContentDao_v2 {
  /**
   * Database every adapter, shared statement and query in this class runs against; it also owns
   * the transactions that the write methods begin and end.
   */
  private final RoomDatabase __db;

  /**
   * Turns a PurchasedContent_v2 into one INSERT OR ABORT row; used by insert, insertAll and
   * suspendInsertAll so that all three write columns in the same order.
   */
  private final EntityInsertionAdapter<PurchasedContent_v2> __insertionAdapterOfPurchasedContent_v2;

  /**
   * Deletes by the mylibraryId of the object passed in; shared by delete and deleteAll.
   */
  private final EntityDeletionOrUpdateAdapter<PurchasedContent_v2> __deletionAdapterOfPurchasedContent_v2;

  /**
   * Rewrites all sixteen columns of the row whose mylibraryId matches the object; shared by
   * update, suspendUpdate and updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<PurchasedContent_v2> __updateAdapterOfPurchasedContent_v2;

  /**
   * Holds the SQL for update(productId, contentId); each use must acquire a statement and release
   * it afterwards so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Holds the table-wide DELETE used by clear and suspendClear, with the same acquire-then-release
   * rule as the statement above.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Builds every adapter and shared statement once per DAO instance; each keeps a reference to
   * __db and supplies its SQL through createQuery.
   */
  public PurchasedContentDao_v2_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchasedContent_v2 = new EntityInsertionAdapter<PurchasedContent_v2>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw; inside insertAll
        // the surrounding transaction is then ended without being marked successful, so rows
        // already inserted by that call are rolled back too.
        return "INSERT OR ABORT INTO `PurchasedContent_v2` (`mylibraryId`,`title`,`contentId`,`productId`,`packageImageUrl`,`isMarking`,`qualityName`,`viewingText`,`contentType`,`shopName`,`isNoDisplay`,`isActive`,`isAdult`,`isVr`,`isIdol`,`words`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchasedContent_v2 value) {
        // Placeholder numbers follow the column list of the INSERT above: 1 is mylibraryId, 2 to 5
        // the first four text columns, and so on up to 16 for words; reordering either side
        // silently puts values into the wrong columns.
        stmt.bindLong(1, value.getMylibraryId());
        // Each text column binds SQL NULL when its getter returns null, and the read paths turn
        // NULL back into null, so a missing value survives a round trip.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductId());
        }
        if (value.getPackageImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPackageImageUrl());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; the read paths treat any non-zero value as true, and the
        // list queries test these columns with = 0, = 1 or IN (0,1).
        _tmp = value.isMarking() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getQualityName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQualityName());
        }
        if (value.getViewingText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getViewingText());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContentType());
        }
        if (value.getShopName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getShopName());
        }
        // The five flags at placeholders 11 to 15 use the same 1/0 encoding as isMarking at
        // placeholder 6.
        final int _tmp_1;
        _tmp_1 = value.isNoDisplay() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAdult() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isVr() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isIdol() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        // words is the column the search queries match with LIKE; a row stored with NULL here
        // never matches any search word.
        if (value.getWords() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWords());
        }
      }
    };
    this.__deletionAdapterOfPurchasedContent_v2 = new EntityDeletionOrUpdateAdapter<PurchasedContent_v2>(__db) {
      @Override
      public String createQuery() {
        // Only the key column is matched, so every other field of the object passed in is ignored;
        // an object whose mylibraryId is not in the table deletes nothing and raises no error.
        return "DELETE FROM `PurchasedContent_v2` WHERE `mylibraryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchasedContent_v2 value) {
        // The object's mylibraryId is the sole bound value, filling the single placeholder in the
        // WHERE clause.
        stmt.bindLong(1, value.getMylibraryId());
      }
    };
    this.__updateAdapterOfPurchasedContent_v2 = new EntityDeletionOrUpdateAdapter<PurchasedContent_v2>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders: sixteen SET values in the same order as the INSERT, then the key
        // for WHERE; OR ABORT fails the statement on a constraint violation, which rolls back the
        // surrounding transaction.
        return "UPDATE OR ABORT `PurchasedContent_v2` SET `mylibraryId` = ?,`title` = ?,`contentId` = ?,`productId` = ?,`packageImageUrl` = ?,`isMarking` = ?,`qualityName` = ?,`viewingText` = ?,`contentType` = ?,`shopName` = ?,`isNoDisplay` = ?,`isActive` = ?,`isAdult` = ?,`isVr` = ?,`isIdol` = ?,`words` = ? WHERE `mylibraryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchasedContent_v2 value) {
        // Placeholders 1 to 16 are bound exactly as in the insertion adapter, so a change to the
        // column order has to be made in both bind methods.
        stmt.bindLong(1, value.getMylibraryId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductId());
        }
        if (value.getPackageImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPackageImageUrl());
        }
        final int _tmp;
        _tmp = value.isMarking() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getQualityName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQualityName());
        }
        if (value.getViewingText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getViewingText());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContentType());
        }
        if (value.getShopName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getShopName());
        }
        final int _tmp_1;
        _tmp_1 = value.isNoDisplay() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAdult() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isVr() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isIdol() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        if (value.getWords() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWords());
        }
        // Placeholder 17 is the WHERE key and takes the same id as placeholder 1, so the key never
        // changes: an object with id 42 yields SET mylibraryId = 42, ... WHERE mylibraryId = 42.
        stmt.bindLong(17, value.getMylibraryId());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes contentId on every row sharing the given productId, not on a single row; the
        // first placeholder is the new contentId and the second is the productId to match.
        final String _query = "UPDATE PurchasedContent_v2 SET contentId = ? WHERE productId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM PurchasedContent_v2";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction, so either every row is written or, if one
   * insert aborts, none are; an empty list commits an empty transaction.
   */
  @Override
  public void insertAll(final List<PurchasedContent_v2> contents) {
    // Room throws here when called from within a suspending transaction, where blocking on the
    // calling thread is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its one compiled INSERT once per element of the list.
      __insertionAdapterOfPurchasedContent_v2.insert(contents);
      // Reached only if every insert returned normally; an exception skips it, and endTransaction
      // then rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, closing the transaction begun above in either case.
      __db.endTransaction();
    }
  }

  /**
   * Suspend form of insertAll; per the Kotlin calling convention the Object returned is either the
   * Unit result or the coroutine-suspended marker, and passing true asks Room to run the callable
   * as a transaction.
   */
  @Override
  public Object suspendInsertAll(final List<PurchasedContent_v2> contents,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No assertNotSuspendingTransaction here: the body runs inside the callable that
        // CoroutinesRoom.execute dispatches, not on the caller's thread.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPurchasedContent_v2.insert(contents);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin Unit result the suspend signature expects; it is returned
          // only after the transaction has been marked successful.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts one row in its own transaction; a constraint violation throws out of this method and
   * leaves the table unchanged.
   */
  @Override
  public void insert(final PurchasedContent_v2 content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchasedContent_v2.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row with the content's mylibraryId; nothing happens if no such row exists.
   */
  @Override
  public void delete(final PurchasedContent_v2 content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which this method discards.
      __deletionAdapterOfPurchasedContent_v2.handle(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every listed row by its mylibraryId in one transaction, so a failure part-way through
   * restores all of them.
   */
  @Override
  public void deleteAll(final List<PurchasedContent_v2> contents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the one compiled DELETE once for each element of the list.
      __deletionAdapterOfPurchasedContent_v2.handleMultiple(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row keyed by the content's mylibraryId; a content with no
   * matching row changes nothing and throws no error.
   */
  @Override
  public void update(final PurchasedContent_v2 content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows returned by handle is not passed back to the caller.
      __updateAdapterOfPurchasedContent_v2.handle(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspend form of update; the callable runs as a transaction through CoroutinesRoom.execute and
   * returns Unit once committed.
   */
  @Override
  public Object suspendUpdate(final PurchasedContent_v2 content,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same adapter as the blocking update, so both forms write identical SQL and bindings.
          __updateAdapterOfPurchasedContent_v2.handle(content);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates each element of the collection by its mylibraryId in one transaction, visiting
   * elements in the collection's iteration order; an empty collection commits without changes.
   */
  @Override
  public void updateAll(final Collection<PurchasedContent_v2> contents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPurchasedContent_v2.handleMultiple(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The argument order of this method is productId then contentId, but the SQL binds contentId
   * first; swapping the two bind blocks below would write product ids into contentId.
   */
  @Override
  public void update(final String productId, final String contentId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the statement held by __preparedStmtOfUpdate when it is free; it must be
    // returned with release, which happens in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the SET value, so a null contentId clears the column on every matched row.
    if (contentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentId);
    }
    _argIndex = 2;
    // Placeholder 2 is the WHERE value; a null productId gives WHERE productId = NULL, which in
    // SQL is true for no row, so nothing is updated.
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, which this method ignores.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends and even if the update threw, so the shared statement
      // is free for the next call.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Empties the table inside a transaction, reusing the shared DELETE statement.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, in
    // the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to __preparedStmtOfClear whether the DELETE succeeded or failed.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Suspend form of clear; both the acquire and the release happen inside the callable, so the
   * shared statement is held only while the DELETE runs.
   */
  @Override
  public Object suspendClear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired on the thread that runs the callable, not on the caller's thread.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction on success and on failure, matching the blocking clear.
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns the total number of rows, including rows flagged isNoDisplay that the list queries
   * exclude.
   */
  @Override
  public int countAll() {
    final String _sql = "SELECT COUNT(*) FROM PurchasedContent_v2";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for zero arguments; release in the
    // finally block hands it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs on the caller's thread with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the fallback of 0 only covers a cursor that
      // returns none.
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

  /**
   * SQLite column names are case-insensitive, so myLibraryId in this SQL refers to the same column
   * as mylibraryId elsewhere.
   */
  @Override
  public int fetchLatestMyLibraryId() {
    // MAX returns one row even on an empty table, with a NULL value, so the else branch below is
    // not what handles the empty case; the result then depends on how getInt reads NULL.
    final String _sql = "SELECT MAX(myLibraryId) FROM PurchasedContent_v2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The maximum is read as an int from the only column of the only row.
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

  /**
   * Looks up one row by mylibraryId and returns null when no row has that id.
   */
  @Override
  public PurchasedContent_v2 fetchById(final int id) {
    final String _sql = "SELECT * FROM PurchasedContent_v2 WHERE mylibraryId = ?";
    // One argument slot for the id bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved once, before any row is read; getColumnIndexOrThrow throws
      // if the cursor lacks a column, so a schema mismatch fails at this point instead of
      // producing a half-filled object.
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfViewingText = CursorUtil.getColumnIndexOrThrow(_cursor, "viewingText");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfIsNoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisplay");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfIsIdol = CursorUtil.getColumnIndexOrThrow(_cursor, "isIdol");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final PurchasedContent_v2 _result;
      // Only the first row is read; any further rows with the same id would be ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpMylibraryId;
        // The id is read without a NULL check, unlike the text columns below.
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
        final String _tmpTitle;
        // Each text column is tested with isNull before getString, so SQL NULL becomes a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpIsMarking;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMarking);
        // Any non-zero stored value reads as true, so a 2 written by other code would also become
        // true.
        _tmpIsMarking = _tmp != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpViewingText;
        if (_cursor.isNull(_cursorIndexOfViewingText)) {
          _tmpViewingText = null;
        } else {
          _tmpViewingText = _cursor.getString(_cursorIndexOfViewingText);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final boolean _tmpIsNoDisplay;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNoDisplay);
        _tmpIsNoDisplay = _tmp_1 != 0;
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        final boolean _tmpIsAdult;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_3 != 0;
        final boolean _tmpIsVr;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsVr);
        _tmpIsVr = _tmp_4 != 0;
        final boolean _tmpIsIdol;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsIdol);
        _tmpIsIdol = _tmp_5 != 0;
        final String _tmpWords;
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _tmpWords = null;
        } else {
          _tmpWords = _cursor.getString(_cursorIndexOfWords);
        }
        // Arguments follow the constructor's parameter order, which matches the column order of
        // the INSERT; a new column needs a matching change in both places.
        _result = new PurchasedContent_v2(_tmpMylibraryId,_tmpTitle,_tmpContentId,_tmpProductId,_tmpPackageImageUrl,_tmpIsMarking,_tmpQualityName,_tmpViewingText,_tmpContentType,_tmpShopName,_tmpIsNoDisplay,_tmpIsActive,_tmpIsAdult,_tmpIsVr,_tmpIsIdol,_tmpWords);
      } else {
        // No row matched the id, so the caller receives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query returns both resources even when mapping
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspend form of fetchById; the id is bound on the caller's thread, and the query runs inside
   * the callable that CoroutinesRoom.execute dispatches.
   */
  @Override
  public Object suspendFetchById(final int id,
      final Continuation<? super PurchasedContent_v2> continuation) {
    final String _sql = "SELECT * FROM PurchasedContent_v2 WHERE mylibraryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Created here and handed to CoroutinesRoom.execute alongside the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not run as a transaction, unlike the suspend write methods, which
    // pass true.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PurchasedContent_v2>() {
      @Override
      public PurchasedContent_v2 call() throws Exception {
        // This query and the mapping below run inside the callable, so the same cursor-to-object
        // steps as fetchById happen on the thread that executes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved from the cursor by name, so SELECT * column order does not
          // matter as long as every name exists.
          final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
          final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
          final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
          final int _cursorIndexOfViewingText = CursorUtil.getColumnIndexOrThrow(_cursor, "viewingText");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
          final int _cursorIndexOfIsNoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisplay");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
          final int _cursorIndexOfIsVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
          final int _cursorIndexOfIsIdol = CursorUtil.getColumnIndexOrThrow(_cursor, "isIdol");
          final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
          final PurchasedContent_v2 _result;
          // Reads only the first row, like the blocking fetchById; no row gives a null result.
          if (_cursor.moveToFirst()) {
            final int _tmpMylibraryId;
            _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpPackageImageUrl;
            if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
              _tmpPackageImageUrl = null;
            } else {
              _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
            }
            final boolean _tmpIsMarking;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMarking);
            // The same rule as the blocking read: any non-zero integer maps to true.
            _tmpIsMarking = _tmp != 0;
            final String _tmpQualityName;
            if (_cursor.isNull(_cursorIndexOfQualityName)) {
              _tmpQualityName = null;
            } else {
              _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
            }
            final String _tmpViewingText;
            if (_cursor.isNull(_cursorIndexOfViewingText)) {
              _tmpViewingText = null;
            } else {
              _tmpViewingText = _cursor.getString(_cursorIndexOfViewingText);
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpShopName;
            if (_cursor.isNull(_cursorIndexOfShopName)) {
              _tmpShopName = null;
            } else {
              _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
            }
            final boolean _tmpIsNoDisplay;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNoDisplay);
            _tmpIsNoDisplay = _tmp_1 != 0;
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_2 != 0;
            final boolean _tmpIsAdult;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdult);
            _tmpIsAdult = _tmp_3 != 0;
            final boolean _tmpIsVr;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsVr);
            _tmpIsVr = _tmp_4 != 0;
            final boolean _tmpIsIdol;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsIdol);
            _tmpIsIdol = _tmp_5 != 0;
            final String _tmpWords;
            if (_cursor.isNull(_cursorIndexOfWords)) {
              _tmpWords = null;
            } else {
              _tmpWords = _cursor.getString(_cursorIndexOfWords);
            }
            // Built with the same sixteen-argument order as in fetchById.
            _result = new PurchasedContent_v2(_tmpMylibraryId,_tmpTitle,_tmpContentId,_tmpProductId,_tmpPackageImageUrl,_tmpIsMarking,_tmpQualityName,_tmpViewingText,_tmpContentType,_tmpShopName,_tmpIsNoDisplay,_tmpIsActive,_tmpIsAdult,_tmpIsVr,_tmpIsIdol,_tmpWords);
          } else {
            // A missing id completes the suspend call with null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement acquired on the caller's thread is released here, after the callable has
          // finished with the cursor.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every row flagged isNoDisplay = 1, the rows that the paged queries leave out; there is
   * no paging and no ORDER BY, so row order is whatever SQLite returns.
   */
  @Override
  public List<PurchasedContent_v2> fetchNoDisplay() {
    final String _sql = "SELECT * FROM PurchasedContent_v2 WHERE isNoDisplay = 1";
    // No arguments are needed because the filter value is written into the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfViewingText = CursorUtil.getColumnIndexOrThrow(_cursor, "viewingText");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfIsNoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisplay");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfIsIdol = CursorUtil.getColumnIndexOrThrow(_cursor, "isIdol");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      // The list is presized to the cursor's row count, so adding rows does not trigger regrowth.
      final List<PurchasedContent_v2> _result = new ArrayList<PurchasedContent_v2>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row and stops after the
      // last; an empty result yields an empty list, never null.
      while(_cursor.moveToNext()) {
        final PurchasedContent_v2 _item;
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpIsMarking;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMarking);
        _tmpIsMarking = _tmp != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpViewingText;
        if (_cursor.isNull(_cursorIndexOfViewingText)) {
          _tmpViewingText = null;
        } else {
          _tmpViewingText = _cursor.getString(_cursorIndexOfViewingText);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final boolean _tmpIsNoDisplay;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNoDisplay);
        // Decoded like isMarking above; for this query it is always true, since the WHERE clause
        // keeps only rows stored as 1.
        _tmpIsNoDisplay = _tmp_1 != 0;
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        final boolean _tmpIsAdult;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_3 != 0;
        final boolean _tmpIsVr;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsVr);
        _tmpIsVr = _tmp_4 != 0;
        final boolean _tmpIsIdol;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsIdol);
        _tmpIsIdol = _tmp_5 != 0;
        final String _tmpWords;
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _tmpWords = null;
        } else {
          _tmpWords = _cursor.getString(_cursorIndexOfWords);
        }
        // A new object is built per row, so items in the returned list share no state with the
        // cursor.
        _item = new PurchasedContent_v2(_tmpMylibraryId,_tmpTitle,_tmpContentId,_tmpProductId,_tmpPackageImageUrl,_tmpIsMarking,_tmpQualityName,_tmpViewingText,_tmpContentType,_tmpShopName,_tmpIsNoDisplay,_tmpIsActive,_tmpIsAdult,_tmpIsVr,_tmpIsIdol,_tmpWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches the visible rows whose words column contains word, newest mylibraryId first,
   * returning one page; page counts from 1.
   */
  @Override
  public List<PurchasedContent_v2> fetchAllByWordSortByDesc(final int page, final int pageCount,
      final String word, final boolean isAdultContentInvisible, final boolean isVRHidden) {
    // Each CASE reads a bound 1 or 0: 1 keeps only rows with the flag stored as 0, 0 keeps rows
    // stored as 0 or 1. Rows storing NULL or other values in the flag fail both branches and are
    // dropped.
    final String _sql = "SELECT * FROM PurchasedContent_v2  WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END "
            + " AND CASE WHEN ? THEN isVr = 0 ELSE isVr IN (0,1) END"
            + " AND isNoDisplay = 0"
            + " AND words LIKE '%' || ? || '%' "
            + " ORDER BY mylibraryId DESC "
            + " LIMIT ? "
            + " OFFSET ? * (? - 1)";
    // Six argument slots, in the order of the placeholders: adult flag, VR flag, word, LIMIT,
    // OFFSET multiplier, page number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAdultContentInvisible ? 1 : 0;
    // Bound first because the adult CASE is the first placeholder in the SQL.
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isVRHidden ? 1 : 0;
    // Second placeholder, the VR CASE, even though isVRHidden comes last in the method signature.
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    // The word is concatenated into the pattern as '%' || word || '%', so a null word makes the
    // pattern NULL and no row matches, an empty word matches every non-null words value, and % or
    // _ inside word act as wildcards. SQLite's default LIKE ignores case only for ASCII letters.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    _argIndex = 4;
    // pageCount is bound twice, once as LIMIT and once as the OFFSET multiplier. Example: page 3
    // with pageCount 20 gives LIMIT 20 OFFSET 20 * (3 - 1) = 40, returning rows 41 to 60.
    _statement.bindLong(_argIndex, pageCount);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageCount);
    _argIndex = 6;
    // page 1 gives OFFSET 0, the first page; the value is used only in the OFFSET product.
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread after the suspending-transaction check above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes for all sixteen columns are looked up once before the loop, so each row reads
      // columns by position.
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfViewingText = CursorUtil.getColumnIndexOrThrow(_cursor, "viewingText");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfIsNoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisplay");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfIsIdol = CursorUtil.getColumnIndexOrThrow(_cursor, "isIdol");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final List<PurchasedContent_v2> _result = new ArrayList<PurchasedContent_v2>(_cursor.getCount());
      // Rows arrive already sorted by mylibraryId descending and cut to one page by SQLite; the
      // loop only converts them.
      while(_cursor.moveToNext()) {
        final PurchasedContent_v2 _item;
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpIsMarking;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarking);
        // Decoded with the same non-zero-is-true rule as the other read paths.
        _tmpIsMarking = _tmp_2 != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpViewingText;
        if (_cursor.isNull(_cursorIndexOfViewingText)) {
          _tmpViewingText = null;
        } else {
          _tmpViewingText = _cursor.getString(_cursorIndexOfViewingText);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final boolean _tmpIsNoDisplay;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNoDisplay);
        // Always false for rows returned here, since the query keeps only isNoDisplay = 0.
        _tmpIsNoDisplay = _tmp_3 != 0;
        final boolean _tmpIsActive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_4 != 0;
        final boolean _tmpIsAdult;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_5 != 0;
        final boolean _tmpIsVr;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsVr);
        _tmpIsVr = _tmp_6 != 0;
        final boolean _tmpIsIdol;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsIdol);
        _tmpIsIdol = _tmp_7 != 0;
        final String _tmpWords;
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _tmpWords = null;
        } else {
          _tmpWords = _cursor.getString(_cursorIndexOfWords);
        }
        // Mapped exactly as in the other list queries, so every returned item carries all sixteen
        // stored columns.
        _item = new PurchasedContent_v2(_tmpMylibraryId,_tmpTitle,_tmpContentId,_tmpProductId,_tmpPackageImageUrl,_tmpIsMarking,_tmpQualityName,_tmpViewingText,_tmpContentType,_tmpShopName,_tmpIsNoDisplay,_tmpIsActive,_tmpIsAdult,_tmpIsVr,_tmpIsIdol,_tmpWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same search and filters as fetchAllByWordSortByDesc, but pages run from the lowest mylibraryId
   * upward, so page 1 holds the oldest ids.
   */
  @Override
  public List<PurchasedContent_v2> fetchAllByWordSortByAsc(final int page, final int pageCount,
      final String word, final boolean isAdultContentInvisible, final boolean isVRHidden) {
    // Identical to the descending search apart from ORDER BY mylibraryId ASC, with the same six
    // placeholders in the same order.
    final String _sql = "SELECT * FROM PurchasedContent_v2  WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END "
            + " AND CASE WHEN ? THEN isVr = 0 ELSE isVr IN (0,1) END"
            + " AND isNoDisplay = 0"
            + " AND words LIKE '%' || ? || '%' "
            + " ORDER BY mylibraryId ASC "
            + " LIMIT ? OFFSET ? * (? - 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAdultContentInvisible ? 1 : 0;
    // Placeholder 1, the adult CASE; 1 keeps only rows with isAdult stored as 0.
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The same pattern rules apply: null matches nothing, an empty string matches every non-null
      // words value.
      _statement.bindString(_argIndex, word);
    }
    _argIndex = 4;
    // LIMIT and the OFFSET multiplier both take pageCount; page 2 with pageCount 30 yields OFFSET
    // 30, rows 31 to 60.
    _statement.bindLong(_argIndex, pageCount);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageCount);
    _argIndex = 6;
    // The page number fills the last placeholder inside (? - 1).
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    // Executed on the caller's thread; the cursor is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfViewingText = CursorUtil.getColumnIndexOrThrow(_cursor, "viewingText");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfIsNoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisplay");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfIsIdol = CursorUtil.getColumnIndexOrThrow(_cursor, "isIdol");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final List<PurchasedContent_v2> _result = new ArrayList<PurchasedContent_v2>(_cursor.getCount());
      // Each cursor row becomes one list item, in the ascending id order SQLite returned.
      while(_cursor.moveToNext()) {
        final PurchasedContent_v2 _item;
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpIsMarking;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarking);
        _tmpIsMarking = _tmp_2 != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpViewingText;
        if (_cursor.isNull(_cursorIndexOfViewingText)) {
          _tmpViewingText = null;
        } else {
          _tmpViewingText = _cursor.getString(_cursorIndexOfViewingText);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final boolean _tmpIsNoDisplay;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNoDisplay);
        _tmpIsNoDisplay = _tmp_3 != 0;
        final boolean _tmpIsActive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_4 != 0;
        final boolean _tmpIsAdult;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_5 != 0;
        final boolean _tmpIsVr;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsVr);
        _tmpIsVr = _tmp_6 != 0;
        final boolean _tmpIsIdol;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsIdol);
        _tmpIsIdol = _tmp_7 != 0;
        final String _tmpWords;
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _tmpWords = null;
        } else {
          _tmpWords = _cursor.getString(_cursorIndexOfWords);
        }
        // Same constructor order as every other read in this class.
        _item = new PurchasedContent_v2(_tmpMylibraryId,_tmpTitle,_tmpContentId,_tmpProductId,_tmpPackageImageUrl,_tmpIsMarking,_tmpQualityName,_tmpViewingText,_tmpContentType,_tmpShopName,_tmpIsNoDisplay,_tmpIsActive,_tmpIsAdult,_tmpIsVr,_tmpIsIdol,_tmpWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query even when reading a column threw.
      _statement.release();
    }
  }

  /**
   * Pages through all visible rows, newest mylibraryId first, with optional adult, VR and marking
   * filters; no text search is applied.
   */
  @Override
  public List<PurchasedContent_v2> fetchAllByPageSortByDesc(final int page, final int pageCount,
      final boolean isAdultContentInvisible, final boolean isMarking, final boolean isVRHidden) {
    // The third CASE narrows to rows with isMarking stored as 1 when its flag is 1, and otherwise
    // accepts 0 or 1; like the other two, it drops rows storing any other value.
    final String _sql = "SELECT * FROM PurchasedContent_v2 "
            + " WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END "
            + " AND CASE WHEN ? THEN isVr = 0 ELSE isVr IN (0,1) END"
            + " AND CASE WHEN ? THEN isMarking = 1 ELSE isMarking IN (0,1) END "
            + " AND isNoDisplay = 0"
            + " ORDER BY mylibraryId DESC "
            + " LIMIT ? "
            + " OFFSET ? * (? - 1)";
    // Six slots: adult flag, VR flag, marking flag, LIMIT, OFFSET multiplier, page.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAdultContentInvisible ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Placeholder order is adult, VR, marking, while the signature orders them adult, marking, VR;
    // the binds follow the SQL, not the parameter list.
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // The marking flag fills the third CASE, so true returns only rows with isMarking stored as 1.
    _argIndex = 3;
    final int _tmp_2;
    _tmp_2 = isMarking ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    // Same paging as the search queries: page 4 with pageCount 10 gives LIMIT 10 OFFSET 30, rows
    // 31 to 40.
    _statement.bindLong(_argIndex, pageCount);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageCount);
    _argIndex = 6;
    // page must count from 1 for the first page to start at OFFSET 0.
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfViewingText = CursorUtil.getColumnIndexOrThrow(_cursor, "viewingText");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfIsNoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisplay");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfIsIdol = CursorUtil.getColumnIndexOrThrow(_cursor, "isIdol");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final List<PurchasedContent_v2> _result = new ArrayList<PurchasedContent_v2>(_cursor.getCount());
      // No rows past the last page simply gives an empty list.
      while(_cursor.moveToNext()) {
        final PurchasedContent_v2 _item;
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpIsMarking;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMarking);
        // The stored isMarking is decoded per row whatever the filter; with the marking flag set
        // it is always true.
        _tmpIsMarking = _tmp_3 != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpViewingText;
        if (_cursor.isNull(_cursorIndexOfViewingText)) {
          _tmpViewingText = null;
        } else {
          _tmpViewingText = _cursor.getString(_cursorIndexOfViewingText);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final boolean _tmpIsNoDisplay;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNoDisplay);
        _tmpIsNoDisplay = _tmp_4 != 0;
        final boolean _tmpIsActive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_5 != 0;
        final boolean _tmpIsAdult;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_6 != 0;
        final boolean _tmpIsVr;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsVr);
        _tmpIsVr = _tmp_7 != 0;
        final boolean _tmpIsIdol;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsIdol);
        _tmpIsIdol = _tmp_8 != 0;
        final String _tmpWords;
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _tmpWords = null;
        } else {
          _tmpWords = _cursor.getString(_cursorIndexOfWords);
        }
        // Items are appended in the order SQLite sorted them, mylibraryId descending.
        _item = new PurchasedContent_v2(_tmpMylibraryId,_tmpTitle,_tmpContentId,_tmpProductId,_tmpPackageImageUrl,_tmpIsMarking,_tmpQualityName,_tmpViewingText,_tmpContentType,_tmpShopName,_tmpIsNoDisplay,_tmpIsActive,_tmpIsAdult,_tmpIsVr,_tmpIsIdol,_tmpWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filters and paging as fetchAllByPageSortByDesc, ordered by ascending mylibraryId so the
   * first page holds the lowest ids.
   */
  @Override
  public List<PurchasedContent_v2> fetchAllByPageSortByAsc(final int page, final int pageCount,
      final boolean isAdultContentInvisible, final boolean isMarking, final boolean isVRHidden) {
    // Only the ORDER BY direction differs from the descending version; placeholder order is the
    // same.
    final String _sql = "SELECT * FROM PurchasedContent_v2 "
            + " WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END"
            + " AND CASE WHEN ? THEN isVr = 0 ELSE isVr IN (0,1) END"
            + " AND CASE WHEN ? THEN isMarking = 1 ELSE isMarking IN (0,1) END "
            + " AND isNoDisplay = 0"
            + " ORDER BY mylibraryId ASC "
            + " LIMIT ? "
            + " OFFSET ? * (? - 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAdultContentInvisible ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // VR hiding is the second placeholder here too, though isVRHidden is the last parameter.
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // Placeholder 3 takes the marking flag.
    _argIndex = 3;
    final int _tmp_2;
    _tmp_2 = isMarking ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    // LIMIT and OFFSET multiplier share pageCount, giving OFFSET pageCount * (page - 1).
    _statement.bindLong(_argIndex, pageCount);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageCount);
    _argIndex = 6;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    // The check against suspending transactions precedes this blocking query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfViewingText = CursorUtil.getColumnIndexOrThrow(_cursor, "viewingText");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfIsNoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisplay");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfIsIdol = CursorUtil.getColumnIndexOrThrow(_cursor, "isIdol");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final List<PurchasedContent_v2> _result = new ArrayList<PurchasedContent_v2>(_cursor.getCount());
      // Each row is mapped independently; the list length is at most pageCount.
      while(_cursor.moveToNext()) {
        final PurchasedContent_v2 _item;
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpIsMarking;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMarking);
        _tmpIsMarking = _tmp_3 != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpViewingText;
        if (_cursor.isNull(_cursorIndexOfViewingText)) {
          _tmpViewingText = null;
        } else {
          _tmpViewingText = _cursor.getString(_cursorIndexOfViewingText);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final boolean _tmpIsNoDisplay;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNoDisplay);
        _tmpIsNoDisplay = _tmp_4 != 0;
        final boolean _tmpIsActive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_5 != 0;
        final boolean _tmpIsAdult;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_6 != 0;
        final boolean _tmpIsVr;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsVr);
        _tmpIsVr = _tmp_7 != 0;
        final boolean _tmpIsIdol;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsIdol);
        _tmpIsIdol = _tmp_8 != 0;
        final String _tmpWords;
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _tmpWords = null;
        } else {
          _tmpWords = _cursor.getString(_cursorIndexOfWords);
        }
        // Built in the column order shared by every read in this class.
        _item = new PurchasedContent_v2(_tmpMylibraryId,_tmpTitle,_tmpContentId,_tmpProductId,_tmpPackageImageUrl,_tmpIsMarking,_tmpQualityName,_tmpViewingText,_tmpContentType,_tmpShopName,_tmpIsNoDisplay,_tmpIsActive,_tmpIsAdult,_tmpIsVr,_tmpIsIdol,_tmpWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a FavoriteContent_v2 for every row with isMarking stored as 1, carrying only the id
   * and the marking flag.
   */
  @Override
  public List<FavoriteContent_v2> fetchAllByMarking() {
    // Only two columns are selected, in the order isMarking then mylibraryId; the reads below use
    // these fixed positions rather than looking indexes up by name.
    final String _sql = "SELECT isMarking,mylibraryId FROM PurchasedContent_v2 WHERE isMarking = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; no matches gives an empty list.
      final List<FavoriteContent_v2> _result = new ArrayList<FavoriteContent_v2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteContent_v2 _item;
        final int _tmpMylibraryId;
        // Position 1 is mylibraryId because it is second in the SELECT list; changing the column
        // order in the SQL requires changing these indexes.
        _tmpMylibraryId = _cursor.getInt(1);
        // The id goes to the constructor, while the marking flag is set afterwards through
        // setMarking.
        _item = new FavoriteContent_v2(_tmpMylibraryId);
        final boolean _tmpIsMarking;
        final int _tmp;
        // Position 0 is isMarking; given the WHERE clause every value read here is 1, so the flag
        // is always set to true.
        _tmp = _cursor.getInt(0);
        _tmpIsMarking = _tmp != 0;
        _item.setMarking(_tmpIsMarking);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages through visible rows ordered by total views, highest first, with ties and unviewed rows
   * ordered by mylibraryId descending.
   */
  @Override
  public List<PurchasedContent_v2> fetchViewsSortByDesc(final int page, final int pageCount,
      final boolean isAdultContentInvisible, final boolean isMarking, final boolean isVRHidden) {
    // The subquery sums views per contentId from purchased_content_views; the LEFT JOIN keeps
    // content with no view rows, giving it a NULL total, and a NULL contentId never matches.
    // SQLite sorts NULL below every number, so unviewed rows come last in DESC. Unqualified flag
    // names resolve to content, since the subquery exposes only contentId and totalviews.
    final String _sql = "SELECT content.* FROM PurchasedContent_v2 AS content"
            + " LEFT JOIN (select contentId, sum(views) as totalviews from purchased_content_views group by contentId) AS contentViews ON content.contentId = contentViews.contentId"
            + " WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END"
            + " AND CASE WHEN ? THEN isVr = 0 ELSE isVr IN (0,1) END"
            + " AND CASE WHEN ? THEN isMarking = 1 ELSE isMarking IN (0,1) END"
            + " AND isNoDisplay = 0"
            + " ORDER BY contentViews.totalviews DESC, content.mylibraryId DESC"
            + " LIMIT ? "
            + " OFFSET ? * (? - 1)";
    // Same six placeholder slots as fetchAllByPageSortByDesc, in the same order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAdultContentInvisible ? 1 : 0;
    // Adult flag first, matching the first CASE in the WHERE clause.
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2;
    _tmp_2 = isMarking ? 1 : 0;
    // Third placeholder, the marking CASE.
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    // Paging applies after the view sort: page 1 with pageCount 20 is the 20 most-viewed visible
    // rows.
    _statement.bindLong(_argIndex, pageCount);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageCount);
    _argIndex = 6;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    // Selecting content.* means the cursor carries only the sixteen entity columns, so the name
    // lookups below find the same columns as in the other queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfViewingText = CursorUtil.getColumnIndexOrThrow(_cursor, "viewingText");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfIsNoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisplay");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfIsIdol = CursorUtil.getColumnIndexOrThrow(_cursor, "isIdol");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final List<PurchasedContent_v2> _result = new ArrayList<PurchasedContent_v2>(_cursor.getCount());
      // Rows arrive in view order; the total itself is not selected and is not part of the
      // returned objects.
      while(_cursor.moveToNext()) {
        final PurchasedContent_v2 _item;
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpIsMarking;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMarking);
        _tmpIsMarking = _tmp_3 != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpViewingText;
        if (_cursor.isNull(_cursorIndexOfViewingText)) {
          _tmpViewingText = null;
        } else {
          _tmpViewingText = _cursor.getString(_cursorIndexOfViewingText);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final boolean _tmpIsNoDisplay;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNoDisplay);
        _tmpIsNoDisplay = _tmp_4 != 0;
        final boolean _tmpIsActive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_5 != 0;
        final boolean _tmpIsAdult;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_6 != 0;
        final boolean _tmpIsVr;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsVr);
        _tmpIsVr = _tmp_7 != 0;
        final boolean _tmpIsIdol;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsIdol);
        _tmpIsIdol = _tmp_8 != 0;
        final String _tmpWords;
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _tmpWords = null;
        } else {
          _tmpWords = _cursor.getString(_cursorIndexOfWords);
        }
        // Mapped with the same constructor order as all other reads.
        _item = new PurchasedContent_v2(_tmpMylibraryId,_tmpTitle,_tmpContentId,_tmpProductId,_tmpPackageImageUrl,_tmpIsMarking,_tmpQualityName,_tmpViewingText,_tmpContentType,_tmpShopName,_tmpIsNoDisplay,_tmpIsActive,_tmpIsAdult,_tmpIsVr,_tmpIsIdol,_tmpWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same join and filters as fetchViewsSortByDesc, but totals ascend; because SQLite sorts NULL
   * below every number, content with no view records comes first, and ties are still ordered by
   * mylibraryId descending.
   */
  @Override
  public List<PurchasedContent_v2> fetchViewsSortByAsc(final int page, final int pageCount,
      final boolean isAdultContentInvisible, final boolean isMarking, final boolean isVRHidden) {
    // Only the direction of the totalviews sort key differs from the descending version; the
    // mylibraryId tie-breaker stays DESC.
    final String _sql = "SELECT content.* FROM PurchasedContent_v2 AS content"
            + " LEFT JOIN (select contentId, sum(views) as totalviews from purchased_content_views group by contentId) AS contentViews ON content.contentId = contentViews.contentId"
            + " WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END"
            + " AND CASE WHEN ? THEN isVr = 0 ELSE isVr IN (0,1) END"
            + " AND CASE WHEN ? THEN isMarking = 1 ELSE isMarking IN (0,1) END"
            + " AND isNoDisplay = 0"
            + " ORDER BY contentViews.totalviews ASC, content.mylibraryId DESC"
            + " LIMIT ? "
            + " OFFSET ? * (? - 1)";
    // Six slots, bound in the same order as the descending view query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAdultContentInvisible ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2;
    _tmp_2 = isMarking ? 1 : 0;
    // Marking filter in the third placeholder, even though isMarking precedes isVRHidden in the
    // signature.
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    // page 5 with pageCount 12 gives LIMIT 12 OFFSET 48, rows 49 to 60 of the sorted result.
    _statement.bindLong(_argIndex, pageCount);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageCount);
    _argIndex = 6;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    // Blocking query on the caller's thread; the cursor and query are freed in the finally block
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfViewingText = CursorUtil.getColumnIndexOrThrow(_cursor, "viewingText");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfIsNoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisplay");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfIsIdol = CursorUtil.getColumnIndexOrThrow(_cursor, "isIdol");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final List<PurchasedContent_v2> _result = new ArrayList<PurchasedContent_v2>(_cursor.getCount());
      // Each joined row maps to one PurchasedContent_v2; content with no view records appears like
      // any other row.
      while(_cursor.moveToNext()) {
        final PurchasedContent_v2 _item;
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpIsMarking;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMarking);
        _tmpIsMarking = _tmp_3 != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpViewingText;
        if (_cursor.isNull(_cursorIndexOfViewingText)) {
          _tmpViewingText = null;
        } else {
          _tmpViewingText = _cursor.getString(_cursorIndexOfViewingText);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final boolean _tmpIsNoDisplay;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNoDisplay);
        _tmpIsNoDisplay = _tmp_4 != 0;
        final boolean _tmpIsActive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_5 != 0;
        final boolean _tmpIsAdult;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_6 != 0;
        final boolean _tmpIsVr;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsVr);
        _tmpIsVr = _tmp_7 != 0;
        final boolean _tmpIsIdol;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsIdol);
        _tmpIsIdol = _tmp_8 != 0;
        final String _tmpWords;
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _tmpWords = null;
        } else {
          _tmpWords = _cursor.getString(_cursorIndexOfWords);
        }
        // Same sixteen-argument order as every other mapping in this class.
        _item = new PurchasedContent_v2(_tmpMylibraryId,_tmpTitle,_tmpContentId,_tmpProductId,_tmpPackageImageUrl,_tmpIsMarking,_tmpQualityName,_tmpViewingText,_tmpContentType,_tmpShopName,_tmpIsNoDisplay,_tmpIsActive,_tmpIsAdult,_tmpIsVr,_tmpIsIdol,_tmpWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to int, String or boolean without a type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
