/*
 * Maps the related-shop genre response: a list of ShopGenre entries from "relation_shop_genres"
 * plus one separate premium ShopGenre. Each ShopGenre carries its shop string, a title and a map
 * from string keys to lists of the monthly genre type defined in GetMonthlyGenreEntity, so the
 * genre items reuse that entity's model rather than a type of their own.
 */
package com.galratix.app.vplayer.entity.connection.search;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyGenreEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GetRelatedShopGenreEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -12518277905906653L;

    public Data               data;

    public class Data {

        @SerializedName("relation_shop_genres")
        public List<ShopGenre>    relationShopGenreList;

        @SerializedName("premium")
        public ShopGenre          premiumGenre;

        public class ShopGenre {

            @SerializedName("relation_shop")
            public String             relationShop;

            public String             title;

            @SerializedName("genres")
            public Map<String, List<GetMonthlyGenreEntity.MonthlyGenre>> genreList;

        }
    }

}
