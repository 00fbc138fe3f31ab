/*
 * Stores and queries rows of one PurchasedContent table through Room, with every SQL statement
 * written out by hand and every column mapped explicitly. Writes go through three statement
 * helpers built once in the constructor: an insert, a delete keyed on myLibraryId, and a full-row
 * update. A fourth shared statement deletes all rows. Each blocking write wraps its helper call in
 * beginTransaction, setTransactionSuccessful and endTransaction, so a failure part way through
 * rolls back that whole call. Reads bind arguments into pooled RoomSQLiteQuery objects, walk a
 * Cursor, and copy each column into a new PurchasedContent, turning SQL NULL into null Strings and
 * 0/1 integers into booleans. The paged listings share one filter shape: optional adult and 'vr'
 * exclusion, isNoDisplay = 0, ordering by parsed purchaseDate and then myLibraryId, and
 * LIMIT/OFFSET computed from a 1-based page number.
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
 * Implements the PurchasedContentDao contract against a single RoomDatabase. All of its state is
 * the database handle and the statement helpers below, all final and assigned in the constructor,
 * so an instance keeps nothing between calls and its methods can be called repeatedly. Boolean
 * entity fields become INTEGER 0/1, String fields become TEXT or NULL, and myLibraryId is the
 * integer key used by delete, update and fetchById.
 */
public final class PurchasedContentDao_Impl implements PurchasedContentDao {
  /**
   * The database that every statement, cursor and transaction in this class runs against. The
   * helpers below are built with this same handle, so their writes join the transactions opened by
   * the methods here.
   */
  private final RoomDatabase __db;

  /**
   * Supplies and binds the 43-placeholder INSERT. It is shared by insert, insertAll and
   * suspendInsertAll, and each of those opens the transaction around it.
   */
  private final EntityInsertionAdapter<PurchasedContent> __insertionAdapterOfPurchasedContent;

  /**
   * Deletes by key only. Its bind step reads myLibraryId and ignores every other field of the
   * entity passed in.
   */
  private final EntityDeletionOrUpdateAdapter<PurchasedContent> __deletionAdapterOfPurchasedContent;

  /**
   * Rewrites every column of the row whose myLibraryId matches the entity's. It is shared by
   * update, updateAll and suspendUpdate.
   */
  private final EntityDeletionOrUpdateAdapter<PurchasedContent> __updateAdapterOfPurchasedContent;

