/*
 * Holds one my_library_id column value as a final int, which the constructor sets once and
 * getMyLibraryId reads back.
 */
package com.galratix.app.vplayer.data.datastore;

import androidx.room.ColumnInfo;

/**
 * お気に入りに登録しているコンテンツ　Table
 */
public class FavoriteContent {
    @ColumnInfo(name = "my_library_id")
    public final int myLibraryId;

    public FavoriteContent(
            int myLibraryId
    ) {
        this.myLibraryId = myLibraryId;
    }

    public int getMyLibraryId() {
        return this.myLibraryId;
    }

}
