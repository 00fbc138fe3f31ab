/*
 * Holds the parsed bookmark response. ApiResult supplies the shared result fields, and the nested
 * Data carries the bookmarked IDs together with a total count.
 */
package com.galratix.app.movieplayer.entity.connection.monthly;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetMonthlyGetBookmarkAppOnlyEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID  = 2885494022714912645L;

    public GetMonthlyGetBookmarkAppOnlyEntity.Data data;

    public class Data implements Serializable {

        private static final long serialVersionUID  = -3547610093160612524L;
        @SerializedName("bookmarks")
        public List<String>       mBookmarkList;                             // お気に入り商品ID
        /**
         * Read from its own JSON key rather than computed from mBookmarkList, so nothing here
         * keeps it equal to that list's size.
         */
        @SerializedName("bookmark_total")
        public int                mBookmarkTotal;
    }
}
