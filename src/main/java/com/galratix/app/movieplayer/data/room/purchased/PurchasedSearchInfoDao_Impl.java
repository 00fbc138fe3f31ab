/*
 * Implements PurchasedSearchInfoDao on Room. insertAll writes a list of PurchasedSearchInfo rows
 * into purchased_search_info, and clear deletes every row. Each has a blocking form and a
 * suspending form that do the same work inside one transaction. The insertion adapter and the
 * shared delete statement are built once in the constructor and reused by all four methods.
 */
package com.galratix.app.movieplayer.data.room.purchased;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchasedSearchInfoDao_Impl implements PurchasedSearchInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PurchasedSearchInfo> __insertionAdapterOfPurchasedSearchInfo;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public PurchasedSearchInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchasedSearchInfo = new EntityInsertionAdapter<PurchasedSearchInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database assigns the key. OR ABORT makes
        // a key or constraint conflict throw, which skips setTransactionSuccessful and rolls the
        // whole list back.
        return "INSERT OR ABORT INTO `purchased_search_info` (`id`,`itemId`,`mylibraryId`,`searchType`,`name`,`ruby`,`initial`,`category`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchasedSearchInfo value) {
        // Indexes 1 to 8 follow the column order in the INSERT above, so reordering the columns
        // means renumbering every bind. Null strings go in as SQL NULL rather than empty text.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        stmt.bindLong(3, value.getMylibraryId());
        if (value.getSearchType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSearchType());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getRuby() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRuby());
        }
        if (value.getInitial() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInitial());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategory());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM purchased_search_info";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PurchasedSearchInfo> list) {
    // Room throws IllegalStateException if this blocking call runs on a coroutine context
    // inherited from a suspending transaction it is not part of.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchasedSearchInfo.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object suspendInsertAll(final List<PurchasedSearchInfo> list,
      Continuation<? super Unit> continuation) {
    // With inTransaction true, CoroutinesRoom runs the callable directly if a transaction is
    // already open, and otherwise on Room's transaction dispatcher. Completion is reported as Unit
    // through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPurchasedSearchInfo.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The compiled delete statement is shared. It is acquired before the transaction and released
    // in finally after endTransaction, so it returns for reuse even when the delete throws.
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

  @Override
  public Object suspendClear(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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

  // No type converters are needed, because every column binds directly as a long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
