/*
 * Gson target for the reply to a bookmark-add request. The three flags in the inner Data object
 * are read from the JSON keys named in the annotations, and each stays false when its key is
 * absent.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookmarkEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 1875816033675139516L;

    public Data data;

    public class Data {
        // ブックマークに追加できたかどうか
        @SerializedName("result")
        public boolean result;
        // 既にブックマークに登録済みかどうか
        @SerializedName("already_exists")
        public boolean isExist;
        // このユーザーがこのタイトルを購入しているかどうか
        @SerializedName("enable_mylibrary")
        public boolean isPurchased;

    }
}
