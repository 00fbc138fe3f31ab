/*
 * Declares the Room queries over purchased_item_info: single-row reads and writes by
 * my_library_id, bulk insert, update, delete and clear, and paged list queries. The list queries
 * share one filter pattern, in which each Boolean flag, bound as 1 or 0, either turns off a column
 * check or requires that column to hold the safe value. Paging uses SQLite's "LIMIT offset,count"
 * form, so callers pass a row offset and a page size. The search variants also match substrings of
 * the precomputed search_words column, and the word queries drop the marking filter.
 */
package com.galratix.app.movieplayer.data.room.purchased

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * Room generates the implementation of this interface; methods without suspend run on the calling
 * thread.
 */
@Dao
interface PurchasedItemInfoDao {

    /**
     * Looks up one row by its primary key, so at most one row can match.
     */
    @Query("SELECT * FROM purchased_item_info WHERE my_library_id = :myLibraryId")
    fun fetchById(myLibraryId: Int): PurchasedItemInfo
    @Query("SELECT * FROM purchased_item_info WHERE my_library_id = :myLibraryId")
    suspend fun suspendFetchById(myLibraryId: Int): PurchasedItemInfo
    /**
     * With ABORT, a row whose my_library_id already exists makes the insert throw instead of
     * replacing the stored row.
     */
    @Insert(entity = PurchasedItemInfo::class, onConflict = OnConflictStrategy.ABORT)
    fun insert(entity: PurchasedItemInfo)
    /**
     * Room matches the row by primary key and writes every column; a key that is not stored
     * updates nothing.
     */
    @Update
    fun update(entity: PurchasedItemInfo)
    @Update
    suspend fun suspendUpdate(entity: PurchasedItemInfo)
    /**
     * Deletion matches on the primary key only, so the other fields of the passed entity do not
     * matter.
     */
    @Delete(entity = PurchasedItemInfo::class)
    fun delete(entity: PurchasedItemInfo)
    /**
     * Uses the same ABORT rule as insert, so a single duplicate key in the list makes the call
     * throw.
     */
    @Insert(entity = PurchasedItemInfo::class, onConflict = OnConflictStrategy.ABORT)
    fun insertAll(list : List<PurchasedItemInfo>)
    @Insert(entity = PurchasedItemInfo::class, onConflict = OnConflictStrategy.ABORT)
    suspend fun suspendInsertAll(list : List<PurchasedItemInfo>)
    /**
     * Accepts any Collection, so callers can pass a set or a map's values; each element is matched
     * by primary key.
     */
    @Update(entity = PurchasedItemInfo::class)
    fun updateAll(list : Collection<PurchasedItemInfo>)
    @Delete(entity = PurchasedItemInfo::class)
    fun deleteAll(list: List<PurchasedItemInfo>)
    /**
     * Removes every row with no condition; the suspend twin below runs the same statement.
     */
    @Query("DELETE  FROM purchased_item_info")
    fun clear()

    @Query("DELETE  FROM purchased_item_info")
    suspend fun suspendClear()

    /**
     * Counts non-null primary keys, which equals the number of stored rows.
     */
    @Query("SELECT count(my_library_id) FROM purchased_item_info")
    fun countAll(): Int

    /**
     * Returns only rows whose is_hidden was set to true after insert, since the response
     * constructor always stores false.
     */
    @Query(
        "SELECT * FROM " +
                "purchased_item_info " +
                "WHERE is_hidden = 1"
    )
    fun fetchNoDisplay(): List<PurchasedItemInfo>

    /**
     * Each flag works as a switch. With isAdultHidden false, ":isAdultHidden = 0" is true and
     * every row passes; with it true, only rows with is_adult = 0 pass. isMarking true keeps only
     * marked rows. purchased_date is a String column, so the ordering compares text.
     */
    @Query(
        "SELECT *  FROM purchased_item_info " +
                "WHERE (:isAdultHidden = 0 OR is_adult = 0) " +
                "AND (:isMarking = 0 OR is_marking = 1) " +
                "AND (:isVRHidden = 0 OR is_vr = 0) " +
                "ORDER BY purchased_date DESC " +
                "LIMIT :page,:specifiedNum"
    )
    /**
     * The first LIMIT value is a row offset, not a page number: page = 20 and specifiedNum = 10
     * skip 20 rows and return rows 21 to 30.
     */
    fun fetchAllByPageSortByDesc(
        page: Int,
        specifiedNum: Int,
        floorAlias: String,
        isAdultHidden: Boolean,
        isMarking: Boolean,
        isVRHidden: Boolean
    ): MutableList<PurchasedItemInfo>

