/*
 * Holds the Gson-parsed bookmark list response: data carries the total from bookmark_total and the
 * bookmark entries as plain strings. The total comes from its own JSON field, so callers should
 * not assume it equals mBookmarkList.size().
 */
package com.galratix.app.vplayer.entity.connection.monthly;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * GetMonthlyGetBookmarkAppOnlyApiから帰ってくるEntity<br>
 * お気に入り一覧取得
 */
public class GetMonthlyGetBookmarkAppOnlyEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 2885494022714912645L;

    public Data data;

    public class Data implements Serializable {

        /** お気に入り総数 */
        @SerializedName("bookmark_total")
        public int mBookmarkTotal;

        /** お気に入りリスト */
        @SerializedName("bookmarks")
        public List<String> mBookmarkList;

    }

}
