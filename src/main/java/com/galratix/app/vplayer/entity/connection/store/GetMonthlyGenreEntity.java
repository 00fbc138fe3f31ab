/*
 * Maps the genre response for Gson straight into a map, with no wrapper class for data.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 月額ジャンルのレスポンス
 */
public class GetMonthlyGenreEntity extends ApiResult implements Serializable
{

    private static final long serialVersionUID = -7174172832649229146L;

    /**
     * Keys are the property names of the data object, and each value must be a JSON array of
     * objects with name and id.
     */
    public Map<String, List<MonthlyGenre>> data;

    public Map<String, List<MonthlyGenre>> getData()
    {
        return this.data;
    }

    public void setData(Map<String, List<MonthlyGenre>> data)
    {
        this.data = data;
    }
    public class MonthlyGenre
    {

        @SerializedName("name")
        public String mName;

        @SerializedName("id")
        public String mId;
    }
}
