/*
 * Room row counting the views of one content item under one play type; Room generates the id when
 * it is left at 0.
 */
package com.galratix.app.digital.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "purchased_content_views")
data class PurchasedContentViews(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "content_id")
    val contentId: String,
    @ColumnInfo(name = "play_type")
    val playType: String,
    @ColumnInfo(name = "views")
    val views: Long
)
