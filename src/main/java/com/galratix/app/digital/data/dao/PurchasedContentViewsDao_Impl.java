/*
 * Stores and reads per-content view counts in the purchased_content_views table through Room. The
 * insertion adapter is built once in the constructor, and insert runs it inside a transaction.
 * fetchByIdAndPlayType binds its two keys into a pooled query and maps at most one row back into a
 * PurchasedContentViews. Both methods hand their work to CoroutinesRoom.execute together with the
 * caller's Continuation, and the boolean argument marks whether that work runs in a transaction.
 */
package com.galratix.app.digital.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galratix.app.digital.data.entity.PurchasedContentViews;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PurchasedContentViewsDao_Impl implements PurchasedContentViewsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PurchasedContentViews> __insertionAdapterOfPurchasedContentViews;

  public PurchasedContentViewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchasedContentViews = new EntityInsertionAdapter<PurchasedContentViews>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row with the same key instead of failing. nullif(?, 0)
        // turns an id of 0 into NULL so SQLite assigns a new key. For example, an entity with id 0
        // gets a fresh row, while one with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `purchased_content_views` (`id`,`contentId`,`playType`,`views`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchasedContentViews value) {
        // Positions 1 to 4 follow the column list of the query above. A null contentId or playType
        // is bound as SQL NULL, while id and views are always bound as numbers.
        stmt.bindLong(1, value.getId());
        if (value.getContentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContentId());
        }
        if (value.getPlayType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlayType());
        }
        stmt.bindLong(4, value.getViews());
      }
    };
  }

  @Override
  public Object insert(final PurchasedContentViews purchasedContentViews,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPurchasedContentViews.insert(purchasedContentViews);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object fetchByIdAndPlayType(final String id, final String playType,
      final Continuation<? super PurchasedContentViews> continuation) {
    final String _sql = "SELECT * FROM purchased_content_views WHERE contentId = ? AND playType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id or playType is bound as NULL. Because contentId = NULL is never true in SQL, such
    // a lookup matches no row and returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (playType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PurchasedContentViews>() {
      @Override
      public PurchasedContentViews call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfPlayType = CursorUtil.getColumnIndexOrThrow(_cursor, "playType");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final PurchasedContentViews _result;
          // Only the first matching row is read, so any other rows with the same contentId and
          // playType are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            final String _tmpPlayType;
            if (_cursor.isNull(_cursorIndexOfPlayType)) {
              _tmpPlayType = null;
            } else {
              _tmpPlayType = _cursor.getString(_cursorIndexOfPlayType);
            }
            final long _tmpViews;
            _tmpViews = _cursor.getLong(_cursorIndexOfViews);
            _result = new PurchasedContentViews(_tmpId,_tmpContentId,_tmpPlayType,_tmpViews);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Running this in finally releases the pooled RoomSQLiteQuery acquired above even when a
          // column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
