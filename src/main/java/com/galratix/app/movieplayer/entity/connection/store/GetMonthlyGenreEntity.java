/*
 * Holds the monthly genre response, whose data is a JSON object mapping each key straight to a
 * list of MonthlyGenre id and name pairs. GetRelatedShopGenreEntity reuses MonthlyGenre in the
 * same map shape.
 */
package com.galratix.app.movieplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GetMonthlyGenreEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -7174172832649229146L;

    /**
     * No wrapper class: each JSON key under data maps directly to a genre list, and a missing data
     * key leaves the map null.
     */
    public Map<String, List<MonthlyGenre>> data;

    public Map<String, List<MonthlyGenre>> getData() {
        return data;
    }

    public void setData(Map<String, List<MonthlyGenre>> data) {
        this.data = data;
    }

    public class MonthlyGenre implements Serializable {

        private static final long serialVersionUID = -4369640797681934263L;
        @SerializedName("id")
        public String             mId;
        @SerializedName("name")
        public String             mName;

    }


}
