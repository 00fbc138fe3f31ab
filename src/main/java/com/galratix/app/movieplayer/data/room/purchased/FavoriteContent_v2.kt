/*
 * Same shape as FavoriteContent but stored in favorite_content_v2, keyed by the mylibraryId
 * property.
 */
package com.galratix.app.movieplayer.data.room.purchased

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_content_v2")
class FavoriteContent_v2(
    @PrimaryKey
    @ColumnInfo(name = "mylibrary_id")
    val mylibraryId: Int
) {
    // お気に入りフラグ
    var isMarking: Boolean = false
}
