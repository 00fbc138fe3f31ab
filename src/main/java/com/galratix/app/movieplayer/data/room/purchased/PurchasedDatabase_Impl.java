/*
 * Provides a Room-managed SQLite store for purchased-content data, made of five tables and one
 * view that joins two of them, plus one cached DAO per data type. Room calls createOpenHelper,
 * which wires a RoomOpenHelper delegate. That delegate builds the schema when the file is new,
 * checks the schema on later opens and passes lifecycle events on to the registered callbacks.
 * createInvalidationTracker tells Room which tables to watch, and maps the view to its two base
 * tables, so observed queries can be re-run when rows change. Each DAO getter creates its DAO
 * lazily on first use and binds it to this instance, so all of them share one open helper, one
 * transaction state and one tracker.
 */
package com.galratix.app.movieplayer.data.room.purchased;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galratix.app.digital.data.dao.PurchasedContentViewsDao;
import com.galratix.app.digital.data.dao.PurchasedContentViewsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete PurchasedDatabase. Every DAO returned here is constructed with this object, so schema
 * checks, transactions and change tracking are common to all of them. The annotation silences
 * unchecked and deprecation warnings for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchasedDatabase_Impl extends PurchasedDatabase {
  // Cached DAO, null until purchasedContentDao first runs. It is volatile so that a reference
  // written inside the lock is seen by threads that read it without locking. The five fields below
  // follow the same rule for their own getters.
  private volatile PurchasedContentDao _purchasedContentDao;

  private volatile PurchasedContentDao_v2 _purchasedContentDaoV2;

  private volatile PurchasedContentViewsDao _purchasedContentViewsDao;

  private volatile PurchasedItemInfoDao _purchasedItemInfoDao;

  private volatile PurchasedSearchInfoDao _purchasedSearchInfoDao;

  private volatile PurchasedSearchViewItemDao _purchasedSearchViewItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(6) declares schema version 6, which RoomOpenHelper compares with the version stored
    // in the file to choose between creating, migrating or just validating. The two strings passed
    // after the delegate are the identity hash and a legacy hash, which it checks against the
    // value kept in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column type and nullability here must match the TableInfo built for
        // PurchasedContent in onValidateSchema, or the next open fails validation. Flag columns
        // are INTEGER NOT NULL, while the text columns allow NULL. The key column is spelled
        // myLibraryId, with a capital L.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PurchasedContent` (`myLibraryId` INTEGER NOT NULL, `purchaseDate` TEXT, `productId` TEXT, `shopName` TEXT, `expire` TEXT, `reserveFlag` INTEGER NOT NULL, `begin` TEXT, `transType` TEXT, `contentType` TEXT, `playBegin` TEXT, `end` TEXT, `title` TEXT, `contentId` TEXT, `packageImageUrl` TEXT, `approxReleaseDate` TEXT, `liveBegin` TEXT, `liveEnd` TEXT, `downloadExpire` TEXT, `streamExpire` TEXT, `licenseExpireDate` TEXT, `licenseExpireOnPurchase` TEXT, `dlBegin` TEXT, `isMarking` INTEGER NOT NULL, `parentProductId` TEXT, `grade` TEXT, `isStreamPack` INTEGER NOT NULL, `deliveryBegin` TEXT, `isStageLiveContentFlag` INTEGER NOT NULL, `vmExpireDate` TEXT, `vmUnlimitedDelivery` INTEGER NOT NULL, `isHDDL` INTEGER NOT NULL, `isHDST` INTEGER NOT NULL, `isHQDL` INTEGER NOT NULL, `isHQST` INTEGER NOT NULL, `isVRHQ` INTEGER NOT NULL, `is4k` INTEGER NOT NULL, `words` TEXT, `actors` TEXT, `isAdult` INTEGER NOT NULL, `isStreaming` INTEGER NOT NULL, `isDownload` INTEGER NOT NULL, `expireScreenView` TEXT, `isNoDisplay` INTEGER NOT NULL, PRIMARY KEY(`myLibraryId`))");
        // Unlike PurchasedContent, every column here is NOT NULL. The key column is spelled
        // mylibraryId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PurchasedContent_v2` (`mylibraryId` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentId` TEXT NOT NULL, `productId` TEXT NOT NULL, `packageImageUrl` TEXT NOT NULL, `isMarking` INTEGER NOT NULL, `qualityName` TEXT NOT NULL, `viewingText` TEXT NOT NULL, `contentType` TEXT NOT NULL, `shopName` TEXT NOT NULL, `isNoDisplay` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, `isVr` INTEGER NOT NULL, `isIdol` INTEGER NOT NULL, `words` TEXT NOT NULL, PRIMARY KEY(`mylibraryId`))");
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. Each row holds a views
        // count together with a contentId and a playType.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_content_views` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentId` TEXT NOT NULL, `playType` TEXT NOT NULL, `views` INTEGER NOT NULL)");
        // The index is not unique, so several rows may share a contentId. Its name, column and
        // order must match the TableInfo.Index expected in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_purchased_content_views_contentId` ON `purchased_content_views` (`contentId`)");
        // initial and category are the only nullable columns. mylibraryId is an ordinary column
        // here, not the key, and the view uses it to join to purchased_item_info.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_search_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `mylibraryId` INTEGER NOT NULL, `searchType` TEXT NOT NULL, `name` TEXT NOT NULL, `ruby` TEXT NOT NULL, `initial` TEXT, `category` TEXT)");
        // mylibraryId is the primary key here, so each library id has at most one item row. The
        // date columns other than purchasedDate allow NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_item_info` (`mylibraryId` INTEGER NOT NULL, `contentId` TEXT NOT NULL, `productId` TEXT NOT NULL, `floor` TEXT NOT NULL, `title` TEXT NOT NULL, `purchasedDate` TEXT NOT NULL, `deliveryBegin` TEXT, `basketPeriod` TEXT, `streamingExpire` TEXT, `downloadExpire` TEXT, `expire` TEXT, `liveBegin` TEXT, `packageImageUrl` TEXT NOT NULL, `isMarking` INTEGER NOT NULL, `qualityName` TEXT NOT NULL, `contentType` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, `isVr` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `searchWords` TEXT NOT NULL, PRIMARY KEY(`mylibraryId`))");
        // The view keeps only search rows whose item row with the same mylibraryId has isHidden =
        // 0. Because this is an inner join, a search row with no matching item row drops out.
        // Example: a search row with mylibraryId 7 appears only if purchased_item_info holds id 7
        // with isHidden 0. The same SQL text is repeated in onValidateSchema and must stay
        // identical there.
        _db.execSQL("CREATE VIEW `PurchasedSearchViewItem` AS SELECT purchasedSearchInfo.itemId, purchasedSearchInfo.mylibraryId, purchasedItemInfo.floor, purchasedSearchInfo.searchType, purchasedSearchInfo.name, purchasedSearchInfo.ruby, purchasedSearchInfo.category, purchasedSearchInfo.initial, purchasedItemInfo.isAdult, purchasedItemInfo.isVr, purchasedItemInfo.isMarking FROM purchased_search_info AS purchasedSearchInfo INNER JOIN purchased_item_info AS purchasedItemInfo ON purchasedSearchInfo.mylibraryId = purchasedItemInfo.mylibraryId WHERE purchasedItemInfo.isHidden = 0");
        // Room's bookkeeping table, which holds the schema identity used on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 stores the same string given as the first hash to RoomOpenHelper. INSERT OR
        // REPLACE keeps that one row current instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e9d948ea4613e0ef5ecbc395f56c56fc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `PurchasedContent`");
        _db.execSQL("DROP TABLE IF EXISTS `PurchasedContent_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `purchased_content_views`");
        _db.execSQL("DROP TABLE IF EXISTS `purchased_search_info`");
        _db.execSQL("DROP TABLE IF EXISTS `purchased_item_info`");
        _db.execSQL("DROP VIEW IF EXISTS `PurchasedSearchViewItem`");
        // The callback list may be null when none were registered. The loop caches the size and
        // walks the list by index.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are the name, the declared type, the not-null flag, the position within
        // the primary key (0 when not part of it), the default value and the origin. Example:
        // myLibraryId is INTEGER, not null and key position 1, which matches PRIMARY
        // KEY(myLibraryId) in createAllTables. The map is sized for 43 columns.
        final HashMap<String, TableInfo.Column> _columnsPurchasedContent = new HashMap<String, TableInfo.Column>(43);
        _columnsPurchasedContent.put("myLibraryId", new TableInfo.Column("myLibraryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("purchaseDate", new TableInfo.Column("purchaseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("shopName", new TableInfo.Column("shopName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("expire", new TableInfo.Column("expire", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("reserveFlag", new TableInfo.Column("reserveFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("begin", new TableInfo.Column("begin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("transType", new TableInfo.Column("transType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("playBegin", new TableInfo.Column("playBegin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("packageImageUrl", new TableInfo.Column("packageImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("approxReleaseDate", new TableInfo.Column("approxReleaseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("liveBegin", new TableInfo.Column("liveBegin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("liveEnd", new TableInfo.Column("liveEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("downloadExpire", new TableInfo.Column("downloadExpire", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("streamExpire", new TableInfo.Column("streamExpire", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("licenseExpireDate", new TableInfo.Column("licenseExpireDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("licenseExpireOnPurchase", new TableInfo.Column("licenseExpireOnPurchase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("dlBegin", new TableInfo.Column("dlBegin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("isMarking", new TableInfo.Column("isMarking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("parentProductId", new TableInfo.Column("parentProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("isStreamPack", new TableInfo.Column("isStreamPack", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("deliveryBegin", new TableInfo.Column("deliveryBegin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("isStageLiveContentFlag", new TableInfo.Column("isStageLiveContentFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("vmExpireDate", new TableInfo.Column("vmExpireDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("vmUnlimitedDelivery", new TableInfo.Column("vmUnlimitedDelivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("isHDDL", new TableInfo.Column("isHDDL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("isHDST", new TableInfo.Column("isHDST", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("isHQDL", new TableInfo.Column("isHQDL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("isHQST", new TableInfo.Column("isHQST", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("isVRHQ", new TableInfo.Column("isVRHQ", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("is4k", new TableInfo.Column("is4k", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("words", new TableInfo.Column("words", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("actors", new TableInfo.Column("actors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("isStreaming", new TableInfo.Column("isStreaming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("isDownload", new TableInfo.Column("isDownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("expireScreenView", new TableInfo.Column("expireScreenView", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContent.put("isNoDisplay", new TableInfo.Column("isNoDisplay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // PurchasedContent is expected to have no foreign keys and no indices, and these empty
        // sets are part of the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchasedContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchasedContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchasedContent = new TableInfo("PurchasedContent", _columnsPurchasedContent, _foreignKeysPurchasedContent, _indicesPurchasedContent);
        final TableInfo _existingPurchasedContent = TableInfo.read(_db, "PurchasedContent");
        // On a mismatch the message names the table and its entity class, then prints the expected
        // and the found definitions.
        if (!_infoPurchasedContent.equals(_existingPurchasedContent)) {
          return new RoomOpenHelper.ValidationResult(false, "PurchasedContent(com.galratix.app.movieplayer.data.room.purchased.PurchasedContent).\n"
                  + " Expected:\n" + _infoPurchasedContent + "\n"
                  + " Found:\n" + _existingPurchasedContent);
        }
        // Same check for PurchasedContent_v2. Every column has not-null true, which matches the
        // NOT NULL on each column in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPurchasedContentV2 = new HashMap<String, TableInfo.Column>(16);
        _columnsPurchasedContentV2.put("mylibraryId", new TableInfo.Column("mylibraryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContentV2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContentV2.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContentV2.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContentV2.put("packageImageUrl", new TableInfo.Column("packageImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContentV2.put("isMarking", new TableInfo.Column("isMarking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContentV2.put("qualityName", new TableInfo.Column("qualityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContentV2.put("viewingText", new TableInfo.Column("viewingText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContentV2.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContentV2.put("shopName", new TableInfo.Column("shopName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContentV2.put("isNoDisplay", new TableInfo.Column("isNoDisplay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContentV2.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContentV2.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContentV2.put("isVr", new TableInfo.Column("isVr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContentV2.put("isIdol", new TableInfo.Column("isIdol", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContentV2.put("words", new TableInfo.Column("words", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchasedContentV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchasedContentV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchasedContentV2 = new TableInfo("PurchasedContent_v2", _columnsPurchasedContentV2, _foreignKeysPurchasedContentV2, _indicesPurchasedContentV2);
        final TableInfo _existingPurchasedContentV2 = TableInfo.read(_db, "PurchasedContent_v2");
        if (!_infoPurchasedContentV2.equals(_existingPurchasedContentV2)) {
          return new RoomOpenHelper.ValidationResult(false, "PurchasedContent_v2(com.galratix.app.movieplayer.data.room.purchased.PurchasedContent_v2).\n"
                  + " Expected:\n" + _infoPurchasedContentV2 + "\n"
                  + " Found:\n" + _existingPurchasedContentV2);
        }
        final HashMap<String, TableInfo.Column> _columnsPurchasedContentViews = new HashMap<String, TableInfo.Column>(4);
        // id is expected as not null with primary key position 1, which matches INTEGER PRIMARY
        // KEY in the CREATE statement.
        _columnsPurchasedContentViews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContentViews.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContentViews.put("playType", new TableInfo.Column("playType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedContentViews.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchasedContentViews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchasedContentViews = new HashSet<TableInfo.Index>(1);
        // The expected index is named index_purchased_content_views_contentId, is not unique, and
        // covers the single column contentId in ascending order, exactly as CREATE INDEX defines
        // it.
        _indicesPurchasedContentViews.add(new TableInfo.Index("index_purchased_content_views_contentId", false, Arrays.asList("contentId"), Arrays.asList("ASC")));
        final TableInfo _infoPurchasedContentViews = new TableInfo("purchased_content_views", _columnsPurchasedContentViews, _foreignKeysPurchasedContentViews, _indicesPurchasedContentViews);
        final TableInfo _existingPurchasedContentViews = TableInfo.read(_db, "purchased_content_views");
        if (!_infoPurchasedContentViews.equals(_existingPurchasedContentViews)) {
          return new RoomOpenHelper.ValidationResult(false, "purchased_content_views(com.galratix.app.digital.data.entity.PurchasedContentViews).\n"
                  + " Expected:\n" + _infoPurchasedContentViews + "\n"
                  + " Found:\n" + _existingPurchasedContentViews);
        }
        // purchased_search_info keys on id. mylibraryId is expected as a not-null column with key
        // position 0.
        final HashMap<String, TableInfo.Column> _columnsPurchasedSearchInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsPurchasedSearchInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedSearchInfo.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedSearchInfo.put("mylibraryId", new TableInfo.Column("mylibraryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedSearchInfo.put("searchType", new TableInfo.Column("searchType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedSearchInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedSearchInfo.put("ruby", new TableInfo.Column("ruby", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedSearchInfo.put("initial", new TableInfo.Column("initial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedSearchInfo.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchasedSearchInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchasedSearchInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchasedSearchInfo = new TableInfo("purchased_search_info", _columnsPurchasedSearchInfo, _foreignKeysPurchasedSearchInfo, _indicesPurchasedSearchInfo);
        final TableInfo _existingPurchasedSearchInfo = TableInfo.read(_db, "purchased_search_info");
        if (!_infoPurchasedSearchInfo.equals(_existingPurchasedSearchInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "purchased_search_info(com.galratix.app.movieplayer.data.room.purchased.PurchasedSearchInfo).\n"
                  + " Expected:\n" + _infoPurchasedSearchInfo + "\n"
                  + " Found:\n" + _existingPurchasedSearchInfo);
        }
        // purchased_item_info keys on mylibraryId at position 1. Its nullable date columns are
        // expected with not-null false.
        final HashMap<String, TableInfo.Column> _columnsPurchasedItemInfo = new HashMap<String, TableInfo.Column>(20);
        _columnsPurchasedItemInfo.put("mylibraryId", new TableInfo.Column("mylibraryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("floor", new TableInfo.Column("floor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("purchasedDate", new TableInfo.Column("purchasedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("deliveryBegin", new TableInfo.Column("deliveryBegin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("basketPeriod", new TableInfo.Column("basketPeriod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("streamingExpire", new TableInfo.Column("streamingExpire", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("downloadExpire", new TableInfo.Column("downloadExpire", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("expire", new TableInfo.Column("expire", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("liveBegin", new TableInfo.Column("liveBegin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("packageImageUrl", new TableInfo.Column("packageImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("isMarking", new TableInfo.Column("isMarking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("qualityName", new TableInfo.Column("qualityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("isVr", new TableInfo.Column("isVr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedItemInfo.put("searchWords", new TableInfo.Column("searchWords", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchasedItemInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchasedItemInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchasedItemInfo = new TableInfo("purchased_item_info", _columnsPurchasedItemInfo, _foreignKeysPurchasedItemInfo, _indicesPurchasedItemInfo);
        final TableInfo _existingPurchasedItemInfo = TableInfo.read(_db, "purchased_item_info");
        if (!_infoPurchasedItemInfo.equals(_existingPurchasedItemInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "purchased_item_info(com.galratix.app.movieplayer.data.room.purchased.PurchasedItemInfo).\n"
                  + " Expected:\n" + _infoPurchasedItemInfo + "\n"
                  + " Found:\n" + _existingPurchasedItemInfo);
        }
        // ViewInfo compares the view name and its SQL text, so any edit to either copy of the view
        // SQL, even to spacing, makes validation fail until both copies match again.
        final ViewInfo _infoPurchasedSearchViewItem = new ViewInfo("PurchasedSearchViewItem", "CREATE VIEW `PurchasedSearchViewItem` AS SELECT purchasedSearchInfo.itemId, purchasedSearchInfo.mylibraryId, purchasedItemInfo.floor, purchasedSearchInfo.searchType, purchasedSearchInfo.name, purchasedSearchInfo.ruby, purchasedSearchInfo.category, purchasedSearchInfo.initial, purchasedItemInfo.isAdult, purchasedItemInfo.isVr, purchasedItemInfo.isMarking FROM purchased_search_info AS purchasedSearchInfo INNER JOIN purchased_item_info AS purchasedItemInfo ON purchasedSearchInfo.mylibraryId = purchasedItemInfo.mylibraryId WHERE purchasedItemInfo.isHidden = 0");
        final ViewInfo _existingPurchasedSearchViewItem = ViewInfo.read(_db, "PurchasedSearchViewItem");
        if (!_infoPurchasedSearchViewItem.equals(_existingPurchasedSearchViewItem)) {
          return new RoomOpenHelper.ValidationResult(false, "PurchasedSearchViewItem(com.galratix.app.movieplayer.data.room.purchased.PurchasedSearchViewItem).\n"
                  + " Expected:\n" + _infoPurchasedSearchViewItem + "\n"
                  + " Found:\n" + _existingPurchasedSearchViewItem);
        }
        // All five tables and the view matched the expected schema.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "e9d948ea4613e0ef5ecbc395f56c56fc", "ac210073d0ec21ab4ee52dfe2db0b7e4");
    // Open-helper settings: the context and the database name from the Room configuration, plus
    // the callback built above, which drives creation, validation and the lifecycle hooks.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the configuration chooses the concrete SQLite helper. The helper it
    // returns is what getOpenHelper later hands out.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps the view to its two base tables, so a query on PurchasedSearchViewItem is invalidated
    // when either purchased_search_info or purchased_item_info changes. The view name is given in
    // lower case.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    HashSet<String> _tables = new HashSet<String>(2);
    _tables.add("purchased_search_info");
    _tables.add("purchased_item_info");
    _viewTables.put("purchasedsearchviewitem", _tables);
    // Only these five tables are watched. A table left out of this list would never notify
    // observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PurchasedContent","PurchasedContent_v2","purchased_content_views","purchased_search_info","purchased_item_info");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes run in one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back, leaving every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PurchasedContent`");
      _db.execSQL("DELETE FROM `PurchasedContent_v2`");
      _db.execSQL("DELETE FROM `purchased_content_views`");
      // The view holds no rows of its own, so emptying its two base tables also empties it.
      _db.execSQL("DELETE FROM `purchased_search_info`");
      _db.execSQL("DELETE FROM `purchased_item_info`");
      super.setTransactionSuccessful();
    } finally {
      // These steps run after a commit or a rollback alike. A FULL WAL checkpoint writes logged
      // pages into the main file, and the returned cursor is closed at once.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PurchasedContentDao.class, PurchasedContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchasedContentDao_v2.class, PurchasedContentDao_v2_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchasedContentViewsDao.class, PurchasedContentViewsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchasedItemInfoDao.class, PurchasedItemInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchasedSearchInfoDao.class, PurchasedSearchInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchasedSearchViewItemDao.class, PurchasedSearchViewItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set, so the builder does not need to supply any AutoMigrationSpec instances.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list, so this class adds no automatic migration steps between schema versions. The
    // spec map passed in is not used.
    List<Migration> _autoMigrations = Arrays.asList();
    return _autoMigrations;
  }

  @Override
  public PurchasedContentDao purchasedContentDao() {
    if (_purchasedContentDao != null) {
      return _purchasedContentDao;
    } else {
      synchronized(this) {
        if(_purchasedContentDao == null) {
          _purchasedContentDao = new PurchasedContentDao_Impl(this);
        }
        return _purchasedContentDao;
      }
    }
  }

  @Override
  public PurchasedContentDao_v2 purchasedContentDao_v2() {
    if (_purchasedContentDaoV2 != null) {
      return _purchasedContentDaoV2;
    } else {
      synchronized(this) {
        if(_purchasedContentDaoV2 == null) {
          _purchasedContentDaoV2 = new PurchasedContentDao_v2_Impl(this);
        }
        return _purchasedContentDaoV2;
      }
    }
  }

  @Override
  public PurchasedContentViewsDao purchasedContentViewsDao() {
    if (_purchasedContentViewsDao != null) {
      return _purchasedContentViewsDao;
    } else {
      synchronized(this) {
        if(_purchasedContentViewsDao == null) {
          _purchasedContentViewsDao = new PurchasedContentViewsDao_Impl(this);
        }
        return _purchasedContentViewsDao;
      }
    }
  }

  @Override
  public PurchasedItemInfoDao purchasedItemInfoDao() {
    if (_purchasedItemInfoDao != null) {
      return _purchasedItemInfoDao;
    } else {
      synchronized(this) {
        if(_purchasedItemInfoDao == null) {
          _purchasedItemInfoDao = new PurchasedItemInfoDao_Impl(this);
        }
        return _purchasedItemInfoDao;
      }
    }
  }

  @Override
  public PurchasedSearchInfoDao purchasedSearchInfoDao() {
    if (_purchasedSearchInfoDao != null) {
      return _purchasedSearchInfoDao;
    } else {
      synchronized(this) {
        if(_purchasedSearchInfoDao == null) {
          _purchasedSearchInfoDao = new PurchasedSearchInfoDao_Impl(this);
        }
        return _purchasedSearchInfoDao;
      }
    }
  }

  @Override
  public PurchasedSearchViewItemDao purchasedSearchViewItemDao() {
    if (_purchasedSearchViewItemDao != null) {
      return _purchasedSearchViewItemDao;
    } else {
      synchronized(this) {
        if(_purchasedSearchViewItemDao == null) {
          _purchasedSearchViewItemDao = new PurchasedSearchViewItemDao_Impl(this);
        }
        return _purchasedSearchViewItemDao;
      }
    }
  }
}
