/*
 * Room access to the seek-thumbnail access-time table: inserts overwrite by fileName, lookups give
 * null when no row matches, and the least-recently-used query returns the one row with the
 * smallest lastAccessTime.
 */
package com.galratix.app.digital.player.infra.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface AccessTimeOfSeekThumbnailCacheDao {
    /**
     * REPLACE means inserting an existing fileName overwrites that row, which refreshes its
     * lastAccessTime.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: AccessTimeOfSeekThumbnailCache)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entityList: List<AccessTimeOfSeekThumbnailCache>)

    /**
     * Matches rows by the fileName primary key; if no row matches, nothing changes and nothing is
     * inserted.
     */
    @Update
    suspend fun update(entity: AccessTimeOfSeekThumbnailCache)

    @Delete
    suspend fun delete(entity: AccessTimeOfSeekThumbnailCache)

    @Query("SELECT * FROM AccessTimeOfSeekThumbnailCache where fileName = :fileName")
    suspend fun fetchByFileName(fileName: String): AccessTimeOfSeekThumbnailCache?

    @Query("SELECT * FROM AccessTimeOfSeekThumbnailCache order by lastAccessTime asc limit 1")
    suspend fun fetchLeastRecentlyUsedEntity(): AccessTimeOfSeekThumbnailCache?

    @Query("SELECT count(fileName) FROM AccessTimeOfSeekThumbnailCache where playType = 'ST'")
    suspend fun fetchStreamingCount(): Int

    @Query("Delete from AccessTimeOfSeekThumbnailCache")
    suspend fun deleteAll()
}
