/*
 * Maps the maker list response: Gson fills Data.mMakerList from the makers array, and each element
 * becomes a MonthlyMaker with id, name, image URL and comment strings plus a last_index_flag
 * boolean. getData and setData read and replace the whole Data.
 */
package com.galratix.app.movieplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * メーカー一覧API エンティティ
 */
public class GetMonthlyMakerEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 8913140899183131331L;

    public Data data;

    public Data getData() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class MonthlyMaker implements Serializable {

        private static final long serialVersionUID = -5769729615910862278L;

        @SerializedName("maker_id")
        public String mMakerId;

        @SerializedName("maker")
        public String mMaker;

        @SerializedName("image_url")
        public String mImageUrl;

        @SerializedName("comment")
        public String mComment;

        /**
         * Stays false when the key is absent, since Gson leaves a missing boolean at its Java
         * default.
         */
        @SerializedName("last_index_flag")
        public boolean mLastIndexFlag;
    }

    public class Data implements Serializable {

        private static final long serialVersionUID = -5830988321897393774L;

        @SerializedName("makers")
        public List<MonthlyMaker> mMakerList;
    }
}
