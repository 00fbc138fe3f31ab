/*
 * Stores and reads purchase records in the purchased_item_info table of a Room database, keyed by
 * mylibraryId, through one class that implements PurchasedItemInfoDao. Writes go through adapters
 * and shared statements built once in the constructor, and each blocking write opens a
 * transaction, runs, marks it successful and ends it, so a throw rolls the whole call back. Reads
 * acquire a pooled query, bind arguments by position, map each cursor row column by column into a
 * PurchasedItemInfo, and close the cursor and release the query in finally. The paged reads share
 * one filter scheme of adult, VR, marking and hidden flags, add floor, word or search-table
 * conditions, and compute OFFSET from the page and the page size. The suspend variants hand the
 * same work to CoroutinesRoom.execute and resume the caller's continuation with the result.
 */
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
 * Each adapter and shared statement held here is built once per instance and reused by every call.
 * Adding a column therefore means changing the insert SQL, both bind methods, the update SQL and
 * every row-mapping block, keeping the positions in step.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchasedItemInfoDao_Impl implements PurchasedItemInfoDao {
  // The database that every method uses for transactions, queries and suspend dispatch. Each
  // adapter and shared statement is given this same instance when it is constructed.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR ABORT. It is used by insert, insertAll and
  // suspendInsertAll, so all three share the same conflict behavior.
  private final EntityInsertionAdapter<PurchasedItemInfo> __insertionAdapterOfPurchasedItemInfo;

  // Deletes a row by its mylibraryId alone. Only the key of the passed entity is bound; the other
  // nineteen fields play no part.
  private final EntityDeletionOrUpdateAdapter<PurchasedItemInfo> __deletionAdapterOfPurchasedItemInfo;

  // Rewrites all twenty columns of the row whose mylibraryId matches the entity. It is used by
  // update, suspendUpdate and updateAll.
  private final EntityDeletionOrUpdateAdapter<PurchasedItemInfo> __updateAdapterOfPurchasedItemInfo;

  // Reusable statement that copies one contentId onto every row with a given productId. Each call
  // to update(String, String) acquires it and releases it.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Reusable statement that empties the table. Both clear and suspendClear acquire it, and each
  // hands it back with release so the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Wires each adapter and shared statement to the given database. Each anonymous class supplies
  // its SQL through createQuery and, for the adapters, fills the placeholders in bind.
  public PurchasedItemInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchasedItemInfo = new EntityInsertionAdapter<PurchasedItemInfo>(__db) {
      @Override
      public String createQuery() {
        // The column list and placeholders follow the same order as bind indexes 1 to 20 below. OR
        // ABORT makes a constraint failure, such as a duplicate key, throw. The caller's
        // transaction then skips setTransactionSuccessful and rolls back in full.
        return "INSERT OR ABORT INTO `purchased_item_info` (`mylibraryId`,`contentId`,`productId`,`floor`,`title`,`purchasedDate`,`deliveryBegin`,`basketPeriod`,`streamingExpire`,`downloadExpire`,`expire`,`liveBegin`,`packageImageUrl`,`isMarking`,`qualityName`,`contentType`,`isAdult`,`isVr`,`isHidden`,`searchWords`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchasedItemInfo value) {
        // The key is a primitive int, so it is bound directly with no null branch. Index 1 must
        // stay mylibraryId to match the first column in the list.
        stmt.bindLong(1, value.getMylibraryId());
        // Each nullable String field follows this pattern: a Java null is written as SQL NULL
        // through bindNull, and only a non-null value goes to bindString. The readers' isNull
        // checks later turn those NULLs back into null.
        if (value.getContentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContentId());
        }
        // productId is the match key for update(String, String), which rewrites contentId on every
        // row that shares it.
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        // floor is the value that the floorAlias conditions of the paged queries test and that
        // fetchFloors lists. A NULL floor fails all three floor branches, so the row is left out
        // of every floor-filtered page; in fetchFloors it shows up as a null entry.
        if (value.getFloor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFloor());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getPurchasedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPurchasedDate());
        }
        if (value.getDeliveryBegin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeliveryBegin());
        }
        if (value.getBasketPeriod() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBasketPeriod());
        }
        if (value.getStreamingExpire() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStreamingExpire());
        }
        if (value.getDownloadExpire() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDownloadExpire());
        }
        if (value.getExpire() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExpire());
        }
        if (value.getLiveBegin() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLiveBegin());
        }
        if (value.getPackageImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPackageImageUrl());
        }
        // SQLite has no boolean type, so isMarking is stored as the integer 1 for true and 0 for
        // false. Readers turn it back with != 0, and the filters compare against these exact
        // values, for example isMarking = 1.
        final int _tmp;
        _tmp = value.isMarking() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getQualityName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getQualityName());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getContentType());
        }
        // isAdult uses the same 0 or 1 encoding. The filters of the form CASE WHEN ? THEN isAdult
        // = 0 ELSE isAdult IN (0,1) rely on the stored value being one of those two.
        final int _tmp_1;
        _tmp_1 = value.isAdult() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isVr() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        // A stored isHidden of 1 puts the row in fetchNoDisplay's result and takes it out of every
        // paged list and out of fetchFloors.
        final int _tmp_3;
        _tmp_3 = value.isHidden() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        // searchWords is the text that the two word-search methods match with LIKE. A NULL here
        // means the row never matches a word search, because LIKE applied to NULL is never true.
        if (value.getSearchWords() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSearchWords());
        }
      }
    };
    this.__deletionAdapterOfPurchasedItemInfo = new EntityDeletionOrUpdateAdapter<PurchasedItemInfo>(__db) {
      @Override
      public String createQuery() {
        // Matching only on mylibraryId means that an entity whose key has no row deletes nothing
        // and raises no error.
        return "DELETE FROM `purchased_item_info` WHERE `mylibraryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchasedItemInfo value) {
        // Only the key is bound. Changing the entity's other fields before calling delete has no
        // effect on which row is removed.
        stmt.bindLong(1, value.getMylibraryId());
      }
    };
    this.__updateAdapterOfPurchasedItemInfo = new EntityDeletionOrUpdateAdapter<PurchasedItemInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw. The WHERE clause finds the row by key, and
        // SET writes mylibraryId as well, but with the same value, so the row keeps its key.
        return "UPDATE OR ABORT `purchased_item_info` SET `mylibraryId` = ?,`contentId` = ?,`productId` = ?,`floor` = ?,`title` = ?,`purchasedDate` = ?,`deliveryBegin` = ?,`basketPeriod` = ?,`streamingExpire` = ?,`downloadExpire` = ?,`expire` = ?,`liveBegin` = ?,`packageImageUrl` = ?,`isMarking` = ?,`qualityName` = ?,`contentType` = ?,`isAdult` = ?,`isVr` = ?,`isHidden` = ?,`searchWords` = ? WHERE `mylibraryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchasedItemInfo value) {
        // Index 1 is the SET value for mylibraryId and comes from the same getter as index 21.
        // This adapter therefore never moves a row to a new key.
        stmt.bindLong(1, value.getMylibraryId());
        // The null handling repeats the insert adapter field for field. A null field overwrites
        // the stored value with NULL rather than leaving the old value in place.
        if (value.getContentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContentId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getFloor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFloor());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getPurchasedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPurchasedDate());
        }
        if (value.getDeliveryBegin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeliveryBegin());
        }
        if (value.getBasketPeriod() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBasketPeriod());
        }
        if (value.getStreamingExpire() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStreamingExpire());
        }
        if (value.getDownloadExpire() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDownloadExpire());
        }
        if (value.getExpire() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExpire());
        }
        if (value.getLiveBegin() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLiveBegin());
        }
        if (value.getPackageImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPackageImageUrl());
        }
        // Uses the same 1/0 encoding as the insert adapter, so updated rows stay readable by the
        // != 0 checks and matchable by the flag filters.
        final int _tmp;
        _tmp = value.isMarking() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getQualityName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getQualityName());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getContentType());
        }
        final int _tmp_1;
        _tmp_1 = value.isAdult() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isVr() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isHidden() ? 1 : 0;
        // Writing isHidden as 1 moves the row out of every paged list and into fetchNoDisplay's
        // result on the next read.
        stmt.bindLong(19, _tmp_3);
        if (value.getSearchWords() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSearchWords());
        }
        // Index 21 feeds the WHERE clause. If no row has this id, the update changes zero rows and
        // does not throw.
        stmt.bindLong(21, value.getMylibraryId());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by productId rather than by key, so every row that shares that product gets the
        // new contentId. With no match, nothing changes.
        String _query = "UPDATE purchased_item_info SET contentId = ? WHERE productId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed, hidden and marked ones included.
        String _query = "DELETE FROM purchased_item_info";
        return _query;
      }
    };
  }

  // All inserts for the list share one transaction. If the third of five entities breaks a
  // constraint, OR ABORT throws, setTransactionSuccessful is skipped, and the two already inserted
  // are rolled back as well. An empty list commits an empty transaction.
  @Override
  public void insertAll(final List<PurchasedItemInfo> list) {
    // Blocking methods first check that the calling thread is not inside a suspending Room
    // transaction, and throw if it is, before they start their own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchasedItemInfo.insert(list);
      // Reached only when every insert returned normally. Without this call, endTransaction would
      // discard the work.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after a throw. It commits when the transaction was marked successful and rolls
      // back otherwise, so a partial batch never stays.
      __db.endTransaction();
    }
  }

  // Kotlin suspend form of insertAll. Following the suspend convention, the Object returned holds
  // either the finished Unit or a marker that the call suspended, and the continuation is resumed
  // once the callable finishes.
  @Override
  public Object suspendInsertAll(final List<PurchasedItemInfo> list,
      final Continuation<? super Unit> continuation) {
    // The true argument asks CoroutinesRoom to run the callable as transactional work away from
    // the caller's thread. The callable still opens its own transaction, so the batch commits or
    // rolls back as one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Unlike the blocking methods, this body does not call assertNotSuspendingTransaction,
        // because it runs on the thread where Room dispatches it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPurchasedItemInfo.insert(list);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the continuation receives once the insert has committed.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Single-row insert under the same OR ABORT rule. Inserting an entity whose key already exists
  // throws and leaves the table unchanged.
  @Override
  public void insert(final PurchasedItemInfo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchasedItemInfo.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row keyed by the entity's mylibraryId inside its own transaction. A missing row is
  // not an error.
  @Override
  public void delete(final PurchasedItemInfo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE once. The count of affected rows is not passed back, so callers
      // cannot tell whether a row was removed.
      __deletionAdapterOfPurchasedItemInfo.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each listed entity runs the keyed DELETE once, all in one transaction. A duplicate entry
  // simply finds nothing the second time, and a failure part way through rolls back the earlier
  // deletes.
  @Override
  public void deleteAll(final List<PurchasedItemInfo> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPurchasedItemInfo.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row with the entity's key. Fields left null in the entity
  // become NULL in the table, because the adapter writes all twenty.
  @Override
  public void update(final PurchasedItemInfo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPurchasedItemInfo.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend counterpart of update. It is dispatched like suspendInsertAll and resumes the caller
  // with Unit once the change has committed.
  @Override
  public Object suspendUpdate(final PurchasedItemInfo entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The update still runs inside its own begin, success and end sequence, so a throw from
        // handle rolls it back before the exception reaches the continuation.
        __db.beginTransaction();
        try {
          __updateAdapterOfPurchasedItemInfo.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Accepts any Collection, not only a List. Rows are updated in the collection's iteration order
  // within one transaction, so a failing entity undoes the updates before it.
  @Override
  public void updateAll(final Collection<PurchasedItemInfo> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPurchasedItemInfo.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The parameters arrive as (productId, contentId), but the SQL needs contentId first because the
  // SET placeholder comes before the WHERE placeholder. Swapping the two bind blocks would write
  // product ids into contentId.
  @Override
  public void update(final String productId, final String contentId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It must be handed back with release, which the finally
    // block does even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // A null contentId is bound as SQL NULL, which clears contentId on the matched rows.
    if (contentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentId);
    }
    _argIndex = 2;
    // A null productId is bound as NULL. In SQL, productId = NULL is never true, so such a call
    // updates no rows.
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of changed rows, which is discarded here. Callers
      // get no sign of whether any productId matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it goes back only once the transaction
      // is finished. Being in finally, the release also happens when the update throws.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Deletes every row in one transaction through the shared clear statement. On an empty table it
  // simply changes nothing.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Suspend form of clear. It is dispatched with true like the other suspend writes and resumes
  // the caller with Unit after the commit.
  @Override
  public Object suspendClear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquiring inside call means the statement is taken on the thread that runs the delete
        // and released on that same thread in the finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  // COUNT(*) returns exactly one row even for an empty table, so moveToFirst succeeds and the
  // result there is 0. The else branch only covers a cursor with no rows. Hidden rows are counted
  // too, because there is no filter.
  @Override
  public int countAll() {
    final String _sql = "SELECT COUNT(*) FROM purchased_item_info";
    // Acquires a pooled query object sized for zero arguments. The finally block releases it after
    // closing the cursor, returning it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  // Returns the largest mylibraryId in the table. SQLite column names are case-insensitive, so
  // myLibraryId here names the same column as mylibraryId elsewhere. On an empty table, MAX yields
  // one row holding NULL rather than no row, so the first branch is taken and the value comes from
  // getInt on that NULL.
  @Override
  public int fetchLatestMyLibraryId() {
    final String _sql = "SELECT MAX(myLibraryId) FROM purchased_item_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Uses the same pooled-query and cursor pattern as countAll. Nothing is bound, and the finally
    // block closes the cursor and releases the query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  // Looks up one row by mylibraryId and returns null when none exists. Only the first row of the
  // cursor is ever read.
  @Override
  public PurchasedItemInfo fetchById(final int myLibraryId) {
    final String _sql = "SELECT * FROM purchased_item_info WHERE mylibraryId = ?";
    // Reserves one argument slot, which is filled with the id at index 1 just after. bindLong
    // widens the int to long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, myLibraryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read, so the mapping does
      // not depend on the table's column order. A missing column throws here instead of producing
      // a wrong value.
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfBasketPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "basketPeriod");
      final int _cursorIndexOfStreamingExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamingExpire");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSearchWords = CursorUtil.getColumnIndexOrThrow(_cursor, "searchWords");
      final PurchasedItemInfo _result;
      // moveToFirst returns false for an empty result, which leads to the null branch. If several
      // rows matched, only the first would be mapped.
      if (_cursor.moveToFirst()) {
        final int _tmpMylibraryId;
        // The key is read as an int with no null check, matching the primitive field.
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
        final String _tmpContentId;
        // Checking isNull first keeps an SQL NULL as a Java null for each text column, instead of
        // passing the NULL through getString.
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
        final String _tmpFloor;
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPurchasedDate;
        if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
          _tmpPurchasedDate = null;
        } else {
          _tmpPurchasedDate = _cursor.getString(_cursorIndexOfPurchasedDate);
        }
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        final String _tmpBasketPeriod;
        if (_cursor.isNull(_cursorIndexOfBasketPeriod)) {
          _tmpBasketPeriod = null;
        } else {
          _tmpBasketPeriod = _cursor.getString(_cursorIndexOfBasketPeriod);
        }
        final String _tmpStreamingExpire;
        if (_cursor.isNull(_cursorIndexOfStreamingExpire)) {
          _tmpStreamingExpire = null;
        } else {
          _tmpStreamingExpire = _cursor.getString(_cursorIndexOfStreamingExpire);
        }
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpMarking;
        final int _tmp;
        // Any integer other than 0 reads as true, so any nonzero stored value counts as marked.
        _tmp = _cursor.getInt(_cursorIndexOfMarking);
        _tmpMarking = _tmp != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final boolean _tmpAdult;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAdult);
        _tmpAdult = _tmp_1 != 0;
        final boolean _tmpVr;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVr);
        _tmpVr = _tmp_2 != 0;
        final boolean _tmpHidden;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_3 != 0;
        final String _tmpSearchWords;
        if (_cursor.isNull(_cursorIndexOfSearchWords)) {
          _tmpSearchWords = null;
        } else {
          _tmpSearchWords = _cursor.getString(_cursorIndexOfSearchWords);
        }
        // The arguments follow the same twenty-column order as the insert adapter. Because the
        // constructor is positional, a reordered field would land in the wrong slot without any
        // error.
        _result = new PurchasedItemInfo(_tmpMylibraryId,_tmpContentId,_tmpProductId,_tmpFloor,_tmpTitle,_tmpPurchasedDate,_tmpDeliveryBegin,_tmpBasketPeriod,_tmpStreamingExpire,_tmpDownloadExpire,_tmpExpire,_tmpLiveBegin,_tmpPackageImageUrl,_tmpMarking,_tmpQualityName,_tmpContentType,_tmpAdult,_tmpVr,_tmpHidden,_tmpSearchWords);
      } else {
        // When no row has this id, the caller receives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and then the pooled query released, both in finally, so both are
      // freed on every path, including a failure while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend lookup by id. The query is built and bound on the calling thread and run later by the
  // callable, so the callable, not this method, closes the cursor and releases the statement.
  @Override
  public Object suspendFetchById(final int myLibraryId,
      final Continuation<? super PurchasedItemInfo> continuation) {
    final String _sql = "SELECT * FROM purchased_item_info WHERE mylibraryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, myLibraryId);
    // A new cancellation signal is handed to CoroutinesRoom.execute along with false for
    // inTransaction, so this read is not wrapped in a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PurchasedItemInfo>() {
      @Override
      public PurchasedItemInfo call() throws Exception {
        // Runs on the thread that CoroutinesRoom chooses. The statement was bound before dispatch,
        // so it has to stay unreleased until this query has run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
          final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
          final int _cursorIndexOfBasketPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "basketPeriod");
          final int _cursorIndexOfStreamingExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamingExpire");
          final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
          final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
          final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
          final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
          final int _cursorIndexOfMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
          final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
          final int _cursorIndexOfVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSearchWords = CursorUtil.getColumnIndexOrThrow(_cursor, "searchWords");
          final PurchasedItemInfo _result;
          // Uses the same first-row mapping as fetchById. The continuation receives null when the
          // id is absent.
          if (_cursor.moveToFirst()) {
            final int _tmpMylibraryId;
            _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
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
            final String _tmpFloor;
            if (_cursor.isNull(_cursorIndexOfFloor)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPurchasedDate;
            if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
              _tmpPurchasedDate = null;
            } else {
              _tmpPurchasedDate = _cursor.getString(_cursorIndexOfPurchasedDate);
            }
            final String _tmpDeliveryBegin;
            if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
              _tmpDeliveryBegin = null;
            } else {
              _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
            }
            final String _tmpBasketPeriod;
            if (_cursor.isNull(_cursorIndexOfBasketPeriod)) {
              _tmpBasketPeriod = null;
            } else {
              _tmpBasketPeriod = _cursor.getString(_cursorIndexOfBasketPeriod);
            }
            final String _tmpStreamingExpire;
            if (_cursor.isNull(_cursorIndexOfStreamingExpire)) {
              _tmpStreamingExpire = null;
            } else {
              _tmpStreamingExpire = _cursor.getString(_cursorIndexOfStreamingExpire);
            }
            final String _tmpDownloadExpire;
            if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
              _tmpDownloadExpire = null;
            } else {
              _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
            }
            final String _tmpExpire;
            if (_cursor.isNull(_cursorIndexOfExpire)) {
              _tmpExpire = null;
            } else {
              _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
            }
            final String _tmpLiveBegin;
            if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
              _tmpLiveBegin = null;
            } else {
              _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
            }
            final String _tmpPackageImageUrl;
            if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
              _tmpPackageImageUrl = null;
            } else {
              _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
            }
            final boolean _tmpMarking;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMarking);
            _tmpMarking = _tmp != 0;
            final String _tmpQualityName;
            if (_cursor.isNull(_cursorIndexOfQualityName)) {
              _tmpQualityName = null;
            } else {
              _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final boolean _tmpAdult;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAdult);
            _tmpAdult = _tmp_1 != 0;
            final boolean _tmpVr;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVr);
            _tmpVr = _tmp_2 != 0;
            final boolean _tmpHidden;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_3 != 0;
            final String _tmpSearchWords;
            if (_cursor.isNull(_cursorIndexOfSearchWords)) {
              _tmpSearchWords = null;
            } else {
              _tmpSearchWords = _cursor.getString(_cursorIndexOfSearchWords);
            }
            _result = new PurchasedItemInfo(_tmpMylibraryId,_tmpContentId,_tmpProductId,_tmpFloor,_tmpTitle,_tmpPurchasedDate,_tmpDeliveryBegin,_tmpBasketPeriod,_tmpStreamingExpire,_tmpDownloadExpire,_tmpExpire,_tmpLiveBegin,_tmpPackageImageUrl,_tmpMarking,_tmpQualityName,_tmpContentType,_tmpAdult,_tmpVr,_tmpHidden,_tmpSearchWords);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The callable owns cleanup. Closing and releasing here, rather than in
          // suspendFetchById, keeps the statement alive until the query has run.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns only rows with isHidden = 1, in no guaranteed order because there is no ORDER BY.
  // These are the rows that every paged list and fetchFloors leave out.
  @Override
  public List<PurchasedItemInfo> fetchNoDisplay() {
    final String _sql = "SELECT * FROM purchased_item_info WHERE isHidden = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Nothing is bound, because the hidden flag is the literal 1 in the SQL.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfBasketPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "basketPeriod");
      final int _cursorIndexOfStreamingExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamingExpire");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSearchWords = CursorUtil.getColumnIndexOrThrow(_cursor, "searchWords");
      // The list is sized from getCount, which makes the cursor count its rows first. An empty
      // result gives an empty list, never null.
      final List<PurchasedItemInfo> _result = new ArrayList<PurchasedItemInfo>(_cursor.getCount());
      // A new cursor sits before its first row, so moveToNext both moves to each row and ends the
      // loop after the last one.
      while(_cursor.moveToNext()) {
        final PurchasedItemInfo _item;
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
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
        final String _tmpFloor;
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPurchasedDate;
        if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
          _tmpPurchasedDate = null;
        } else {
          _tmpPurchasedDate = _cursor.getString(_cursorIndexOfPurchasedDate);
        }
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        final String _tmpBasketPeriod;
        if (_cursor.isNull(_cursorIndexOfBasketPeriod)) {
          _tmpBasketPeriod = null;
        } else {
          _tmpBasketPeriod = _cursor.getString(_cursorIndexOfBasketPeriod);
        }
        final String _tmpStreamingExpire;
        if (_cursor.isNull(_cursorIndexOfStreamingExpire)) {
          _tmpStreamingExpire = null;
        } else {
          _tmpStreamingExpire = _cursor.getString(_cursorIndexOfStreamingExpire);
        }
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpMarking;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMarking);
        _tmpMarking = _tmp != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final boolean _tmpAdult;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAdult);
        _tmpAdult = _tmp_1 != 0;
        final boolean _tmpVr;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVr);
        _tmpVr = _tmp_2 != 0;
        final boolean _tmpHidden;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_3 != 0;
        final String _tmpSearchWords;
        if (_cursor.isNull(_cursorIndexOfSearchWords)) {
          _tmpSearchWords = null;
        } else {
          _tmpSearchWords = _cursor.getString(_cursorIndexOfSearchWords);
        }
        _item = new PurchasedItemInfo(_tmpMylibraryId,_tmpContentId,_tmpProductId,_tmpFloor,_tmpTitle,_tmpPurchasedDate,_tmpDeliveryBegin,_tmpBasketPeriod,_tmpStreamingExpire,_tmpDownloadExpire,_tmpExpire,_tmpLiveBegin,_tmpPackageImageUrl,_tmpMarking,_tmpQualityName,_tmpContentType,_tmpAdult,_tmpVr,_tmpHidden,_tmpSearchWords);
        // Items are appended in cursor order. With no ORDER BY in this query, that order is
        // whatever SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Word search over searchWords, newest mylibraryId first, one page at a time. Adult and VR items
  // can be excluded, and hidden items never appear.
  @Override
  public List<PurchasedItemInfo> fetchAllByWordSortByDesc(final int page, final int specifiedNum,
      final String word, final boolean isAdultContentInvisible, final boolean isVRHidden) {
    // In CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1), a bound 1 keeps only non-adult rows
    // and a bound 0 keeps both stored values; the VR clause works the same way. LIKE '%' || word
    // || '%' matches the word anywhere in searchWords, and % or _ inside the word act as
    // wildcards. With page 3 and specifiedNum 20, the query skips 20 * (3 - 1) = 40 rows and
    // returns rows 41 to 60.
    final String _sql = "SELECT * FROM purchased_item_info  WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END  AND CASE WHEN ? THEN isVr = 0 ELSE isVr IN (0,1) END AND isHidden = 0 AND searchWords LIKE '%' || ? || '%'  ORDER BY mylibraryId DESC  LIMIT ?  OFFSET ? * (? - 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAdultContentInvisible ? 1 : 0;
    // The boolean becomes 1 or 0 so that CASE WHEN ? can test it as true or false.
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    // A null word makes the concatenated pattern NULL, and LIKE against NULL is never true, so the
    // result is empty. An empty string instead gives the pattern %% and matches any non-null
    // searchWords.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    _argIndex = 4;
    // Placeholder 4 is the LIMIT, so at most specifiedNum rows are returned. Placeholders 5 and 6
    // are the two factors of OFFSET.
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 5;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 6;
    // page is bound last, as the (? - 1) term, so page 1 means an offset of 0. Page 0 would give a
    // negative offset, which SQLite treats as zero.
    _statement.bindLong(_argIndex, page);
    // The check runs after binding but before the query, so a blocking read is refused inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor's rows arrive already filtered, ordered and paged by SQLite; the loop only maps
    // them.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfBasketPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "basketPeriod");
      final int _cursorIndexOfStreamingExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamingExpire");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSearchWords = CursorUtil.getColumnIndexOrThrow(_cursor, "searchWords");
      // For a non-negative specifiedNum, LIMIT caps the cursor at that many rows. A page past the
      // end yields an empty list.
      final List<PurchasedItemInfo> _result = new ArrayList<PurchasedItemInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedItemInfo _item;
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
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
        final String _tmpFloor;
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPurchasedDate;
        if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
          _tmpPurchasedDate = null;
        } else {
          _tmpPurchasedDate = _cursor.getString(_cursorIndexOfPurchasedDate);
        }
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        final String _tmpBasketPeriod;
        if (_cursor.isNull(_cursorIndexOfBasketPeriod)) {
          _tmpBasketPeriod = null;
        } else {
          _tmpBasketPeriod = _cursor.getString(_cursorIndexOfBasketPeriod);
        }
        final String _tmpStreamingExpire;
        if (_cursor.isNull(_cursorIndexOfStreamingExpire)) {
          _tmpStreamingExpire = null;
        } else {
          _tmpStreamingExpire = _cursor.getString(_cursorIndexOfStreamingExpire);
        }
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpMarking;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMarking);
        _tmpMarking = _tmp_2 != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final boolean _tmpAdult;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAdult);
        _tmpAdult = _tmp_3 != 0;
        final boolean _tmpVr;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfVr);
        _tmpVr = _tmp_4 != 0;
        final boolean _tmpHidden;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_5 != 0;
        final String _tmpSearchWords;
        if (_cursor.isNull(_cursorIndexOfSearchWords)) {
          _tmpSearchWords = null;
        } else {
          _tmpSearchWords = _cursor.getString(_cursorIndexOfSearchWords);
        }
        _item = new PurchasedItemInfo(_tmpMylibraryId,_tmpContentId,_tmpProductId,_tmpFloor,_tmpTitle,_tmpPurchasedDate,_tmpDeliveryBegin,_tmpBasketPeriod,_tmpStreamingExpire,_tmpDownloadExpire,_tmpExpire,_tmpLiveBegin,_tmpPackageImageUrl,_tmpMarking,_tmpQualityName,_tmpContentType,_tmpAdult,_tmpVr,_tmpHidden,_tmpSearchWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same word search and filters as the descending version, but ordered by mylibraryId ascending,
  // so page 1 holds the lowest matching ids.
  @Override
  public List<PurchasedItemInfo> fetchAllByWordSortByAsc(final int page, final int specifiedNum,
      final String word, final boolean isAdultContentInvisible, final boolean isVRHidden) {
    // Only the ORDER BY differs from the descending query. The six placeholders and their bind
    // order are identical, so the two methods must change together.
    final String _sql = "SELECT * FROM purchased_item_info  WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END  AND CASE WHEN ? THEN isVr = 0 ELSE isVr IN (0,1) END AND isHidden = 0 AND searchWords LIKE '%' || ? || '%'  ORDER BY mylibraryId ASC  LIMIT ? OFFSET ? * (? - 1)";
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
    // Null and empty words behave as in the descending search: null returns nothing, and an empty
    // word matches every non-null searchWords.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    _argIndex = 4;
    // For this ascending order, page 1 with specifiedNum 10 returns the ten lowest matching ids,
    // and page 2 the next ten.
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 5;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 6;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfBasketPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "basketPeriod");
      final int _cursorIndexOfStreamingExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamingExpire");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSearchWords = CursorUtil.getColumnIndexOrThrow(_cursor, "searchWords");
      final List<PurchasedItemInfo> _result = new ArrayList<PurchasedItemInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedItemInfo _item;
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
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
        final String _tmpFloor;
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPurchasedDate;
        if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
          _tmpPurchasedDate = null;
        } else {
          _tmpPurchasedDate = _cursor.getString(_cursorIndexOfPurchasedDate);
        }
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        final String _tmpBasketPeriod;
        if (_cursor.isNull(_cursorIndexOfBasketPeriod)) {
          _tmpBasketPeriod = null;
        } else {
          _tmpBasketPeriod = _cursor.getString(_cursorIndexOfBasketPeriod);
        }
        final String _tmpStreamingExpire;
        if (_cursor.isNull(_cursorIndexOfStreamingExpire)) {
          _tmpStreamingExpire = null;
        } else {
          _tmpStreamingExpire = _cursor.getString(_cursorIndexOfStreamingExpire);
        }
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpMarking;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMarking);
        _tmpMarking = _tmp_2 != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final boolean _tmpAdult;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAdult);
        _tmpAdult = _tmp_3 != 0;
        final boolean _tmpVr;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfVr);
        _tmpVr = _tmp_4 != 0;
        final boolean _tmpHidden;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_5 != 0;
        final String _tmpSearchWords;
        if (_cursor.isNull(_cursorIndexOfSearchWords)) {
          _tmpSearchWords = null;
        } else {
          _tmpSearchWords = _cursor.getString(_cursorIndexOfSearchWords);
        }
        _item = new PurchasedItemInfo(_tmpMylibraryId,_tmpContentId,_tmpProductId,_tmpFloor,_tmpTitle,_tmpPurchasedDate,_tmpDeliveryBegin,_tmpBasketPeriod,_tmpStreamingExpire,_tmpDownloadExpire,_tmpExpire,_tmpLiveBegin,_tmpPackageImageUrl,_tmpMarking,_tmpQualityName,_tmpContentType,_tmpAdult,_tmpVr,_tmpHidden,_tmpSearchWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one FavoriteContent_v2 per row with isMarking = 1, carrying only the id and the
  // marking flag. No other columns are read.
  @Override
  public List<FavoriteContent_v2> fetchAllByMarking() {
    // The SELECT lists isMarking first and mylibraryId second. The reads use the fixed positions 0
    // and 1, so reordering these columns would swap the values.
    final String _sql = "SELECT isMarking, mylibraryId FROM purchased_item_info WHERE isMarking = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Nothing is bound, because the only filter is the literal isMarking = 1.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FavoriteContent_v2> _result = new ArrayList<FavoriteContent_v2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteContent_v2 _item;
        final boolean _tmpMarking;
        final int _tmp;
        // Position 1 is mylibraryId. It is read first because the constructor needs it.
        _tmp = _cursor.getInt(1);
        final int _tmpMylibraryId;
        _tmpMylibraryId = _tmp;
        _item = new FavoriteContent_v2(_tmpMylibraryId);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(0);
        _tmpMarking = _tmp_1 != 0;
        // The WHERE clause admits only isMarking = 1, so every item gets true here.
        _item.setMarking(_tmpMarking);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the distinct floor values among visible items, optionally limited to non-adult, non-VR
  // or marked items. The bind order is isAdultHidden, then isVRHidden, then isMarking, which
  // differs from the parameter order of isAdultHidden, isMarking, isVRHidden.
  @Override
  public List<String> fetchFloors(final boolean isAdultHidden, final boolean isMarking,
      final boolean isVRHidden) {
    // There is no floor IS NOT NULL filter and no ORDER BY. Rows with a NULL floor contribute one
    // null entry, and the strings come back in whatever order SQLite returns.
    final String _sql = "SELECT DISTINCT floor FROM purchased_item_info  WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END AND CASE WHEN ? THEN isVr = 0 ELSE isVr IN (0,1) END AND CASE WHEN ? THEN isMarking = 1 ELSE isMarking IN (0,1) END AND isHidden = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAdultHidden ? 1 : 0;
    // A bound 1 makes isAdult = 0 drop adult items from the floor list. A bound 0 lets both kinds
    // contribute floors.
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2;
    _tmp_2 = isMarking ? 1 : 0;
    // A bound 1 keeps only floors of marked items, so a floor with no marked visible item
    // disappears from the list.
    _statement.bindLong(_argIndex, _tmp_2);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The single column is read by position 0. A NULL floor is kept as a null element rather
        // than skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages visible items newest id first, with optional adult, VR and marking filters and a floor
  // filter chosen by floorAlias.
  @Override
  public List<PurchasedItemInfo> fetchAllByPageSortByDesc(final int page, final int specifiedNum,
      final String floorAlias, final boolean isAdultHidden, final boolean isMarking,
      final boolean isVRHidden) {
    // The floor CASE has three branches. One fixed alias literal expands to a list of six floor
    // values, any other non-null alias must equal floor exactly, and a null alias keeps every row
    // whose floor is not NULL. The adult, VR and marking clauses follow the same rule as
    // elsewhere: a bound 1 narrows and a bound 0 keeps both values. Paging is LIMIT specifiedNum
    // OFFSET specifiedNum * (page - 1).
    final String _sql = "SELECT * FROM purchased_item_info  WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END AND CASE WHEN ? THEN isVr = 0 ELSE isVr IN (0,1) END AND isHidden = 0 AND CASE WHEN ? THEN isMarking = 1 ELSE isMarking IN (0,1) END AND CASE WHEN ? = 'akb48' THEN floor IN ('gakb48', 'gske48', 'gnmb48', 'ghkt48', 'gngt48', 'gstu48') WHEN ? IS NOT NULL THEN floor = ? ELSE floor IS NOT NULL END ORDER BY mylibraryId DESC LIMIT ?  OFFSET ? * (? - 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAdultHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2;
    _tmp_2 = isMarking ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    // floorAlias fills three placeholders, 4 to 6, because each ? in the SQL is a separate
    // parameter: the literal comparison, the IS NOT NULL test and the exact match. All three get
    // the same value so that the CASE picks one consistent branch.
    _argIndex = 4;
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    _argIndex = 5;
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    _argIndex = 6;
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    // Placeholders 7 to 9 hold the page size as the LIMIT, then the page size and the page as the
    // OFFSET factors. For example, page 2 with 15 per page skips 15 rows.
    _argIndex = 7;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 8;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 9;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfBasketPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "basketPeriod");
      final int _cursorIndexOfStreamingExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamingExpire");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSearchWords = CursorUtil.getColumnIndexOrThrow(_cursor, "searchWords");
      // Rows arrive here already filtered by the three-way floor branch. The mapping is identical
      // to the other full-row reads.
      final List<PurchasedItemInfo> _result = new ArrayList<PurchasedItemInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedItemInfo _item;
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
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
        final String _tmpFloor;
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPurchasedDate;
        if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
          _tmpPurchasedDate = null;
        } else {
          _tmpPurchasedDate = _cursor.getString(_cursorIndexOfPurchasedDate);
        }
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        final String _tmpBasketPeriod;
        if (_cursor.isNull(_cursorIndexOfBasketPeriod)) {
          _tmpBasketPeriod = null;
        } else {
          _tmpBasketPeriod = _cursor.getString(_cursorIndexOfBasketPeriod);
        }
        final String _tmpStreamingExpire;
        if (_cursor.isNull(_cursorIndexOfStreamingExpire)) {
          _tmpStreamingExpire = null;
        } else {
          _tmpStreamingExpire = _cursor.getString(_cursorIndexOfStreamingExpire);
        }
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpMarking;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMarking);
        _tmpMarking = _tmp_3 != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final boolean _tmpAdult;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAdult);
        _tmpAdult = _tmp_4 != 0;
        final boolean _tmpVr;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfVr);
        _tmpVr = _tmp_5 != 0;
        final boolean _tmpHidden;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_6 != 0;
        final String _tmpSearchWords;
        if (_cursor.isNull(_cursorIndexOfSearchWords)) {
          _tmpSearchWords = null;
        } else {
          _tmpSearchWords = _cursor.getString(_cursorIndexOfSearchWords);
        }
        _item = new PurchasedItemInfo(_tmpMylibraryId,_tmpContentId,_tmpProductId,_tmpFloor,_tmpTitle,_tmpPurchasedDate,_tmpDeliveryBegin,_tmpBasketPeriod,_tmpStreamingExpire,_tmpDownloadExpire,_tmpExpire,_tmpLiveBegin,_tmpPackageImageUrl,_tmpMarking,_tmpQualityName,_tmpContentType,_tmpAdult,_tmpVr,_tmpHidden,_tmpSearchWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Ascending-id twin of fetchAllByPageSortByDesc, with the same nine placeholders in the same
  // order.
  @Override
  public List<PurchasedItemInfo> fetchAllByPageSortByAsc(final int page, final int specifiedNum,
      final String floorAlias, final boolean isAdultHidden, final boolean isMarking,
      final boolean isVRHidden) {
    final String _sql = "SELECT * FROM purchased_item_info  WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END AND CASE WHEN ? THEN isVr = 0 ELSE isVr IN (0,1) END AND isHidden = 0 AND CASE WHEN ? THEN isMarking = 1 ELSE isMarking IN (0,1) END AND CASE WHEN ? = 'akb48' THEN floor IN ('gakb48', 'gske48', 'gnmb48', 'ghkt48', 'gngt48', 'gstu48') WHEN ? IS NOT NULL THEN floor = ? ELSE floor IS NOT NULL END ORDER BY mylibraryId ASC LIMIT ?  OFFSET ? * (? - 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAdultHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2;
    _tmp_2 = isMarking ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    // The same alias is bound to positions 4, 5 and 6. A null alias leaves all three NULL, so both
    // WHEN tests fail and the ELSE branch keeps rows with any non-null floor.
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    _argIndex = 5;
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    _argIndex = 6;
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    _argIndex = 7;
    // Worked case: page 4 with specifiedNum 25 gives OFFSET 25 * 3 = 75, so the page holds rows 76
    // to 100 in ascending id order.
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 8;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 9;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfBasketPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "basketPeriod");
      final int _cursorIndexOfStreamingExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamingExpire");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSearchWords = CursorUtil.getColumnIndexOrThrow(_cursor, "searchWords");
      final List<PurchasedItemInfo> _result = new ArrayList<PurchasedItemInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedItemInfo _item;
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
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
        final String _tmpFloor;
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPurchasedDate;
        if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
          _tmpPurchasedDate = null;
        } else {
          _tmpPurchasedDate = _cursor.getString(_cursorIndexOfPurchasedDate);
        }
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        final String _tmpBasketPeriod;
        if (_cursor.isNull(_cursorIndexOfBasketPeriod)) {
          _tmpBasketPeriod = null;
        } else {
          _tmpBasketPeriod = _cursor.getString(_cursorIndexOfBasketPeriod);
        }
        final String _tmpStreamingExpire;
        if (_cursor.isNull(_cursorIndexOfStreamingExpire)) {
          _tmpStreamingExpire = null;
        } else {
          _tmpStreamingExpire = _cursor.getString(_cursorIndexOfStreamingExpire);
        }
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpMarking;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMarking);
        _tmpMarking = _tmp_3 != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final boolean _tmpAdult;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAdult);
        _tmpAdult = _tmp_4 != 0;
        final boolean _tmpVr;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfVr);
        _tmpVr = _tmp_5 != 0;
        final boolean _tmpHidden;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_6 != 0;
        final String _tmpSearchWords;
        if (_cursor.isNull(_cursorIndexOfSearchWords)) {
          _tmpSearchWords = null;
        } else {
          _tmpSearchWords = _cursor.getString(_cursorIndexOfSearchWords);
        }
        _item = new PurchasedItemInfo(_tmpMylibraryId,_tmpContentId,_tmpProductId,_tmpFloor,_tmpTitle,_tmpPurchasedDate,_tmpDeliveryBegin,_tmpBasketPeriod,_tmpStreamingExpire,_tmpDownloadExpire,_tmpExpire,_tmpLiveBegin,_tmpPackageImageUrl,_tmpMarking,_tmpQualityName,_tmpContentType,_tmpAdult,_tmpVr,_tmpHidden,_tmpSearchWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages visible items by total view count, highest first. A LEFT JOIN adds, for each contentId,
  // the sum of views from purchased_content_views. Items with no view rows, or with a NULL
  // contentId, get a NULL total and come after all counted items, because SQLite sorts NULL
  // lowest. Equal totals fall back to mylibraryId descending.
  @Override
  public List<PurchasedItemInfo> fetchViewsSortByDesc(final int page, final int specifiedNum,
      final String floorAlias, final boolean isAdultHidden, final boolean isMarking,
      final boolean isVRHidden) {
    // Selecting itemInfo.* limits the result to the twenty item columns, so the mapping matches
    // the plain table queries and totalViews itself is never returned. Summing in a subquery
    // grouped by contentId gives at most one joined row per item; for example, view rows of 3 and
    // 4 for one content give a total of 7.
    final String _sql = "SELECT itemInfo.* FROM purchased_item_info AS itemInfo LEFT JOIN (select contentId, sum(views) as totalViews from purchased_content_views group by contentId) AS contentViews ON itemInfo.contentId = contentViews.contentId WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END AND CASE WHEN ? THEN isVr = 0 ELSE isVr IN (0,1) END AND isHidden = 0 AND CASE WHEN ? THEN isMarking = 1 ELSE isMarking IN (0,1) END AND CASE WHEN ? = 'akb48' THEN floor IN ('gakb48', 'gske48', 'gnmb48', 'ghkt48', 'gngt48', 'gstu48') WHEN ? IS NOT NULL THEN floor = ? ELSE floor IS NOT NULL END ORDER BY contentViews.totalViews DESC, itemInfo.mylibraryId DESC LIMIT ?  OFFSET ? * (? - 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAdultHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2;
    _tmp_2 = isMarking ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    // An alias equal to the fixed literal takes the list branch before the exact-match branch is
    // tried, because CASE stops at the first WHEN that is true.
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    _argIndex = 5;
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    _argIndex = 6;
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    _argIndex = 7;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 8;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 9;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfBasketPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "basketPeriod");
      final int _cursorIndexOfStreamingExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamingExpire");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSearchWords = CursorUtil.getColumnIndexOrThrow(_cursor, "searchWords");
      final List<PurchasedItemInfo> _result = new ArrayList<PurchasedItemInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedItemInfo _item;
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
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
        final String _tmpFloor;
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPurchasedDate;
        if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
          _tmpPurchasedDate = null;
        } else {
          _tmpPurchasedDate = _cursor.getString(_cursorIndexOfPurchasedDate);
        }
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        final String _tmpBasketPeriod;
        if (_cursor.isNull(_cursorIndexOfBasketPeriod)) {
          _tmpBasketPeriod = null;
        } else {
          _tmpBasketPeriod = _cursor.getString(_cursorIndexOfBasketPeriod);
        }
        final String _tmpStreamingExpire;
        if (_cursor.isNull(_cursorIndexOfStreamingExpire)) {
          _tmpStreamingExpire = null;
        } else {
          _tmpStreamingExpire = _cursor.getString(_cursorIndexOfStreamingExpire);
        }
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpMarking;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMarking);
        _tmpMarking = _tmp_3 != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final boolean _tmpAdult;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAdult);
        _tmpAdult = _tmp_4 != 0;
        final boolean _tmpVr;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfVr);
        _tmpVr = _tmp_5 != 0;
        final boolean _tmpHidden;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_6 != 0;
        final String _tmpSearchWords;
        if (_cursor.isNull(_cursorIndexOfSearchWords)) {
          _tmpSearchWords = null;
        } else {
          _tmpSearchWords = _cursor.getString(_cursorIndexOfSearchWords);
        }
        _item = new PurchasedItemInfo(_tmpMylibraryId,_tmpContentId,_tmpProductId,_tmpFloor,_tmpTitle,_tmpPurchasedDate,_tmpDeliveryBegin,_tmpBasketPeriod,_tmpStreamingExpire,_tmpDownloadExpire,_tmpExpire,_tmpLiveBegin,_tmpPackageImageUrl,_tmpMarking,_tmpQualityName,_tmpContentType,_tmpAdult,_tmpVr,_tmpHidden,_tmpSearchWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lowest total views first. Items without views, which have a NULL total, sort before every
  // counted item. Ties are still broken by mylibraryId descending, not ascending.
  @Override
  public List<PurchasedItemInfo> fetchViewsSortByAsc(final int page, final int specifiedNum,
      final String floorAlias, final boolean isAdultHidden, final boolean isMarking,
      final boolean isVRHidden) {
    final String _sql = "SELECT itemInfo.* FROM purchased_item_info AS itemInfo LEFT JOIN (select contentId, sum(views) as totalViews from purchased_content_views group by contentId) AS contentViews ON itemInfo.contentId = contentViews.contentId WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END AND CASE WHEN ? THEN isVr = 0 ELSE isVr IN (0,1) END AND isHidden = 0 AND CASE WHEN ? THEN isMarking = 1 ELSE isMarking IN (0,1) END AND CASE WHEN ? = 'akb48' THEN floor IN ('gakb48', 'gske48', 'gnmb48', 'ghkt48', 'gngt48', 'gstu48') WHEN ? IS NOT NULL THEN floor = ? ELSE floor IS NOT NULL END ORDER BY contentViews.totalViews ASC, itemInfo.mylibraryId DESC LIMIT ?  OFFSET ? * (? - 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAdultHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2;
    _tmp_2 = isMarking ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    _argIndex = 5;
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    _argIndex = 6;
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    _argIndex = 7;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 8;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 9;
    // page only drives the OFFSET. Sorting by views happens before LIMIT and OFFSET cut out the
    // page, so items with equal totals are split across pages by their id order.
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfBasketPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "basketPeriod");
      final int _cursorIndexOfStreamingExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamingExpire");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSearchWords = CursorUtil.getColumnIndexOrThrow(_cursor, "searchWords");
      final List<PurchasedItemInfo> _result = new ArrayList<PurchasedItemInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedItemInfo _item;
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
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
        final String _tmpFloor;
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPurchasedDate;
        if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
          _tmpPurchasedDate = null;
        } else {
          _tmpPurchasedDate = _cursor.getString(_cursorIndexOfPurchasedDate);
        }
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        final String _tmpBasketPeriod;
        if (_cursor.isNull(_cursorIndexOfBasketPeriod)) {
          _tmpBasketPeriod = null;
        } else {
          _tmpBasketPeriod = _cursor.getString(_cursorIndexOfBasketPeriod);
        }
        final String _tmpStreamingExpire;
        if (_cursor.isNull(_cursorIndexOfStreamingExpire)) {
          _tmpStreamingExpire = null;
        } else {
          _tmpStreamingExpire = _cursor.getString(_cursorIndexOfStreamingExpire);
        }
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpMarking;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMarking);
        _tmpMarking = _tmp_3 != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final boolean _tmpAdult;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAdult);
        _tmpAdult = _tmp_4 != 0;
        final boolean _tmpVr;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfVr);
        _tmpVr = _tmp_5 != 0;
        final boolean _tmpHidden;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_6 != 0;
        final String _tmpSearchWords;
        if (_cursor.isNull(_cursorIndexOfSearchWords)) {
          _tmpSearchWords = null;
        } else {
          _tmpSearchWords = _cursor.getString(_cursorIndexOfSearchWords);
        }
        _item = new PurchasedItemInfo(_tmpMylibraryId,_tmpContentId,_tmpProductId,_tmpFloor,_tmpTitle,_tmpPurchasedDate,_tmpDeliveryBegin,_tmpBasketPeriod,_tmpStreamingExpire,_tmpDownloadExpire,_tmpExpire,_tmpLiveBegin,_tmpPackageImageUrl,_tmpMarking,_tmpQualityName,_tmpContentType,_tmpAdult,_tmpVr,_tmpHidden,_tmpSearchWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages items that also have matching rows in purchased_search_info, newest id first. The inner
  // join on mylibraryId drops items without a search row, and an item with several matching search
  // rows comes back once per match. searchType must equal the bound value. A non-null name must
  // match exactly, while a null name lets any non-null name pass. A non-null category must match,
  // while a null category lets only search rows with a NULL category pass.
  @Override
  public List<PurchasedItemInfo> fetchAllByPageSortByDescFromSearchList(final int page,
      final int specifiedNum, final String floorAlias, final String searchType,
      final String name, final String category, final boolean isAdultHidden,
      final boolean isMarking, final boolean isVRHidden) {
    // Unlike the plain paged queries, this floor CASE has only two branches: the fixed alias
    // literal expands to its six floors, and any other alias is compared with floor using =.
    final String _sql = "SELECT * FROM purchased_item_info AS purchasedItemInfo INNER JOIN purchased_search_info AS purchasedSearchInfo ON purchasedItemInfo.mylibraryId = purchasedSearchInfo.mylibraryId WHERE CASE WHEN ? THEN purchasedItemInfo.isAdult = 0 ELSE purchasedItemInfo.isAdult IN (0,1) END AND CASE WHEN ? THEN purchasedItemInfo.isVr = 0 ELSE purchasedItemInfo.isVr IN (0,1) END AND purchasedItemInfo.isHidden = 0 AND CASE WHEN ? THEN purchasedItemInfo.isMarking = 1 ELSE purchasedItemInfo.isMarking IN (0,1) END AND CASE WHEN ? = 'akb48' THEN purchasedItemInfo.floor IN ('gakb48', 'gske48', 'gnmb48', 'ghkt48', 'gngt48', 'gstu48') ELSE purchasedItemInfo.floor = ? END AND purchasedSearchInfo.searchType = ? AND CASE WHEN ? IS NOT NULL THEN purchasedSearchInfo.name = ? ELSE purchasedSearchInfo.name IS NOT NULL END AND CASE WHEN ? IS NOT NULL THEN purchasedSearchInfo.category = ? ELSE purchasedSearchInfo.category IS NULL END ORDER BY mylibraryId DESC LIMIT ?  OFFSET ? * (? - 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 13);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAdultHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2;
    _tmp_2 = isMarking ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    // There are thirteen placeholders, in SQL order: 1 adult, 2 VR, 3 marking, 4 and 5 floorAlias,
    // 6 searchType, 7 and 8 name, 9 and 10 category, 11 LIMIT, and 12 and 13 the OFFSET factors.
    _argIndex = 4;
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    _argIndex = 5;
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    // searchType is compared with =, so a null here matches no search row.
    _argIndex = 6;
    if (searchType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchType);
    }
    _argIndex = 7;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // name fills both the IS NOT NULL test and the equality, so the two copies must stay
    // identical.
    _argIndex = 8;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // category likewise fills both of its placeholders. Its null branch requires category IS NULL
    // on the search row, the reverse of the name clause, which requires IS NOT NULL.
    _argIndex = 9;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 10;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 11;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 12;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 13;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * over the join returns the columns of both tables, so mylibraryId appears twice.
      // The join condition makes both copies equal, so whichever position the name lookup finds
      // gives the same id.
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfBasketPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "basketPeriod");
      final int _cursorIndexOfStreamingExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamingExpire");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSearchWords = CursorUtil.getColumnIndexOrThrow(_cursor, "searchWords");
      final int _cursorIndexOfMylibraryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      // Here getCount counts joined rows, one for each matching search row, so the capacity can
      // exceed the number of distinct items.
      final List<PurchasedItemInfo> _result = new ArrayList<PurchasedItemInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedItemInfo _item;
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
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
        final String _tmpFloor;
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPurchasedDate;
        if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
          _tmpPurchasedDate = null;
        } else {
          _tmpPurchasedDate = _cursor.getString(_cursorIndexOfPurchasedDate);
        }
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        final String _tmpBasketPeriod;
        if (_cursor.isNull(_cursorIndexOfBasketPeriod)) {
          _tmpBasketPeriod = null;
        } else {
          _tmpBasketPeriod = _cursor.getString(_cursorIndexOfBasketPeriod);
        }
        final String _tmpStreamingExpire;
        if (_cursor.isNull(_cursorIndexOfStreamingExpire)) {
          _tmpStreamingExpire = null;
        } else {
          _tmpStreamingExpire = _cursor.getString(_cursorIndexOfStreamingExpire);
        }
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpMarking;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMarking);
        _tmpMarking = _tmp_3 != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final boolean _tmpAdult;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAdult);
        _tmpAdult = _tmp_4 != 0;
        final boolean _tmpVr;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfVr);
        _tmpVr = _tmp_5 != 0;
        final boolean _tmpHidden;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_6 != 0;
        final String _tmpSearchWords;
        if (_cursor.isNull(_cursorIndexOfSearchWords)) {
          _tmpSearchWords = null;
        } else {
          _tmpSearchWords = _cursor.getString(_cursorIndexOfSearchWords);
        }
        final int _tmpMylibraryId_1;
        _tmpMylibraryId_1 = _cursor.getInt(_cursorIndexOfMylibraryId_1);
        _item = new PurchasedItemInfo(_tmpMylibraryId,_tmpContentId,_tmpProductId,_tmpFloor,_tmpTitle,_tmpPurchasedDate,_tmpDeliveryBegin,_tmpBasketPeriod,_tmpStreamingExpire,_tmpDownloadExpire,_tmpExpire,_tmpLiveBegin,_tmpPackageImageUrl,_tmpMarking,_tmpQualityName,_tmpContentType,_tmpAdult,_tmpVr,_tmpHidden,_tmpSearchWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Ascending-id twin of fetchAllByPageSortByDescFromSearchList. The filters, the thirteen
  // placeholders and the mapping are the same.
  @Override
  public List<PurchasedItemInfo> fetchAllByPageSortByAscFromSearchList(final int page,
      final int specifiedNum, final String floorAlias, final String searchType,
      final String name, final String category, final boolean isAdultHidden,
      final boolean isMarking, final boolean isVRHidden) {
    final String _sql = "SELECT * FROM purchased_item_info AS purchasedItemInfo INNER JOIN purchased_search_info AS purchasedSearchInfo ON purchasedItemInfo.mylibraryId = purchasedSearchInfo.mylibraryId WHERE CASE WHEN ? THEN purchasedItemInfo.isAdult = 0 ELSE purchasedItemInfo.isAdult IN (0,1) END AND CASE WHEN ? THEN purchasedItemInfo.isVr = 0 ELSE purchasedItemInfo.isVr IN (0,1) END AND purchasedItemInfo.isHidden = 0 AND CASE WHEN ? THEN purchasedItemInfo.isMarking = 1 ELSE purchasedItemInfo.isMarking IN (0,1) END AND CASE WHEN ? = 'akb48' THEN purchasedItemInfo.floor IN ('gakb48', 'gske48', 'gnmb48', 'ghkt48', 'gngt48', 'gstu48') ELSE purchasedItemInfo.floor = ? END AND purchasedSearchInfo.searchType = ? AND CASE WHEN ? IS NOT NULL THEN purchasedSearchInfo.name = ? ELSE purchasedSearchInfo.name IS NOT NULL END AND CASE WHEN ? IS NOT NULL THEN purchasedSearchInfo.category = ? ELSE purchasedSearchInfo.category IS NULL END ORDER BY mylibraryId ASC LIMIT ?  OFFSET ? * (? - 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 13);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAdultHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2;
    _tmp_2 = isMarking ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    _argIndex = 5;
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    // searchType is bound with no null alternative, so rows pass only when
    // purchasedSearchInfo.searchType equals it.
    _argIndex = 6;
    if (searchType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchType);
    }
    _argIndex = 7;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 8;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // With a null category, positions 9 and 10 are both NULL, the IS NOT NULL test fails, and only
    // search rows whose category is NULL remain. A search row whose category is set is then
    // excluded.
    _argIndex = 9;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 10;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 11;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 12;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 13;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfBasketPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "basketPeriod");
      final int _cursorIndexOfStreamingExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamingExpire");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSearchWords = CursorUtil.getColumnIndexOrThrow(_cursor, "searchWords");
      final int _cursorIndexOfMylibraryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final List<PurchasedItemInfo> _result = new ArrayList<PurchasedItemInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedItemInfo _item;
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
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
        final String _tmpFloor;
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPurchasedDate;
        if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
          _tmpPurchasedDate = null;
        } else {
          _tmpPurchasedDate = _cursor.getString(_cursorIndexOfPurchasedDate);
        }
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        final String _tmpBasketPeriod;
        if (_cursor.isNull(_cursorIndexOfBasketPeriod)) {
          _tmpBasketPeriod = null;
        } else {
          _tmpBasketPeriod = _cursor.getString(_cursorIndexOfBasketPeriod);
        }
        final String _tmpStreamingExpire;
        if (_cursor.isNull(_cursorIndexOfStreamingExpire)) {
          _tmpStreamingExpire = null;
        } else {
          _tmpStreamingExpire = _cursor.getString(_cursorIndexOfStreamingExpire);
        }
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpMarking;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMarking);
        _tmpMarking = _tmp_3 != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final boolean _tmpAdult;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAdult);
        _tmpAdult = _tmp_4 != 0;
        final boolean _tmpVr;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfVr);
        _tmpVr = _tmp_5 != 0;
        final boolean _tmpHidden;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_6 != 0;
        final String _tmpSearchWords;
        if (_cursor.isNull(_cursorIndexOfSearchWords)) {
          _tmpSearchWords = null;
        } else {
          _tmpSearchWords = _cursor.getString(_cursorIndexOfSearchWords);
        }
        final int _tmpMylibraryId_1;
        _tmpMylibraryId_1 = _cursor.getInt(_cursorIndexOfMylibraryId_1);
        _item = new PurchasedItemInfo(_tmpMylibraryId,_tmpContentId,_tmpProductId,_tmpFloor,_tmpTitle,_tmpPurchasedDate,_tmpDeliveryBegin,_tmpBasketPeriod,_tmpStreamingExpire,_tmpDownloadExpire,_tmpExpire,_tmpLiveBegin,_tmpPackageImageUrl,_tmpMarking,_tmpQualityName,_tmpContentType,_tmpAdult,_tmpVr,_tmpHidden,_tmpSearchWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Combines the search-table inner join with the summed-views left join. Results are ordered by
  // total views from high to low, with NULL totals last and ties broken by mylibraryId descending.
  @Override
  public List<PurchasedItemInfo> fetchViewsSortByDescFromSearchList(final int page,
      final int specifiedNum, final String floorAlias, final String searchType,
      final String name, final String category, final boolean isAdultHidden,
      final boolean isMarking, final boolean isVRHidden) {
    // purchasedItemInfo.* limits the returned columns to the item table, so, unlike the SELECT *
    // search queries, mylibraryId appears only once in the result.
    final String _sql = "SELECT purchasedItemInfo.* FROM purchased_item_info AS purchasedItemInfo INNER JOIN purchased_search_info AS purchasedSearchInfo ON purchasedItemInfo.mylibraryId = purchasedSearchInfo.mylibraryId LEFT JOIN (select contentId, sum(views) as totalViews from purchased_content_views group by contentId) AS contentViews ON purchasedItemInfo.contentId = contentViews.contentId WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END AND CASE WHEN ? THEN isVr = 0 ELSE isVr IN (0,1) END AND isHidden = 0 AND CASE WHEN ? THEN isMarking = 1 ELSE isMarking IN (0,1) END AND CASE WHEN ? = 'akb48' THEN purchasedItemInfo.floor IN ('gakb48', 'gske48', 'gnmb48', 'ghkt48', 'gngt48', 'gstu48') ELSE purchasedItemInfo.floor = ? END AND purchasedSearchInfo.searchType = ? AND CASE WHEN ? IS NOT NULL THEN purchasedSearchInfo.name = ? ELSE purchasedSearchInfo.name IS NOT NULL END AND CASE WHEN ? IS NOT NULL THEN purchasedSearchInfo.category = ? ELSE purchasedSearchInfo.category IS NULL END ORDER BY contentViews.totalViews DESC, purchasedItemInfo.mylibraryId DESC LIMIT ?  OFFSET ? * (? - 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 13);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAdultHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2;
    _tmp_2 = isMarking ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    _argIndex = 5;
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    _argIndex = 6;
    if (searchType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchType);
    }
    // A null name binds NULL to both 7 and 8, which sends the CASE to its ELSE and admits any
    // search row whose name is not NULL.
    _argIndex = 7;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 8;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 9;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 10;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 11;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 12;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 13;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfBasketPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "basketPeriod");
      final int _cursorIndexOfStreamingExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamingExpire");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSearchWords = CursorUtil.getColumnIndexOrThrow(_cursor, "searchWords");
      final List<PurchasedItemInfo> _result = new ArrayList<PurchasedItemInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedItemInfo _item;
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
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
        final String _tmpFloor;
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPurchasedDate;
        if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
          _tmpPurchasedDate = null;
        } else {
          _tmpPurchasedDate = _cursor.getString(_cursorIndexOfPurchasedDate);
        }
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        final String _tmpBasketPeriod;
        if (_cursor.isNull(_cursorIndexOfBasketPeriod)) {
          _tmpBasketPeriod = null;
        } else {
          _tmpBasketPeriod = _cursor.getString(_cursorIndexOfBasketPeriod);
        }
        final String _tmpStreamingExpire;
        if (_cursor.isNull(_cursorIndexOfStreamingExpire)) {
          _tmpStreamingExpire = null;
        } else {
          _tmpStreamingExpire = _cursor.getString(_cursorIndexOfStreamingExpire);
        }
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpMarking;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMarking);
        _tmpMarking = _tmp_3 != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final boolean _tmpAdult;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAdult);
        _tmpAdult = _tmp_4 != 0;
        final boolean _tmpVr;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfVr);
        _tmpVr = _tmp_5 != 0;
        final boolean _tmpHidden;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_6 != 0;
        final String _tmpSearchWords;
        if (_cursor.isNull(_cursorIndexOfSearchWords)) {
          _tmpSearchWords = null;
        } else {
          _tmpSearchWords = _cursor.getString(_cursorIndexOfSearchWords);
        }
        _item = new PurchasedItemInfo(_tmpMylibraryId,_tmpContentId,_tmpProductId,_tmpFloor,_tmpTitle,_tmpPurchasedDate,_tmpDeliveryBegin,_tmpBasketPeriod,_tmpStreamingExpire,_tmpDownloadExpire,_tmpExpire,_tmpLiveBegin,_tmpPackageImageUrl,_tmpMarking,_tmpQualityName,_tmpContentType,_tmpAdult,_tmpVr,_tmpHidden,_tmpSearchWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lowest-views-first version of the search-list view query. NULL totals come first, and ties
  // keep mylibraryId descending.
  @Override
  public List<PurchasedItemInfo> fetchViewsSortByAscFromSearchList(final int page,
      final int specifiedNum, final String floorAlias, final String searchType,
      final String name, final String category, final boolean isAdultHidden,
      final boolean isMarking, final boolean isVRHidden) {
    // Identical to the descending search view query except for ASC on totalViews. All thirteen
    // bindings match it position for position.
    final String _sql = "SELECT purchasedItemInfo.* FROM purchased_item_info AS purchasedItemInfo INNER JOIN purchased_search_info AS purchasedSearchInfo ON purchasedItemInfo.mylibraryId = purchasedSearchInfo.mylibraryId LEFT JOIN (select contentId, sum(views) as totalViews from purchased_content_views group by contentId) AS contentViews ON purchasedItemInfo.contentId = contentViews.contentId WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END AND CASE WHEN ? THEN isVr = 0 ELSE isVr IN (0,1) END AND isHidden = 0 AND CASE WHEN ? THEN isMarking = 1 ELSE isMarking IN (0,1) END AND CASE WHEN ? = 'akb48' THEN purchasedItemInfo.floor IN ('gakb48', 'gske48', 'gnmb48', 'ghkt48', 'gngt48', 'gstu48') ELSE purchasedItemInfo.floor = ? END AND purchasedSearchInfo.searchType = ? AND CASE WHEN ? IS NOT NULL THEN purchasedSearchInfo.name = ? ELSE purchasedSearchInfo.name IS NOT NULL END AND CASE WHEN ? IS NOT NULL THEN purchasedSearchInfo.category = ? ELSE purchasedSearchInfo.category IS NULL END ORDER BY contentViews.totalViews ASC, purchasedItemInfo.mylibraryId DESC LIMIT ?  OFFSET ? * (? - 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 13);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAdultHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2;
    _tmp_2 = isMarking ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    _argIndex = 5;
    if (floorAlias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorAlias);
    }
    _argIndex = 6;
    if (searchType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchType);
    }
    _argIndex = 7;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 8;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 9;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 10;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 11;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 12;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 13;
    // Page 1 with specifiedNum 10 returns the ten least-viewed matching items, with those that
    // have no view rows first.
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfBasketPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "basketPeriod");
      final int _cursorIndexOfStreamingExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamingExpire");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSearchWords = CursorUtil.getColumnIndexOrThrow(_cursor, "searchWords");
      final List<PurchasedItemInfo> _result = new ArrayList<PurchasedItemInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedItemInfo _item;
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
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
        final String _tmpFloor;
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPurchasedDate;
        if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
          _tmpPurchasedDate = null;
        } else {
          _tmpPurchasedDate = _cursor.getString(_cursorIndexOfPurchasedDate);
        }
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        final String _tmpBasketPeriod;
        if (_cursor.isNull(_cursorIndexOfBasketPeriod)) {
          _tmpBasketPeriod = null;
        } else {
          _tmpBasketPeriod = _cursor.getString(_cursorIndexOfBasketPeriod);
        }
        final String _tmpStreamingExpire;
        if (_cursor.isNull(_cursorIndexOfStreamingExpire)) {
          _tmpStreamingExpire = null;
        } else {
          _tmpStreamingExpire = _cursor.getString(_cursorIndexOfStreamingExpire);
        }
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        final boolean _tmpMarking;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMarking);
        _tmpMarking = _tmp_3 != 0;
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final boolean _tmpAdult;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAdult);
        _tmpAdult = _tmp_4 != 0;
        final boolean _tmpVr;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfVr);
        _tmpVr = _tmp_5 != 0;
        final boolean _tmpHidden;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_6 != 0;
        final String _tmpSearchWords;
        if (_cursor.isNull(_cursorIndexOfSearchWords)) {
          _tmpSearchWords = null;
        } else {
          _tmpSearchWords = _cursor.getString(_cursorIndexOfSearchWords);
        }
        _item = new PurchasedItemInfo(_tmpMylibraryId,_tmpContentId,_tmpProductId,_tmpFloor,_tmpTitle,_tmpPurchasedDate,_tmpDeliveryBegin,_tmpBasketPeriod,_tmpStreamingExpire,_tmpDownloadExpire,_tmpExpire,_tmpLiveBegin,_tmpPackageImageUrl,_tmpMarking,_tmpQualityName,_tmpContentType,_tmpAdult,_tmpVr,_tmpHidden,_tmpSearchWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to int, String or boolean, so no type
  // converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
