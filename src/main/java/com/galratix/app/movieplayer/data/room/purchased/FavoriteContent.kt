/*
 * Room entity for favorite_content, one row per mylibrary_id; isMarking is stored in a column
 * named after the field.
 */
package com.galratix.app.movieplayer.data.room.purchased

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_content")
class FavoriteContent(
    @PrimaryKey
    @ColumnInfo(name = "mylibrary_id")
    val myLibraryId: Int
) {
    // お気に入りフラグ
    var isMarking: Boolean = false
}
