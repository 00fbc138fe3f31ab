/*
 * Maps a response whose data key is a JSON array, with each element parsed into a Data holding the
 * service_name_ja and shop strings. There is no getter or setter, so callers use the public data
 * list directly.
 */
package com.galratix.app.movieplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 月額プレミアムチャンネル一覧API エンティティ
 */
public class GetMonthlyPremiumChannelListEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -3101406533316903035L;

    public List<Data> data;

    public class Data implements Serializable {

        private static final long serialVersionUID = -681938006426896620L;

        @SerializedName("service_name_ja")
        public String mServiceNameJa;

        @SerializedName("shop")
        public String mShop;
    }
}
