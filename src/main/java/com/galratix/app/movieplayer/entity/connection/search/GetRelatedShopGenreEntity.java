/*
 * Holds the related shop genre response. Data gives a basic genre set, a premium genre set and a
 * list of related sets, all of the same ShopGenre shape. Each ShopGenre reuses
 * GetMonthlyGenreEntity.MonthlyGenre, so its genres map has the same key-to-list structure as that
 * entity's data field.
 */
package com.galratix.app.movieplayer.entity.connection.search;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.movieplayer.entity.connection.store.GetMonthlyGenreEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GetRelatedShopGenreEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID  = -12518277905906653L;

    public GetRelatedShopGenreEntity.Data data;

    public class Data implements Serializable {

        private static final long  serialVersionUID  = -8150396884883601426L;
        @SerializedName("basic")
        public ShopGenre           basicGenre;                               //ベースジャンル
        @SerializedName("premium")
        public ShopGenre           premiumGenre;                             //プレミアム配信時のジャンル
        @SerializedName("relation_shop_genres")
        public List<ShopGenre>     relationShopGenreList;                    //関連するショップジャンル

        public class ShopGenre {

            // リレーショップ情報
            @SerializedName("relation_shop")
            public String                                        relationShop;
            // タイトル
            public String                                        title;
            /**
             * Each map key groups a list of genre id and name pairs; an absent genres key leaves
             * the map null.
             */
            @SerializedName("genres")
            public Map<String, List<GetMonthlyGenreEntity.MonthlyGenre>> genreList;
        }

    }

}
