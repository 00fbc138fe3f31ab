package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 包内容取得
 * GetPackEntityクラスのEntityクラス
 *
 * @see ApiResult
 */
public class GetPackEntity extends ApiResult implements Serializable {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 319926275760792342L;

    /** Data. */
    public Data data;


    /**
     * Dataクラス
     * dataクラス
     * Data.
     */
    public class Data implements Serializable {

        /**
         * serialVersionUID.
         */
        private static final long serialVersionUID = 300476466573345850L;

        /** Is Pack. */
        @SerializedName("is_pack")
        public boolean isPack;

        /** 親コンテンツ. */
        @SerializedName("parent")
        public GetPackEntityParentContents parent;

        /** 子コンテンツ.（一覧表示用） */
        @SerializedName("detail")
        public List<GetPackEntityDetailContents> detail;
    }


}