    /**
     * Uses the same filters and offset rules as the descending query, with the oldest
     * purchased_date text first.
     */
    @Query(
        "SELECT *  FROM purchased_item_info " +
                "WHERE (:isAdultHidden = 0 OR is_adult = 0) " +
                "AND (:isMarking = 0 OR is_marking = 1) " +
                "AND (:isVRHidden = 0 OR is_vr = 0) " +
                "ORDER BY purchased_date ASC " +
                "LIMIT :page,:specifiedNum"
    )
    fun fetchAllByPageSortByAsc(
        page: Int,
        specifiedNum: Int,
        floorAlias: String,
        isAdultHidden: Boolean,
        isMarking: Boolean,
        isVRHidden: Boolean
    )
            : MutableList<PurchasedItemInfo>

    /**
     * The SQL is the same as fetchAllByPageSortByAsc, so both return identical rows for identical
     * arguments.
     */
    @Query(
        "SELECT * FROM purchased_item_info " +
                "WHERE (:isAdultHidden = 0 OR is_adult = 0) " +
                "AND (:isMarking = 0 OR is_marking = 1) " +
                "AND (:isVRHidden = 0 OR is_vr = 0) " +
                "ORDER BY purchased_date ASC " +
                "LIMIT :page,:specifiedNum"
    )
    fun fetchViewsSortByAsc(
        page: Int,
        specifiedNum: Int,
        floorAlias: String,
        isAdultHidden: Boolean,
        isMarking: Boolean,
        isVRHidden: Boolean
    )
            : MutableList<PurchasedItemInfo>

    /**
     * The SQL is the same as fetchAllByPageSortByDesc.
     */
    @Query(
        "SELECT * FROM purchased_item_info " +
                "WHERE (:isAdultHidden = 0 OR is_adult = 0) " +
                "AND (:isMarking = 0 OR is_marking = 1) " +
                "AND (:isVRHidden = 0 OR is_vr = 0) " +
                "ORDER BY purchased_date DESC " +
                "LIMIT :page,:specifiedNum"
    )
    fun fetchViewsSortByDesc(
        page: Int,
        specifiedNum: Int,
        floorAlias: String,
        isAdultHidden: Boolean,
        isMarking: Boolean,
        isVRHidden: Boolean
    )
            : MutableList<PurchasedItemInfo>

    /**
     * If searchType equals the literal in the query, both substring conditions are bypassed and
     * only the flags filter. Otherwise search_words must contain both name and category. An empty
     * name or category becomes '%%' and matches any row.
     */
    @Query(
        "SELECT * FROM purchased_item_info " +
                "WHERE (:isAdultHidden = 0 OR is_adult = 0) " +
                "AND (:isMarking = 0 OR is_marking = 1) " +
                "AND (:isVRHidden = 0 OR is_vr = 0) " +
                "AND (:searchType = '-9292' OR search_words like '%' || :name || '%') " +
                "AND (:searchType = '-9292' OR search_words like '%' || :category || '%') " +
                "ORDER BY purchased_date DESC " +
                "LIMIT :page,:specifiedNum"
    )
    fun fetchAllByPageSortByDescFromSearchList(
        page: Int,
        specifiedNum: Int,
        floorAlias: String,
        searchType: String,
        name: String,
        category: String,
        isAdultHidden: Boolean,
        isMarking: Boolean,
        isVRHidden: Boolean
    ): MutableList<PurchasedItemInfo>

    /**
     * Uses the same search conditions as the descending variant, ordered by purchased_date
     * ascending.
     */
    @Query(
        "SELECT * FROM purchased_item_info " +
                "WHERE (:isAdultHidden = 0 OR is_adult = 0) " +
                "AND (:isMarking = 0 OR is_marking = 1) " +
                "AND (:isVRHidden = 0 OR is_vr = 0) " +
                "AND (:searchType = '-9292' OR search_words like '%' || :name || '%') " +
                "AND (:searchType = '-9292' OR search_words like '%' || :category || '%') " +
                "ORDER BY purchased_date ASC " +
                "LIMIT :page,:specifiedNum"
    )
    fun fetchAllByPageSortByAscFromSearchList(
        page: Int,
        specifiedNum: Int,
        floorAlias: String,
        searchType: String,
        name: String,
        category: String,
        isAdultHidden: Boolean,
        isMarking: Boolean,
        isVRHidden: Boolean
    ): MutableList<PurchasedItemInfo>