  /**
   * Holds the parameterless delete-everything statement, so that clear and suspendClear reuse one
   * compiled statement through acquire and release instead of preparing it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Only builds the helper objects around the database handle; nothing is executed here. The SQL
   * text reaches each helper later through its createQuery override. No helper refers to another,
   * so the order of the assignments below carries no meaning.
   */
  public PurchasedContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An anonymous subclass that captures __db. createQuery gives the SQL and bind fills one
    // statement from one entity; for a list, the adapter calls bind again for each element on the
    // same compiled statement.
    this.__insertionAdapterOfPurchasedContent = new EntityInsertionAdapter<PurchasedContent>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT means a row that breaks a table constraint, such as a key already
        // present, makes the statement throw; no existing row is replaced or skipped. The position
        // of a column in this list is the number of its placeholder in bind below, so a column
        // added or moved here must also be bound at the matching index.
        return "INSERT OR ABORT INTO `PurchasedContent` (`myLibraryId`,`purchaseDate`,`productId`,`shopName`,`expire`,`reserveFlag`,`begin`,`transType`,`contentType`,`playBegin`,`end`,`title`,`contentId`,`packageImageUrl`,`approxReleaseDate`,`liveBegin`,`liveEnd`,`downloadExpire`,`streamExpire`,`licenseExpireDate`,`licenseExpireOnPurchase`,`dlBegin`,`isMarking`,`parentProductId`,`grade`,`isStreamPack`,`deliveryBegin`,`isStageLiveContentFlag`,`vmExpireDate`,`vmUnlimitedDelivery`,`isHDDL`,`isHDST`,`isHQDL`,`isHQST`,`isVRHQ`,`is4k`,`words`,`actors`,`isAdult`,`isStreaming`,`isDownload`,`expireScreenView`,`isNoDisplay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are numbered from 1 in the column order of createQuery. All 43 are bound on
      // every call, so when one statement is reused across a batch, no value from the previous
      // entity carries over to the next row.
      @Override
      public void bind(SupportSQLiteStatement stmt, PurchasedContent value) {
        // myLibraryId comes from a primitive getter, so position 1 always receives an integer and
        // never NULL. The key stored is whatever the entity holds; the INSERT does not let the
        // database choose it.
        stmt.bindLong(1, value.getMyLibraryId());
        // purchaseDate, parameter 2, is stored exactly as given and is only interpreted when read
        // back: the page and word queries sort on DATETIME(purchaseDate). A null or unparseable
        // value still inserts, but it then sorts at one end of every ordered page.
        if (value.getPurchaseDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPurchaseDate());
        }
        // Every nullable String field follows this pattern: a null getter result becomes SQL NULL
        // through bindNull, and any other value is bound as TEXT. The read paths reverse it with
        // an isNull check first, so a null field round-trips as null.
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getShopName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShopName());
        }
        if (value.getExpire() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpire());
        }
        // Boolean fields are stored as INTEGER 1 for true and 0 for false. The read paths treat
        // any non-zero value as true. The paged queries filter with isAdult = 0, isMarking = 1 and
        // isNoDisplay = 0, which depends on exactly these two stored values.
        final int _tmp;
        _tmp = value.isReserveFlag() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getBegin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBegin());
        }
        if (value.getTransType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTransType());
        }
        // contentType, parameter 9, is the value the VR switch compares with 'vr'. A row stored
        // with null here is excluded by every page and word query, whichever way that switch is
        // set, because both branches of the contentType CASE reject NULL.
        if (value.getContentType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContentType());
        }
        if (value.getPlayBegin() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlayBegin());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEnd());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitle());
        }
        if (value.getContentId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContentId());
        }
        if (value.getPackageImageUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPackageImageUrl());
        }
        if (value.getApproxReleaseDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getApproxReleaseDate());
        }
        if (value.getLiveBegin() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLiveBegin());
        }
        if (value.getLiveEnd() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLiveEnd());
        }
        if (value.getDownloadExpire() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDownloadExpire());
        }
        if (value.getStreamExpire() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStreamExpire());
        }
        if (value.getLicenseExpireDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLicenseExpireDate());
        }
        if (value.getLicenseExpireOnPurchase() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLicenseExpireOnPurchase());
        }
        if (value.getDlBegin() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDlBegin());
        }
        // isMarking goes to parameter 23. It is the column fetchAllByMarking selects on and the
        // one the marked-only switch of the page queries tests.
        final int _tmp_1;
        _tmp_1 = value.isMarking() ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        if (value.getParentProductId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getParentProductId());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getGrade());
        }
        final int _tmp_2;
        _tmp_2 = value.isStreamPack() ? 1 : 0;
        stmt.bindLong(26, _tmp_2);
        if (value.getDeliveryBegin() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDeliveryBegin());
        }
        final int _tmp_3;
        _tmp_3 = value.isStageLiveContentFlag() ? 1 : 0;
        stmt.bindLong(28, _tmp_3);
        if (value.getVmExpireDate() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVmExpireDate());
        }
        final int _tmp_4;
        _tmp_4 = value.isVmUnlimitedDelivery() ? 1 : 0;
        stmt.bindLong(30, _tmp_4);
        // Parameters 31 to 36 hold six independent flags, each stored as 0 or 1. No query in this
        // class filters or sorts on them; they are only written here and copied back onto the
        // entity when read.
        final int _tmp_5;
        _tmp_5 = value.isHDDL() ? 1 : 0;
        stmt.bindLong(31, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isHDST() ? 1 : 0;
        stmt.bindLong(32, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isHQDL() ? 1 : 0;
        stmt.bindLong(33, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isHQST() ? 1 : 0;
        stmt.bindLong(34, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isVRHQ() ? 1 : 0;
        stmt.bindLong(35, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.is4k() ? 1 : 0;
        stmt.bindLong(36, _tmp_10);
        // words, parameter 37, is the text the word-search queries test with LIKE. A row stored
        // with null here can never match those queries, because a LIKE applied to NULL is not
        // true.
        if (value.getWords() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getWords());
        }
        if (value.getActors() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getActors());
        }
        // isAdult, parameter 39, is the column the hide-adult switch tests. When that switch is
        // on, only rows stored with 0 here appear in the paged and word queries.
        final int _tmp_11;
        _tmp_11 = value.isAdult() ? 1 : 0;
        stmt.bindLong(39, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isStreaming() ? 1 : 0;
        stmt.bindLong(40, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isDownload() ? 1 : 0;
        stmt.bindLong(41, _tmp_13);
        // expireScreenView, parameter 42, is stored and read back but not used by any WHERE or
        // ORDER BY clause in this class.
        if (value.getExpireScreenView() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getExpireScreenView());
        }
        final int _tmp_14;
        // isNoDisplay, parameter 43 and the last placeholder, decides visibility. A stored 1 keeps
        // the row out of every paged and word query and makes it part of fetchNoDisplay's result.
        _tmp_14 = value.isNoDisplay() ? 1 : 0;
        stmt.bindLong(43, _tmp_14);
      }
    };
    // The DELETE has a single placeholder. A key that is not in the table is not an error: handle
    // and handleMultiple return the number of affected rows, which the callers in this class
    // discard.
    this.__deletionAdapterOfPurchasedContent = new EntityDeletionOrUpdateAdapter<PurchasedContent>(__db) {
      @Override
      public String createQuery() {
        // Matches on myLibraryId alone, so two entity objects with the same key but different
        // contents delete the same row.
        return "DELETE FROM `PurchasedContent` WHERE `myLibraryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchasedContent value) {
        stmt.bindLong(1, value.getMyLibraryId());
      }
    };
    this.__updateAdapterOfPurchasedContent = new EntityDeletionOrUpdateAdapter<PurchasedContent>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT sets all 43 columns, including myLibraryId itself, and selects the row
        // through the 44th placeholder. Both come from the same getter, so the key written always
        // equals the key matched, and an update can never move a row to a new key. If no row has
        // that key, nothing changes and no exception is raised.
        return "UPDATE OR ABORT `PurchasedContent` SET `myLibraryId` = ?,`purchaseDate` = ?,`productId` = ?,`shopName` = ?,`expire` = ?,`reserveFlag` = ?,`begin` = ?,`transType` = ?,`contentType` = ?,`playBegin` = ?,`end` = ?,`title` = ?,`contentId` = ?,`packageImageUrl` = ?,`approxReleaseDate` = ?,`liveBegin` = ?,`liveEnd` = ?,`downloadExpire` = ?,`streamExpire` = ?,`licenseExpireDate` = ?,`licenseExpireOnPurchase` = ?,`dlBegin` = ?,`isMarking` = ?,`parentProductId` = ?,`grade` = ?,`isStreamPack` = ?,`deliveryBegin` = ?,`isStageLiveContentFlag` = ?,`vmExpireDate` = ?,`vmUnlimitedDelivery` = ?,`isHDDL` = ?,`isHDST` = ?,`isHQDL` = ?,`isHQST` = ?,`isVRHQ` = ?,`is4k` = ?,`words` = ?,`actors` = ?,`isAdult` = ?,`isStreaming` = ?,`isDownload` = ?,`expireScreenView` = ?,`isNoDisplay` = ? WHERE `myLibraryId` = ?";
      }

      // Unlike the insert, this bind fills 44 positions. When one compiled statement serves an
      // updateAll batch, every position is bound again for each element.
      @Override
      public void bind(SupportSQLiteStatement stmt, PurchasedContent value) {
        stmt.bindLong(1, value.getMyLibraryId());
        // Null fields overwrite stored values with NULL on update. An entity read through
        // fetchById and changed in one field keeps its other columns, because they were copied
        // from the row. An entity built fresh with unset fields clears those columns instead.
        if (value.getPurchaseDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPurchaseDate());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getShopName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShopName());
        }
        if (value.getExpire() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpire());
        }
        final int _tmp;
        _tmp = value.isReserveFlag() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getBegin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBegin());
        }
        if (value.getTransType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTransType());
        }
        // Changing contentType to or from 'vr' through update moves the row into or out of the
        // VR-filtered pages as soon as the transaction commits.
        if (value.getContentType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContentType());
        }
        if (value.getPlayBegin() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlayBegin());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEnd());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitle());
        }
        if (value.getContentId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContentId());
        }
        if (value.getPackageImageUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPackageImageUrl());
        }
        if (value.getApproxReleaseDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getApproxReleaseDate());
        }
        if (value.getLiveBegin() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLiveBegin());
        }
        if (value.getLiveEnd() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLiveEnd());
        }
        if (value.getDownloadExpire() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDownloadExpire());
        }
        if (value.getStreamExpire() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStreamExpire());
        }
        if (value.getLicenseExpireDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLicenseExpireDate());
        }
        if (value.getLicenseExpireOnPurchase() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLicenseExpireOnPurchase());
        }
        if (value.getDlBegin() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDlBegin());
        }
        final int _tmp_1;
        // Flipping isMarking through update is what changes membership in fetchAllByMarking and in
        // the marked-only page queries. The whole row is still rewritten to do it.
        _tmp_1 = value.isMarking() ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        if (value.getParentProductId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getParentProductId());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getGrade());
        }
        final int _tmp_2;
        _tmp_2 = value.isStreamPack() ? 1 : 0;
        stmt.bindLong(26, _tmp_2);
        if (value.getDeliveryBegin() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDeliveryBegin());
        }
        final int _tmp_3;
        _tmp_3 = value.isStageLiveContentFlag() ? 1 : 0;
        stmt.bindLong(28, _tmp_3);
        if (value.getVmExpireDate() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVmExpireDate());
        }
        final int _tmp_4;
        _tmp_4 = value.isVmUnlimitedDelivery() ? 1 : 0;
        stmt.bindLong(30, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isHDDL() ? 1 : 0;
        stmt.bindLong(31, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isHDST() ? 1 : 0;
        stmt.bindLong(32, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isHQDL() ? 1 : 0;
        stmt.bindLong(33, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isHQST() ? 1 : 0;
        stmt.bindLong(34, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isVRHQ() ? 1 : 0;
        stmt.bindLong(35, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.is4k() ? 1 : 0;
        stmt.bindLong(36, _tmp_10);
        if (value.getWords() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getWords());
        }
        if (value.getActors() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getActors());
        }
        final int _tmp_11;
        _tmp_11 = value.isAdult() ? 1 : 0;
        stmt.bindLong(39, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isStreaming() ? 1 : 0;
        stmt.bindLong(40, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isDownload() ? 1 : 0;
        stmt.bindLong(41, _tmp_13);
        if (value.getExpireScreenView() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getExpireScreenView());
        }
        // Setting isNoDisplay to true and updating the row hides it from every paged and word
        // query and adds it to fetchNoDisplay, without deleting it.
        final int _tmp_14;
        _tmp_14 = value.isNoDisplay() ? 1 : 0;
        stmt.bindLong(43, _tmp_14);
        // Parameter 44 is the WHERE key. For example, an entity with myLibraryId 7 binds 7 at
        // position 1 and again at 44, giving SET myLibraryId = 7 ... WHERE myLibraryId = 7.
        stmt.bindLong(44, value.getMyLibraryId());
      }
    };
    // This SharedSQLiteStatement has no bind step, because its SQL has no placeholders; acquire
    // hands out the compiled statement ready to execute.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row, hidden and marked ones included. The table
        // and its schema remain.
        final String _query = "DELETE FROM PurchasedContent";
        return _query;
      }
    };
  }

  /**
   * Inserts the list elements in list order inside one transaction. If any element fails, for
   * example on a repeated key under OR ABORT, the exception propagates before
   * setTransactionSuccessful, so endTransaction rolls back the elements already inserted by this
   * call. An empty list opens and commits an empty transaction.
   */
  @Override
  public void insertAll(final List<? extends PurchasedContent> purchased) {
    // Guards against calling this blocking method from a coroutine context inherited from a
    // suspending Room transaction. Room throws IllegalStateException in that case instead of
    // running the write outside the transaction; the suspend variants are the route for coroutine
    // callers.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the insert once per element, reusing one compiled statement
      // across the list. A null element or a throwing getter stops the loop there, and the
      // rollback in finally undoes the earlier rows.
      __insertionAdapterOfPurchasedContent.insert(purchased);
      // Marks the transaction for commit only after every row has gone in. Without this line,
      // endTransaction would roll back even a fully successful insert.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, committing or rolling back. When the caller already has
      // a transaction open, this only closes the nested level, and the outer endTransaction
      // decides whether anything is committed.
      __db.endTransaction();
    }
  }

  /**
   * Performs the same insertion as insertAll, but CoroutinesRoom.execute runs the Callable with
   * the transaction flag set, so the work happens in Room's transaction context rather than on the
   * caller's thread. The returned Object follows Kotlin's suspend convention: it is either the
   * finished Unit or the suspension marker.
   */
  @Override
  public Object suspendInsertAll(final List<? extends PurchasedContent> purchased,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The Callable still opens its own transaction, so the whole list commits or rolls back as
        // one unit, exactly as on the blocking path.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPurchasedContent.insert(purchased);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is what Kotlin callers of a suspend function with no result receive. It
          // is returned before finally runs endTransaction, so the commit completes before the
          // value reaches the continuation.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts a single row inside its own transaction, with the same rollback behaviour as
   * insertAll. An existing key raises a constraint exception rather than replacing the row.
   */
  @Override
  public void insert(final PurchasedContent purchased) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchasedContent.insert(purchased);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes at most one row, the one whose myLibraryId equals the argument's. The other fields of
   * the argument are never read.
   */
  @Override
  public void delete(final PurchasedContent purchased) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's key and runs the DELETE once. The count it returns, 0 or 1, is
      // dropped, so callers cannot tell whether a row existed.
      __deletionAdapterOfPurchasedContent.handle(purchased);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed entity's row by key within one transaction. Keys that are not in the table
   * are skipped silently, and a failure on any element rolls back the deletions already made by
   * this call. Only the listed rows are removed, unlike clear, which empties the table.
   */
  @Override
  public void deleteAll(final List<? extends PurchasedContent> purchasedList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple repeats bind-and-execute for each element on the same compiled statement,
      // in the list's iteration order.
      __deletionAdapterOfPurchasedContent.handleMultiple(purchasedList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the matching row with the entity's current values. Fields left null
   * on the entity become NULL in the table; this path has no partial update.
   */
  @Override
  public void update(final PurchasedContent purchased) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed, 0 when the key is absent. That count is discarded,
      // so a missing row and an updated row look the same to the caller.
      __updateAdapterOfPurchasedContent.handle(purchased);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The coroutine form of update. It runs through CoroutinesRoom.execute in Room's transaction
   * context, with its own begin and end around the single update.
   */
  @Override
  public Object suspendUpdate(final PurchasedContent purchased,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPurchasedContent.handle(purchased);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Accepts any Collection and updates the elements in its iteration order inside one transaction.
   * If two elements share a key, the later element's values are what remain after the commit.
   */
  @Override
  public void updateAll(final Collection<? extends PurchasedContent> contentList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPurchasedContent.handleMultiple(contentList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared compiled DELETE before opening the transaction, executes it once, and
   * gives the statement back in finally.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows; that count is not passed back to
      // the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the shared statement is handed back only once the
      // delete has been committed or rolled back. Without it, later calls could no longer reuse
      // the cached statement.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Performs the same delete-everything steps as clear, inside a Callable that
   * CoroutinesRoom.execute runs in Room's transaction context.
   */
  @Override
  public Object suspendClear(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Here the statement is acquired inside call, on the executing thread, and released there
        // in finally after the transaction ends.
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

  /**
   * Returns every row, including those with isNoDisplay = 1 and adult or 'vr' rows. The query has
   * no ORDER BY, so the order is whatever SQLite yields. An empty table gives an empty list, never
   * null.
   */
  @Override
  public List<PurchasedContent> fetchAll() {
    final String _sql = "SELECT * FROM PurchasedContent";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for 0 arguments. It must be handed
    // back with release, which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The call runs synchronously on the calling thread. It passes false for the copy flag and
    // null for the cancellation signal, so it returns a plain cursor over the result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so each per-row read is an
      // index access. A name missing from the result throws IllegalArgumentException; this is
      // where a mismatch between the table and the entity shows up.
      final int _cursorIndexOfMyLibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "myLibraryId");
      final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDate");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfReserveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFlag");
      final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "transType");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfPlayBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "playBegin");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfApproxReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "approxReleaseDate");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfLiveEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "liveEnd");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfStreamExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamExpire");
      final int _cursorIndexOfLicenseExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireDate");
      final int _cursorIndexOfLicenseExpireOnPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireOnPurchase");
      final int _cursorIndexOfDlBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "dlBegin");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfParentProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentProductId");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfIsStreamPack = CursorUtil.getColumnIndexOrThrow(_cursor, "isStreamPack");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfIsStageLiveContentFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isStageLiveContentFlag");
      final int _cursorIndexOfVmExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vmExpireDate");
      final int _cursorIndexOfVmUnlimitedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "vmUnlimitedDelivery");
      final int _cursorIndexOfIsHDDL = CursorUtil.getColumnIndexOrThrow(_cursor, "isHDDL");
      final int _cursorIndexOfIsHDST = CursorUtil.getColumnIndexOrThrow(_cursor, "isHDST");
      final int _cursorIndexOfIsHQDL = CursorUtil.getColumnIndexOrThrow(_cursor, "isHQDL");
      final int _cursorIndexOfIsHQST = CursorUtil.getColumnIndexOrThrow(_cursor, "isHQST");
      final int _cursorIndexOfIsVRHQ = CursorUtil.getColumnIndexOrThrow(_cursor, "isVRHQ");
      final int _cursorIndexOfIs4k = CursorUtil.getColumnIndexOrThrow(_cursor, "is4k");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final int _cursorIndexOfActors = CursorUtil.getColumnIndexOrThrow(_cursor, "actors");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsStreaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isStreaming");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfExpireScreenView = CursorUtil.getColumnIndexOrThrow(_cursor, "expireScreenView");
      final int _cursorIndexOfIsNoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisplay");
      // getCount makes the cursor count its rows before iteration starts, and the list is sized to
      // that count, so it never grows during the loop.
      final List<PurchasedContent> _result = new ArrayList<PurchasedContent>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once and
      // the loop runs zero times for an empty result.
      while(_cursor.moveToNext()) {
        final PurchasedContent _item;
        final int _tmpMyLibraryId;
        // The entity is built from its key first, and the remaining columns are applied through
        // setters. The constructor must keep accepting just myLibraryId for this read path to
        // compile.
        _tmpMyLibraryId = _cursor.getInt(_cursorIndexOfMyLibraryId);
        _item = new PurchasedContent(_tmpMyLibraryId);
        final String _tmpPurchaseDate;
        // isNull is checked before getString, so a NULL cell sets the field to null rather than to
        // whatever getString would produce for it.
        if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
          _tmpPurchaseDate = null;
        } else {
          _tmpPurchaseDate = _cursor.getString(_cursorIndexOfPurchaseDate);
        }
        _item.setPurchaseDate(_tmpPurchaseDate);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        _item.setShopName(_tmpShopName);
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        _item.setExpire(_tmpExpire);
        final boolean _tmpReserveFlag;
        final int _tmp;
        // Boolean columns are read as int and compared with zero: a stored 1 gives true and a
        // stored 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfReserveFlag);
        _tmpReserveFlag = _tmp != 0;
        _item.setReserveFlag(_tmpReserveFlag);
        final String _tmpBegin;
        if (_cursor.isNull(_cursorIndexOfBegin)) {
          _tmpBegin = null;
        } else {
          _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
        }
        _item.setBegin(_tmpBegin);
        final String _tmpTransType;
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _tmpTransType = null;
        } else {
          _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        }
        _item.setTransType(_tmpTransType);
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        _item.setContentType(_tmpContentType);
        final String _tmpPlayBegin;
        if (_cursor.isNull(_cursorIndexOfPlayBegin)) {
          _tmpPlayBegin = null;
        } else {
          _tmpPlayBegin = _cursor.getString(_cursorIndexOfPlayBegin);
        }
        _item.setPlayBegin(_tmpPlayBegin);
        final String _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
        }
        _item.setEnd(_tmpEnd);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        _item.setContentId(_tmpContentId);
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        _item.setPackageImageUrl(_tmpPackageImageUrl);
        final String _tmpApproxReleaseDate;
        if (_cursor.isNull(_cursorIndexOfApproxReleaseDate)) {
          _tmpApproxReleaseDate = null;
        } else {
          _tmpApproxReleaseDate = _cursor.getString(_cursorIndexOfApproxReleaseDate);
        }
        _item.setApproxReleaseDate(_tmpApproxReleaseDate);
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        _item.setLiveBegin(_tmpLiveBegin);
        final String _tmpLiveEnd;
        if (_cursor.isNull(_cursorIndexOfLiveEnd)) {
          _tmpLiveEnd = null;
        } else {
          _tmpLiveEnd = _cursor.getString(_cursorIndexOfLiveEnd);
        }
        _item.setLiveEnd(_tmpLiveEnd);
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        _item.setDownloadExpire(_tmpDownloadExpire);
        final String _tmpStreamExpire;
        if (_cursor.isNull(_cursorIndexOfStreamExpire)) {
          _tmpStreamExpire = null;
        } else {
          _tmpStreamExpire = _cursor.getString(_cursorIndexOfStreamExpire);
        }
        _item.setStreamExpire(_tmpStreamExpire);
        final String _tmpLicenseExpireDate;
        if (_cursor.isNull(_cursorIndexOfLicenseExpireDate)) {
          _tmpLicenseExpireDate = null;
        } else {
          _tmpLicenseExpireDate = _cursor.getString(_cursorIndexOfLicenseExpireDate);
        }
        _item.setLicenseExpireDate(_tmpLicenseExpireDate);
        final String _tmpLicenseExpireOnPurchase;
        if (_cursor.isNull(_cursorIndexOfLicenseExpireOnPurchase)) {
          _tmpLicenseExpireOnPurchase = null;
        } else {
          _tmpLicenseExpireOnPurchase = _cursor.getString(_cursorIndexOfLicenseExpireOnPurchase);
        }
        _item.setLicenseExpireOnPurchase(_tmpLicenseExpireOnPurchase);
        final String _tmpDlBegin;
        if (_cursor.isNull(_cursorIndexOfDlBegin)) {
          _tmpDlBegin = null;
        } else {
          _tmpDlBegin = _cursor.getString(_cursorIndexOfDlBegin);
        }
        _item.setDlBegin(_tmpDlBegin);
        final boolean _tmpIsMarking;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMarking);
        _tmpIsMarking = _tmp_1 != 0;
        _item.setMarking(_tmpIsMarking);
        final String _tmpParentProductId;
        if (_cursor.isNull(_cursorIndexOfParentProductId)) {
          _tmpParentProductId = null;
        } else {
          _tmpParentProductId = _cursor.getString(_cursorIndexOfParentProductId);
        }
        _item.setParentProductId(_tmpParentProductId);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _item.setGrade(_tmpGrade);
        final boolean _tmpIsStreamPack;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStreamPack);
        _tmpIsStreamPack = _tmp_2 != 0;
        _item.setStreamPack(_tmpIsStreamPack);
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        _item.setDeliveryBegin(_tmpDeliveryBegin);
        final boolean _tmpIsStageLiveContentFlag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsStageLiveContentFlag);
        _tmpIsStageLiveContentFlag = _tmp_3 != 0;
        _item.setStageLiveContentFlag(_tmpIsStageLiveContentFlag);
        final String _tmpVmExpireDate;
        if (_cursor.isNull(_cursorIndexOfVmExpireDate)) {
          _tmpVmExpireDate = null;
        } else {
          _tmpVmExpireDate = _cursor.getString(_cursorIndexOfVmExpireDate);
        }
        _item.setVmExpireDate(_tmpVmExpireDate);
        final boolean _tmpIsVmUnlimitedDelivery;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfVmUnlimitedDelivery);
        _tmpIsVmUnlimitedDelivery = _tmp_4 != 0;
        _item.setVmUnlimitedDelivery(_tmpIsVmUnlimitedDelivery);
        final boolean _tmpIsHDDL;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsHDDL);
        _tmpIsHDDL = _tmp_5 != 0;
        _item.setHDDL(_tmpIsHDDL);
        final boolean _tmpIsHDST;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsHDST);
        _tmpIsHDST = _tmp_6 != 0;
        _item.setHDST(_tmpIsHDST);
        final boolean _tmpIsHQDL;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsHQDL);
        _tmpIsHQDL = _tmp_7 != 0;
        _item.setHQDL(_tmpIsHQDL);
        final boolean _tmpIsHQST;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsHQST);
        _tmpIsHQST = _tmp_8 != 0;
        _item.setHQST(_tmpIsHQST);
        final boolean _tmpIsVRHQ;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsVRHQ);
        _tmpIsVRHQ = _tmp_9 != 0;
        _item.setVRHQ(_tmpIsVRHQ);
        final boolean _tmpIs4k;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIs4k);
        _tmpIs4k = _tmp_10 != 0;
        _item.setIs4k(_tmpIs4k);
        final String _tmpWords;
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _tmpWords = null;
        } else {
          _tmpWords = _cursor.getString(_cursorIndexOfWords);
        }
        _item.setWords(_tmpWords);
        final String _tmpActors;
        if (_cursor.isNull(_cursorIndexOfActors)) {
          _tmpActors = null;
        } else {
          _tmpActors = _cursor.getString(_cursorIndexOfActors);
        }
        _item.setActors(_tmpActors);
        final boolean _tmpIsAdult;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_11 != 0;
        _item.setIsAdult(_tmpIsAdult);
        final boolean _tmpIsStreaming;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsStreaming);
        _tmpIsStreaming = _tmp_12 != 0;
        _item.setIsStreaming(_tmpIsStreaming);
        final boolean _tmpIsDownload;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp_13 != 0;
        _item.setIsDownload(_tmpIsDownload);
        final String _tmpExpireScreenView;
        if (_cursor.isNull(_cursorIndexOfExpireScreenView)) {
          _tmpExpireScreenView = null;
        } else {
          _tmpExpireScreenView = _cursor.getString(_cursorIndexOfExpireScreenView);
        }
        _item.setExpireScreenView(_tmpExpireScreenView);
        final boolean _tmpIsNoDisplay;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsNoDisplay);
        _tmpIsNoDisplay = _tmp_14 != 0;
        _item.setNoDisplay(_tmpIsNoDisplay);
        // Each fully populated entity is appended in cursor order, which for this query is the
        // unspecified table order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on normal return and on
      // exception alike, so neither leaks when a column lookup or a conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * COUNT(*) counts all rows regardless of their flags, so the total can exceed the number of rows
   * the paged queries will ever show.
   */
  @Override
  public int countAll() {
    final String _sql = "SELECT COUNT(*) FROM PurchasedContent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY yields exactly one row even for an empty table, where its
      // value is 0. The else branch only covers a cursor with no rows at all.
      if(_cursor.moveToFirst()) {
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
   * Returns the largest stored key. For example, rows with keys 3, 8 and 5 give 8.
   */
  @Override
  public int fetchLatestMyLibraryId() {
    // MAX also yields one row when the table is empty, but that row's value is NULL, so the int
    // returned then comes from getInt on a NULL cell rather than from the else branch.
    final String _sql = "SELECT MAX(myLibraryId) FROM PurchasedContent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
   * Looks up the row whose key equals id and returns it, or null when there is none. Only the
   * first cursor row is read, which is the single match when myLibraryId is the table's key.
   */
  @Override
  public PurchasedContent fetchById(final int id) {
    final String _sql = "SELECT * FROM PurchasedContent WHERE myLibraryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is bound as a parameter rather than concatenated into the SQL, so the text stays constant
    // and the pooled query object can be reused.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 43 column indexes are resolved before moveToFirst, so a mismatch between table and
      // entity throws even when no row matches the id.
      final int _cursorIndexOfMyLibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "myLibraryId");
      final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDate");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfReserveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFlag");
      final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "transType");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfPlayBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "playBegin");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfApproxReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "approxReleaseDate");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfLiveEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "liveEnd");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfStreamExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamExpire");
      final int _cursorIndexOfLicenseExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireDate");
      final int _cursorIndexOfLicenseExpireOnPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireOnPurchase");
      final int _cursorIndexOfDlBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "dlBegin");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfParentProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentProductId");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfIsStreamPack = CursorUtil.getColumnIndexOrThrow(_cursor, "isStreamPack");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfIsStageLiveContentFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isStageLiveContentFlag");
      final int _cursorIndexOfVmExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vmExpireDate");
      final int _cursorIndexOfVmUnlimitedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "vmUnlimitedDelivery");
      final int _cursorIndexOfIsHDDL = CursorUtil.getColumnIndexOrThrow(_cursor, "isHDDL");
      final int _cursorIndexOfIsHDST = CursorUtil.getColumnIndexOrThrow(_cursor, "isHDST");
      final int _cursorIndexOfIsHQDL = CursorUtil.getColumnIndexOrThrow(_cursor, "isHQDL");
      final int _cursorIndexOfIsHQST = CursorUtil.getColumnIndexOrThrow(_cursor, "isHQST");
      final int _cursorIndexOfIsVRHQ = CursorUtil.getColumnIndexOrThrow(_cursor, "isVRHQ");
      final int _cursorIndexOfIs4k = CursorUtil.getColumnIndexOrThrow(_cursor, "is4k");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final int _cursorIndexOfActors = CursorUtil.getColumnIndexOrThrow(_cursor, "actors");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsStreaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isStreaming");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfExpireScreenView = CursorUtil.getColumnIndexOrThrow(_cursor, "expireScreenView");
      final int _cursorIndexOfIsNoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisplay");
      final PurchasedContent _result;
      // moveToFirst returns false for an empty result, which leads to the null return below;
      // callers must handle null.
      if(_cursor.moveToFirst()) {
        final int _tmpMyLibraryId;
        _tmpMyLibraryId = _cursor.getInt(_cursorIndexOfMyLibraryId);
        // A new object is built on every call. Changes made to it reach the table only when it is
        // passed to update or suspendUpdate.
        _result = new PurchasedContent(_tmpMyLibraryId);
        final String _tmpPurchaseDate;
        if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
          _tmpPurchaseDate = null;
        } else {
          _tmpPurchaseDate = _cursor.getString(_cursorIndexOfPurchaseDate);
        }
        _result.setPurchaseDate(_tmpPurchaseDate);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _result.setProductId(_tmpProductId);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        _result.setShopName(_tmpShopName);
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        _result.setExpire(_tmpExpire);
        final boolean _tmpReserveFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReserveFlag);
        _tmpReserveFlag = _tmp != 0;
        _result.setReserveFlag(_tmpReserveFlag);
        final String _tmpBegin;
        if (_cursor.isNull(_cursorIndexOfBegin)) {
          _tmpBegin = null;
        } else {
          _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
        }
        _result.setBegin(_tmpBegin);
        final String _tmpTransType;
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _tmpTransType = null;
        } else {
          _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        }
        _result.setTransType(_tmpTransType);
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        _result.setContentType(_tmpContentType);
        final String _tmpPlayBegin;
        if (_cursor.isNull(_cursorIndexOfPlayBegin)) {
          _tmpPlayBegin = null;
        } else {
          _tmpPlayBegin = _cursor.getString(_cursorIndexOfPlayBegin);
        }
        _result.setPlayBegin(_tmpPlayBegin);
        final String _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
        }
        _result.setEnd(_tmpEnd);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        _result.setContentId(_tmpContentId);
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        _result.setPackageImageUrl(_tmpPackageImageUrl);
        final String _tmpApproxReleaseDate;
        if (_cursor.isNull(_cursorIndexOfApproxReleaseDate)) {
          _tmpApproxReleaseDate = null;
        } else {
          _tmpApproxReleaseDate = _cursor.getString(_cursorIndexOfApproxReleaseDate);
        }
        _result.setApproxReleaseDate(_tmpApproxReleaseDate);
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        _result.setLiveBegin(_tmpLiveBegin);
        final String _tmpLiveEnd;
        if (_cursor.isNull(_cursorIndexOfLiveEnd)) {
          _tmpLiveEnd = null;
        } else {
          _tmpLiveEnd = _cursor.getString(_cursorIndexOfLiveEnd);
        }
        _result.setLiveEnd(_tmpLiveEnd);
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        _result.setDownloadExpire(_tmpDownloadExpire);
        final String _tmpStreamExpire;
        if (_cursor.isNull(_cursorIndexOfStreamExpire)) {
          _tmpStreamExpire = null;
        } else {
          _tmpStreamExpire = _cursor.getString(_cursorIndexOfStreamExpire);
        }
        _result.setStreamExpire(_tmpStreamExpire);
        final String _tmpLicenseExpireDate;
        if (_cursor.isNull(_cursorIndexOfLicenseExpireDate)) {
          _tmpLicenseExpireDate = null;
        } else {
          _tmpLicenseExpireDate = _cursor.getString(_cursorIndexOfLicenseExpireDate);
        }
        _result.setLicenseExpireDate(_tmpLicenseExpireDate);
        final String _tmpLicenseExpireOnPurchase;
        if (_cursor.isNull(_cursorIndexOfLicenseExpireOnPurchase)) {
          _tmpLicenseExpireOnPurchase = null;
        } else {
          _tmpLicenseExpireOnPurchase = _cursor.getString(_cursorIndexOfLicenseExpireOnPurchase);
        }
        _result.setLicenseExpireOnPurchase(_tmpLicenseExpireOnPurchase);
        final String _tmpDlBegin;
        if (_cursor.isNull(_cursorIndexOfDlBegin)) {
          _tmpDlBegin = null;
        } else {
          _tmpDlBegin = _cursor.getString(_cursorIndexOfDlBegin);
        }
        _result.setDlBegin(_tmpDlBegin);
        final boolean _tmpIsMarking;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMarking);
        _tmpIsMarking = _tmp_1 != 0;
        _result.setMarking(_tmpIsMarking);
        final String _tmpParentProductId;
        if (_cursor.isNull(_cursorIndexOfParentProductId)) {
          _tmpParentProductId = null;
        } else {
          _tmpParentProductId = _cursor.getString(_cursorIndexOfParentProductId);
        }
        _result.setParentProductId(_tmpParentProductId);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _result.setGrade(_tmpGrade);
        final boolean _tmpIsStreamPack;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStreamPack);
        _tmpIsStreamPack = _tmp_2 != 0;
        _result.setStreamPack(_tmpIsStreamPack);
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        _result.setDeliveryBegin(_tmpDeliveryBegin);
        final boolean _tmpIsStageLiveContentFlag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsStageLiveContentFlag);
        _tmpIsStageLiveContentFlag = _tmp_3 != 0;
        _result.setStageLiveContentFlag(_tmpIsStageLiveContentFlag);
        final String _tmpVmExpireDate;
        if (_cursor.isNull(_cursorIndexOfVmExpireDate)) {
          _tmpVmExpireDate = null;
        } else {
          _tmpVmExpireDate = _cursor.getString(_cursorIndexOfVmExpireDate);
        }
        _result.setVmExpireDate(_tmpVmExpireDate);
        final boolean _tmpIsVmUnlimitedDelivery;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfVmUnlimitedDelivery);
        _tmpIsVmUnlimitedDelivery = _tmp_4 != 0;
        _result.setVmUnlimitedDelivery(_tmpIsVmUnlimitedDelivery);
        final boolean _tmpIsHDDL;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsHDDL);
        _tmpIsHDDL = _tmp_5 != 0;
        _result.setHDDL(_tmpIsHDDL);
        final boolean _tmpIsHDST;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsHDST);
        _tmpIsHDST = _tmp_6 != 0;
        _result.setHDST(_tmpIsHDST);
        final boolean _tmpIsHQDL;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsHQDL);
        _tmpIsHQDL = _tmp_7 != 0;
        _result.setHQDL(_tmpIsHQDL);
        final boolean _tmpIsHQST;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsHQST);
        _tmpIsHQST = _tmp_8 != 0;
        _result.setHQST(_tmpIsHQST);
        final boolean _tmpIsVRHQ;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsVRHQ);
        _tmpIsVRHQ = _tmp_9 != 0;
        _result.setVRHQ(_tmpIsVRHQ);
        final boolean _tmpIs4k;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIs4k);
        _tmpIs4k = _tmp_10 != 0;
        _result.setIs4k(_tmpIs4k);
        final String _tmpWords;
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _tmpWords = null;
        } else {
          _tmpWords = _cursor.getString(_cursorIndexOfWords);
        }
        _result.setWords(_tmpWords);
        final String _tmpActors;
        if (_cursor.isNull(_cursorIndexOfActors)) {
          _tmpActors = null;
        } else {
          _tmpActors = _cursor.getString(_cursorIndexOfActors);
        }
        _result.setActors(_tmpActors);
        final boolean _tmpIsAdult;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_11 != 0;
        _result.setIsAdult(_tmpIsAdult);
        final boolean _tmpIsStreaming;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsStreaming);
        _tmpIsStreaming = _tmp_12 != 0;
        _result.setIsStreaming(_tmpIsStreaming);
        final boolean _tmpIsDownload;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp_13 != 0;
        _result.setIsDownload(_tmpIsDownload);
        final String _tmpExpireScreenView;
        if (_cursor.isNull(_cursorIndexOfExpireScreenView)) {
          _tmpExpireScreenView = null;
        } else {
          _tmpExpireScreenView = _cursor.getString(_cursorIndexOfExpireScreenView);
        }
        _result.setExpireScreenView(_tmpExpireScreenView);
        final boolean _tmpIsNoDisplay;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsNoDisplay);
        _tmpIsNoDisplay = _tmp_14 != 0;
        _result.setNoDisplay(_tmpIsNoDisplay);
      } else {
        // No row matched the id. _result is final and must be assigned on both branches, and null
        // is the "not found" value returned to the caller.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Performs the same lookup as fetchById, but CoroutinesRoom.execute runs it with the transaction
   * flag set to false, so it takes Room's non-transaction path. The argument is bound here, on the
   * calling thread, before the work is handed off.
   */
  @Override
  public Object suspendFetchById(final int id,
      Continuation<? super PurchasedContent> continuation) {
    final String _sql = "SELECT * FROM PurchasedContent WHERE myLibraryId = ?";
    // The pooled query object is taken and bound on the caller's thread and released by the
    // Callable's finally on the thread that runs the query, so responsibility for releasing it
    // moves into the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false selects the non-transaction path of CoroutinesRoom.execute. The read is a single
    // SELECT, so no surrounding transaction is opened for it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PurchasedContent>() {
      @Override
      public PurchasedContent call() throws Exception {
        // The cursor is opened inside call and closed there in finally; the pooled query object
        // bound earlier is released in the same finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMyLibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "myLibraryId");
          final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDate");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
          final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
          final int _cursorIndexOfReserveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFlag");
          final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
          final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "transType");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfPlayBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "playBegin");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
          final int _cursorIndexOfApproxReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "approxReleaseDate");
          final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
          final int _cursorIndexOfLiveEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "liveEnd");
          final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
          final int _cursorIndexOfStreamExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamExpire");
          final int _cursorIndexOfLicenseExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireDate");
          final int _cursorIndexOfLicenseExpireOnPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireOnPurchase");
          final int _cursorIndexOfDlBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "dlBegin");
          final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
          final int _cursorIndexOfParentProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentProductId");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfIsStreamPack = CursorUtil.getColumnIndexOrThrow(_cursor, "isStreamPack");
          final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
          final int _cursorIndexOfIsStageLiveContentFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isStageLiveContentFlag");
          final int _cursorIndexOfVmExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vmExpireDate");
          final int _cursorIndexOfVmUnlimitedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "vmUnlimitedDelivery");
          final int _cursorIndexOfIsHDDL = CursorUtil.getColumnIndexOrThrow(_cursor, "isHDDL");
          final int _cursorIndexOfIsHDST = CursorUtil.getColumnIndexOrThrow(_cursor, "isHDST");
          final int _cursorIndexOfIsHQDL = CursorUtil.getColumnIndexOrThrow(_cursor, "isHQDL");
          final int _cursorIndexOfIsHQST = CursorUtil.getColumnIndexOrThrow(_cursor, "isHQST");
          final int _cursorIndexOfIsVRHQ = CursorUtil.getColumnIndexOrThrow(_cursor, "isVRHQ");
          final int _cursorIndexOfIs4k = CursorUtil.getColumnIndexOrThrow(_cursor, "is4k");
          final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
          final int _cursorIndexOfActors = CursorUtil.getColumnIndexOrThrow(_cursor, "actors");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
          final int _cursorIndexOfIsStreaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isStreaming");
          final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
          final int _cursorIndexOfExpireScreenView = CursorUtil.getColumnIndexOrThrow(_cursor, "expireScreenView");
          final int _cursorIndexOfIsNoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisplay");
          final PurchasedContent _result;
          // As in fetchById, an empty result yields null and only the first row is mapped.
          if(_cursor.moveToFirst()) {
            final int _tmpMyLibraryId;
            _tmpMyLibraryId = _cursor.getInt(_cursorIndexOfMyLibraryId);
            _result = new PurchasedContent(_tmpMyLibraryId);
            final String _tmpPurchaseDate;
            if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
              _tmpPurchaseDate = null;
            } else {
              _tmpPurchaseDate = _cursor.getString(_cursorIndexOfPurchaseDate);
            }
            _result.setPurchaseDate(_tmpPurchaseDate);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            _result.setProductId(_tmpProductId);
            final String _tmpShopName;
            if (_cursor.isNull(_cursorIndexOfShopName)) {
              _tmpShopName = null;
            } else {
              _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
            }
            _result.setShopName(_tmpShopName);
            final String _tmpExpire;
            if (_cursor.isNull(_cursorIndexOfExpire)) {
              _tmpExpire = null;
            } else {
              _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
            }
            _result.setExpire(_tmpExpire);
            final boolean _tmpReserveFlag;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReserveFlag);
            _tmpReserveFlag = _tmp != 0;
            _result.setReserveFlag(_tmpReserveFlag);
            final String _tmpBegin;
            if (_cursor.isNull(_cursorIndexOfBegin)) {
              _tmpBegin = null;
            } else {
              _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
            }
            _result.setBegin(_tmpBegin);
            final String _tmpTransType;
            if (_cursor.isNull(_cursorIndexOfTransType)) {
              _tmpTransType = null;
            } else {
              _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
            }
            _result.setTransType(_tmpTransType);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            _result.setContentType(_tmpContentType);
            final String _tmpPlayBegin;
            if (_cursor.isNull(_cursorIndexOfPlayBegin)) {
              _tmpPlayBegin = null;
            } else {
              _tmpPlayBegin = _cursor.getString(_cursorIndexOfPlayBegin);
            }
            _result.setPlayBegin(_tmpPlayBegin);
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            _result.setEnd(_tmpEnd);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            _result.setContentId(_tmpContentId);
            final String _tmpPackageImageUrl;
            if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
              _tmpPackageImageUrl = null;
            } else {
              _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
            }
            _result.setPackageImageUrl(_tmpPackageImageUrl);
            final String _tmpApproxReleaseDate;
            if (_cursor.isNull(_cursorIndexOfApproxReleaseDate)) {
              _tmpApproxReleaseDate = null;
            } else {
              _tmpApproxReleaseDate = _cursor.getString(_cursorIndexOfApproxReleaseDate);
            }
            _result.setApproxReleaseDate(_tmpApproxReleaseDate);
            final String _tmpLiveBegin;
            if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
              _tmpLiveBegin = null;
            } else {
              _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
            }
            _result.setLiveBegin(_tmpLiveBegin);
            final String _tmpLiveEnd;
            if (_cursor.isNull(_cursorIndexOfLiveEnd)) {
              _tmpLiveEnd = null;
            } else {
              _tmpLiveEnd = _cursor.getString(_cursorIndexOfLiveEnd);
            }
            _result.setLiveEnd(_tmpLiveEnd);
            final String _tmpDownloadExpire;
            if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
              _tmpDownloadExpire = null;
            } else {
              _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
            }
            _result.setDownloadExpire(_tmpDownloadExpire);
            final String _tmpStreamExpire;
            if (_cursor.isNull(_cursorIndexOfStreamExpire)) {
              _tmpStreamExpire = null;
            } else {
              _tmpStreamExpire = _cursor.getString(_cursorIndexOfStreamExpire);
            }
            _result.setStreamExpire(_tmpStreamExpire);
            final String _tmpLicenseExpireDate;
            if (_cursor.isNull(_cursorIndexOfLicenseExpireDate)) {
              _tmpLicenseExpireDate = null;
            } else {
              _tmpLicenseExpireDate = _cursor.getString(_cursorIndexOfLicenseExpireDate);
            }
            _result.setLicenseExpireDate(_tmpLicenseExpireDate);
            final String _tmpLicenseExpireOnPurchase;
            if (_cursor.isNull(_cursorIndexOfLicenseExpireOnPurchase)) {
              _tmpLicenseExpireOnPurchase = null;
            } else {
              _tmpLicenseExpireOnPurchase = _cursor.getString(_cursorIndexOfLicenseExpireOnPurchase);
            }
            _result.setLicenseExpireOnPurchase(_tmpLicenseExpireOnPurchase);
            final String _tmpDlBegin;
            if (_cursor.isNull(_cursorIndexOfDlBegin)) {
              _tmpDlBegin = null;
            } else {
              _tmpDlBegin = _cursor.getString(_cursorIndexOfDlBegin);
            }
            _result.setDlBegin(_tmpDlBegin);
            final boolean _tmpIsMarking;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMarking);
            _tmpIsMarking = _tmp_1 != 0;
            _result.setMarking(_tmpIsMarking);
            final String _tmpParentProductId;
            if (_cursor.isNull(_cursorIndexOfParentProductId)) {
              _tmpParentProductId = null;
            } else {
              _tmpParentProductId = _cursor.getString(_cursorIndexOfParentProductId);
            }
            _result.setParentProductId(_tmpParentProductId);
            final String _tmpGrade;
            if (_cursor.isNull(_cursorIndexOfGrade)) {
              _tmpGrade = null;
            } else {
              _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
            }
            _result.setGrade(_tmpGrade);
            final boolean _tmpIsStreamPack;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsStreamPack);
            _tmpIsStreamPack = _tmp_2 != 0;
            _result.setStreamPack(_tmpIsStreamPack);
            final String _tmpDeliveryBegin;
            if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
              _tmpDeliveryBegin = null;
            } else {
              _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
            }
            _result.setDeliveryBegin(_tmpDeliveryBegin);
            final boolean _tmpIsStageLiveContentFlag;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStageLiveContentFlag);
            _tmpIsStageLiveContentFlag = _tmp_3 != 0;
            _result.setStageLiveContentFlag(_tmpIsStageLiveContentFlag);
            final String _tmpVmExpireDate;
            if (_cursor.isNull(_cursorIndexOfVmExpireDate)) {
              _tmpVmExpireDate = null;
            } else {
              _tmpVmExpireDate = _cursor.getString(_cursorIndexOfVmExpireDate);
            }
            _result.setVmExpireDate(_tmpVmExpireDate);
            final boolean _tmpIsVmUnlimitedDelivery;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfVmUnlimitedDelivery);
            _tmpIsVmUnlimitedDelivery = _tmp_4 != 0;
            _result.setVmUnlimitedDelivery(_tmpIsVmUnlimitedDelivery);
            final boolean _tmpIsHDDL;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsHDDL);
            _tmpIsHDDL = _tmp_5 != 0;
            _result.setHDDL(_tmpIsHDDL);
            final boolean _tmpIsHDST;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsHDST);
            _tmpIsHDST = _tmp_6 != 0;
            _result.setHDST(_tmpIsHDST);
            final boolean _tmpIsHQDL;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsHQDL);
            _tmpIsHQDL = _tmp_7 != 0;
            _result.setHQDL(_tmpIsHQDL);
            final boolean _tmpIsHQST;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsHQST);
            _tmpIsHQST = _tmp_8 != 0;
            _result.setHQST(_tmpIsHQST);
            final boolean _tmpIsVRHQ;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsVRHQ);
            _tmpIsVRHQ = _tmp_9 != 0;
            _result.setVRHQ(_tmpIsVRHQ);
            final boolean _tmpIs4k;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIs4k);
            _tmpIs4k = _tmp_10 != 0;
            _result.setIs4k(_tmpIs4k);
            final String _tmpWords;
            if (_cursor.isNull(_cursorIndexOfWords)) {
              _tmpWords = null;
            } else {
              _tmpWords = _cursor.getString(_cursorIndexOfWords);
            }
            _result.setWords(_tmpWords);
            final String _tmpActors;
            if (_cursor.isNull(_cursorIndexOfActors)) {
              _tmpActors = null;
            } else {
              _tmpActors = _cursor.getString(_cursorIndexOfActors);
            }
            _result.setActors(_tmpActors);
            final boolean _tmpIsAdult;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsAdult);
            _tmpIsAdult = _tmp_11 != 0;
            _result.setIsAdult(_tmpIsAdult);
            final boolean _tmpIsStreaming;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsStreaming);
            _tmpIsStreaming = _tmp_12 != 0;
            _result.setIsStreaming(_tmpIsStreaming);
            final boolean _tmpIsDownload;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsDownload);
            _tmpIsDownload = _tmp_13 != 0;
            _result.setIsDownload(_tmpIsDownload);
            final String _tmpExpireScreenView;
            if (_cursor.isNull(_cursorIndexOfExpireScreenView)) {
              _tmpExpireScreenView = null;
            } else {
              _tmpExpireScreenView = _cursor.getString(_cursorIndexOfExpireScreenView);
            }
            _result.setExpireScreenView(_tmpExpireScreenView);
            final boolean _tmpIsNoDisplay;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsNoDisplay);
            _tmpIsNoDisplay = _tmp_14 != 0;
            _result.setNoDisplay(_tmpIsNoDisplay);
          } else {
            _result = null;
          }
          // The result, either null or an entity, goes back through CoroutinesRoom to the
          // continuation.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns exactly the rows the paged and word queries skip, those stored with isNoDisplay = 1,
   * in unspecified order and without any adult or 'vr' filtering.
   */
  @Override
  public List<PurchasedContent> fetchNoDisplay() {
    // Equality with 1 selects rows stored with the flag true. Together with the isNoDisplay = 0
    // test of the page queries, every row falls into exactly one of the two groups, because the
    // write path stores only 0 or 1.
    final String _sql = "SELECT * FROM PurchasedContent WHERE isNoDisplay = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMyLibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "myLibraryId");
      final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDate");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfReserveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFlag");
      final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "transType");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfPlayBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "playBegin");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfApproxReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "approxReleaseDate");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfLiveEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "liveEnd");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfStreamExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamExpire");
      final int _cursorIndexOfLicenseExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireDate");
      final int _cursorIndexOfLicenseExpireOnPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireOnPurchase");
      final int _cursorIndexOfDlBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "dlBegin");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfParentProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentProductId");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfIsStreamPack = CursorUtil.getColumnIndexOrThrow(_cursor, "isStreamPack");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfIsStageLiveContentFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isStageLiveContentFlag");
      final int _cursorIndexOfVmExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vmExpireDate");
      final int _cursorIndexOfVmUnlimitedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "vmUnlimitedDelivery");
      final int _cursorIndexOfIsHDDL = CursorUtil.getColumnIndexOrThrow(_cursor, "isHDDL");
      final int _cursorIndexOfIsHDST = CursorUtil.getColumnIndexOrThrow(_cursor, "isHDST");
      final int _cursorIndexOfIsHQDL = CursorUtil.getColumnIndexOrThrow(_cursor, "isHQDL");
      final int _cursorIndexOfIsHQST = CursorUtil.getColumnIndexOrThrow(_cursor, "isHQST");
      final int _cursorIndexOfIsVRHQ = CursorUtil.getColumnIndexOrThrow(_cursor, "isVRHQ");
      final int _cursorIndexOfIs4k = CursorUtil.getColumnIndexOrThrow(_cursor, "is4k");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final int _cursorIndexOfActors = CursorUtil.getColumnIndexOrThrow(_cursor, "actors");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsStreaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isStreaming");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfExpireScreenView = CursorUtil.getColumnIndexOrThrow(_cursor, "expireScreenView");
      final int _cursorIndexOfIsNoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisplay");
      final List<PurchasedContent> _result = new ArrayList<PurchasedContent>(_cursor.getCount());
      // Each returned entity carries isNoDisplay true because of the WHERE clause; the flag is
      // still read from the cursor like every other column.
      while(_cursor.moveToNext()) {
        final PurchasedContent _item;
        final int _tmpMyLibraryId;
        _tmpMyLibraryId = _cursor.getInt(_cursorIndexOfMyLibraryId);
        _item = new PurchasedContent(_tmpMyLibraryId);
        final String _tmpPurchaseDate;
        if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
          _tmpPurchaseDate = null;
        } else {
          _tmpPurchaseDate = _cursor.getString(_cursorIndexOfPurchaseDate);
        }
        _item.setPurchaseDate(_tmpPurchaseDate);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        _item.setShopName(_tmpShopName);
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        _item.setExpire(_tmpExpire);
        final boolean _tmpReserveFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReserveFlag);
        _tmpReserveFlag = _tmp != 0;
        _item.setReserveFlag(_tmpReserveFlag);
        final String _tmpBegin;
        if (_cursor.isNull(_cursorIndexOfBegin)) {
          _tmpBegin = null;
        } else {
          _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
        }
        _item.setBegin(_tmpBegin);
        final String _tmpTransType;
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _tmpTransType = null;
        } else {
          _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        }
        _item.setTransType(_tmpTransType);
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        _item.setContentType(_tmpContentType);
        final String _tmpPlayBegin;
        if (_cursor.isNull(_cursorIndexOfPlayBegin)) {
          _tmpPlayBegin = null;
        } else {
          _tmpPlayBegin = _cursor.getString(_cursorIndexOfPlayBegin);
        }
        _item.setPlayBegin(_tmpPlayBegin);
        final String _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
        }
        _item.setEnd(_tmpEnd);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        _item.setContentId(_tmpContentId);
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        _item.setPackageImageUrl(_tmpPackageImageUrl);
        final String _tmpApproxReleaseDate;
        if (_cursor.isNull(_cursorIndexOfApproxReleaseDate)) {
          _tmpApproxReleaseDate = null;
        } else {
          _tmpApproxReleaseDate = _cursor.getString(_cursorIndexOfApproxReleaseDate);
        }
        _item.setApproxReleaseDate(_tmpApproxReleaseDate);
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        _item.setLiveBegin(_tmpLiveBegin);
        final String _tmpLiveEnd;
        if (_cursor.isNull(_cursorIndexOfLiveEnd)) {
          _tmpLiveEnd = null;
        } else {
          _tmpLiveEnd = _cursor.getString(_cursorIndexOfLiveEnd);
        }
        _item.setLiveEnd(_tmpLiveEnd);
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        _item.setDownloadExpire(_tmpDownloadExpire);
        final String _tmpStreamExpire;
        if (_cursor.isNull(_cursorIndexOfStreamExpire)) {
          _tmpStreamExpire = null;
        } else {
          _tmpStreamExpire = _cursor.getString(_cursorIndexOfStreamExpire);
        }
        _item.setStreamExpire(_tmpStreamExpire);
        final String _tmpLicenseExpireDate;
        if (_cursor.isNull(_cursorIndexOfLicenseExpireDate)) {
          _tmpLicenseExpireDate = null;
        } else {
          _tmpLicenseExpireDate = _cursor.getString(_cursorIndexOfLicenseExpireDate);
        }
        _item.setLicenseExpireDate(_tmpLicenseExpireDate);
        final String _tmpLicenseExpireOnPurchase;
        if (_cursor.isNull(_cursorIndexOfLicenseExpireOnPurchase)) {
          _tmpLicenseExpireOnPurchase = null;
        } else {
          _tmpLicenseExpireOnPurchase = _cursor.getString(_cursorIndexOfLicenseExpireOnPurchase);
        }
        _item.setLicenseExpireOnPurchase(_tmpLicenseExpireOnPurchase);
        final String _tmpDlBegin;
        if (_cursor.isNull(_cursorIndexOfDlBegin)) {
          _tmpDlBegin = null;
        } else {
          _tmpDlBegin = _cursor.getString(_cursorIndexOfDlBegin);
        }
        _item.setDlBegin(_tmpDlBegin);
        final boolean _tmpIsMarking;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMarking);
        _tmpIsMarking = _tmp_1 != 0;
        _item.setMarking(_tmpIsMarking);
        final String _tmpParentProductId;
        if (_cursor.isNull(_cursorIndexOfParentProductId)) {
          _tmpParentProductId = null;
        } else {
          _tmpParentProductId = _cursor.getString(_cursorIndexOfParentProductId);
        }
        _item.setParentProductId(_tmpParentProductId);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _item.setGrade(_tmpGrade);
        final boolean _tmpIsStreamPack;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStreamPack);
        _tmpIsStreamPack = _tmp_2 != 0;
        _item.setStreamPack(_tmpIsStreamPack);
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        _item.setDeliveryBegin(_tmpDeliveryBegin);
        final boolean _tmpIsStageLiveContentFlag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsStageLiveContentFlag);
        _tmpIsStageLiveContentFlag = _tmp_3 != 0;
        _item.setStageLiveContentFlag(_tmpIsStageLiveContentFlag);
        final String _tmpVmExpireDate;
        if (_cursor.isNull(_cursorIndexOfVmExpireDate)) {
          _tmpVmExpireDate = null;
        } else {
          _tmpVmExpireDate = _cursor.getString(_cursorIndexOfVmExpireDate);
        }
        _item.setVmExpireDate(_tmpVmExpireDate);
        final boolean _tmpIsVmUnlimitedDelivery;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfVmUnlimitedDelivery);
        _tmpIsVmUnlimitedDelivery = _tmp_4 != 0;
        _item.setVmUnlimitedDelivery(_tmpIsVmUnlimitedDelivery);
        final boolean _tmpIsHDDL;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsHDDL);
        _tmpIsHDDL = _tmp_5 != 0;
        _item.setHDDL(_tmpIsHDDL);
        final boolean _tmpIsHDST;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsHDST);
        _tmpIsHDST = _tmp_6 != 0;
        _item.setHDST(_tmpIsHDST);
        final boolean _tmpIsHQDL;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsHQDL);
        _tmpIsHQDL = _tmp_7 != 0;
        _item.setHQDL(_tmpIsHQDL);
        final boolean _tmpIsHQST;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsHQST);
        _tmpIsHQST = _tmp_8 != 0;
        _item.setHQST(_tmpIsHQST);
        final boolean _tmpIsVRHQ;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsVRHQ);
        _tmpIsVRHQ = _tmp_9 != 0;
        _item.setVRHQ(_tmpIsVRHQ);
        final boolean _tmpIs4k;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIs4k);
        _tmpIs4k = _tmp_10 != 0;
        _item.setIs4k(_tmpIs4k);
        final String _tmpWords;
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _tmpWords = null;
        } else {
          _tmpWords = _cursor.getString(_cursorIndexOfWords);
        }
        _item.setWords(_tmpWords);
        final String _tmpActors;
        if (_cursor.isNull(_cursorIndexOfActors)) {
          _tmpActors = null;
        } else {
          _tmpActors = _cursor.getString(_cursorIndexOfActors);
        }
        _item.setActors(_tmpActors);
        final boolean _tmpIsAdult;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_11 != 0;
        _item.setIsAdult(_tmpIsAdult);
        final boolean _tmpIsStreaming;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsStreaming);
        _tmpIsStreaming = _tmp_12 != 0;
        _item.setIsStreaming(_tmpIsStreaming);
        final boolean _tmpIsDownload;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp_13 != 0;
        _item.setIsDownload(_tmpIsDownload);
        final String _tmpExpireScreenView;
        if (_cursor.isNull(_cursorIndexOfExpireScreenView)) {
          _tmpExpireScreenView = null;
        } else {
          _tmpExpireScreenView = _cursor.getString(_cursorIndexOfExpireScreenView);
        }
        _item.setExpireScreenView(_tmpExpireScreenView);
        final boolean _tmpIsNoDisplay;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsNoDisplay);
        _tmpIsNoDisplay = _tmp_14 != 0;
        _item.setNoDisplay(_tmpIsNoDisplay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of visible rows whose words text contains the given fragment, newest purchase
   * first. id is the 1-based page number and perPage the page size. The two booleans switch the
   * adult and 'vr' filters on.
   */
  @Override
  public List<PurchasedContent> fetchAllByWordSortByDesc(final int id, final int perPage,
      final String words, final boolean shouldHideAdultFlag, final boolean isVRHidden) {
    // Each CASE WHEN ? chooses between a real filter and a test that every stored 0/1 flag passes,
    // so binding 0 turns that filter off. Both branches of the contentType CASE reject NULL
    // contentType, since neither NULL != 'vr' nor NULL NOT NULL is true. The sort parses
    // purchaseDate with DATETIME; a value SQLite cannot parse becomes NULL and sorts after all
    // dated rows in this DESC order. Equal dates put the larger myLibraryId first.
    final String _sql = "SELECT * FROM PurchasedContent " + " WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END " + " AND CASE WHEN ? THEN contentType != 'vr' ELSE contentType NOT NULL END" + " AND isNoDisplay = 0 AND words LIKE '%' || ? || '%' " + " ORDER BY DATETIME(purchaseDate) DESC, myLibraryId DESC " + " LIMIT ?  OFFSET ? * (? - 1)";
    // There are six placeholders, numbered left to right in the SQL: hide-adult, hide-vr, word
    // fragment, LIMIT, and the two OFFSET factors. The binds below must keep that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    final int _tmp;
    // shouldHideAdultFlag becomes 1 or 0. With 1, the first CASE keeps only isAdult = 0 rows; with
    // 0, it accepts isAdult 0 or 1, which covers every row this class writes.
    _tmp = shouldHideAdultFlag ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    // With isVRHidden bound as 1, rows are kept only when contentType differs from the exact text
    // 'vr'. The comparison uses the default binary collation, so 'VR' still passes.
    _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    // A null fragment makes '%' || NULL || '%' NULL, and LIKE NULL matches nothing, so the page
    // comes back empty. Otherwise the test is a substring match that ignores ASCII letter case
    // under SQLite's default LIKE, and any % or _ inside the fragment acts as a wildcard.
    if (words == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, words);
    }
    _argIndex = 4;
    // perPage is bound twice: once as LIMIT and once as the OFFSET multiplier. For example,
    // perPage 20 and id 3 give LIMIT 20 OFFSET 20 * (3 - 1) = 40, the 41st to 60th matching rows;
    // id 1 gives OFFSET 0. perPage 0 returns nothing, and a negative perPage lifts the LIMIT.
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 5;
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 6;
    // id is the page number in OFFSET ? * (? - 1), and a page past the end returns an empty list.
    // Both factors are 32-bit ints bound as 64-bit integers, so their product cannot overflow, and
    // SQLite treats a negative offset, as with id 0, as zero.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This full-entity mapping is shared by every SELECT * here. A table column the entity lacks
      // is simply never read, while an entity column missing from the table throws at this lookup.
      final int _cursorIndexOfMyLibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "myLibraryId");
      final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDate");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfReserveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFlag");
      final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "transType");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfPlayBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "playBegin");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfApproxReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "approxReleaseDate");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfLiveEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "liveEnd");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfStreamExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamExpire");
      final int _cursorIndexOfLicenseExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireDate");
      final int _cursorIndexOfLicenseExpireOnPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireOnPurchase");
      final int _cursorIndexOfDlBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "dlBegin");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfParentProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentProductId");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfIsStreamPack = CursorUtil.getColumnIndexOrThrow(_cursor, "isStreamPack");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfIsStageLiveContentFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isStageLiveContentFlag");
      final int _cursorIndexOfVmExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vmExpireDate");
      final int _cursorIndexOfVmUnlimitedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "vmUnlimitedDelivery");
      final int _cursorIndexOfIsHDDL = CursorUtil.getColumnIndexOrThrow(_cursor, "isHDDL");
      final int _cursorIndexOfIsHDST = CursorUtil.getColumnIndexOrThrow(_cursor, "isHDST");
      final int _cursorIndexOfIsHQDL = CursorUtil.getColumnIndexOrThrow(_cursor, "isHQDL");
      final int _cursorIndexOfIsHQST = CursorUtil.getColumnIndexOrThrow(_cursor, "isHQST");
      final int _cursorIndexOfIsVRHQ = CursorUtil.getColumnIndexOrThrow(_cursor, "isVRHQ");
      final int _cursorIndexOfIs4k = CursorUtil.getColumnIndexOrThrow(_cursor, "is4k");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final int _cursorIndexOfActors = CursorUtil.getColumnIndexOrThrow(_cursor, "actors");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsStreaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isStreaming");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfExpireScreenView = CursorUtil.getColumnIndexOrThrow(_cursor, "expireScreenView");
      final int _cursorIndexOfIsNoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisplay");
      // Because of the LIMIT, a positive perPage caps this count, and with it the list's initial
      // capacity, at perPage.
      final List<PurchasedContent> _result = new ArrayList<PurchasedContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedContent _item;
        final int _tmpMyLibraryId;
        _tmpMyLibraryId = _cursor.getInt(_cursorIndexOfMyLibraryId);
        _item = new PurchasedContent(_tmpMyLibraryId);
        final String _tmpPurchaseDate;
        if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
          _tmpPurchaseDate = null;
        } else {
          _tmpPurchaseDate = _cursor.getString(_cursorIndexOfPurchaseDate);
        }
        _item.setPurchaseDate(_tmpPurchaseDate);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        _item.setShopName(_tmpShopName);
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        _item.setExpire(_tmpExpire);
        final boolean _tmpReserveFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfReserveFlag);
        _tmpReserveFlag = _tmp_2 != 0;
        _item.setReserveFlag(_tmpReserveFlag);
        final String _tmpBegin;
        if (_cursor.isNull(_cursorIndexOfBegin)) {
          _tmpBegin = null;
        } else {
          _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
        }
        _item.setBegin(_tmpBegin);
        final String _tmpTransType;
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _tmpTransType = null;
        } else {
          _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        }
        _item.setTransType(_tmpTransType);
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        _item.setContentType(_tmpContentType);
        final String _tmpPlayBegin;
        if (_cursor.isNull(_cursorIndexOfPlayBegin)) {
          _tmpPlayBegin = null;
        } else {
          _tmpPlayBegin = _cursor.getString(_cursorIndexOfPlayBegin);
        }
        _item.setPlayBegin(_tmpPlayBegin);
        final String _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
        }
        _item.setEnd(_tmpEnd);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        _item.setContentId(_tmpContentId);
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        _item.setPackageImageUrl(_tmpPackageImageUrl);
        final String _tmpApproxReleaseDate;
        if (_cursor.isNull(_cursorIndexOfApproxReleaseDate)) {
          _tmpApproxReleaseDate = null;
        } else {
          _tmpApproxReleaseDate = _cursor.getString(_cursorIndexOfApproxReleaseDate);
        }
        _item.setApproxReleaseDate(_tmpApproxReleaseDate);
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        _item.setLiveBegin(_tmpLiveBegin);
        final String _tmpLiveEnd;
        if (_cursor.isNull(_cursorIndexOfLiveEnd)) {
          _tmpLiveEnd = null;
        } else {
          _tmpLiveEnd = _cursor.getString(_cursorIndexOfLiveEnd);
        }
        _item.setLiveEnd(_tmpLiveEnd);
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        _item.setDownloadExpire(_tmpDownloadExpire);
        final String _tmpStreamExpire;
        if (_cursor.isNull(_cursorIndexOfStreamExpire)) {
          _tmpStreamExpire = null;
        } else {
          _tmpStreamExpire = _cursor.getString(_cursorIndexOfStreamExpire);
        }
        _item.setStreamExpire(_tmpStreamExpire);
        final String _tmpLicenseExpireDate;
        if (_cursor.isNull(_cursorIndexOfLicenseExpireDate)) {
          _tmpLicenseExpireDate = null;
        } else {
          _tmpLicenseExpireDate = _cursor.getString(_cursorIndexOfLicenseExpireDate);
        }
        _item.setLicenseExpireDate(_tmpLicenseExpireDate);
        final String _tmpLicenseExpireOnPurchase;
        if (_cursor.isNull(_cursorIndexOfLicenseExpireOnPurchase)) {
          _tmpLicenseExpireOnPurchase = null;
        } else {
          _tmpLicenseExpireOnPurchase = _cursor.getString(_cursorIndexOfLicenseExpireOnPurchase);
        }
        _item.setLicenseExpireOnPurchase(_tmpLicenseExpireOnPurchase);
        final String _tmpDlBegin;
        if (_cursor.isNull(_cursorIndexOfDlBegin)) {
          _tmpDlBegin = null;
        } else {
          _tmpDlBegin = _cursor.getString(_cursorIndexOfDlBegin);
        }
        _item.setDlBegin(_tmpDlBegin);
        final boolean _tmpIsMarking;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMarking);
        _tmpIsMarking = _tmp_3 != 0;
        _item.setMarking(_tmpIsMarking);
        final String _tmpParentProductId;
        if (_cursor.isNull(_cursorIndexOfParentProductId)) {
          _tmpParentProductId = null;
        } else {
          _tmpParentProductId = _cursor.getString(_cursorIndexOfParentProductId);
        }
        _item.setParentProductId(_tmpParentProductId);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _item.setGrade(_tmpGrade);
        final boolean _tmpIsStreamPack;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsStreamPack);
        _tmpIsStreamPack = _tmp_4 != 0;
        _item.setStreamPack(_tmpIsStreamPack);
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        _item.setDeliveryBegin(_tmpDeliveryBegin);
        final boolean _tmpIsStageLiveContentFlag;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsStageLiveContentFlag);
        _tmpIsStageLiveContentFlag = _tmp_5 != 0;
        _item.setStageLiveContentFlag(_tmpIsStageLiveContentFlag);
        final String _tmpVmExpireDate;
        if (_cursor.isNull(_cursorIndexOfVmExpireDate)) {
          _tmpVmExpireDate = null;
        } else {
          _tmpVmExpireDate = _cursor.getString(_cursorIndexOfVmExpireDate);
        }
        _item.setVmExpireDate(_tmpVmExpireDate);
        final boolean _tmpIsVmUnlimitedDelivery;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfVmUnlimitedDelivery);
        _tmpIsVmUnlimitedDelivery = _tmp_6 != 0;
        _item.setVmUnlimitedDelivery(_tmpIsVmUnlimitedDelivery);
        final boolean _tmpIsHDDL;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsHDDL);
        _tmpIsHDDL = _tmp_7 != 0;
        _item.setHDDL(_tmpIsHDDL);
        final boolean _tmpIsHDST;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsHDST);
        _tmpIsHDST = _tmp_8 != 0;
        _item.setHDST(_tmpIsHDST);
        final boolean _tmpIsHQDL;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsHQDL);
        _tmpIsHQDL = _tmp_9 != 0;
        _item.setHQDL(_tmpIsHQDL);
        final boolean _tmpIsHQST;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsHQST);
        _tmpIsHQST = _tmp_10 != 0;
        _item.setHQST(_tmpIsHQST);
        final boolean _tmpIsVRHQ;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsVRHQ);
        _tmpIsVRHQ = _tmp_11 != 0;
        _item.setVRHQ(_tmpIsVRHQ);
        final boolean _tmpIs4k;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIs4k);
        _tmpIs4k = _tmp_12 != 0;
        _item.setIs4k(_tmpIs4k);
        final String _tmpWords;
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _tmpWords = null;
        } else {
          _tmpWords = _cursor.getString(_cursorIndexOfWords);
        }
        _item.setWords(_tmpWords);
        final String _tmpActors;
        if (_cursor.isNull(_cursorIndexOfActors)) {
          _tmpActors = null;
        } else {
          _tmpActors = _cursor.getString(_cursorIndexOfActors);
        }
        _item.setActors(_tmpActors);
        final boolean _tmpIsAdult;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_13 != 0;
        _item.setIsAdult(_tmpIsAdult);
        final boolean _tmpIsStreaming;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsStreaming);
        _tmpIsStreaming = _tmp_14 != 0;
        _item.setIsStreaming(_tmpIsStreaming);
        final boolean _tmpIsDownload;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp_15 != 0;
        _item.setIsDownload(_tmpIsDownload);
        final String _tmpExpireScreenView;
        if (_cursor.isNull(_cursorIndexOfExpireScreenView)) {
          _tmpExpireScreenView = null;
        } else {
          _tmpExpireScreenView = _cursor.getString(_cursorIndexOfExpireScreenView);
        }
        _item.setExpireScreenView(_tmpExpireScreenView);
        final boolean _tmpIsNoDisplay;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsNoDisplay);
        _tmpIsNoDisplay = _tmp_16 != 0;
        _item.setNoDisplay(_tmpIsNoDisplay);
        _result.add(_item);
      }
      // The list holds the page in SQL order. An empty list means either a page past the end or no
      // matches; the two cases are not distinguished.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same filters, binding and paging as the descending word search and differs only in
   * order: oldest parsed purchaseDate first, and among equal dates the smaller myLibraryId first.
   */
  @Override
  public List<PurchasedContent> fetchAllByWordSortByAsc(final int id, final int perPage,
      final String words, final boolean shouldHideAdultFlag, final boolean isVRHidden) {
    // In ascending order, a NULL or unparseable purchaseDate gives a NULL sort key, and SQLite
    // places NULLs first. Such rows therefore lead page 1 here, while they trail in the descending
    // variant.
    final String _sql = "SELECT * FROM PurchasedContent " + " WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END " + " AND CASE WHEN ? THEN contentType != 'vr' ELSE contentType NOT NULL END" + " AND isNoDisplay = 0 AND words LIKE '%' || ? || '%' " + " ORDER BY DATETIME(purchaseDate) ASC, myLibraryId ASC " + " LIMIT ? OFFSET ? * (? - 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    final int _tmp;
    _tmp = shouldHideAdultFlag ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    if (words == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, words);
    }
    _argIndex = 4;
    // For example, perPage 10 with id 1 binds LIMIT 10 OFFSET 0, and id 2 gives OFFSET 10.
    // Consecutive page numbers cover consecutive, non-overlapping slices as long as the table does
    // not change between calls.
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 5;
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 6;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMyLibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "myLibraryId");
      final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDate");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfReserveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFlag");
      final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "transType");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfPlayBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "playBegin");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfApproxReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "approxReleaseDate");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfLiveEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "liveEnd");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfStreamExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamExpire");
      final int _cursorIndexOfLicenseExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireDate");
      final int _cursorIndexOfLicenseExpireOnPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireOnPurchase");
      final int _cursorIndexOfDlBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "dlBegin");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfParentProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentProductId");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfIsStreamPack = CursorUtil.getColumnIndexOrThrow(_cursor, "isStreamPack");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfIsStageLiveContentFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isStageLiveContentFlag");
      final int _cursorIndexOfVmExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vmExpireDate");
      final int _cursorIndexOfVmUnlimitedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "vmUnlimitedDelivery");
      final int _cursorIndexOfIsHDDL = CursorUtil.getColumnIndexOrThrow(_cursor, "isHDDL");
      final int _cursorIndexOfIsHDST = CursorUtil.getColumnIndexOrThrow(_cursor, "isHDST");
      final int _cursorIndexOfIsHQDL = CursorUtil.getColumnIndexOrThrow(_cursor, "isHQDL");
      final int _cursorIndexOfIsHQST = CursorUtil.getColumnIndexOrThrow(_cursor, "isHQST");
      final int _cursorIndexOfIsVRHQ = CursorUtil.getColumnIndexOrThrow(_cursor, "isVRHQ");
      final int _cursorIndexOfIs4k = CursorUtil.getColumnIndexOrThrow(_cursor, "is4k");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final int _cursorIndexOfActors = CursorUtil.getColumnIndexOrThrow(_cursor, "actors");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsStreaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isStreaming");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfExpireScreenView = CursorUtil.getColumnIndexOrThrow(_cursor, "expireScreenView");
      final int _cursorIndexOfIsNoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisplay");
      final List<PurchasedContent> _result = new ArrayList<PurchasedContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedContent _item;
        final int _tmpMyLibraryId;
        _tmpMyLibraryId = _cursor.getInt(_cursorIndexOfMyLibraryId);
        _item = new PurchasedContent(_tmpMyLibraryId);
        final String _tmpPurchaseDate;
        if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
          _tmpPurchaseDate = null;
        } else {
          _tmpPurchaseDate = _cursor.getString(_cursorIndexOfPurchaseDate);
        }
        _item.setPurchaseDate(_tmpPurchaseDate);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        _item.setShopName(_tmpShopName);
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        _item.setExpire(_tmpExpire);
        final boolean _tmpReserveFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfReserveFlag);
        _tmpReserveFlag = _tmp_2 != 0;
        _item.setReserveFlag(_tmpReserveFlag);
        final String _tmpBegin;
        if (_cursor.isNull(_cursorIndexOfBegin)) {
          _tmpBegin = null;
        } else {
          _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
        }
        _item.setBegin(_tmpBegin);
        final String _tmpTransType;
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _tmpTransType = null;
        } else {
          _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        }
        _item.setTransType(_tmpTransType);
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        _item.setContentType(_tmpContentType);
        final String _tmpPlayBegin;
        if (_cursor.isNull(_cursorIndexOfPlayBegin)) {
          _tmpPlayBegin = null;
        } else {
          _tmpPlayBegin = _cursor.getString(_cursorIndexOfPlayBegin);
        }
        _item.setPlayBegin(_tmpPlayBegin);
        final String _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
        }
        _item.setEnd(_tmpEnd);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        _item.setContentId(_tmpContentId);
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        _item.setPackageImageUrl(_tmpPackageImageUrl);
        final String _tmpApproxReleaseDate;
        if (_cursor.isNull(_cursorIndexOfApproxReleaseDate)) {
          _tmpApproxReleaseDate = null;
        } else {
          _tmpApproxReleaseDate = _cursor.getString(_cursorIndexOfApproxReleaseDate);
        }
        _item.setApproxReleaseDate(_tmpApproxReleaseDate);
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        _item.setLiveBegin(_tmpLiveBegin);
        final String _tmpLiveEnd;
        if (_cursor.isNull(_cursorIndexOfLiveEnd)) {
          _tmpLiveEnd = null;
        } else {
          _tmpLiveEnd = _cursor.getString(_cursorIndexOfLiveEnd);
        }
        _item.setLiveEnd(_tmpLiveEnd);
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        _item.setDownloadExpire(_tmpDownloadExpire);
        final String _tmpStreamExpire;
        if (_cursor.isNull(_cursorIndexOfStreamExpire)) {
          _tmpStreamExpire = null;
        } else {
          _tmpStreamExpire = _cursor.getString(_cursorIndexOfStreamExpire);
        }
        _item.setStreamExpire(_tmpStreamExpire);
        final String _tmpLicenseExpireDate;
        if (_cursor.isNull(_cursorIndexOfLicenseExpireDate)) {
          _tmpLicenseExpireDate = null;
        } else {
          _tmpLicenseExpireDate = _cursor.getString(_cursorIndexOfLicenseExpireDate);
        }
        _item.setLicenseExpireDate(_tmpLicenseExpireDate);
        final String _tmpLicenseExpireOnPurchase;
        if (_cursor.isNull(_cursorIndexOfLicenseExpireOnPurchase)) {
          _tmpLicenseExpireOnPurchase = null;
        } else {
          _tmpLicenseExpireOnPurchase = _cursor.getString(_cursorIndexOfLicenseExpireOnPurchase);
        }
        _item.setLicenseExpireOnPurchase(_tmpLicenseExpireOnPurchase);
        final String _tmpDlBegin;
        if (_cursor.isNull(_cursorIndexOfDlBegin)) {
          _tmpDlBegin = null;
        } else {
          _tmpDlBegin = _cursor.getString(_cursorIndexOfDlBegin);
        }
        _item.setDlBegin(_tmpDlBegin);
        final boolean _tmpIsMarking;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMarking);
        _tmpIsMarking = _tmp_3 != 0;
        _item.setMarking(_tmpIsMarking);
        final String _tmpParentProductId;
        if (_cursor.isNull(_cursorIndexOfParentProductId)) {
          _tmpParentProductId = null;
        } else {
          _tmpParentProductId = _cursor.getString(_cursorIndexOfParentProductId);
        }
        _item.setParentProductId(_tmpParentProductId);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _item.setGrade(_tmpGrade);
        final boolean _tmpIsStreamPack;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsStreamPack);
        _tmpIsStreamPack = _tmp_4 != 0;
        _item.setStreamPack(_tmpIsStreamPack);
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        _item.setDeliveryBegin(_tmpDeliveryBegin);
        final boolean _tmpIsStageLiveContentFlag;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsStageLiveContentFlag);
        _tmpIsStageLiveContentFlag = _tmp_5 != 0;
        _item.setStageLiveContentFlag(_tmpIsStageLiveContentFlag);
        final String _tmpVmExpireDate;
        if (_cursor.isNull(_cursorIndexOfVmExpireDate)) {
          _tmpVmExpireDate = null;
        } else {
          _tmpVmExpireDate = _cursor.getString(_cursorIndexOfVmExpireDate);
        }
        _item.setVmExpireDate(_tmpVmExpireDate);
        final boolean _tmpIsVmUnlimitedDelivery;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfVmUnlimitedDelivery);
        _tmpIsVmUnlimitedDelivery = _tmp_6 != 0;
        _item.setVmUnlimitedDelivery(_tmpIsVmUnlimitedDelivery);
        final boolean _tmpIsHDDL;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsHDDL);
        _tmpIsHDDL = _tmp_7 != 0;
        _item.setHDDL(_tmpIsHDDL);
        final boolean _tmpIsHDST;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsHDST);
        _tmpIsHDST = _tmp_8 != 0;
        _item.setHDST(_tmpIsHDST);
        final boolean _tmpIsHQDL;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsHQDL);
        _tmpIsHQDL = _tmp_9 != 0;
        _item.setHQDL(_tmpIsHQDL);
        final boolean _tmpIsHQST;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsHQST);
        _tmpIsHQST = _tmp_10 != 0;
        _item.setHQST(_tmpIsHQST);
        final boolean _tmpIsVRHQ;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsVRHQ);
        _tmpIsVRHQ = _tmp_11 != 0;
        _item.setVRHQ(_tmpIsVRHQ);
        final boolean _tmpIs4k;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIs4k);
        _tmpIs4k = _tmp_12 != 0;
        _item.setIs4k(_tmpIs4k);
        final String _tmpWords;
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _tmpWords = null;
        } else {
          _tmpWords = _cursor.getString(_cursorIndexOfWords);
        }
        _item.setWords(_tmpWords);
        final String _tmpActors;
        if (_cursor.isNull(_cursorIndexOfActors)) {
          _tmpActors = null;
        } else {
          _tmpActors = _cursor.getString(_cursorIndexOfActors);
        }
        _item.setActors(_tmpActors);
        final boolean _tmpIsAdult;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_13 != 0;
        _item.setIsAdult(_tmpIsAdult);
        final boolean _tmpIsStreaming;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsStreaming);
        _tmpIsStreaming = _tmp_14 != 0;
        _item.setIsStreaming(_tmpIsStreaming);
        final boolean _tmpIsDownload;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp_15 != 0;
        _item.setIsDownload(_tmpIsDownload);
        final String _tmpExpireScreenView;
        if (_cursor.isNull(_cursorIndexOfExpireScreenView)) {
          _tmpExpireScreenView = null;
        } else {
          _tmpExpireScreenView = _cursor.getString(_cursorIndexOfExpireScreenView);
        }
        _item.setExpireScreenView(_tmpExpireScreenView);
        final boolean _tmpIsNoDisplay;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsNoDisplay);
        _tmpIsNoDisplay = _tmp_16 != 0;
        _item.setNoDisplay(_tmpIsNoDisplay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of visible rows without a text filter, newest purchase first. The third
   * switch, isMarking, narrows the page to rows stored with isMarking = 1.
   */
  @Override
  public List<PurchasedContent> fetchAllByPageSortByDesc(final int id, final int perPage,
      final boolean shouldHideAdultFlag, final boolean isMarking, final boolean isVRHidden) {
    // Three CASE switches come before the fixed isNoDisplay = 0 test. The placeholder order is
    // adult, vr, marking, then LIMIT and the OFFSET pair, so isVRHidden is bound at position 2
    // even though isMarking is the earlier Java parameter.
    final String _sql = "SELECT * FROM PurchasedContent " + " WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END " + " AND CASE WHEN ? THEN contentType != 'vr' ELSE contentType NOT NULL END" + " AND CASE WHEN ? THEN isMarking = 1 ELSE isMarking IN (0,1) END " + " AND isNoDisplay = 0 ORDER BY DATETIME(purchaseDate) DESC, myLibraryId DESC " + " LIMIT ?  OFFSET ? * (? - 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    final int _tmp;
    _tmp = shouldHideAdultFlag ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2;
    // With isMarking bound as 1, only marked rows are kept. With 0, the test isMarking IN (0,1)
    // lets through every row written by this class.
    _tmp_2 = isMarking ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 5;
    // The paging matches the word searches: perPage 25 and id 4 give LIMIT 25 OFFSET 75, which are
    // rows 76 to 100 of the filtered, ordered set.
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 6;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMyLibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "myLibraryId");
      final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDate");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfReserveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFlag");
      final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "transType");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfPlayBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "playBegin");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfApproxReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "approxReleaseDate");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfLiveEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "liveEnd");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfStreamExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamExpire");
      final int _cursorIndexOfLicenseExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireDate");
      final int _cursorIndexOfLicenseExpireOnPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireOnPurchase");
      final int _cursorIndexOfDlBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "dlBegin");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfParentProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentProductId");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfIsStreamPack = CursorUtil.getColumnIndexOrThrow(_cursor, "isStreamPack");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfIsStageLiveContentFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isStageLiveContentFlag");
      final int _cursorIndexOfVmExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vmExpireDate");
      final int _cursorIndexOfVmUnlimitedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "vmUnlimitedDelivery");
      final int _cursorIndexOfIsHDDL = CursorUtil.getColumnIndexOrThrow(_cursor, "isHDDL");
      final int _cursorIndexOfIsHDST = CursorUtil.getColumnIndexOrThrow(_cursor, "isHDST");
      final int _cursorIndexOfIsHQDL = CursorUtil.getColumnIndexOrThrow(_cursor, "isHQDL");
      final int _cursorIndexOfIsHQST = CursorUtil.getColumnIndexOrThrow(_cursor, "isHQST");
      final int _cursorIndexOfIsVRHQ = CursorUtil.getColumnIndexOrThrow(_cursor, "isVRHQ");
      final int _cursorIndexOfIs4k = CursorUtil.getColumnIndexOrThrow(_cursor, "is4k");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final int _cursorIndexOfActors = CursorUtil.getColumnIndexOrThrow(_cursor, "actors");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsStreaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isStreaming");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfExpireScreenView = CursorUtil.getColumnIndexOrThrow(_cursor, "expireScreenView");
      final int _cursorIndexOfIsNoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisplay");
      // The list comes back already filtered, ordered and paged by SQLite. No sorting or filtering
      // happens in Java afterwards, so changing the order means changing the SQL.
      final List<PurchasedContent> _result = new ArrayList<PurchasedContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedContent _item;
        final int _tmpMyLibraryId;
        _tmpMyLibraryId = _cursor.getInt(_cursorIndexOfMyLibraryId);
        _item = new PurchasedContent(_tmpMyLibraryId);
        final String _tmpPurchaseDate;
        if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
          _tmpPurchaseDate = null;
        } else {
          _tmpPurchaseDate = _cursor.getString(_cursorIndexOfPurchaseDate);
        }
        _item.setPurchaseDate(_tmpPurchaseDate);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        _item.setShopName(_tmpShopName);
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        _item.setExpire(_tmpExpire);
        final boolean _tmpReserveFlag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfReserveFlag);
        _tmpReserveFlag = _tmp_3 != 0;
        _item.setReserveFlag(_tmpReserveFlag);
        final String _tmpBegin;
        if (_cursor.isNull(_cursorIndexOfBegin)) {
          _tmpBegin = null;
        } else {
          _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
        }
        _item.setBegin(_tmpBegin);
        final String _tmpTransType;
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _tmpTransType = null;
        } else {
          _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        }
        _item.setTransType(_tmpTransType);
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        _item.setContentType(_tmpContentType);
        final String _tmpPlayBegin;
        if (_cursor.isNull(_cursorIndexOfPlayBegin)) {
          _tmpPlayBegin = null;
        } else {
          _tmpPlayBegin = _cursor.getString(_cursorIndexOfPlayBegin);
        }
        _item.setPlayBegin(_tmpPlayBegin);
        final String _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
        }
        _item.setEnd(_tmpEnd);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        _item.setContentId(_tmpContentId);
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        _item.setPackageImageUrl(_tmpPackageImageUrl);
        final String _tmpApproxReleaseDate;
        if (_cursor.isNull(_cursorIndexOfApproxReleaseDate)) {
          _tmpApproxReleaseDate = null;
        } else {
          _tmpApproxReleaseDate = _cursor.getString(_cursorIndexOfApproxReleaseDate);
        }
        _item.setApproxReleaseDate(_tmpApproxReleaseDate);
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        _item.setLiveBegin(_tmpLiveBegin);
        final String _tmpLiveEnd;
        if (_cursor.isNull(_cursorIndexOfLiveEnd)) {
          _tmpLiveEnd = null;
        } else {
          _tmpLiveEnd = _cursor.getString(_cursorIndexOfLiveEnd);
        }
        _item.setLiveEnd(_tmpLiveEnd);
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        _item.setDownloadExpire(_tmpDownloadExpire);
        final String _tmpStreamExpire;
        if (_cursor.isNull(_cursorIndexOfStreamExpire)) {
          _tmpStreamExpire = null;
        } else {
          _tmpStreamExpire = _cursor.getString(_cursorIndexOfStreamExpire);
        }
        _item.setStreamExpire(_tmpStreamExpire);
        final String _tmpLicenseExpireDate;
        if (_cursor.isNull(_cursorIndexOfLicenseExpireDate)) {
          _tmpLicenseExpireDate = null;
        } else {
          _tmpLicenseExpireDate = _cursor.getString(_cursorIndexOfLicenseExpireDate);
        }
        _item.setLicenseExpireDate(_tmpLicenseExpireDate);
        final String _tmpLicenseExpireOnPurchase;
        if (_cursor.isNull(_cursorIndexOfLicenseExpireOnPurchase)) {
          _tmpLicenseExpireOnPurchase = null;
        } else {
          _tmpLicenseExpireOnPurchase = _cursor.getString(_cursorIndexOfLicenseExpireOnPurchase);
        }
        _item.setLicenseExpireOnPurchase(_tmpLicenseExpireOnPurchase);
        final String _tmpDlBegin;
        if (_cursor.isNull(_cursorIndexOfDlBegin)) {
          _tmpDlBegin = null;
        } else {
          _tmpDlBegin = _cursor.getString(_cursorIndexOfDlBegin);
        }
        _item.setDlBegin(_tmpDlBegin);
        final boolean _tmpIsMarking;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMarking);
        _tmpIsMarking = _tmp_4 != 0;
        // When the marked-only switch was on, the isMarking value read here is always true,
        // because the WHERE clause kept only isMarking = 1 rows.
        _item.setMarking(_tmpIsMarking);
        final String _tmpParentProductId;
        if (_cursor.isNull(_cursorIndexOfParentProductId)) {
          _tmpParentProductId = null;
        } else {
          _tmpParentProductId = _cursor.getString(_cursorIndexOfParentProductId);
        }
        _item.setParentProductId(_tmpParentProductId);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _item.setGrade(_tmpGrade);
        final boolean _tmpIsStreamPack;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsStreamPack);
        _tmpIsStreamPack = _tmp_5 != 0;
        _item.setStreamPack(_tmpIsStreamPack);
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        _item.setDeliveryBegin(_tmpDeliveryBegin);
        final boolean _tmpIsStageLiveContentFlag;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsStageLiveContentFlag);
        _tmpIsStageLiveContentFlag = _tmp_6 != 0;
        _item.setStageLiveContentFlag(_tmpIsStageLiveContentFlag);
        final String _tmpVmExpireDate;
        if (_cursor.isNull(_cursorIndexOfVmExpireDate)) {
          _tmpVmExpireDate = null;
        } else {
          _tmpVmExpireDate = _cursor.getString(_cursorIndexOfVmExpireDate);
        }
        _item.setVmExpireDate(_tmpVmExpireDate);
        final boolean _tmpIsVmUnlimitedDelivery;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfVmUnlimitedDelivery);
        _tmpIsVmUnlimitedDelivery = _tmp_7 != 0;
        _item.setVmUnlimitedDelivery(_tmpIsVmUnlimitedDelivery);
        final boolean _tmpIsHDDL;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsHDDL);
        _tmpIsHDDL = _tmp_8 != 0;
        _item.setHDDL(_tmpIsHDDL);
        final boolean _tmpIsHDST;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsHDST);
        _tmpIsHDST = _tmp_9 != 0;
        _item.setHDST(_tmpIsHDST);
        final boolean _tmpIsHQDL;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsHQDL);
        _tmpIsHQDL = _tmp_10 != 0;
        _item.setHQDL(_tmpIsHQDL);
        final boolean _tmpIsHQST;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsHQST);
        _tmpIsHQST = _tmp_11 != 0;
        _item.setHQST(_tmpIsHQST);
        final boolean _tmpIsVRHQ;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsVRHQ);
        _tmpIsVRHQ = _tmp_12 != 0;
        _item.setVRHQ(_tmpIsVRHQ);
        final boolean _tmpIs4k;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIs4k);
        _tmpIs4k = _tmp_13 != 0;
        _item.setIs4k(_tmpIs4k);
        final String _tmpWords;
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _tmpWords = null;
        } else {
          _tmpWords = _cursor.getString(_cursorIndexOfWords);
        }
        _item.setWords(_tmpWords);
        final String _tmpActors;
        if (_cursor.isNull(_cursorIndexOfActors)) {
          _tmpActors = null;
        } else {
          _tmpActors = _cursor.getString(_cursorIndexOfActors);
        }
        _item.setActors(_tmpActors);
        final boolean _tmpIsAdult;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_14 != 0;
        _item.setIsAdult(_tmpIsAdult);
        final boolean _tmpIsStreaming;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsStreaming);
        _tmpIsStreaming = _tmp_15 != 0;
        _item.setIsStreaming(_tmpIsStreaming);
        final boolean _tmpIsDownload;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp_16 != 0;
        _item.setIsDownload(_tmpIsDownload);
        final String _tmpExpireScreenView;
        if (_cursor.isNull(_cursorIndexOfExpireScreenView)) {
          _tmpExpireScreenView = null;
        } else {
          _tmpExpireScreenView = _cursor.getString(_cursorIndexOfExpireScreenView);
        }
        _item.setExpireScreenView(_tmpExpireScreenView);
        final boolean _tmpIsNoDisplay;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsNoDisplay);
        _tmpIsNoDisplay = _tmp_17 != 0;
        // isNoDisplay is always false in this method's results, because the query keeps only
        // isNoDisplay = 0 rows.
        _item.setNoDisplay(_tmpIsNoDisplay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The ascending counterpart of fetchAllByPageSortByDesc, with the same three switches, the same
   * visible-only filter and the same paging. It lists the oldest parsed purchaseDate first and
   * breaks ties by ascending myLibraryId.
   */
  @Override
  public List<PurchasedContent> fetchAllByPageSortByAsc(final int id, final int perPage,
      final boolean shouldHideAdultFlag, final boolean isMarking, final boolean isVRHidden) {
    // The ORDER BY includes the key as a tie-breaker, so rows with the same purchase date keep a
    // fixed relative order across calls. This keeps LIMIT/OFFSET pages from overlapping or
    // skipping among such rows while the data is unchanged.
    final String _sql = "SELECT * FROM PurchasedContent " + " WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END" + " AND CASE WHEN ? THEN contentType != 'vr' ELSE contentType NOT NULL END" + " AND CASE WHEN ? THEN isMarking = 1 ELSE isMarking IN (0,1) END " + " AND isNoDisplay = 0 ORDER BY DATETIME(purchaseDate) ASC, myLibraryId ASC " + " LIMIT ?  OFFSET ? * (? - 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    final int _tmp;
    _tmp = shouldHideAdultFlag ? 1 : 0;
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
    // For example, perPage 5 with id 2 gives LIMIT 5 OFFSET 5, the sixth to tenth rows in
    // ascending order.
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 5;
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 6;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMyLibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "myLibraryId");
      final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDate");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfReserveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFlag");
      final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "transType");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfPlayBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "playBegin");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfApproxReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "approxReleaseDate");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfLiveEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "liveEnd");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfStreamExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamExpire");
      final int _cursorIndexOfLicenseExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireDate");
      final int _cursorIndexOfLicenseExpireOnPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireOnPurchase");
      final int _cursorIndexOfDlBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "dlBegin");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final int _cursorIndexOfParentProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentProductId");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfIsStreamPack = CursorUtil.getColumnIndexOrThrow(_cursor, "isStreamPack");
      final int _cursorIndexOfDeliveryBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBegin");
      final int _cursorIndexOfIsStageLiveContentFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isStageLiveContentFlag");
      final int _cursorIndexOfVmExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vmExpireDate");
      final int _cursorIndexOfVmUnlimitedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "vmUnlimitedDelivery");
      final int _cursorIndexOfIsHDDL = CursorUtil.getColumnIndexOrThrow(_cursor, "isHDDL");
      final int _cursorIndexOfIsHDST = CursorUtil.getColumnIndexOrThrow(_cursor, "isHDST");
      final int _cursorIndexOfIsHQDL = CursorUtil.getColumnIndexOrThrow(_cursor, "isHQDL");
      final int _cursorIndexOfIsHQST = CursorUtil.getColumnIndexOrThrow(_cursor, "isHQST");
      final int _cursorIndexOfIsVRHQ = CursorUtil.getColumnIndexOrThrow(_cursor, "isVRHQ");
      final int _cursorIndexOfIs4k = CursorUtil.getColumnIndexOrThrow(_cursor, "is4k");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final int _cursorIndexOfActors = CursorUtil.getColumnIndexOrThrow(_cursor, "actors");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsStreaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isStreaming");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfExpireScreenView = CursorUtil.getColumnIndexOrThrow(_cursor, "expireScreenView");
      final int _cursorIndexOfIsNoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisplay");
      // Page 1 here holds the oldest rows that pass the filters. In the descending query those
      // same rows fall on the last page, or are split over the last two when the total is not a
      // multiple of perPage.
      final List<PurchasedContent> _result = new ArrayList<PurchasedContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedContent _item;
        final int _tmpMyLibraryId;
        _tmpMyLibraryId = _cursor.getInt(_cursorIndexOfMyLibraryId);
        _item = new PurchasedContent(_tmpMyLibraryId);
        final String _tmpPurchaseDate;
        if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
          _tmpPurchaseDate = null;
        } else {
          _tmpPurchaseDate = _cursor.getString(_cursorIndexOfPurchaseDate);
        }
        _item.setPurchaseDate(_tmpPurchaseDate);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        _item.setShopName(_tmpShopName);
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        _item.setExpire(_tmpExpire);
        final boolean _tmpReserveFlag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfReserveFlag);
        _tmpReserveFlag = _tmp_3 != 0;
        _item.setReserveFlag(_tmpReserveFlag);
        final String _tmpBegin;
        if (_cursor.isNull(_cursorIndexOfBegin)) {
          _tmpBegin = null;
        } else {
          _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
        }
        _item.setBegin(_tmpBegin);
        final String _tmpTransType;
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _tmpTransType = null;
        } else {
          _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        }
        _item.setTransType(_tmpTransType);
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        _item.setContentType(_tmpContentType);
        final String _tmpPlayBegin;
        if (_cursor.isNull(_cursorIndexOfPlayBegin)) {
          _tmpPlayBegin = null;
        } else {
          _tmpPlayBegin = _cursor.getString(_cursorIndexOfPlayBegin);
        }
        _item.setPlayBegin(_tmpPlayBegin);
        final String _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
        }
        _item.setEnd(_tmpEnd);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        _item.setContentId(_tmpContentId);
        final String _tmpPackageImageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _tmpPackageImageUrl = null;
        } else {
          _tmpPackageImageUrl = _cursor.getString(_cursorIndexOfPackageImageUrl);
        }
        _item.setPackageImageUrl(_tmpPackageImageUrl);
        final String _tmpApproxReleaseDate;
        if (_cursor.isNull(_cursorIndexOfApproxReleaseDate)) {
          _tmpApproxReleaseDate = null;
        } else {
          _tmpApproxReleaseDate = _cursor.getString(_cursorIndexOfApproxReleaseDate);
        }
        _item.setApproxReleaseDate(_tmpApproxReleaseDate);
        final String _tmpLiveBegin;
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _tmpLiveBegin = null;
        } else {
          _tmpLiveBegin = _cursor.getString(_cursorIndexOfLiveBegin);
        }
        _item.setLiveBegin(_tmpLiveBegin);
        final String _tmpLiveEnd;
        if (_cursor.isNull(_cursorIndexOfLiveEnd)) {
          _tmpLiveEnd = null;
        } else {
          _tmpLiveEnd = _cursor.getString(_cursorIndexOfLiveEnd);
        }
        _item.setLiveEnd(_tmpLiveEnd);
        final String _tmpDownloadExpire;
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _tmpDownloadExpire = null;
        } else {
          _tmpDownloadExpire = _cursor.getString(_cursorIndexOfDownloadExpire);
        }
        _item.setDownloadExpire(_tmpDownloadExpire);
        final String _tmpStreamExpire;
        if (_cursor.isNull(_cursorIndexOfStreamExpire)) {
          _tmpStreamExpire = null;
        } else {
          _tmpStreamExpire = _cursor.getString(_cursorIndexOfStreamExpire);
        }
        _item.setStreamExpire(_tmpStreamExpire);
        final String _tmpLicenseExpireDate;
        if (_cursor.isNull(_cursorIndexOfLicenseExpireDate)) {
          _tmpLicenseExpireDate = null;
        } else {
          _tmpLicenseExpireDate = _cursor.getString(_cursorIndexOfLicenseExpireDate);
        }
        _item.setLicenseExpireDate(_tmpLicenseExpireDate);
        final String _tmpLicenseExpireOnPurchase;
        if (_cursor.isNull(_cursorIndexOfLicenseExpireOnPurchase)) {
          _tmpLicenseExpireOnPurchase = null;
        } else {
          _tmpLicenseExpireOnPurchase = _cursor.getString(_cursorIndexOfLicenseExpireOnPurchase);
        }
        _item.setLicenseExpireOnPurchase(_tmpLicenseExpireOnPurchase);
        final String _tmpDlBegin;
        if (_cursor.isNull(_cursorIndexOfDlBegin)) {
          _tmpDlBegin = null;
        } else {
          _tmpDlBegin = _cursor.getString(_cursorIndexOfDlBegin);
        }
        _item.setDlBegin(_tmpDlBegin);
        final boolean _tmpIsMarking;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMarking);
        _tmpIsMarking = _tmp_4 != 0;
        _item.setMarking(_tmpIsMarking);
        final String _tmpParentProductId;
        if (_cursor.isNull(_cursorIndexOfParentProductId)) {
          _tmpParentProductId = null;
        } else {
          _tmpParentProductId = _cursor.getString(_cursorIndexOfParentProductId);
        }
        _item.setParentProductId(_tmpParentProductId);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _item.setGrade(_tmpGrade);
        final boolean _tmpIsStreamPack;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsStreamPack);
        _tmpIsStreamPack = _tmp_5 != 0;
        _item.setStreamPack(_tmpIsStreamPack);
        final String _tmpDeliveryBegin;
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _tmpDeliveryBegin = null;
        } else {
          _tmpDeliveryBegin = _cursor.getString(_cursorIndexOfDeliveryBegin);
        }
        _item.setDeliveryBegin(_tmpDeliveryBegin);
        final boolean _tmpIsStageLiveContentFlag;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsStageLiveContentFlag);
        _tmpIsStageLiveContentFlag = _tmp_6 != 0;
        _item.setStageLiveContentFlag(_tmpIsStageLiveContentFlag);
        final String _tmpVmExpireDate;
        if (_cursor.isNull(_cursorIndexOfVmExpireDate)) {
          _tmpVmExpireDate = null;
        } else {
          _tmpVmExpireDate = _cursor.getString(_cursorIndexOfVmExpireDate);
        }
        _item.setVmExpireDate(_tmpVmExpireDate);
        final boolean _tmpIsVmUnlimitedDelivery;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfVmUnlimitedDelivery);
        _tmpIsVmUnlimitedDelivery = _tmp_7 != 0;
        _item.setVmUnlimitedDelivery(_tmpIsVmUnlimitedDelivery);
        final boolean _tmpIsHDDL;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsHDDL);
        _tmpIsHDDL = _tmp_8 != 0;
        _item.setHDDL(_tmpIsHDDL);
        final boolean _tmpIsHDST;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsHDST);
        _tmpIsHDST = _tmp_9 != 0;
        _item.setHDST(_tmpIsHDST);
        final boolean _tmpIsHQDL;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsHQDL);
        _tmpIsHQDL = _tmp_10 != 0;
        _item.setHQDL(_tmpIsHQDL);
        final boolean _tmpIsHQST;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsHQST);
        _tmpIsHQST = _tmp_11 != 0;
        _item.setHQST(_tmpIsHQST);
        final boolean _tmpIsVRHQ;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsVRHQ);
        _tmpIsVRHQ = _tmp_12 != 0;
        _item.setVRHQ(_tmpIsVRHQ);
        final boolean _tmpIs4k;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIs4k);
        _tmpIs4k = _tmp_13 != 0;
        _item.setIs4k(_tmpIs4k);
        final String _tmpWords;
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _tmpWords = null;
        } else {
          _tmpWords = _cursor.getString(_cursorIndexOfWords);
        }
        _item.setWords(_tmpWords);
        final String _tmpActors;
        if (_cursor.isNull(_cursorIndexOfActors)) {
          _tmpActors = null;
        } else {
          _tmpActors = _cursor.getString(_cursorIndexOfActors);
        }
        _item.setActors(_tmpActors);
        final boolean _tmpIsAdult;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_14 != 0;
        _item.setIsAdult(_tmpIsAdult);
        final boolean _tmpIsStreaming;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsStreaming);
        _tmpIsStreaming = _tmp_15 != 0;
        _item.setIsStreaming(_tmpIsStreaming);
        final boolean _tmpIsDownload;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp_16 != 0;
        _item.setIsDownload(_tmpIsDownload);
        final String _tmpExpireScreenView;
        if (_cursor.isNull(_cursorIndexOfExpireScreenView)) {
          _tmpExpireScreenView = null;
        } else {
          _tmpExpireScreenView = _cursor.getString(_cursorIndexOfExpireScreenView);
        }
        _item.setExpireScreenView(_tmpExpireScreenView);
        final boolean _tmpIsNoDisplay;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsNoDisplay);
        _tmpIsNoDisplay = _tmp_17 != 0;
        _item.setNoDisplay(_tmpIsNoDisplay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a small FavoriteContent for every row with isMarking = 1, carrying just the key and
   * the flag, so the flag is always true in the results. Marked rows are included even when
   * isNoDisplay is 1 or the row is adult or 'vr'.
   */
  @Override
  public List<FavoriteContent> fetchAllByMarking() {
    // The SELECT list order matters: isMarking is column 0 and myLibraryId is column 1, and the
    // loop reads them by these fixed positions rather than by name. Swapping the list would swap
    // the values.
    final String _sql = "SELECT isMarking,myLibraryId FROM PurchasedContent WHERE isMarking = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only two columns are read per row, and the list is sized from the row count before the
      // loop.
      final List<FavoriteContent> _result = new ArrayList<FavoriteContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteContent _item;
        final int _tmpMyLibraryId;
        // Column 1 supplies the key passed to the FavoriteContent constructor.
        _tmpMyLibraryId = _cursor.getInt(1);
        _item = new FavoriteContent(_tmpMyLibraryId);
        final boolean _tmpIsMarking;
        final int _tmp;
        // Column 0 is the stored flag, converted like the other booleans: any non-zero value means
        // true.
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
   * Returns an empty list because every column here maps directly to a String, int or boolean, so
   * this DAO needs no type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
