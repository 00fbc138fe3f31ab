package com.galratix.app.movieplayer.data.room.purchased

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id 0 makes Room generate the key, so repeats add new rows.
 */
@Entity
data class PurchasedSearchInfo(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val itemId: Int,
    val mylibraryId: Int,
    val searchType: String,
    val name: String,
    val ruby: String,
    val initial: String?,
    val category: String?,
)
