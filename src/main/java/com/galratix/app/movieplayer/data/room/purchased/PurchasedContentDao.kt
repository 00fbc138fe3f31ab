/*
 * Room data access for the purchased_content cache. Every insert replaces any row that shares its
 * primary key, so re-inserting a refreshed list overwrites rows rather than duplicating them. The
 * page queries leave out idol and no-display rows, require is_adult and is_vr to equal the passed
 * flags, order by the viewing_text string and use SQLite's LIMIT offset, count. fetchAllByMarking
 * reads favorite_content, a separate table, so it returns FavoriteContent rows rather than cache
 * rows.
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
interface PurchasedContentDao {
    // Insert
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: PurchasedContent)

    // 複数データの場合
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<PurchasedContent>)

    // 複数データの場合 suspend関数
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun suspendInsertAll(list: List<PurchasedContent>)

    // Delete
    @Delete
    fun delete(entity: PurchasedContent)

    // 複数データの場合
    @Delete
    fun deleteAll(list: List<PurchasedContent>)

    // 全削除
    @Query("DELETE FROM purchased_content")
    fun clear()

    /**
     * Suspending twin of clear for coroutine callers; both empty the whole table.
     */
    @Query("DELETE FROM purchased_content")
    suspend fun suspendClear()

    // Update
    @Update
    fun update(entity: PurchasedContent)

    /**
     * Suspending form of update; rows are matched by primary key, and entities with no matching
     * row are left alone.
     */
    @Update
    suspend fun suspendUpdate(entity: PurchasedContent)

    // 複数更新の場合の追加 複数データの場合
    @Update
    fun updateAll(list: Collection<PurchasedContent>)

    // Select

    // 引数のmyLibraryIdのデータを取得する
    @Query("SELECT * FROM purchased_content WHERE my_library_id = :myLibraryId")
    fun fetchById(myLibraryId: Int): PurchasedContent?

    // 引数のmyLibraryIdのデータを取得する
    @Query("SELECT * FROM purchased_content WHERE my_library_id = :myLibraryId")
    suspend fun suspendFetchById(myLibraryId: Int): PurchasedContent?

    // 全データを取得
    @Query("SELECT * FROM purchased_content")
    fun fetchAll(): List<PurchasedContent>

    // 表示データ数を取得する
    @Query("SELECT count(*) FROM purchased_content WHERE is_adult = 0 AND is_no_display = 0")
    fun countAll(): Int

    // お気に入りのmyLibraryIdを取得する
    @Query("SELECT * FROM favorite_content")
    fun fetchAllByMarking(): List<FavoriteContent>

    // 非表示対象のデータを取得する
    @Query("SELECT * FROM purchased_content WHERE my_library_id IS NOT NULL AND words IS NULL")
    fun fetchNoDisplay(): List<PurchasedContent>

    // 最新の購入商品キャッシュを取得する
    @Query("WITH func AS (SELECT my_library_id FROM purchased_content ORDER BY row_num DESC LIMIT 0, 1) SELECT my_library_id FROM func")
    fun fetchLatestMyLibraryId(): Int

    //pagination SORT
    @Query("SELECT * FROM purchased_content WHERE is_idol = 0 AND is_no_display = 0 AND is_adult = :isAdultContentInvisible AND is_vr = :isVRHidden ORDER BY viewing_text DESC LIMIT :page, :specifiedNum")
    fun fetchAllByPageSortByDesc(page: Int, specifiedNum: Int, isAdultContentInvisible: Boolean, isMarking: Boolean, isVRHidden: Boolean): List<PurchasedContent>

    /**
     * The first LIMIT value is a row offset, not a page number: page = 40 with specifiedNum = 20
     * returns sorted rows 41 to 60.
     */
    @Query("SELECT * FROM purchased_content WHERE is_idol = 0 AND is_no_display = 0 AND is_adult = :isAdultContentInvisible AND is_vr = :isVRHidden ORDER BY viewing_text ASC LIMIT :page, :specifiedNum")
    fun fetchAllByPageSortByAsc(page: Int, specifiedNum: Int, isAdultContentInvisible: Boolean, isMarking: Boolean, isVRHidden: Boolean): List<PurchasedContent>

    /**
     * The word is wrapped in % on both sides, so any title containing it matches; a % or _ inside
     * the word also acts as a LIKE wildcard.
     */
    @Query("SELECT * FROM purchased_content WHERE title LIKE '%' || :word || '%' and is_no_display = 0 AND is_idol = 0 AND is_adult = :isAdultContentInvisible AND is_vr = :isVRHidden ORDER BY viewing_text DESC LIMIT :page, :specifiedNum")
    fun fetchAllByWordSortByDesc(page: Int, specifiedNum: Int, word: String, isAdultContentInvisible: Boolean, isVRHidden: Boolean): List<PurchasedContent>

    /**
     * Ascending twin of the word search; viewing_text is compared as text, character by character.
     */
    @Query("SELECT * FROM purchased_content WHERE title LIKE '%' || :word || '%' and is_no_display = 0 AND is_idol = 0 AND is_adult = :isAdultContentInvisible AND is_vr = :isVRHidden ORDER BY viewing_text ASC LIMIT :page, :specifiedNum")
    fun fetchAllByWordSortByAsc(page: Int, specifiedNum: Int, word: String, isAdultContentInvisible: Boolean, isVRHidden: Boolean): List<PurchasedContent>

}
