/*
 * Maps the floor list response for Gson: data holds floor_list, a list of shop_name and
 * shop_name_ja pairs. There are no accessors, so callers read the public data field directly.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetMonthlyBasicFloorListEntity extends ApiResult implements Serializable
{

    private static final long serialVersionUID = 455471604488507488L;

    public class Data
    {

        @SerializedName("floor_list")
        public List<FloorList> floorList;
    }

    public class FloorList
    {

        @SerializedName("shop_name")
        public String shopName;

        @SerializedName("shop_name_ja")
        public String shopNameJa;
    }

    /** データ */
    public Data data;
}
