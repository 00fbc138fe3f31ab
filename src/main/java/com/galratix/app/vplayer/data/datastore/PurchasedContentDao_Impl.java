/*
 * Keeps purchased-content records in the PurchasedContent table through Room: write calls turn
 * each entity object into bound SQL parameters, and read calls turn cursor rows back into objects.
 * The constructor prepares four entity statement adapters and one shared delete statement, and
 * later calls reuse them. Each write method wraps a single adapter call in a database transaction,
 * so an exception thrown partway rolls the whole call back. Read methods acquire a pooled query,
 * bind their arguments, open a cursor, map every column by name, and close the cursor and release
 * the query in a finally block. Flags are stored as 0/1 integers and the other non-id fields as
 * nullable text.
 */
package com.galratix.app.vplayer.data.datastore;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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

/**
 * Every instance method runs its SQL synchronously on the calling thread, which waits for the disk
 * work to finish. The column list written by the three binders and the column names read by the
 * four full-row fetch methods must stay in step. Adding or renaming a field means changing both
 * INSERT strings, the UPDATE string, all three bind methods and every cursor mapping below.
 */
public final class PurchasedContentDao_Impl implements PurchasedContentDao {
  /**
   * Every method goes through this database for transactions, query execution and the
   * suspending-transaction check. All four adapters and the shared clear statement are built
   * against this same instance, so they take part in whatever transaction it has open.
   */
  private final RoomDatabase __db;

  /**
   * Adapter whose statement uses INSERT OR REPLACE. Only insertAll uses it, so a bulk load
   * overwrites a conflicting stored row instead of failing on it.
   */
  private final EntityInsertionAdapter<PurchasedContent> __insertionAdapterOfPurchasedContent;

  /**
   * Maps columns exactly as the adapter above but uses INSERT OR ABORT. Only the single-item
   * insert uses it, so a conflict there raises an exception instead of silently replacing the
   * stored row.
   */
  private final EntityInsertionAdapter<PurchasedContent> __insertionAdapterOfPurchasedContent_1;

  /**
   * Adapter that deletes by myLibraryId alone. Every other field of the object passed in is
   * ignored, so a stale or partly filled object still removes the row with the matching id.
   */
  private final EntityDeletionOrUpdateAdapter<PurchasedContent> __deletionAdapterOfPurchasedContent;

  /**
   * Adapter that rewrites every column of the row whose myLibraryId equals the object's own id.
   */
  private final EntityDeletionOrUpdateAdapter<PurchasedContent> __updateAdapterOfPurchasedContent;

