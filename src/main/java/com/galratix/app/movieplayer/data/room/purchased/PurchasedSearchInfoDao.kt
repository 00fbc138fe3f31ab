/*
 * Room access to PurchasedSearchInfo with only a bulk insert and a delete-all, each as a suspend
 * and a blocking pair running the same SQL.
 */
package com.galratix.app.movieplayer.data.room.purchased

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PurchasedSearchInfoDao {

    // ****** suspend Insert *******

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun suspendInsertAll(list: List<PurchasedSearchInfo>)

    // ****** suspend Delete *******

    @Query(
        value = """
            DELETE FROM 
                PurchasedSearchInfo"""
    )
    suspend fun suspendClear()


    // ****** Insert *******

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAll(list: List<PurchasedSearchInfo>)

    // ****** Delete *******

    @Query(
        value = """
            DELETE FROM 
                PurchasedSearchInfo"""
    )
    fun clear()

}
