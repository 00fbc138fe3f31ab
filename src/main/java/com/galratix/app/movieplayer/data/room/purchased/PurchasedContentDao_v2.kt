/*
 * Room data access for purchased_content_v2, mirroring the first cache DAO with the same REPLACE
 * inserts, display count and paged filters. The latest-ID lookup orders by SQLite's rowid instead
 * of a stored row number. Two extra page queries, fetchViews*, also order by rowid rather than by
 * viewing_text. A bulk update sets product_id by content_id. Every page query takes a row offset,
 * not a page index, as its first LIMIT value.
 */
package com.galratix.app.movieplayer.data.room.purchased

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * 所持作品情報のキャッシュのDao
 */

@Dao
interface PurchasedContentDao_v2 {
    // Insert
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: PurchasedContent_v2)

    // 複数データの場合
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<PurchasedContent_v2>)

    // 複数データの場合 suspend関数
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun suspendInsertAll(list: List<PurchasedContent_v2>)

    // Delete
    @Delete
    fun delete(entity: PurchasedContent_v2)

    // 複数データの場合
    @Delete
    fun deleteAll(list: List<PurchasedContent_v2>)

    // 全削除
    @Query("DELETE FROM purchased_content_v2")
    fun clear()

    /**
     * Suspending variant of clear; it removes every cached row but leaves favorite_content_v2
     * untouched.
     */
    @Query("DELETE FROM purchased_content_v2")
    suspend fun suspendClear()

    // Update
    @Update
    fun update(entity: PurchasedContent_v2)

    // Update
    @Update
    suspend fun suspendUpdate(entity: PurchasedContent_v2)

    // 複数更新の場合の追加 複数データの場合
    @Update
    fun updateAll(list: Collection<PurchasedContent_v2>)

    // Select

    // 引数のmyLibraryIdのデータを取得する
    @Query("SELECT * FROM purchased_content_v2 WHERE my_library_id = :myLibraryId")
    fun fetchById(myLibraryId: Int): PurchasedContent_v2?

    // 引数のmyLibraryIdのデータを取得する
    @Query("SELECT * FROM purchased_content_v2 WHERE my_library_id = :myLibraryId")
    suspend fun suspendFetchById(myLibraryId: Int): PurchasedContent_v2?

    // 表示データ数を取得する
    @Query("SELECT count(*) FROM purchased_content_v2 WHERE is_adult = 0 AND is_no_display = 0")
    fun countAll(): Int

    // お気に入りのIdを取得する
    @Query("SELECT * FROM favorite_content_v2")
    fun fetchAllByMarking(): List<FavoriteContent_v2>

    // 非表示対象のデータを取得する
    @Query("SELECT * FROM purchased_content_v2 WHERE my_library_id IS NOT NULL AND words IS NULL")
    fun fetchNoDisplay(): List<PurchasedContent_v2>

    // 最新の購入商品キャッシュを取得する
    @Query("WITH func AS (SELECT my_library_id FROM purchased_content_v2 ORDER BY rowid DESC LIMIT 0, 1) SELECT my_library_id FROM func")
    fun fetchLatestMyLibraryId(): Int

    //pagination SORT
    @Query("SELECT * FROM purchased_content_V2 WHERE is_idol = 0 AND is_no_display = 0 AND is_adult = :isAdultContentInvisible AND is_vr = :isVRHidden ORDER BY viewing_text DESC LIMIT :page, :specifiedNum")
    fun fetchAllByPageSortByDesc(page: Int, specifiedNum: Int, isAdultContentInvisible: Boolean, isMarking: Boolean, isVRHidden: Boolean): List<PurchasedContent_v2>

    /**
     * SQLite table names are case-insensitive, so purchased_content_V2 is the same table as
     * purchased_content_v2.
     */
    @Query("SELECT * FROM purchased_content_V2 WHERE is_idol = 0 AND is_no_display = 0 AND is_adult = :isAdultContentInvisible AND is_vr = :isVRHidden ORDER BY viewing_text ASC LIMIT :page, :specifiedNum")
    fun fetchAllByPageSortByAsc(page: Int, specifiedNum: Int, isAdultContentInvisible: Boolean, isMarking: Boolean, isVRHidden: Boolean): List<PurchasedContent_v2>

    /**
     * Substring title search: returns rows whose title contains the word, still filtered by the
     * idol, no-display, adult and VR flags.
     */
    @Query("SELECT * FROM purchased_content_V2 WHERE title LIKE '%' || :word || '%' and is_no_display = 0 AND is_idol = 0 AND is_adult = :isAdultContentInvisible AND is_vr = :isVRHidden ORDER BY viewing_text DESC LIMIT :page, :specifiedNum")
    fun fetchAllByWordSortByDesc(page: Int, specifiedNum: Int, word: String, isAdultContentInvisible: Boolean, isVRHidden: Boolean): List<PurchasedContent_v2>

    /**
     * Ascending word search; the booleans are bound as 0 or 1, so each flag selects exactly one of
     * the two values.
     */
    @Query("SELECT * FROM purchased_content_V2 WHERE title LIKE '%' || :word || '%' and is_no_display = 0 AND is_idol = 0 AND is_adult = :isAdultContentInvisible AND is_vr = :isVRHidden ORDER BY viewing_text ASC LIMIT :page, :specifiedNum")
    fun fetchAllByWordSortByAsc(page: Int, specifiedNum: Int, word: String, isAdultContentInvisible: Boolean, isVRHidden: Boolean): List<PurchasedContent_v2>

    //pagination VIEW
    @Query("SELECT * FROM purchased_content_v2 WHERE is_idol = 0 AND is_no_display = 0 AND is_adult = :isAdultContentInvisible AND is_vr = :isVRHidden ORDER BY rowid DESC LIMIT :page, :specifiedNum")
    fun fetchViewsSortByDesc(page: Int, specifiedNum: Int, isAdultContentInvisible: Boolean, isMarking: Boolean, isVRHidden: Boolean): List<PurchasedContent_v2>

    /**
     * Orders by rowid instead of viewing_text; for example, page = 0 with specifiedNum = 30
     * returns the 30 rows with the lowest rowid.
     */
    @Query("SELECT * FROM purchased_content_v2 WHERE is_idol = 0 AND is_no_display = 0 AND is_adult = :isAdultContentInvisible AND is_vr = :isVRHidden ORDER BY rowid ASC LIMIT :page, :specifiedNum")
    fun fetchViewsSortByAsc(page: Int, specifiedNum: Int, isAdultContentInvisible: Boolean, isMarking: Boolean, isVRHidden: Boolean): List<PurchasedContent_v2>

    /**
     * content_id is not the key, so every row sharing that content_id gets the new product_id; if
     * no row matches, nothing is updated.
     */
    @Query("UPDATE purchased_content_v2 SET product_id = :productId WHERE content_id = :contentId")
    fun update(productId: String, contentId: String)
}
