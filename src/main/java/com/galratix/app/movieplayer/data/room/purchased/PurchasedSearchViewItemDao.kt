/*
 * Read-only Room queries that build search-list rows. Each PurchasedSearchInfo entry is joined to
 * its floor's supportMovieList and to the marking table, which gives isAdult, isVr and isMarking
 * for each row, and the rows are then filtered on those values. fetchBySearchList returns every
 * matching row unsorted. The other three narrow to one searchType and a floor pattern and sort by
 * ruby. They differ only in how they choose initials: a given set of first characters, no initial
 * test, or everything outside the listed あ to ほ kana.
 */
package com.galratix.app.movieplayer.data.room.purchased

import androidx.room.Dao
import androidx.room.Query

/**
 * Every query uses INNER JOIN on PurchasedFloor, so items whose floor has no PurchasedFloor row
 * are never returned. The unary + in each ON clause keeps SQLite from using an index for that
 * term. The flag columns are 0/1 and Boolean arguments bind as 0/1. A true hidden flag drops rows
 * with that flag set and false keeps them; isMarking true returns only marked rows and false only
 * unmarked ones. '%VR%' also matches lowercase
 * vr, since LIKE ignores ASCII case.
 */
@Dao
interface PurchasedSearchViewItemDao {

    // ****** fetchXxx *******

    //一覧
    @Query(
        value = """
            SELECT 
                S.itemId,
                S.mylibraryId,
                S.floor,
                S.searchType, 
                S.name,
                S.ruby,
                S.category,
                S.initial,
                CASE WHEN F.supportMovieList 
                        LIKE '%有料成人%'
                        THEN 1 ELSE 0
                END
                AS isAdult,
                CASE WHEN F.supportMovieList 
                        LIKE '%VR%'
                        THEN 1 ELSE 0
                END
                AS isVr,
                CASE WHEN M.id
                        IS NULL
                        THEN 0 ELSE 1
                END
                AS isMarking
            FROM
                PurchasedSearchInfo S
                INNER JOIN PurchasedFloor F 
                    ON + S.floor = F.floor
                LEFT JOIN PurchasedMarkingMyLibraryId M
                    ON + S.mylibraryId = M.id
            WHERE 
                (:isAdultHidden = 0 OR isAdult = 0) AND (:isVRHidden = 0 OR isVr = 0)
                AND isMarking = :isMarking
            """
    )
    /**
     * There is no ORDER BY here, so rows come in whatever order SQLite yields. The WHERE uses
     * isAdult, isVr and isMarking, which are SELECT aliases; SQLite resolves them to the CASE
     * expressions. Example: isAdultHidden true, isVRHidden false and isMarking false return
     * unmarked, non-adult rows, whether VR or not.
     */
    fun fetchBySearchList(
        isAdultHidden: Boolean,
        isVRHidden: Boolean,
        isMarking: Boolean,
    ): List<PurchasedSearchViewItem>

    //あ〜ハ行
    @Query(
        value = """
            SELECT 
                S.*,
                CASE WHEN F.supportMovieList 
                        LIKE '%有料成人%'
                        THEN 1 ELSE 0
                END
                AS isAdult,
                CASE WHEN F.supportMovieList 
                        LIKE '%VR%'
                        THEN 1 ELSE 0
                END
                AS isVr,
                CASE WHEN M.id
                        IS NULL
                        THEN 0 ELSE 1
                END
                AS isMarking
            FROM
                PurchasedSearchInfo S
                INNER JOIN PurchasedFloor F 
                    ON + S.floor = F.floor
                LEFT JOIN PurchasedMarkingMyLibraryId M
                    ON + S.mylibraryId = M.id
            WHERE 
                substr(initial, 1, 1) IN (:initials)
                AND searchType = :searchType AND S.floor LIKE :floorAlias
                AND (:isAdultHidden = 0 OR isAdult = 0) AND (:isVRHidden = 0 OR isVr = 0)
                AND isMarking = :isMarking
            ORDER BY 
                ruby""",
    )
    /**
     * substr takes the first character of initial, so with initials [か, き] an entry whose initial
     * is きゃ matches. Room expands the list into one placeholder per element, and an empty list
     * gives IN (), which matches nothing. A null initial makes the test NULL, so that row is
     * dropped. floorAlias goes to LIKE, so % and _ in it act as wildcards, and '%' matches any
     * non-null floor. S.* also returns id, which PurchasedSearchViewItem has no field for.
     */
    fun fetchSearchListByJaOrder(
        floorAlias: String,
        searchType: String,
        initials: List<String>,
        isAdultHidden: Boolean,
        isVRHidden: Boolean,
        isMarking: Boolean,
    ): List<PurchasedSearchViewItem>