    /**
     * The SQL is the same as fetchAllByPageSortByAscFromSearchList.
     */
    @Query(
        "SELECT * FROM purchased_item_info " +
                "WHERE (:isAdultHidden = 0 OR is_adult = 0) " +
                "AND (:isMarking = 0 OR is_marking = 1) " +
                "AND (:isVRHidden = 0 OR is_vr = 0) " +
                "AND (:searchType = '-9292' OR search_words like '%' || :name || '%') " +
                "AND (:searchType = '-9292' OR search_words like '%' || :category || '%') " +
                "ORDER BY purchased_date ASC " +
                "LIMIT :page,:specifiedNum"
    )
    fun fetchViewsSortByAscFromSearchList(
        page: Int,
        specifiedNum: Int,
        floorAlias: String,
        searchType: String,
        name: String,
        category: String,
        isAdultHidden: Boolean,
        isMarking: Boolean,
        isVRHidden: Boolean
    ): MutableList<PurchasedItemInfo>

    /**
     * The SQL is the same as fetchAllByPageSortByDescFromSearchList.
     */
    @Query(
        "SELECT * FROM purchased_item_info " +
                "WHERE (:isAdultHidden = 0 OR is_adult = 0) " +
                "AND (:isMarking = 0 OR is_marking = 1) " +
                "AND (:isVRHidden = 0 OR is_vr = 0) " +
                "AND (:searchType = '-9292' OR search_words like '%' || :name || '%') " +
                "AND (:searchType = '-9292' OR search_words like '%' || :category || '%') " +
                "ORDER BY purchased_date DESC " +
                "LIMIT :page,:specifiedNum"
    )
    fun fetchViewsSortByDescFromSearchList(
        page: Int,
        specifiedNum: Int,
        floorAlias: String,
        searchType: String,
        name: String,
        category: String,
        isAdultHidden: Boolean,
        isMarking: Boolean,
        isVRHidden: Boolean
    ) : MutableList<PurchasedItemInfo>

    /**
     * Free-word search ignores the marking flag and filters only on adult and VR. The word must
     * appear somewhere in search_words, so it can match a title, a person, a genre category or any
     * other appended token.
     */
    @Query(
        "SELECT * FROM purchased_item_info " +
                "WHERE (:isAdultContentInvisible = 0 OR is_adult = 0) " +
                "AND (:isVRHidden = 0 OR is_vr = 0) " +
                "AND search_words like '%' || :word || '%' ESCAPE '_' " +
                "ORDER BY purchased_date DESC " +
                "LIMIT :page,:specifiedNum"
    )
    fun fetchAllByWordSortByDesc(
        page: Int,
        specifiedNum: Int,
        word: String,
        isAdultContentInvisible: Boolean,
        isVRHidden: Boolean
    ) : MutableList<PurchasedItemInfo>

    /**
     * Uses the same word match as the descending version, ordered by purchased_date ascending.
     */
    @Query(
        "SELECT * FROM purchased_item_info " +
                "WHERE (:isAdultContentInvisible = 0 OR is_adult = 0) " +
                "AND (:isVRHidden = 0 OR is_vr = 0) " +
                "AND search_words like '%' || :word || '%' ESCAPE '_' " +
                "ORDER BY purchased_date ASC " +
                "LIMIT :page,:specifiedNum"
    )
    fun fetchAllByWordSortByAsc(
        page: Int,
        specifiedNum: Int,
        word: String,
        isAdultContentInvisible: Boolean,
        isVRHidden: Boolean
    ) : MutableList<PurchasedItemInfo>

    /**
     * Returns each distinct floor among rows that pass the three flag filters; the query sets no
     * ORDER BY, so the order of the list is not fixed.
     */
    @Query(
        "SELECT distinct " +
                "floor from purchased_item_info " +
                "WHERE (:isAdultHidden = 0 OR is_adult = 0) " +
                "AND (:isMarking = 0 OR is_marking = 1) " +
                "AND (:isVRHidden = 0 OR is_vr = 0) "
    )
    fun fetchFloors(
        isAdultHidden: Boolean,
        isMarking: Boolean,
        isVRHidden: Boolean
    ) : MutableList<String>

    /**
     * Reads only marked rows and removes duplicate (content_id, product_id, is_vr) triples, so
     * several library entries of the same product collapse into one result.
     */
    @Query("SELECT distinct content_id, product_id, is_vr from purchased_item_info where is_marking = 1")
    fun fetchAllByMarking(): MutableList<FavoriteContent_v2>

    /**
     * Updates every row with the given product_id, not one row by key, so all library entries of
     * that product receive the new content_id.
     */
    @Query("UPDATE purchased_item_info SET content_id = :contentId WHERE product_id = :productId")
    fun update(productId: String, contentId: String)

    /**
     * Reads the largest stored primary key.
     */
    @Query("SELECT MAX(my_library_id) from purchased_item_info")
    fun fetchLatestMyLibraryId(): Int

}