  /**
   * Reusable statement that deletes every row, used by clear(). SharedSQLiteStatement hands out
   * its cached compiled statement when it is free, and compiles a fresh one when another caller
   * still holds the cached one.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Only creates the adapters and supplies their SQL and binding code. No statement is executed
   * here, so building the DAO leaves the table untouched.
   */
  public PurchasedContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchasedContent = new EntityInsertionAdapter<PurchasedContent>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any stored row that would break a uniqueness constraint,
        // such as a duplicate key, and then insert this row. A repeated row therefore ends with
        // the newer values instead of an error. The 40 placeholders match the column list position
        // by position, and bind fills them by index, so reordering either side shifts values into
        // the wrong columns.
        return "INSERT OR REPLACE INTO `PurchasedContent` (`myLibraryId`,`purchasedDate`,`productId`,`shopName`,`expire`,`reserveFlag`,`begin`,`transType`,`contentType`,`playBegin`,`end`,`title`,`contentId`,`isAdult`,`packageImageUrl`,`stBegin`,`approxReleaseDate`,`liveBegin`,`liveEnd`,`downloadExpire`,`streamExpire`,`licenseExpireDate`,`licenseExpireOnPurchase`,`dlBegin`,`marking`,`parentProductId`,`grade`,`isStreamPack`,`deliveryBegin`,`isStageLiveContentFlag`,`vmExpireDate`,`vmUnlimitedDelivery`,`isHDDL`,`isHDST`,`isHQDL`,`isHQST`,`words`,`actors`,`is8K`,`is4K`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchasedContent value) {
        // The id goes into parameter 1 with no null check, unlike the text fields below. bindLong
        // widens the int to a 64-bit SQLite integer without changing its value.
        stmt.bindLong(1, value.getMyLibraryId());
        // SupportSQLiteStatement.bindString does not accept a null argument, so each text getter
        // is tested first and a null is written as SQL NULL through bindNull. The fetch methods
        // reverse this with isNull, so a null field comes back as null and not as an empty string.
        if (value.getPurchasedDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPurchasedDate());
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
        // SQLite has no boolean storage class, so each flag is stored as 1 for true and 0 for
        // false. The readers below treat any non-zero integer as true, and the list queries' adult
        // filter compares this kind of column with 0.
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
        // isAdult goes into column 14. When the list queries are called with isComOnly true they
        // keep only rows where this column is 0, so a row stored with true here is left out of
        // those results.
        final int _tmp_1;
        _tmp_1 = value.isAdult() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.getPackageImageUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPackageImageUrl());
        }
        if (value.getStBegin() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStBegin());
        }
        if (value.getApproxReleaseDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getApproxReleaseDate());
        }
        if (value.getLiveBegin() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLiveBegin());
        }
        if (value.getLiveEnd() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLiveEnd());
        }
        if (value.getDownloadExpire() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDownloadExpire());
        }
        if (value.getStreamExpire() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStreamExpire());
        }
        if (value.getLicenseExpireDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLicenseExpireDate());
        }
        if (value.getLicenseExpireOnPurchase() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLicenseExpireOnPurchase());
        }
        if (value.getDlBegin() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDlBegin());
        }
        // marking is stored as text, not as a 0/1 flag. When the page queries filter on marking
        // they compare it with the text '1', so a marked row must hold exactly that string to
        // pass.
        if (value.getMarking() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMarking());
        }
        if (value.getParentProductId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getParentProductId());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getGrade());
        }
        final int _tmp_2;
        _tmp_2 = value.isStreamPack() ? 1 : 0;
        stmt.bindLong(28, _tmp_2);
        if (value.getDeliveryBegin() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDeliveryBegin());
        }
        final int _tmp_3;
        _tmp_3 = value.isStageLiveContentFlag() ? 1 : 0;
        stmt.bindLong(30, _tmp_3);
        if (value.getVmExpireDate() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getVmExpireDate());
        }
        final int _tmp_4;
        _tmp_4 = value.isVmUnlimitedDelivery() ? 1 : 0;
        stmt.bindLong(32, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isHDDL() ? 1 : 0;
        stmt.bindLong(33, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isHDST() ? 1 : 0;
        stmt.bindLong(34, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isHQDL() ? 1 : 0;
        stmt.bindLong(35, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isHQST() ? 1 : 0;
        stmt.bindLong(36, _tmp_8);
        // words is the column the two search queries match with a substring LIKE. A row stored
        // with null here can never match any search word, including an empty one.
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
        final int _tmp_9;
        _tmp_9 = value.is8K() ? 1 : 0;
        stmt.bindLong(39, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.is4K() ? 1 : 0;
        // Index 40 is the last placeholder. Together the bind calls must cover indices 1 through
        // 40 exactly, in the order of the column list in createQuery.
        stmt.bindLong(40, _tmp_10);
      }
    };
    this.__insertionAdapterOfPurchasedContent_1 = new EntityInsertionAdapter<PurchasedContent>(__db) {
      @Override
      public String createQuery() {
        // ABORT is SQLite's default conflict policy: a constraint violation throws and undoes this
        // statement, and insert() then ends its transaction without committing. Apart from this
        // keyword, the SQL and the binding below match the REPLACE adapter column for column.
        return "INSERT OR ABORT INTO `PurchasedContent` (`myLibraryId`,`purchasedDate`,`productId`,`shopName`,`expire`,`reserveFlag`,`begin`,`transType`,`contentType`,`playBegin`,`end`,`title`,`contentId`,`isAdult`,`packageImageUrl`,`stBegin`,`approxReleaseDate`,`liveBegin`,`liveEnd`,`downloadExpire`,`streamExpire`,`licenseExpireDate`,`licenseExpireOnPurchase`,`dlBegin`,`marking`,`parentProductId`,`grade`,`isStreamPack`,`deliveryBegin`,`isStageLiveContentFlag`,`vmExpireDate`,`vmUnlimitedDelivery`,`isHDDL`,`isHDST`,`isHQDL`,`isHQST`,`words`,`actors`,`is8K`,`is4K`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchasedContent value) {
        // The binding order repeats the REPLACE adapter exactly. A column change must be made in
        // both insert binders and in the update binder, or one write path would store values under
        // the wrong column names.
        stmt.bindLong(1, value.getMyLibraryId());
        if (value.getPurchasedDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPurchasedDate());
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
        final int _tmp_1;
        _tmp_1 = value.isAdult() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.getPackageImageUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPackageImageUrl());
        }
        if (value.getStBegin() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStBegin());
        }
        if (value.getApproxReleaseDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getApproxReleaseDate());
        }
        if (value.getLiveBegin() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLiveBegin());
        }
        if (value.getLiveEnd() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLiveEnd());
        }
        if (value.getDownloadExpire() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDownloadExpire());
        }
        if (value.getStreamExpire() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStreamExpire());
        }
        if (value.getLicenseExpireDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLicenseExpireDate());
        }
        if (value.getLicenseExpireOnPurchase() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLicenseExpireOnPurchase());
        }
        if (value.getDlBegin() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDlBegin());
        }
        if (value.getMarking() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMarking());
        }
        if (value.getParentProductId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getParentProductId());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getGrade());
        }
        final int _tmp_2;
        _tmp_2 = value.isStreamPack() ? 1 : 0;
        stmt.bindLong(28, _tmp_2);
        if (value.getDeliveryBegin() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDeliveryBegin());
        }
        final int _tmp_3;
        _tmp_3 = value.isStageLiveContentFlag() ? 1 : 0;
        stmt.bindLong(30, _tmp_3);
        if (value.getVmExpireDate() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getVmExpireDate());
        }
        final int _tmp_4;
        _tmp_4 = value.isVmUnlimitedDelivery() ? 1 : 0;
        stmt.bindLong(32, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isHDDL() ? 1 : 0;
        stmt.bindLong(33, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isHDST() ? 1 : 0;
        stmt.bindLong(34, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isHQDL() ? 1 : 0;
        stmt.bindLong(35, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isHQST() ? 1 : 0;
        stmt.bindLong(36, _tmp_8);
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
        final int _tmp_9;
        _tmp_9 = value.is8K() ? 1 : 0;
        stmt.bindLong(39, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.is4K() ? 1 : 0;
        stmt.bindLong(40, _tmp_10);
      }
    };
    this.__deletionAdapterOfPurchasedContent = new EntityDeletionOrUpdateAdapter<PurchasedContent>(__db) {
      @Override
      public String createQuery() {
        // The id column alone identifies the row to delete. An id that is not in the table matches
        // nothing, and the statement reports zero rows changed without raising an error.
        return "DELETE FROM `PurchasedContent` WHERE `myLibraryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchasedContent value) {
        // This is the only value bound, because the delete statement has a single placeholder.
        stmt.bindLong(1, value.getMyLibraryId());
      }
    };
    this.__updateAdapterOfPurchasedContent = new EntityDeletionOrUpdateAdapter<PurchasedContent>(__db) {
      @Override
      public String createQuery() {
        // The statement has 41 placeholders. The first 40 set every column, including myLibraryId
        // itself, and the 41st, in the WHERE clause, picks the row. Both come from the same
        // getter, so the id is rewritten with its own value and an update never moves a row to
        // another id. OR ABORT makes a constraint violation throw instead of skipping the row.
        return "UPDATE OR ABORT `PurchasedContent` SET `myLibraryId` = ?,`purchasedDate` = ?,`productId` = ?,`shopName` = ?,`expire` = ?,`reserveFlag` = ?,`begin` = ?,`transType` = ?,`contentType` = ?,`playBegin` = ?,`end` = ?,`title` = ?,`contentId` = ?,`isAdult` = ?,`packageImageUrl` = ?,`stBegin` = ?,`approxReleaseDate` = ?,`liveBegin` = ?,`liveEnd` = ?,`downloadExpire` = ?,`streamExpire` = ?,`licenseExpireDate` = ?,`licenseExpireOnPurchase` = ?,`dlBegin` = ?,`marking` = ?,`parentProductId` = ?,`grade` = ?,`isStreamPack` = ?,`deliveryBegin` = ?,`isStageLiveContentFlag` = ?,`vmExpireDate` = ?,`vmUnlimitedDelivery` = ?,`isHDDL` = ?,`isHDST` = ?,`isHQDL` = ?,`isHQST` = ?,`words` = ?,`actors` = ?,`is8K` = ?,`is4K` = ? WHERE `myLibraryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchasedContent value) {
        // Parameters 1 through 40 follow the insert binding order, which keeps the SET list
        // aligned with the INSERT column list.
        stmt.bindLong(1, value.getMyLibraryId());
        if (value.getPurchasedDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPurchasedDate());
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
        final int _tmp_1;
        _tmp_1 = value.isAdult() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.getPackageImageUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPackageImageUrl());
        }
        if (value.getStBegin() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStBegin());
        }
        if (value.getApproxReleaseDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getApproxReleaseDate());
        }
        if (value.getLiveBegin() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLiveBegin());
        }
        if (value.getLiveEnd() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLiveEnd());
        }
        if (value.getDownloadExpire() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDownloadExpire());
        }
        if (value.getStreamExpire() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStreamExpire());
        }
        if (value.getLicenseExpireDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLicenseExpireDate());
        }
        if (value.getLicenseExpireOnPurchase() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLicenseExpireOnPurchase());
        }
        if (value.getDlBegin() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDlBegin());
        }
        if (value.getMarking() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMarking());
        }
        if (value.getParentProductId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getParentProductId());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getGrade());
        }
        final int _tmp_2;
        _tmp_2 = value.isStreamPack() ? 1 : 0;
        stmt.bindLong(28, _tmp_2);
        if (value.getDeliveryBegin() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDeliveryBegin());
        }
        final int _tmp_3;
        _tmp_3 = value.isStageLiveContentFlag() ? 1 : 0;
        stmt.bindLong(30, _tmp_3);
        if (value.getVmExpireDate() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getVmExpireDate());
        }
        final int _tmp_4;
        _tmp_4 = value.isVmUnlimitedDelivery() ? 1 : 0;
        stmt.bindLong(32, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isHDDL() ? 1 : 0;
        stmt.bindLong(33, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isHDST() ? 1 : 0;
        stmt.bindLong(34, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isHQDL() ? 1 : 0;
        stmt.bindLong(35, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isHQST() ? 1 : 0;
        stmt.bindLong(36, _tmp_8);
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
        final int _tmp_9;
        _tmp_9 = value.is8K() ? 1 : 0;
        stmt.bindLong(39, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.is4K() ? 1 : 0;
        stmt.bindLong(40, _tmp_10);
        // Parameter 41 feeds the WHERE clause and repeats the value bound at index 1. An object
        // whose id was never stored therefore updates zero rows and raises no error.
        stmt.bindLong(41, value.getMyLibraryId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so every row in the table is removed. It has no
        // parameters, so it can be reused without rebinding.
        final String _query = "DELETE FROM PurchasedContent";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction. If any element throws, endTransaction rolls back the
   * rows already written in this call. An empty list commits an empty transaction. If the list
   * holds duplicate ids, the last occurrence is what remains stored, because each later insert
   * replaces the earlier row under the REPLACE policy.
   */
  @Override
  public void insertAll(List<PurchasedContent> contents) {
    // Room throws here when the calling thread is inside a suspending Room transaction. The check
    // comes before beginTransaction, so that failure never leaves a transaction open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert(Iterable) acquires the compiled statement once, binds and executes it for each
      // element in iteration order, and then releases it. A large list therefore reuses one
      // statement instead of compiling one per row.
      __insertionAdapterOfPurchasedContent.insert(contents);
      // The transaction is marked for commit only after every insert has returned. Without this
      // line, endTransaction would roll back all the writes even though none failed.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction always ends: it commits if marked
      // successful and rolls back otherwise. When the caller already holds an outer transaction,
      // the actual commit waits for that outer one.
      __db.endTransaction();
    }
  }

  /**
   * Writes one entity through the ABORT adapter. An entity that conflicts with a stored row raises
   * an exception and leaves the table unchanged, instead of replacing the row as insertAll would.
   */
  @Override
  public void insert(PurchasedContent content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict throws out of this call before setTransactionSuccessful runs. The finally block
      // then ends the transaction without committing, and the exception reaches the caller.
      __insertionAdapterOfPurchasedContent_1.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose myLibraryId equals the content's id, inside its own transaction. The
   * number of deleted rows is not returned, so a caller cannot tell from this method whether
   * anything was removed.
   */
  @Override
  public void delete(PurchasedContent content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the id, executes the delete and returns the affected row count, which is
      // dropped here.
      __deletionAdapterOfPurchasedContent.handle(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every listed entity by id inside one transaction. Ids that are not in the table are
   * skipped silently, and a failure partway rolls back the earlier deletions from the same list.
   */
  @Override
  public void deleteAll(List<PurchasedContent> contents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple executes the delete once per element and adds up the counts. A duplicate
      // element only finds nothing to delete the second time.
      __deletionAdapterOfPurchasedContent.handleMultiple(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites all columns of the stored row with the content's fields. Null text fields write
   * NULL over the stored values, so a partly filled object erases data instead of leaving it in
   * place. When no row has that id, nothing changes and nothing is thrown.
   */
  @Override
  public void update(PurchasedContent content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows that handle returns is discarded, so a miss cannot be
      // distinguished from a hit here.
      __updateAdapterOfPurchasedContent.handle(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table. The shared statement is acquired before the transaction starts and given
   * back in the finally block after it ends, so the compiled statement is returned even when the
   * delete throws.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // acquire returns either the cached statement or a newly compiled one. Whichever comes back
    // must go through release below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; the value is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Giving the statement back lets the next clear() reuse the cached compiled statement
      // instead of compiling another one.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Looks up a row by id and returns it as a new PurchasedContent, or null when no row matches.
   * The id goes in as a bound parameter, so the SQL text stays the same for every call. If several
   * rows matched, only the first would be read.
   */
  @Override
  public PurchasedContent fetchById(int myLibraryId) {
    final String _sql = "SELECT * FROM PurchasedContent WHERE myLibraryId = ?";
    // Borrows a pooled query object sized for one argument. It must not be used after release,
    // which happens only once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument indices start at 1, matching the position of the single ? in the SQL.
    _statement.bindLong(_argIndex, myLibraryId);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and null passes no cancellation signal. The
    // returned cursor is read directly and closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once per query rather than assumed from the
      // table's column order. getColumnIndexOrThrow throws if an expected column is absent, so a
      // schema mismatch shows up at the first read instead of as misplaced values.
      final int _cursorIndexOfMyLibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "myLibraryId");
      final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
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
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfStBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "stBegin");
      final int _cursorIndexOfApproxReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "approxReleaseDate");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfLiveEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "liveEnd");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfStreamExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamExpire");
      final int _cursorIndexOfLicenseExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireDate");
      final int _cursorIndexOfLicenseExpireOnPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireOnPurchase");
      final int _cursorIndexOfDlBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "dlBegin");
      final int _cursorIndexOfMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "marking");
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
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final int _cursorIndexOfActors = CursorUtil.getColumnIndexOrThrow(_cursor, "actors");
      final int _cursorIndexOfIs8K = CursorUtil.getColumnIndexOrThrow(_cursor, "is8K");
      final int _cursorIndexOfIs4K = CursorUtil.getColumnIndexOrThrow(_cursor, "is4K");
      // A single reference is assigned on both branches below, so the method has exactly one
      // return point covered by the finally block.
      final PurchasedContent _result;
      // moveToFirst returns false for an empty result, and that is the only path to a null return.
      if (_cursor.moveToFirst()) {
        // The id is passed through the constructor and every other field is filled by a setter
        // afterwards.
        _result = new PurchasedContent(_cursor.getInt(_cursorIndexOfMyLibraryId));
        // An SQL NULL is passed on as a Java null through an explicit branch, so getString is
        // never called on a NULL column.
        if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
          _result.setPurchasedDate(null);
        } else {
          _result.setPurchasedDate(_cursor.getString(_cursorIndexOfPurchasedDate));
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.setProductId(null);
        } else {
          _result.setProductId(_cursor.getString(_cursorIndexOfProductId));
        }
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _result.setShopName(null);
        } else {
          _result.setShopName(_cursor.getString(_cursorIndexOfShopName));
        }
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _result.setExpire(null);
        } else {
          _result.setExpire(_cursor.getString(_cursorIndexOfExpire));
        }
        final boolean _tmpReserveFlag;
        // Any non-zero stored integer reads as true and only 0 reads as false, so values outside 0
        // and 1 still map onto the boolean.
        _tmpReserveFlag = _cursor.getInt(_cursorIndexOfReserveFlag) != 0;
        _result.setReserveFlag(_tmpReserveFlag);
        if (_cursor.isNull(_cursorIndexOfBegin)) {
          _result.setBegin(null);
        } else {
          _result.setBegin(_cursor.getString(_cursorIndexOfBegin));
        }
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _result.setTransType(null);
        } else {
          _result.setTransType(_cursor.getString(_cursorIndexOfTransType));
        }
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _result.setContentType(null);
        } else {
          _result.setContentType(_cursor.getString(_cursorIndexOfContentType));
        }
        if (_cursor.isNull(_cursorIndexOfPlayBegin)) {
          _result.setPlayBegin(null);
        } else {
          _result.setPlayBegin(_cursor.getString(_cursorIndexOfPlayBegin));
        }
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _result.setEnd(null);
        } else {
          _result.setEnd(_cursor.getString(_cursorIndexOfEnd));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.setTitle(null);
        } else {
          _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _result.setContentId(null);
        } else {
          _result.setContentId(_cursor.getString(_cursorIndexOfContentId));
        }
        final boolean _tmpIsAdult;
        _tmpIsAdult = _cursor.getInt(_cursorIndexOfIsAdult) != 0;
        _result.setAdult(_tmpIsAdult);
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _result.setPackageImageUrl(null);
        } else {
          _result.setPackageImageUrl(_cursor.getString(_cursorIndexOfPackageImageUrl));
        }
        if (_cursor.isNull(_cursorIndexOfStBegin)) {
          _result.setStBegin(null);
        } else {
          _result.setStBegin(_cursor.getString(_cursorIndexOfStBegin));
        }
        if (_cursor.isNull(_cursorIndexOfApproxReleaseDate)) {
          _result.setApproxReleaseDate(null);
        } else {
          _result.setApproxReleaseDate(_cursor.getString(_cursorIndexOfApproxReleaseDate));
        }
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _result.setLiveBegin(null);
        } else {
          _result.setLiveBegin(_cursor.getString(_cursorIndexOfLiveBegin));
        }
        if (_cursor.isNull(_cursorIndexOfLiveEnd)) {
          _result.setLiveEnd(null);
        } else {
          _result.setLiveEnd(_cursor.getString(_cursorIndexOfLiveEnd));
        }
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _result.setDownloadExpire(null);
        } else {
          _result.setDownloadExpire(_cursor.getString(_cursorIndexOfDownloadExpire));
        }
        if (_cursor.isNull(_cursorIndexOfStreamExpire)) {
          _result.setStreamExpire(null);
        } else {
          _result.setStreamExpire(_cursor.getString(_cursorIndexOfStreamExpire));
        }
        if (_cursor.isNull(_cursorIndexOfLicenseExpireDate)) {
          _result.setLicenseExpireDate(null);
        } else {
          _result.setLicenseExpireDate(_cursor.getString(_cursorIndexOfLicenseExpireDate));
        }
        if (_cursor.isNull(_cursorIndexOfLicenseExpireOnPurchase)) {
          _result.setLicenseExpireOnPurchase(null);
        } else {
          _result.setLicenseExpireOnPurchase(_cursor.getString(_cursorIndexOfLicenseExpireOnPurchase));
        }
        if (_cursor.isNull(_cursorIndexOfDlBegin)) {
          _result.setDlBegin(null);
        } else {
          _result.setDlBegin(_cursor.getString(_cursorIndexOfDlBegin));
        }
        if (_cursor.isNull(_cursorIndexOfMarking)) {
          _result.setMarking(null);
        } else {
          _result.setMarking(_cursor.getString(_cursorIndexOfMarking));
        }
        if (_cursor.isNull(_cursorIndexOfParentProductId)) {
          _result.setParentProductId(null);
        } else {
          _result.setParentProductId(_cursor.getString(_cursorIndexOfParentProductId));
        }
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _result.setGrade(null);
        } else {
          _result.setGrade(_cursor.getString(_cursorIndexOfGrade));
        }
        final boolean _tmpIsStreamPack;
        _tmpIsStreamPack = _cursor.getInt(_cursorIndexOfIsStreamPack) != 0;
        _result.setStreamPack(_tmpIsStreamPack);
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _result.setDeliveryBegin(null);
        } else {
          _result.setDeliveryBegin(_cursor.getString(_cursorIndexOfDeliveryBegin));
        }
        final boolean _tmpIsStageLiveContentFlag;
        _tmpIsStageLiveContentFlag = _cursor.getInt(_cursorIndexOfIsStageLiveContentFlag) != 0;
        _result.setStageLiveContentFlag(_tmpIsStageLiveContentFlag);
        if (_cursor.isNull(_cursorIndexOfVmExpireDate)) {
          _result.setVmExpireDate(null);
        } else {
          _result.setVmExpireDate(_cursor.getString(_cursorIndexOfVmExpireDate));
        }
        final boolean _tmpVmUnlimitedDelivery;
        _tmpVmUnlimitedDelivery = _cursor.getInt(_cursorIndexOfVmUnlimitedDelivery) != 0;
        _result.setVmUnlimitedDelivery(_tmpVmUnlimitedDelivery);
        final boolean _tmpIsHDDL;
        _tmpIsHDDL = _cursor.getInt(_cursorIndexOfIsHDDL) != 0;
        _result.setHDDL(_tmpIsHDDL);
        final boolean _tmpIsHDST;
        _tmpIsHDST = _cursor.getInt(_cursorIndexOfIsHDST) != 0;
        _result.setHDST(_tmpIsHDST);
        final boolean _tmpIsHQDL;
        _tmpIsHQDL = _cursor.getInt(_cursorIndexOfIsHQDL) != 0;
        _result.setHQDL(_tmpIsHQDL);
        final boolean _tmpIsHQST;
        _tmpIsHQST = _cursor.getInt(_cursorIndexOfIsHQST) != 0;
        _result.setHQST(_tmpIsHQST);
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _result.setWords(null);
        } else {
          _result.setWords(_cursor.getString(_cursorIndexOfWords));
        }
        if (_cursor.isNull(_cursorIndexOfActors)) {
          _result.setActors(null);
        } else {
          _result.setActors(_cursor.getString(_cursorIndexOfActors));
        }
        final boolean _tmpIs8K;
        _tmpIs8K = _cursor.getInt(_cursorIndexOfIs8K) != 0;
        _result.setIs8K(_tmpIs8K);
        final boolean _tmpIs4K;
        _tmpIs4K = _cursor.getInt(_cursorIndexOfIs4K) != 0;
        _result.setIs4K(_tmpIs4K);
      } else {
        // With no matching row, the caller receives null and not an empty object, so the result
        // must be checked before use.
        _result = null;
      }
      // The return happens inside try, so the cursor close and query release in finally still run
      // afterwards.
      return _result;
    } finally {
      // Both calls run even when a column lookup or setter throws, so neither the cursor nor the
      // pooled query object leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of rows whose words column contains word, newest purchase first. Pages count
   * from 1, and an empty list means the page has no rows. Ordering uses DATETIME(purchasedDate),
   * so text SQLite cannot parse as a date gives NULL; in descending order those rows come last.
   * Ties, including all NULL dates, fall back to myLibraryId descending, which gives a fixed order
   * so consecutive pages neither repeat nor skip rows while the table is unchanged.
   */
  @Override
  public List<PurchasedContent> fetchAllByWordSortByDesc(int page, int specifiedNum, String word,
      boolean isComOnly) {
    // When the first parameter is 1, only rows with isAdult 0 pass. When it is 0, the ELSE branch
    // admits isAdult 0 or 1, which covers every value the binders write. The pattern '%' || word
    // || '%' matches word anywhere in words. It ignores ASCII case under SQLite's default LIKE,
    // and % or _ inside word act as wildcards because no ESCAPE clause is given. A null word makes
    // the pattern NULL and nothing matches; an empty word gives '%%', which matches every non-null
    // words value.
    final String _sql = "SELECT * FROM PurchasedContent WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0, 1) END AND words LIKE '%' || ? || '%' ORDER BY DATETIME(purchasedDate) DESC, myLibraryId DESC LIMIT ? OFFSET ? * (? - 1)";
    // Five arguments are declared because the SQL has five ? marks, counted left to right.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isComOnly ? 1 : 0;
    // isComOnly is bound as 1 or 0 because the CASE WHEN tests the parameter's truth value; 1
    // selects the isAdult = 0 branch.
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null word is bound as SQL NULL instead of being rejected, which yields an empty result as
    // described above.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    // Parameters 3, 4 and 5 fill LIMIT ?, the first factor of OFFSET ? * (? - 1), and the page
    // number. specifiedNum is bound twice because each ? takes its own value. With page 3 and
    // specifiedNum 20 the offset is 20 × 2 = 40, so rows 41 to 60 come back. SQLite treats a
    // negative offset as zero, so page 0 returns the same rows as page 1. specifiedNum 0 gives
    // LIMIT 0 and an empty list. The product is computed in SQLite's 64-bit integers, not in Java
    // ints.
    _argIndex = 3;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 4;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 5;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    // This is the first point where the database is touched; the binding above only fills the
    // pooled query object.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolves the same column set as fetchById. A column renamed in the entity but not in the
      // table would throw here before any row is mapped.
      final int _cursorIndexOfMyLibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "myLibraryId");
      final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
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
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfStBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "stBegin");
      final int _cursorIndexOfApproxReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "approxReleaseDate");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfLiveEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "liveEnd");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfStreamExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamExpire");
      final int _cursorIndexOfLicenseExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireDate");
      final int _cursorIndexOfLicenseExpireOnPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireOnPurchase");
      final int _cursorIndexOfDlBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "dlBegin");
      final int _cursorIndexOfMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "marking");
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
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final int _cursorIndexOfActors = CursorUtil.getColumnIndexOrThrow(_cursor, "actors");
      final int _cursorIndexOfIs8K = CursorUtil.getColumnIndexOrThrow(_cursor, "is8K");
      final int _cursorIndexOfIs4K = CursorUtil.getColumnIndexOrThrow(_cursor, "is4K");
      // getCount makes the cursor count the page's rows so the list can be pre-sized. When
      // specifiedNum is positive, the count is at most specifiedNum.
      final List<PurchasedContent> _result = new ArrayList<PurchasedContent>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row of the page once and
      // stops at the end. An empty page leaves the list empty.
      while(_cursor.moveToNext()) {
        final PurchasedContent _item;
        // Each row gets its own object. No instance is shared between list entries, so changing
        // one item does not affect another.
        _item = new PurchasedContent(_cursor.getInt(_cursorIndexOfMyLibraryId));
        if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
          _item.setPurchasedDate(null);
        } else {
          _item.setPurchasedDate(_cursor.getString(_cursorIndexOfPurchasedDate));
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.setProductId(null);
        } else {
          _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        }
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _item.setShopName(null);
        } else {
          _item.setShopName(_cursor.getString(_cursorIndexOfShopName));
        }
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _item.setExpire(null);
        } else {
          _item.setExpire(_cursor.getString(_cursorIndexOfExpire));
        }
        final boolean _tmpReserveFlag;
        _tmpReserveFlag = _cursor.getInt(_cursorIndexOfReserveFlag) != 0;
        _item.setReserveFlag(_tmpReserveFlag);
        if (_cursor.isNull(_cursorIndexOfBegin)) {
          _item.setBegin(null);
        } else {
          _item.setBegin(_cursor.getString(_cursorIndexOfBegin));
        }
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _item.setTransType(null);
        } else {
          _item.setTransType(_cursor.getString(_cursorIndexOfTransType));
        }
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _item.setContentType(null);
        } else {
          _item.setContentType(_cursor.getString(_cursorIndexOfContentType));
        }
        if (_cursor.isNull(_cursorIndexOfPlayBegin)) {
          _item.setPlayBegin(null);
        } else {
          _item.setPlayBegin(_cursor.getString(_cursorIndexOfPlayBegin));
        }
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _item.setEnd(null);
        } else {
          _item.setEnd(_cursor.getString(_cursorIndexOfEnd));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _item.setContentId(null);
        } else {
          _item.setContentId(_cursor.getString(_cursorIndexOfContentId));
        }
        final boolean _tmpIsAdult;
        // A stored 0 maps to false and any other value to true, matching the filter that keeps
        // only isAdult = 0 when isComOnly is set.
        _tmpIsAdult = _cursor.getInt(_cursorIndexOfIsAdult) != 0;
        _item.setAdult(_tmpIsAdult);
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _item.setPackageImageUrl(null);
        } else {
          _item.setPackageImageUrl(_cursor.getString(_cursorIndexOfPackageImageUrl));
        }
        if (_cursor.isNull(_cursorIndexOfStBegin)) {
          _item.setStBegin(null);
        } else {
          _item.setStBegin(_cursor.getString(_cursorIndexOfStBegin));
        }
        if (_cursor.isNull(_cursorIndexOfApproxReleaseDate)) {
          _item.setApproxReleaseDate(null);
        } else {
          _item.setApproxReleaseDate(_cursor.getString(_cursorIndexOfApproxReleaseDate));
        }
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _item.setLiveBegin(null);
        } else {
          _item.setLiveBegin(_cursor.getString(_cursorIndexOfLiveBegin));
        }
        if (_cursor.isNull(_cursorIndexOfLiveEnd)) {
          _item.setLiveEnd(null);
        } else {
          _item.setLiveEnd(_cursor.getString(_cursorIndexOfLiveEnd));
        }
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _item.setDownloadExpire(null);
        } else {
          _item.setDownloadExpire(_cursor.getString(_cursorIndexOfDownloadExpire));
        }
        if (_cursor.isNull(_cursorIndexOfStreamExpire)) {
          _item.setStreamExpire(null);
        } else {
          _item.setStreamExpire(_cursor.getString(_cursorIndexOfStreamExpire));
        }
        if (_cursor.isNull(_cursorIndexOfLicenseExpireDate)) {
          _item.setLicenseExpireDate(null);
        } else {
          _item.setLicenseExpireDate(_cursor.getString(_cursorIndexOfLicenseExpireDate));
        }
        if (_cursor.isNull(_cursorIndexOfLicenseExpireOnPurchase)) {
          _item.setLicenseExpireOnPurchase(null);
        } else {
          _item.setLicenseExpireOnPurchase(_cursor.getString(_cursorIndexOfLicenseExpireOnPurchase));
        }
        if (_cursor.isNull(_cursorIndexOfDlBegin)) {
          _item.setDlBegin(null);
        } else {
          _item.setDlBegin(_cursor.getString(_cursorIndexOfDlBegin));
        }
        if (_cursor.isNull(_cursorIndexOfMarking)) {
          _item.setMarking(null);
        } else {
          _item.setMarking(_cursor.getString(_cursorIndexOfMarking));
        }
        if (_cursor.isNull(_cursorIndexOfParentProductId)) {
          _item.setParentProductId(null);
        } else {
          _item.setParentProductId(_cursor.getString(_cursorIndexOfParentProductId));
        }
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _item.setGrade(null);
        } else {
          _item.setGrade(_cursor.getString(_cursorIndexOfGrade));
        }
        final boolean _tmpIsStreamPack;
        _tmpIsStreamPack = _cursor.getInt(_cursorIndexOfIsStreamPack) != 0;
        _item.setStreamPack(_tmpIsStreamPack);
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _item.setDeliveryBegin(null);
        } else {
          _item.setDeliveryBegin(_cursor.getString(_cursorIndexOfDeliveryBegin));
        }
        final boolean _tmpIsStageLiveContentFlag;
        _tmpIsStageLiveContentFlag = _cursor.getInt(_cursorIndexOfIsStageLiveContentFlag) != 0;
        _item.setStageLiveContentFlag(_tmpIsStageLiveContentFlag);
        if (_cursor.isNull(_cursorIndexOfVmExpireDate)) {
          _item.setVmExpireDate(null);
        } else {
          _item.setVmExpireDate(_cursor.getString(_cursorIndexOfVmExpireDate));
        }
        final boolean _tmpVmUnlimitedDelivery;
        _tmpVmUnlimitedDelivery = _cursor.getInt(_cursorIndexOfVmUnlimitedDelivery) != 0;
        _item.setVmUnlimitedDelivery(_tmpVmUnlimitedDelivery);
        final boolean _tmpIsHDDL;
        _tmpIsHDDL = _cursor.getInt(_cursorIndexOfIsHDDL) != 0;
        _item.setHDDL(_tmpIsHDDL);
        final boolean _tmpIsHDST;
        _tmpIsHDST = _cursor.getInt(_cursorIndexOfIsHDST) != 0;
        _item.setHDST(_tmpIsHDST);
        final boolean _tmpIsHQDL;
        _tmpIsHQDL = _cursor.getInt(_cursorIndexOfIsHQDL) != 0;
        _item.setHQDL(_tmpIsHQDL);
        final boolean _tmpIsHQST;
        _tmpIsHQST = _cursor.getInt(_cursorIndexOfIsHQST) != 0;
        _item.setHQST(_tmpIsHQST);
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _item.setWords(null);
        } else {
          _item.setWords(_cursor.getString(_cursorIndexOfWords));
        }
        if (_cursor.isNull(_cursorIndexOfActors)) {
          _item.setActors(null);
        } else {
          _item.setActors(_cursor.getString(_cursorIndexOfActors));
        }
        final boolean _tmpIs8K;
        _tmpIs8K = _cursor.getInt(_cursorIndexOfIs8K) != 0;
        _item.setIs8K(_tmpIs8K);
        final boolean _tmpIs4K;
        _tmpIs4K = _cursor.getInt(_cursorIndexOfIs4K) != 0;
        _item.setIs4K(_tmpIs4K);
        // Items are appended in cursor order, so the list keeps the SQL ordering: newest date
        // first, then higher id first within the same date.
        _result.add(_item);
      }
      // The result is a new ArrayList that the caller owns. It is never null, even when nothing
      // matches.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal and the
      // exceptional path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same adult filter, substring search and paging as the descending search, but returns
   * the oldest purchases first: page 1 holds the earliest rows. In ascending order SQLite puts
   * NULL first, so rows whose purchasedDate is null or cannot be parsed lead page 1 here, whereas
   * they trail the last page of the descending variant.
   */
  @Override
  public List<PurchasedContent> fetchAllByWordSortByAsc(int page, int specifiedNum, String word,
      boolean isComOnly) {
    // Ties on the parsed date fall back to myLibraryId ascending, so the order stays fixed from
    // call to call and a row appears on exactly one page while the table is unchanged.
    final String _sql = "SELECT * FROM PurchasedContent WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0, 1) END AND words LIKE '%' || ? || '%' ORDER BY DATETIME(purchasedDate) ASC, myLibraryId ASC LIMIT ? OFFSET ? * (? - 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isComOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null word binds as SQL NULL, which makes the LIKE pattern NULL and returns an empty list
    // rather than every row.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    // Paging follows the same formula as the descending search. For example, page 2 with
    // specifiedNum 10 gives LIMIT 10 OFFSET 10, which returns the 11th through 20th oldest
    // matching rows.
    _argIndex = 3;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 4;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 5;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMyLibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "myLibraryId");
      final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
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
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfStBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "stBegin");
      final int _cursorIndexOfApproxReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "approxReleaseDate");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfLiveEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "liveEnd");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfStreamExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamExpire");
      final int _cursorIndexOfLicenseExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireDate");
      final int _cursorIndexOfLicenseExpireOnPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireOnPurchase");
      final int _cursorIndexOfDlBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "dlBegin");
      final int _cursorIndexOfMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "marking");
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
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final int _cursorIndexOfActors = CursorUtil.getColumnIndexOrThrow(_cursor, "actors");
      final int _cursorIndexOfIs8K = CursorUtil.getColumnIndexOrThrow(_cursor, "is8K");
      final int _cursorIndexOfIs4K = CursorUtil.getColumnIndexOrThrow(_cursor, "is4K");
      // The list is pre-sized from the row count of this page only, not from the whole table.
      final List<PurchasedContent> _result = new ArrayList<PurchasedContent>(_cursor.getCount());
      // Each row becomes one new object, appended in ascending order.
      while(_cursor.moveToNext()) {
        final PurchasedContent _item;
        _item = new PurchasedContent(_cursor.getInt(_cursorIndexOfMyLibraryId));
        if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
          _item.setPurchasedDate(null);
        } else {
          _item.setPurchasedDate(_cursor.getString(_cursorIndexOfPurchasedDate));
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.setProductId(null);
        } else {
          _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        }
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _item.setShopName(null);
        } else {
          _item.setShopName(_cursor.getString(_cursorIndexOfShopName));
        }
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _item.setExpire(null);
        } else {
          _item.setExpire(_cursor.getString(_cursorIndexOfExpire));
        }
        final boolean _tmpReserveFlag;
        _tmpReserveFlag = _cursor.getInt(_cursorIndexOfReserveFlag) != 0;
        _item.setReserveFlag(_tmpReserveFlag);
        if (_cursor.isNull(_cursorIndexOfBegin)) {
          _item.setBegin(null);
        } else {
          _item.setBegin(_cursor.getString(_cursorIndexOfBegin));
        }
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _item.setTransType(null);
        } else {
          _item.setTransType(_cursor.getString(_cursorIndexOfTransType));
        }
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _item.setContentType(null);
        } else {
          _item.setContentType(_cursor.getString(_cursorIndexOfContentType));
        }
        if (_cursor.isNull(_cursorIndexOfPlayBegin)) {
          _item.setPlayBegin(null);
        } else {
          _item.setPlayBegin(_cursor.getString(_cursorIndexOfPlayBegin));
        }
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _item.setEnd(null);
        } else {
          _item.setEnd(_cursor.getString(_cursorIndexOfEnd));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _item.setContentId(null);
        } else {
          _item.setContentId(_cursor.getString(_cursorIndexOfContentId));
        }
        final boolean _tmpIsAdult;
        _tmpIsAdult = _cursor.getInt(_cursorIndexOfIsAdult) != 0;
        _item.setAdult(_tmpIsAdult);
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _item.setPackageImageUrl(null);
        } else {
          _item.setPackageImageUrl(_cursor.getString(_cursorIndexOfPackageImageUrl));
        }
        if (_cursor.isNull(_cursorIndexOfStBegin)) {
          _item.setStBegin(null);
        } else {
          _item.setStBegin(_cursor.getString(_cursorIndexOfStBegin));
        }
        if (_cursor.isNull(_cursorIndexOfApproxReleaseDate)) {
          _item.setApproxReleaseDate(null);
        } else {
          _item.setApproxReleaseDate(_cursor.getString(_cursorIndexOfApproxReleaseDate));
        }
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _item.setLiveBegin(null);
        } else {
          _item.setLiveBegin(_cursor.getString(_cursorIndexOfLiveBegin));
        }
        if (_cursor.isNull(_cursorIndexOfLiveEnd)) {
          _item.setLiveEnd(null);
        } else {
          _item.setLiveEnd(_cursor.getString(_cursorIndexOfLiveEnd));
        }
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _item.setDownloadExpire(null);
        } else {
          _item.setDownloadExpire(_cursor.getString(_cursorIndexOfDownloadExpire));
        }
        if (_cursor.isNull(_cursorIndexOfStreamExpire)) {
          _item.setStreamExpire(null);
        } else {
          _item.setStreamExpire(_cursor.getString(_cursorIndexOfStreamExpire));
        }
        if (_cursor.isNull(_cursorIndexOfLicenseExpireDate)) {
          _item.setLicenseExpireDate(null);
        } else {
          _item.setLicenseExpireDate(_cursor.getString(_cursorIndexOfLicenseExpireDate));
        }
        if (_cursor.isNull(_cursorIndexOfLicenseExpireOnPurchase)) {
          _item.setLicenseExpireOnPurchase(null);
        } else {
          _item.setLicenseExpireOnPurchase(_cursor.getString(_cursorIndexOfLicenseExpireOnPurchase));
        }
        if (_cursor.isNull(_cursorIndexOfDlBegin)) {
          _item.setDlBegin(null);
        } else {
          _item.setDlBegin(_cursor.getString(_cursorIndexOfDlBegin));
        }
        if (_cursor.isNull(_cursorIndexOfMarking)) {
          _item.setMarking(null);
        } else {
          _item.setMarking(_cursor.getString(_cursorIndexOfMarking));
        }
        if (_cursor.isNull(_cursorIndexOfParentProductId)) {
          _item.setParentProductId(null);
        } else {
          _item.setParentProductId(_cursor.getString(_cursorIndexOfParentProductId));
        }
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _item.setGrade(null);
        } else {
          _item.setGrade(_cursor.getString(_cursorIndexOfGrade));
        }
        final boolean _tmpIsStreamPack;
        _tmpIsStreamPack = _cursor.getInt(_cursorIndexOfIsStreamPack) != 0;
        _item.setStreamPack(_tmpIsStreamPack);
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _item.setDeliveryBegin(null);
        } else {
          _item.setDeliveryBegin(_cursor.getString(_cursorIndexOfDeliveryBegin));
        }
        final boolean _tmpIsStageLiveContentFlag;
        _tmpIsStageLiveContentFlag = _cursor.getInt(_cursorIndexOfIsStageLiveContentFlag) != 0;
        _item.setStageLiveContentFlag(_tmpIsStageLiveContentFlag);
        if (_cursor.isNull(_cursorIndexOfVmExpireDate)) {
          _item.setVmExpireDate(null);
        } else {
          _item.setVmExpireDate(_cursor.getString(_cursorIndexOfVmExpireDate));
        }
        final boolean _tmpVmUnlimitedDelivery;
        _tmpVmUnlimitedDelivery = _cursor.getInt(_cursorIndexOfVmUnlimitedDelivery) != 0;
        _item.setVmUnlimitedDelivery(_tmpVmUnlimitedDelivery);
        final boolean _tmpIsHDDL;
        _tmpIsHDDL = _cursor.getInt(_cursorIndexOfIsHDDL) != 0;
        _item.setHDDL(_tmpIsHDDL);
        final boolean _tmpIsHDST;
        _tmpIsHDST = _cursor.getInt(_cursorIndexOfIsHDST) != 0;
        _item.setHDST(_tmpIsHDST);
        final boolean _tmpIsHQDL;
        _tmpIsHQDL = _cursor.getInt(_cursorIndexOfIsHQDL) != 0;
        _item.setHQDL(_tmpIsHQDL);
        final boolean _tmpIsHQST;
        _tmpIsHQST = _cursor.getInt(_cursorIndexOfIsHQST) != 0;
        _item.setHQST(_tmpIsHQST);
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _item.setWords(null);
        } else {
          _item.setWords(_cursor.getString(_cursorIndexOfWords));
        }
        if (_cursor.isNull(_cursorIndexOfActors)) {
          _item.setActors(null);
        } else {
          _item.setActors(_cursor.getString(_cursorIndexOfActors));
        }
        final boolean _tmpIs8K;
        _tmpIs8K = _cursor.getInt(_cursorIndexOfIs8K) != 0;
        _item.setIs8K(_tmpIs8K);
        final boolean _tmpIs4K;
        // is4K is the last column read, matching the last column written by the binders.
        _tmpIs4K = _cursor.getInt(_cursorIndexOfIs4K) != 0;
        _item.setIs4K(_tmpIs4K);
        _result.add(_item);
      }
      // The result is never null; no match on the requested page gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages through the whole table newest first, with two optional filters and no text search. In
   * the SQL, isComOnly controls the first CASE and isMarking the second, which is the reverse of
   * the parameter list, so the binding below places them accordingly. Ordering, tie-breaking and
   * paging follow the descending search method.
   */
  @Override
  public List<PurchasedContent> fetchAllByPageByDesc(int page, int specifiedNum, boolean isMarking,
      boolean isComOnly) {
    // In the second CASE, a bound 1 keeps only rows whose marking equals the text '1'. A bound 0
    // keeps rows whose marking equals 0 or 1 under SQLite's comparison rules. In both branches a
    // NULL marking evaluates to NULL, which WHERE treats as false, so rows with no marking value
    // are left out of these page queries either way.
    final String _sql = "SELECT * FROM PurchasedContent WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0, 1) END AND CASE WHEN ? THEN marking == '1' ELSE marking IN (0, 1) END ORDER BY DATETIME(purchasedDate) DESC, myLibraryId DESC LIMIT ? OFFSET ? * (? - 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Parameter 1 is the isAdult CASE and takes isComOnly, even though isComOnly is the last
    // argument of the method.
    int _argIndex = 1;
    final int _tmp;
    _tmp = isComOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // isMarking goes to parameter 2, the marking CASE. Swapping it with parameter 1 would apply
    // the adult filter when marking was requested.
    final int _tmp_1;
    _tmp_1 = isMarking ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // With page 1 and specifiedNum 30 the offset is 30 × 0 = 0, so the 30 newest qualifying rows
    // come back. Page 4 would skip 90 rows.
    _argIndex = 3;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 4;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 5;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    // The query runs only after all five parameters are bound. A parameter left unbound would make
    // the CASE tests and LIMIT see NULL.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMyLibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "myLibraryId");
      final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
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
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfStBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "stBegin");
      final int _cursorIndexOfApproxReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "approxReleaseDate");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfLiveEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "liveEnd");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfStreamExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamExpire");
      final int _cursorIndexOfLicenseExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireDate");
      final int _cursorIndexOfLicenseExpireOnPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireOnPurchase");
      final int _cursorIndexOfDlBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "dlBegin");
      // The marking column is read below as text, the same form the binders store it in.
      final int _cursorIndexOfMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "marking");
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
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final int _cursorIndexOfActors = CursorUtil.getColumnIndexOrThrow(_cursor, "actors");
      final int _cursorIndexOfIs8K = CursorUtil.getColumnIndexOrThrow(_cursor, "is8K");
      final int _cursorIndexOfIs4K = CursorUtil.getColumnIndexOrThrow(_cursor, "is4K");
      // The pre-sized capacity is bounded by specifiedNum when it is positive, because LIMIT caps
      // the row count.
      final List<PurchasedContent> _result = new ArrayList<PurchasedContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedContent _item;
        _item = new PurchasedContent(_cursor.getInt(_cursorIndexOfMyLibraryId));
        if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
          _item.setPurchasedDate(null);
        } else {
          _item.setPurchasedDate(_cursor.getString(_cursorIndexOfPurchasedDate));
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.setProductId(null);
        } else {
          _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        }
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _item.setShopName(null);
        } else {
          _item.setShopName(_cursor.getString(_cursorIndexOfShopName));
        }
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _item.setExpire(null);
        } else {
          _item.setExpire(_cursor.getString(_cursorIndexOfExpire));
        }
        final boolean _tmpReserveFlag;
        _tmpReserveFlag = _cursor.getInt(_cursorIndexOfReserveFlag) != 0;
        _item.setReserveFlag(_tmpReserveFlag);
        if (_cursor.isNull(_cursorIndexOfBegin)) {
          _item.setBegin(null);
        } else {
          _item.setBegin(_cursor.getString(_cursorIndexOfBegin));
        }
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _item.setTransType(null);
        } else {
          _item.setTransType(_cursor.getString(_cursorIndexOfTransType));
        }
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _item.setContentType(null);
        } else {
          _item.setContentType(_cursor.getString(_cursorIndexOfContentType));
        }
        if (_cursor.isNull(_cursorIndexOfPlayBegin)) {
          _item.setPlayBegin(null);
        } else {
          _item.setPlayBegin(_cursor.getString(_cursorIndexOfPlayBegin));
        }
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _item.setEnd(null);
        } else {
          _item.setEnd(_cursor.getString(_cursorIndexOfEnd));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _item.setContentId(null);
        } else {
          _item.setContentId(_cursor.getString(_cursorIndexOfContentId));
        }
        final boolean _tmpIsAdult;
        _tmpIsAdult = _cursor.getInt(_cursorIndexOfIsAdult) != 0;
        _item.setAdult(_tmpIsAdult);
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _item.setPackageImageUrl(null);
        } else {
          _item.setPackageImageUrl(_cursor.getString(_cursorIndexOfPackageImageUrl));
        }
        if (_cursor.isNull(_cursorIndexOfStBegin)) {
          _item.setStBegin(null);
        } else {
          _item.setStBegin(_cursor.getString(_cursorIndexOfStBegin));
        }
        if (_cursor.isNull(_cursorIndexOfApproxReleaseDate)) {
          _item.setApproxReleaseDate(null);
        } else {
          _item.setApproxReleaseDate(_cursor.getString(_cursorIndexOfApproxReleaseDate));
        }
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _item.setLiveBegin(null);
        } else {
          _item.setLiveBegin(_cursor.getString(_cursorIndexOfLiveBegin));
        }
        if (_cursor.isNull(_cursorIndexOfLiveEnd)) {
          _item.setLiveEnd(null);
        } else {
          _item.setLiveEnd(_cursor.getString(_cursorIndexOfLiveEnd));
        }
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _item.setDownloadExpire(null);
        } else {
          _item.setDownloadExpire(_cursor.getString(_cursorIndexOfDownloadExpire));
        }
        if (_cursor.isNull(_cursorIndexOfStreamExpire)) {
          _item.setStreamExpire(null);
        } else {
          _item.setStreamExpire(_cursor.getString(_cursorIndexOfStreamExpire));
        }
        if (_cursor.isNull(_cursorIndexOfLicenseExpireDate)) {
          _item.setLicenseExpireDate(null);
        } else {
          _item.setLicenseExpireDate(_cursor.getString(_cursorIndexOfLicenseExpireDate));
        }
        if (_cursor.isNull(_cursorIndexOfLicenseExpireOnPurchase)) {
          _item.setLicenseExpireOnPurchase(null);
        } else {
          _item.setLicenseExpireOnPurchase(_cursor.getString(_cursorIndexOfLicenseExpireOnPurchase));
        }
        if (_cursor.isNull(_cursorIndexOfDlBegin)) {
          _item.setDlBegin(null);
        } else {
          _item.setDlBegin(_cursor.getString(_cursorIndexOfDlBegin));
        }
        if (_cursor.isNull(_cursorIndexOfMarking)) {
          _item.setMarking(null);
        } else {
          // marking is copied back as a string, unchanged, so callers see exactly the text that
          // was stored.
          _item.setMarking(_cursor.getString(_cursorIndexOfMarking));
        }
        if (_cursor.isNull(_cursorIndexOfParentProductId)) {
          _item.setParentProductId(null);
        } else {
          _item.setParentProductId(_cursor.getString(_cursorIndexOfParentProductId));
        }
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _item.setGrade(null);
        } else {
          _item.setGrade(_cursor.getString(_cursorIndexOfGrade));
        }
        final boolean _tmpIsStreamPack;
        _tmpIsStreamPack = _cursor.getInt(_cursorIndexOfIsStreamPack) != 0;
        _item.setStreamPack(_tmpIsStreamPack);
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _item.setDeliveryBegin(null);
        } else {
          _item.setDeliveryBegin(_cursor.getString(_cursorIndexOfDeliveryBegin));
        }
        final boolean _tmpIsStageLiveContentFlag;
        _tmpIsStageLiveContentFlag = _cursor.getInt(_cursorIndexOfIsStageLiveContentFlag) != 0;
        _item.setStageLiveContentFlag(_tmpIsStageLiveContentFlag);
        if (_cursor.isNull(_cursorIndexOfVmExpireDate)) {
          _item.setVmExpireDate(null);
        } else {
          _item.setVmExpireDate(_cursor.getString(_cursorIndexOfVmExpireDate));
        }
        final boolean _tmpVmUnlimitedDelivery;
        _tmpVmUnlimitedDelivery = _cursor.getInt(_cursorIndexOfVmUnlimitedDelivery) != 0;
        _item.setVmUnlimitedDelivery(_tmpVmUnlimitedDelivery);
        final boolean _tmpIsHDDL;
        _tmpIsHDDL = _cursor.getInt(_cursorIndexOfIsHDDL) != 0;
        _item.setHDDL(_tmpIsHDDL);
        final boolean _tmpIsHDST;
        _tmpIsHDST = _cursor.getInt(_cursorIndexOfIsHDST) != 0;
        _item.setHDST(_tmpIsHDST);
        final boolean _tmpIsHQDL;
        _tmpIsHQDL = _cursor.getInt(_cursorIndexOfIsHQDL) != 0;
        _item.setHQDL(_tmpIsHQDL);
        final boolean _tmpIsHQST;
        _tmpIsHQST = _cursor.getInt(_cursorIndexOfIsHQST) != 0;
        _item.setHQST(_tmpIsHQST);
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _item.setWords(null);
        } else {
          _item.setWords(_cursor.getString(_cursorIndexOfWords));
        }
        if (_cursor.isNull(_cursorIndexOfActors)) {
          _item.setActors(null);
        } else {
          _item.setActors(_cursor.getString(_cursorIndexOfActors));
        }
        final boolean _tmpIs8K;
        _tmpIs8K = _cursor.getInt(_cursorIndexOfIs8K) != 0;
        _item.setIs8K(_tmpIs8K);
        final boolean _tmpIs4K;
        _tmpIs4K = _cursor.getInt(_cursorIndexOfIs4K) != 0;
        _item.setIs4K(_tmpIs4K);
        // Appending in cursor order keeps newest first within the page.
        _result.add(_item);
      }
      // An empty list means either no rows pass both filters or the page starts past the last
      // qualifying row.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Mirrors the descending page query with the order reversed: oldest purchase first, ties broken
   * by ascending id, and rows with a null or unparseable date placed first on page 1.
   */
  @Override
  public List<PurchasedContent> fetchAllByPageByAsc(int page, int specifiedNum, boolean isMarking,
      boolean isComOnly) {
    // The filters match the descending page query, so the same rows qualify and only their order
    // differs. Reading page n of one variant does not give page n of the other reversed unless the
    // qualifying row count is an exact multiple of specifiedNum.
    final String _sql = "SELECT * FROM PurchasedContent WHERE CASE WHEN ? THEN isAdult = 0 ELSE isAdult IN (0, 1) END AND CASE WHEN ? THEN marking == '1' ELSE marking IN (0, 1) END ORDER BY DATETIME(purchasedDate) ASC, myLibraryId ASC LIMIT ? OFFSET ? * (? - 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isComOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The second parameter is isMarking. Passing true keeps only rows marked with the text '1'.
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isMarking ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // The page size is bound twice, once for LIMIT and once as the OFFSET multiplier, and the page
    // number comes last.
    _argIndex = 3;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 4;
    _statement.bindLong(_argIndex, specifiedNum);
    _argIndex = 5;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMyLibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "myLibraryId");
      final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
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
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfPackageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageImageUrl");
      final int _cursorIndexOfStBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "stBegin");
      final int _cursorIndexOfApproxReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "approxReleaseDate");
      final int _cursorIndexOfLiveBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveBegin");
      final int _cursorIndexOfLiveEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "liveEnd");
      final int _cursorIndexOfDownloadExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadExpire");
      final int _cursorIndexOfStreamExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "streamExpire");
      final int _cursorIndexOfLicenseExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireDate");
      final int _cursorIndexOfLicenseExpireOnPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpireOnPurchase");
      final int _cursorIndexOfDlBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "dlBegin");
      final int _cursorIndexOfMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "marking");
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
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final int _cursorIndexOfActors = CursorUtil.getColumnIndexOrThrow(_cursor, "actors");
      final int _cursorIndexOfIs8K = CursorUtil.getColumnIndexOrThrow(_cursor, "is8K");
      final int _cursorIndexOfIs4K = CursorUtil.getColumnIndexOrThrow(_cursor, "is4K");
      // Column lookups above ran once, so the loop body does only index-based reads per row.
      final List<PurchasedContent> _result = new ArrayList<PurchasedContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchasedContent _item;
        _item = new PurchasedContent(_cursor.getInt(_cursorIndexOfMyLibraryId));
        if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
          _item.setPurchasedDate(null);
        } else {
          _item.setPurchasedDate(_cursor.getString(_cursorIndexOfPurchasedDate));
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.setProductId(null);
        } else {
          _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        }
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _item.setShopName(null);
        } else {
          _item.setShopName(_cursor.getString(_cursorIndexOfShopName));
        }
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _item.setExpire(null);
        } else {
          _item.setExpire(_cursor.getString(_cursorIndexOfExpire));
        }
        final boolean _tmpReserveFlag;
        _tmpReserveFlag = _cursor.getInt(_cursorIndexOfReserveFlag) != 0;
        _item.setReserveFlag(_tmpReserveFlag);
        if (_cursor.isNull(_cursorIndexOfBegin)) {
          _item.setBegin(null);
        } else {
          _item.setBegin(_cursor.getString(_cursorIndexOfBegin));
        }
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _item.setTransType(null);
        } else {
          _item.setTransType(_cursor.getString(_cursorIndexOfTransType));
        }
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _item.setContentType(null);
        } else {
          _item.setContentType(_cursor.getString(_cursorIndexOfContentType));
        }
        if (_cursor.isNull(_cursorIndexOfPlayBegin)) {
          _item.setPlayBegin(null);
        } else {
          _item.setPlayBegin(_cursor.getString(_cursorIndexOfPlayBegin));
        }
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _item.setEnd(null);
        } else {
          _item.setEnd(_cursor.getString(_cursorIndexOfEnd));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _item.setContentId(null);
        } else {
          _item.setContentId(_cursor.getString(_cursorIndexOfContentId));
        }
        final boolean _tmpIsAdult;
        _tmpIsAdult = _cursor.getInt(_cursorIndexOfIsAdult) != 0;
        _item.setAdult(_tmpIsAdult);
        if (_cursor.isNull(_cursorIndexOfPackageImageUrl)) {
          _item.setPackageImageUrl(null);
        } else {
          _item.setPackageImageUrl(_cursor.getString(_cursorIndexOfPackageImageUrl));
        }
        if (_cursor.isNull(_cursorIndexOfStBegin)) {
          _item.setStBegin(null);
        } else {
          _item.setStBegin(_cursor.getString(_cursorIndexOfStBegin));
        }
        if (_cursor.isNull(_cursorIndexOfApproxReleaseDate)) {
          _item.setApproxReleaseDate(null);
        } else {
          _item.setApproxReleaseDate(_cursor.getString(_cursorIndexOfApproxReleaseDate));
        }
        if (_cursor.isNull(_cursorIndexOfLiveBegin)) {
          _item.setLiveBegin(null);
        } else {
          _item.setLiveBegin(_cursor.getString(_cursorIndexOfLiveBegin));
        }
        if (_cursor.isNull(_cursorIndexOfLiveEnd)) {
          _item.setLiveEnd(null);
        } else {
          _item.setLiveEnd(_cursor.getString(_cursorIndexOfLiveEnd));
        }
        if (_cursor.isNull(_cursorIndexOfDownloadExpire)) {
          _item.setDownloadExpire(null);
        } else {
          _item.setDownloadExpire(_cursor.getString(_cursorIndexOfDownloadExpire));
        }
        if (_cursor.isNull(_cursorIndexOfStreamExpire)) {
          _item.setStreamExpire(null);
        } else {
          _item.setStreamExpire(_cursor.getString(_cursorIndexOfStreamExpire));
        }
        if (_cursor.isNull(_cursorIndexOfLicenseExpireDate)) {
          _item.setLicenseExpireDate(null);
        } else {
          _item.setLicenseExpireDate(_cursor.getString(_cursorIndexOfLicenseExpireDate));
        }
        if (_cursor.isNull(_cursorIndexOfLicenseExpireOnPurchase)) {
          _item.setLicenseExpireOnPurchase(null);
        } else {
          _item.setLicenseExpireOnPurchase(_cursor.getString(_cursorIndexOfLicenseExpireOnPurchase));
        }
        if (_cursor.isNull(_cursorIndexOfDlBegin)) {
          _item.setDlBegin(null);
        } else {
          _item.setDlBegin(_cursor.getString(_cursorIndexOfDlBegin));
        }
        if (_cursor.isNull(_cursorIndexOfMarking)) {
          _item.setMarking(null);
        } else {
          // marking is read as text. The marked filter in the SQL and this value refer to the same
          // stored string.
          _item.setMarking(_cursor.getString(_cursorIndexOfMarking));
        }
        if (_cursor.isNull(_cursorIndexOfParentProductId)) {
          _item.setParentProductId(null);
        } else {
          _item.setParentProductId(_cursor.getString(_cursorIndexOfParentProductId));
        }
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _item.setGrade(null);
        } else {
          _item.setGrade(_cursor.getString(_cursorIndexOfGrade));
        }
        final boolean _tmpIsStreamPack;
        _tmpIsStreamPack = _cursor.getInt(_cursorIndexOfIsStreamPack) != 0;
        _item.setStreamPack(_tmpIsStreamPack);
        if (_cursor.isNull(_cursorIndexOfDeliveryBegin)) {
          _item.setDeliveryBegin(null);
        } else {
          _item.setDeliveryBegin(_cursor.getString(_cursorIndexOfDeliveryBegin));
        }
        final boolean _tmpIsStageLiveContentFlag;
        _tmpIsStageLiveContentFlag = _cursor.getInt(_cursorIndexOfIsStageLiveContentFlag) != 0;
        _item.setStageLiveContentFlag(_tmpIsStageLiveContentFlag);
        if (_cursor.isNull(_cursorIndexOfVmExpireDate)) {
          _item.setVmExpireDate(null);
        } else {
          _item.setVmExpireDate(_cursor.getString(_cursorIndexOfVmExpireDate));
        }
        final boolean _tmpVmUnlimitedDelivery;
        _tmpVmUnlimitedDelivery = _cursor.getInt(_cursorIndexOfVmUnlimitedDelivery) != 0;
        _item.setVmUnlimitedDelivery(_tmpVmUnlimitedDelivery);
        final boolean _tmpIsHDDL;
        _tmpIsHDDL = _cursor.getInt(_cursorIndexOfIsHDDL) != 0;
        _item.setHDDL(_tmpIsHDDL);
        final boolean _tmpIsHDST;
        _tmpIsHDST = _cursor.getInt(_cursorIndexOfIsHDST) != 0;
        _item.setHDST(_tmpIsHDST);
        final boolean _tmpIsHQDL;
        _tmpIsHQDL = _cursor.getInt(_cursorIndexOfIsHQDL) != 0;
        _item.setHQDL(_tmpIsHQDL);
        final boolean _tmpIsHQST;
        _tmpIsHQST = _cursor.getInt(_cursorIndexOfIsHQST) != 0;
        _item.setHQST(_tmpIsHQST);
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _item.setWords(null);
        } else {
          _item.setWords(_cursor.getString(_cursorIndexOfWords));
        }
        if (_cursor.isNull(_cursorIndexOfActors)) {
          _item.setActors(null);
        } else {
          _item.setActors(_cursor.getString(_cursorIndexOfActors));
        }
        final boolean _tmpIs8K;
        _tmpIs8K = _cursor.getInt(_cursorIndexOfIs8K) != 0;
        _item.setIs8K(_tmpIs8K);
        final boolean _tmpIs4K;
        _tmpIs4K = _cursor.getInt(_cursorIndexOfIs4K) != 0;
        _item.setIs4K(_tmpIs4K);
        _result.add(_item);
      }
      // The returned list is new for each call and never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest stored id. The aggregate always yields exactly one row, so the fallback of
   * 0 below is reached only if the cursor comes back empty. On an empty table that single row
   * holds NULL, and the result is whatever getInt returns for a NULL column.
   */
  @Override
  public int fetchLatestMyLibraryId() {
    // SQLite matches table names without regard to case, so the lowercase name reads the same
    // PurchasedContent table as the other queries.
    final String _sql = "SELECT MAX(myLibraryId) FROM purchasedcontent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // MAX without GROUP BY produces one row even when no rows exist, so this branch is the one
      // normally taken.
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column, the MAX expression, so no lookup by name is needed.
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
   * Counts every row, whatever its adult, marking or words values, so it can exceed the total
   * reachable through the filtered page queries.
   */
  @Override
  public int count() {
    // count(*) returns exactly one row, holding 0 for an empty table.
    final String _sql = "SELECT count(*) FROM PurchasedContent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Because the aggregate always returns one row, the else fallback of 0 only applies if the
      // cursor is empty.
      if (_cursor.moveToFirst()) {
        // getInt reads SQLite's 64-bit count into a Java int.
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
   * Returns lightweight FavoriteContent objects that hold only the id of each row whose marking
   * compares equal to the integer 1 under SQLite's comparison rules. There is no paging, no adult
   * filter and no ORDER BY, so the order is whatever SQLite's scan produces.
   */
  @Override
  public List<FavoriteContent> fetchAllByMarking() {
    // Only myLibraryId is selected, so each row has a single column, read at index 0.
    final String _sql = "SELECT myLibraryId FROM PurchasedContent WHERE marking = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The result list is pre-sized from the number of matching rows.
      final List<FavoriteContent> _result = new ArrayList<FavoriteContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteContent _item;
        // Each FavoriteContent is built from the id alone; no other column of the row is read.
        _item = new FavoriteContent(_cursor.getInt(0));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list of converter classes: every column here is bound and read as a String,
   * int or boolean, which the SQLite bindings handle without a converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
