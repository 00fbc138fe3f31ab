/*
 * Reads rows of the PurchasedSearchViewItem table through a Room database handed in at
 * construction and turns each row into a PurchasedSearchViewItem. Four query methods share one
 * filter: three boolean flags, bound as 1 or 0, can narrow the rows to non-adult, non-VR or marked
 * ones. The last three methods also match a floor alias and a search type. Each method builds its
 * SQL, binds arguments in placeholder order and runs the query on the calling thread. It then maps
 * every cursor row by column name and finally closes the cursor and releases the pooled statement.
 * No state is kept between calls beyond the database handle.
 */
package com.galratix.app.movieplayer.data.room.purchased;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method here is a blocking read that returns a fully built list, not an observable or
 * lazily loaded result.
 */
public final class PurchasedSearchViewItemDao_Impl implements PurchasedSearchViewItemDao {
  /**
   * Database handle that every query runs against; it is set once in the constructor and never
   * replaced.
   */
  private final RoomDatabase __db;

  /**
   * Takes no other collaborators, so one instance can serve any number of calls against the same
   * database.
   */
  public PurchasedSearchViewItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns one row per distinct (floor, searchType) pair among the rows that pass the three flag
   * filters, with no floor or search-type argument. Because SELECT * is grouped, SQLite takes the
   * other columns from one row of each group, so the name, initial and flags in a returned item
   * describe just that row.
   */
  @Override
  public List<PurchasedSearchViewItem> fetchBySearchList(final boolean isAdultHidden, final boolean isVRHidden,
      final boolean isMarking) {
    // Each CASE turns a flag into a filter. With isAdultHidden true, the first placeholder is 1
    // and the test becomes isAdult = 0. With it false, the test is isAdult IN (0,1), which keeps
    // both values but still drops a row whose isAdult is NULL or any other number. isMarking works
    // the other way round and keeps only isMarking = 1 when set.
    final String _sql = "SELECT * FROM PurchasedSearchViewItem WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END AND CASE WHEN ? THEN isVr = 0 ELSE isVr IN (0,1) END AND CASE WHEN ? THEN isMarking = 1 ELSE isMarking IN (0,1) END GROUP BY floor, searchType";
    // Takes a pooled statement sized for exactly three placeholders; the count must match the
    // question marks, and the object goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Booleans are bound as 1 or 0 in the order their placeholders appear: adult, VR, then
    // marking. Swapping two bindings would apply the wrong filter without any error.
    int _argIndex = 1;
    final int _tmp = isAdultHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2 = isMarking ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    // Room's check that this blocking read is not issued from inside a suspending transaction; it
    // runs before the query, so a misuse fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory and without a cancellation signal, so
    // the rows below are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column, so a schema rename fails here rather than filling items with
      // wrong fields.
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "searchType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRuby = CursorUtil.getColumnIndexOrThrow(_cursor, "ruby");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      // Pre-sizes the list to the row count; a query that matches nothing returns an empty list,
      // never null.
      final List<PurchasedSearchViewItem> _result = new ArrayList<PurchasedSearchViewItem>(_cursor.getCount());
      // moveToNext starts from before the first row, so the loop visits each row exactly once and
      // stops when the cursor is exhausted.
      while(_cursor.moveToNext()) {
        final PurchasedSearchViewItem _item;
        final int _tmpItemId;
        // itemId and mylibraryId are read as plain ints with no NULL check, unlike the text
        // columns below.
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
        final String _tmpFloor;
        // Text columns come back as null when the stored value is NULL, so any String field of the
        // built item may be null.
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        }
        final String _tmpSearchType;
        if (_cursor.isNull(_cursorIndexOfSearchType)) {
          _tmpSearchType = null;
        } else {
          _tmpSearchType = _cursor.getString(_cursorIndexOfSearchType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpRuby;
        if (_cursor.isNull(_cursorIndexOfRuby)) {
          _tmpRuby = null;
        } else {
          _tmpRuby = _cursor.getString(_cursorIndexOfRuby);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpInitial;
        if (_cursor.isNull(_cursorIndexOfInitial)) {
          _tmpInitial = null;
        } else {
          _tmpInitial = _cursor.getString(_cursorIndexOfInitial);
        }
        final boolean _tmpIsAdult;
        final int _tmp_3;
        // Flag columns are stored as integers; any nonzero value, not only 1, reads back as true.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_3 != 0;
        final boolean _tmpIsVr;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsVr);
        _tmpIsVr = _tmp_4 != 0;
        final boolean _tmpIsMarking;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsMarking);
        _tmpIsMarking = _tmp_5 != 0;
        // Constructor arguments follow the order of the index lookups above. Adding or reordering
        // a column means changing this call and those lookups together.
        _item = new PurchasedSearchViewItem(_tmpItemId,_tmpMylibraryId,_tmpFloor,_tmpSearchType,_tmpName,_tmpRuby,_tmpCategory,_tmpInitial,_tmpIsAdult,_tmpIsVr,_tmpIsMarking);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even if mapping throws, so a failed
      // read neither leaks the cursor nor keeps the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Adds a floor and search-type match to the flag filters and groups by initial, so the list
   * holds one row per distinct initial within that floor and search type. As in fetchBySearchList,
   * the other columns come from one row of each group.
   */
  @Override
  public List<PurchasedSearchViewItem> fetchByJaOrderSearchList(final String floorAlias,
      final String searchType, final boolean isAdultHidden, final boolean isVRHidden, final boolean isMarking) {
    // The floor alias is compared twice. If it equals 'akb48', the floor must be one of the six
    // listed values; otherwise the floor must equal the alias itself. A null alias makes both
    // comparisons NULL, so no row passes and the list is empty, and a null searchType empties it
    // the same way.
    final String _sql = "SELECT * FROM PurchasedSearchViewItem WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END AND CASE WHEN ? THEN isVr = 0 ELSE isVr IN (0,1) END AND CASE WHEN ? THEN isMarking = 1 ELSE isMarking IN (0,1) END AND CASE WHEN ? = 'akb48' THEN floor IN ('gakb48', 'gske48', 'gnmb48', 'ghkt48', 'gngt48', 'gstu48') ELSE floor = ? END AND searchType = ? GROUP BY initial";
    // Six placeholders: the three flags, the floor alias twice, and the search type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    final int _tmp = isAdultHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2 = isMarking ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    // The alias fills slot 4 for the 'akb48' test and slot 5 for the plain floor match. Both must
    // hold the same value because the SQL uses it once in each CASE branch.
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
    // Slot 6 is the search type, matched by plain equality with no wildcard.
    _argIndex = 6;
    if (searchType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "searchType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRuby = CursorUtil.getColumnIndexOrThrow(_cursor, "ruby");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      // Grouping means the row count here is at most the number of distinct initials that survive
      // the filters.
      final List<PurchasedSearchViewItem> _result = new ArrayList<PurchasedSearchViewItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedSearchViewItem _item;
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
        final String _tmpFloor;
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        }
        final String _tmpSearchType;
        if (_cursor.isNull(_cursorIndexOfSearchType)) {
          _tmpSearchType = null;
        } else {
          _tmpSearchType = _cursor.getString(_cursorIndexOfSearchType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpRuby;
        if (_cursor.isNull(_cursorIndexOfRuby)) {
          _tmpRuby = null;
        } else {
          _tmpRuby = _cursor.getString(_cursorIndexOfRuby);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpInitial;
        if (_cursor.isNull(_cursorIndexOfInitial)) {
          _tmpInitial = null;
        } else {
          _tmpInitial = _cursor.getString(_cursorIndexOfInitial);
        }
        final boolean _tmpIsAdult;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_3 != 0;
        final boolean _tmpIsVr;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsVr);
        _tmpIsVr = _tmp_4 != 0;
        final boolean _tmpIsMarking;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsMarking);
        _tmpIsMarking = _tmp_5 != 0;
        _item = new PurchasedSearchViewItem(_tmpItemId,_tmpMylibraryId,_tmpFloor,_tmpSearchType,_tmpName,_tmpRuby,_tmpCategory,_tmpInitial,_tmpIsAdult,_tmpIsVr,_tmpIsMarking);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same WHERE clause as fetchByJaOrderSearchList but has no GROUP BY. Every matching row
   * is returned, including several rows that share an initial or a name.
   */
  @Override
  public List<PurchasedSearchViewItem> fetchByOtherSearchList(final String floorAlias,
      final String searchType, final boolean isAdultHidden, final boolean isVRHidden, final boolean isMarking) {
    // Differs from the previous query only by dropping the grouping; the binding order and the
    // null rules for alias and search type are the same.
    final String _sql = "SELECT * FROM PurchasedSearchViewItem WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0,1) END AND CASE WHEN ? THEN isVr = 0 ELSE isVr IN (0,1) END AND CASE WHEN ? THEN isMarking = 1 ELSE isMarking IN (0,1) END AND CASE WHEN ? = 'akb48' THEN floor IN ('gakb48', 'gske48', 'gnmb48', 'ghkt48', 'gngt48', 'gstu48') ELSE floor = ? END AND searchType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    final int _tmp = isAdultHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2 = isMarking ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    // Slots 4 and 5 again carry the same alias, one for the 'akb48' test and one for the direct
    // floor match.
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
    __db.assertNotSuspendingTransaction();
    // The result is in whatever order SQLite returns it, since the statement has no ORDER BY.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "searchType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRuby = CursorUtil.getColumnIndexOrThrow(_cursor, "ruby");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      final List<PurchasedSearchViewItem> _result = new ArrayList<PurchasedSearchViewItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedSearchViewItem _item;
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
        final String _tmpFloor;
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        }
        final String _tmpSearchType;
        if (_cursor.isNull(_cursorIndexOfSearchType)) {
          _tmpSearchType = null;
        } else {
          _tmpSearchType = _cursor.getString(_cursorIndexOfSearchType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpRuby;
        if (_cursor.isNull(_cursorIndexOfRuby)) {
          _tmpRuby = null;
        } else {
          _tmpRuby = _cursor.getString(_cursorIndexOfRuby);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpInitial;
        if (_cursor.isNull(_cursorIndexOfInitial)) {
          _tmpInitial = null;
        } else {
          _tmpInitial = _cursor.getString(_cursorIndexOfInitial);
        }
        final boolean _tmpIsAdult;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_3 != 0;
        final boolean _tmpIsVr;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsVr);
        _tmpIsVr = _tmp_4 != 0;
        final boolean _tmpIsMarking;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsMarking);
        _tmpIsMarking = _tmp_5 != 0;
        _item = new PurchasedSearchViewItem(_tmpItemId,_tmpMylibraryId,_tmpFloor,_tmpSearchType,_tmpName,_tmpRuby,_tmpCategory,_tmpInitial,_tmpIsAdult,_tmpIsVr,_tmpIsMarking);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row that passes the flag, floor and search-type filters and whose initial is in
   * the given list, without grouping.
   */
  @Override
  public List<PurchasedSearchViewItem> fetchSearchListByJaOrder(final String floorAlias,
      final String searchType, final List<String> initials, final boolean isAdultHidden, final boolean isVRHidden,
      final boolean isMarking) {
    // The SQL is assembled at call time because the IN list needs one placeholder per requested
    // initial.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PurchasedSearchViewItem WHERE CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" THEN isAdult = 0 ELSE isAdult IN (0,1) END AND CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" THEN isVr = 0 ELSE isVr IN (0,1) END AND CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" THEN isMarking = 1 ELSE isMarking IN (0,1) END AND CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'akb48' THEN floor IN ('gakb48', 'gske48', 'gnmb48', 'ghkt48', 'gngt48', 'gstu48') ELSE floor = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" END AND searchType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND initial IN (");
    final int _inputSize = initials.size();
    // appendPlaceholders writes one comma-separated question mark per initial, so the statement
    // text changes with the list size. The initials list itself must be non-null, or size() throws
    // before any query runs.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // Worked count: with three initials there are 6 fixed placeholders plus 3, so the statement is
    // acquired for 9 arguments and the initials take slots 7, 8 and 9.
    final int _argCount = 6 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    final int _tmp = isAdultHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = isVRHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2 = isMarking ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    // The fixed slots are bound exactly as in fetchByJaOrderSearchList, so the same null alias and
    // null search-type outcomes apply.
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
    // Initials bind from slot 7 onward in list order. A null entry binds NULL, which IN never
    // matches, and a repeated initial matches the same rows without duplicating them.
    _argIndex = 7;
    for (String _item : initials) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // The index advances once per initial, so after the loop it has passed the last placeholder
      // the statement was acquired for.
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfMylibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mylibraryId");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "searchType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRuby = CursorUtil.getColumnIndexOrThrow(_cursor, "ruby");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isVr");
      final int _cursorIndexOfIsMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarking");
      // Rows keep the database's order rather than the order of the initials list.
      final List<PurchasedSearchViewItem> _result = new ArrayList<PurchasedSearchViewItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedSearchViewItem _item_1;
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final int _tmpMylibraryId;
        _tmpMylibraryId = _cursor.getInt(_cursorIndexOfMylibraryId);
        final String _tmpFloor;
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        }
        final String _tmpSearchType;
        if (_cursor.isNull(_cursorIndexOfSearchType)) {
          _tmpSearchType = null;
        } else {
          _tmpSearchType = _cursor.getString(_cursorIndexOfSearchType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpRuby;
        if (_cursor.isNull(_cursorIndexOfRuby)) {
          _tmpRuby = null;
        } else {
          _tmpRuby = _cursor.getString(_cursorIndexOfRuby);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpInitial;
        if (_cursor.isNull(_cursorIndexOfInitial)) {
          _tmpInitial = null;
        } else {
          _tmpInitial = _cursor.getString(_cursorIndexOfInitial);
        }
        final boolean _tmpIsAdult;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_3 != 0;
        final boolean _tmpIsVr;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsVr);
        _tmpIsVr = _tmp_4 != 0;
        final boolean _tmpIsMarking;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsMarking);
        _tmpIsMarking = _tmp_5 != 0;
        // Each row gets its own new item, independent of the initial strings bound above.
        _item_1 = new PurchasedSearchViewItem(_tmpItemId,_tmpMylibraryId,_tmpFloor,_tmpSearchType,_tmpName,_tmpRuby,_tmpCategory,_tmpInitial,_tmpIsAdult,_tmpIsVr,_tmpIsMarking);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps straight to an int, String or boolean, so this
   * DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
