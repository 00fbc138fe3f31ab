/*
 * Room access to per-content view records: inserting one and looking one up by content id together
 * with play type.
 */
package com.galratix.app.digital.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galratix.app.digital.data.entity.PurchasedContentViews

@Dao
interface PurchasedContentViewsDao {

    /**
     * IGNORE skips an insert that clashes with an existing key instead of replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: PurchasedContentViews)

    @Query("SELECT * FROM purchased_content_views WHERE content_id = :contentId AND play_type = :playType")
    suspend fun fetchByIdAndPlayType(contentId: String, playType: String): PurchasedContentViews?

}