    //あ〜ハ行まとめ
    @Query(
        value = """
            SELECT 
                S.itemId,
                S.mylibraryId,
                S.floor,
                S.searchType, 
                S.name,
                S.ruby,
                S.category,
                S.initial,
                CASE WHEN F.supportMovieList 
                        LIKE '%有料成人%'
                        THEN 1 ELSE 0
                END
                AS isAdult,
                CASE WHEN F.supportMovieList 
                        LIKE '%VR%'
                        THEN 1 ELSE 0
                END
                AS isVr,
                CASE WHEN M.id
                        IS NULL
                        THEN 0 ELSE 1
                END
                AS isMarking
            FROM
                PurchasedSearchInfo S
                INNER JOIN PurchasedFloor F 
                    ON + S.floor = F.floor
                LEFT JOIN PurchasedMarkingMyLibraryId M
                    ON + S.mylibraryId = M.id
            WHERE 
                searchType = :searchType AND S.floor LIKE :floorAlias
                AND (:isAdultHidden = 0 OR isAdult = 0) AND (:isVRHidden = 0 OR isVr = 0)
                AND isMarking = :isMarking
            ORDER BY 
                ruby""",
    )
    /**
     * This applies the same filters as fetchSearchListByJaOrder but has no test on initial, so
     * every initial passes. Rows are still limited to one searchType and to floors matching the
     * floorAlias LIKE pattern, and they are sorted by ruby.
     */
    fun fetchByJaOrderSearchList(
        floorAlias: String,
        searchType: String,
        isAdultHidden: Boolean,
        isVRHidden: Boolean,
        isMarking: Boolean,
    ): List<PurchasedSearchViewItem>

    //あ〜ほ以外
    @Query(
        value = """
            SELECT 
                S.itemId,
                S.mylibraryId,
                S.floor,
                S.searchType, 
                S.name,
                S.ruby,
                S.category,
                S.initial,
                CASE WHEN F.supportMovieList 
                        LIKE '%有料成人%'
                        THEN 1 ELSE 0
                END
                AS isAdult,
                CASE WHEN F.supportMovieList 
                        LIKE '%VR%'
                        THEN 1 ELSE 0
                END
                AS isVr,
                CASE WHEN M.id
                        IS NULL
                        THEN 0 ELSE 1
                END
                AS isMarking
            FROM
                PurchasedSearchInfo S
                INNER JOIN PurchasedFloor F 
                    ON + S.floor = F.floor
                LEFT JOIN PurchasedMarkingMyLibraryId M
                    ON + S.mylibraryId = M.id
            WHERE 
                ( initial NOT LIKE 'あ%' AND initial NOT LIKE 'い%'
                 AND initial NOT LIKE 'う%' AND initial NOT LIKE 'え%'
                 AND initial NOT LIKE 'お%' AND initial NOT LIKE 'か%'
                 AND initial NOT LIKE 'き%' AND initial NOT LIKE 'く%'
                 AND initial NOT LIKE 'け%' AND initial NOT LIKE 'こ%'
                 AND initial NOT LIKE 'さ%' AND initial NOT LIKE 'し%'
                 AND initial NOT LIKE 'す%' AND initial NOT LIKE 'せ%'
                 AND initial NOT LIKE 'そ%' AND initial NOT LIKE 'た%'
                 AND initial NOT LIKE 'ち%' AND initial NOT LIKE 'つ%'
                 AND initial NOT LIKE 'て%' AND initial NOT LIKE 'と%'
                 AND initial NOT LIKE 'な%' AND initial NOT LIKE 'に%'
                 AND initial NOT LIKE 'ぬ%' AND initial NOT LIKE 'ね%'
                 AND initial NOT LIKE 'の%' AND initial NOT LIKE 'は%'
                 AND initial NOT LIKE 'ひ%' AND initial NOT LIKE 'ふ%'
                 AND initial NOT LIKE 'へ%' AND initial NOT LIKE 'ほ%' )
                AND searchType = :searchType AND S.floor LIKE :floorAlias
                AND (:isAdultHidden = 0 OR isAdult = 0) AND (:isVRHidden = 0 OR isVr = 0)
                AND isMarking = :isMarking
            ORDER BY 
                ruby""",
    )
    /**
     * Keeps rows whose initial starts with none of the 30 listed kana from あ to ほ, for example ま,
     * ら, Latin letters or digits. A NULL initial makes each NOT LIKE NULL, so such rows are
     * dropped. LIKE folds only ASCII case, so the kana comparisons are exact. Voiced forms such as
     * が are not in the list, so those rows are returned here.
     */
    fun fetchByOtherSearchList(
        floorAlias: String,
        searchType: String,
        isAdultHidden: Boolean,
        isVRHidden: Boolean,
        isMarking: Boolean,
    ): List<PurchasedSearchViewItem>

}
