/*
 * Maps the reply of the bookmark-add API: the inherited ApiResult part plus a Data object whose
 * two flags report whether the add succeeded and whether the item was already bookmarked.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ブックマーク管理 追加返却Entity
 */
public class BookmarkEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 1875816033675139516L;

    public Data data;

    public class Data implements Serializable {

        private static final long serialVersionUID = -8581044245924242871L;
        @SerializedName("result")
        public boolean result;
        @SerializedName("already_exists")
        public boolean isExist;
    }
}
