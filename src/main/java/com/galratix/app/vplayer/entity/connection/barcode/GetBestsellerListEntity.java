/*
 * Maps the bestseller list reply onto Gson-bound classes, where data holds the item list and an
 * integer count. Each ListItem carries ids, text fields and prices as strings, a PlayCount with
 * two integer rankings, and a Delivery whose four optional slots each give a product id and a
 * price. No member has logic, so callers read the fields directly and must handle any slot left
 * null when its JSON key is absent.
 */
package com.galratix.app.vplayer.entity.connection.barcode;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * GetBestsellerList用
 */
public class GetBestsellerListEntity extends ApiResult implements Serializable {
    private static final long serialVersionUID = 1758748933153372807L;

    public Data data;

    public class Data {
        @SerializedName(value = "list")
        public List<ListItem> listItems;

        /**
         * Parsed as an int, so a missing key leaves 0 rather than null.
         */
        @SerializedName(value = "count")
        public int count;
    }

    public class ListItem {
        @SerializedName(value = "content_id")
        public String contentId;

        @SerializedName(value = "product_id")
        public String productId;

        @SerializedName(value = "title")
        public String title;

        /**
         * No SerializedName here, so Gson matches the JSON key program by the field name itself.
         */
        public String program;

        @SerializedName(value = "floor_name")
        public String floorName;

        @SerializedName(value = "sub_floor")
        public String subFloor;

        @SerializedName(value = "sub_floor_name")
        public String subFloorName;

        @SerializedName(value = "review")
        public String review;

        /**
         * Read as a plain list of strings.
         */
        @SerializedName(value = "person1")
        public List<String> person1;

        @SerializedName(value = "image_src")
        public String imageSrc;

        @SerializedName(value = "regular_campaign_end_date")
        public String regularCampaignEndDate;

        @SerializedName(value = "sample_movie_url")
        public String sampleMovieUrl;

        /**
         * The rankings are ints, so a missing play_counts key leaves this object null, while a
         * present object with a missing ranking gives 0.
         */
        @SerializedName(value = "play_counts")
        public PlayCount playCount;

        @SerializedName(value = "shop")
        public String shop;

        @SerializedName(value = "service")
        public String service;

        @SerializedName(value = "monthly_price")
        public String monthlyPrice;

        /**
         * All prices and the discount rate stay strings as sent; convert them before any
         * arithmetic.
         */
        @SerializedName(value = "price")
        public String price;

        @SerializedName(value = "regular_campaign_price")
        public String regularCampaignPrice;

        @SerializedName(value = "discount_rate")
        public String discountRate;

        @SerializedName(value = "sale_status")
        public String saleStatus;

        @SerializedName(value = "view_status")
        public String viewStatus;

        @SerializedName(value = "delivery")
        public Delivery delivery;
    }

    public class PlayCount {
        @SerializedName(value = "ranking")
        public int ranking;

        @SerializedName(value = "all_ranking")
        public int allRanking;
    }

    /**
     * Each slot is null when its delivery type is absent from the JSON; the four slot classes
     * share the same product id and price shape but are separate types.
     */
    public class Delivery {
        @SerializedName(value = "stream")
        public Stream stream;

        @SerializedName(value = "download")
        public Download download;

        @SerializedName(value = "hd")
        public Hd hd;

        @SerializedName(value = "androiddl")
        public Androiddl androiddl;
    }

    public class Stream {
        @SerializedName(value = "product_id")
        public String productId;

        @SerializedName(value = "price")
        public String price;
    }

    public class Download {
        @SerializedName(value = "product_id")
        public String productId;

        @SerializedName(value = "price")
        public String price;
    }

    public class Hd {
        @SerializedName(value = "product_id")
        public String productId;

        @SerializedName(value = "price")
        public String price;
    }

    public class Androiddl {
        @SerializedName(value = "product_id")
        public String productId;

        @SerializedName(value = "price")
        public String price;
    }
}
