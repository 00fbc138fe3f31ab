/*
 * Models the JSON reply of a barcode-based digital content list as Gson-bound nested classes under
 * data. Data splits the reply into a paged Response holding Contents, one current and several
 * upcoming Contents, and a string map. Each Contents carries a delivery ProvideType whose
 * ProvideData slots hold product ids and prices. The campaign checks on ProvideType read only the
 * stream slot, and getPrefix turns a loosely typed JSON value into a map.
 */
package com.galratix.app.vplayer.entity.connection.barcode;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * デジタルバーコードリストのレスポンス
 */
public class GetBarcodeDigitalListEntity extends ApiResult implements Serializable {
    private static final long serialVersionUID = 6433161865154938991L;

    public Data data;

    public class Data {
        @SerializedName(value = "output")
        public Response response;

        @SerializedName(value = "now_live")
        public Contents nowLive;

        @SerializedName(value = "next_live")
        public List<Contents> nextLives;

        @SerializedName(value = "litevideo_info")
        public Map<String, String> liteVideoList;
    }

    public class Response {
        @SerializedName(value = "contents")
        public List<Contents> contents;
        /**
         * count and total_page arrive as strings, so callers must parse them themselves.
         */
        @SerializedName(value = "count")
        public String count;
        @SerializedName(value = "total_page")
        public String totalPage;
    }

    public class Contents {
        /**
         * Typed as Object with no annotation, so Gson accepts whatever the prefix key holds,
         * whether an object or not; read it through getPrefix.
         */
        private Object prefix;
        @SerializedName(value = "content_category")
        public String contentCategory;

        @SerializedName(value = "content_category_name")
        public String contentCategoryName;

        @SerializedName(value = "content_id")
        public String contentId;

        public String title;

        @SerializedName(value = "package_image_url")
        public String url;

        public String price;

        @SerializedName(value = "review_point")
        public String reviewAverage;

        @SerializedName(value = "review_total")
        public String reviewTotal;

        @SerializedName(value = "sp_sample_movie_flag")
        public Boolean hasSample;

        @SerializedName(value = "bookmark_count")
        public String bookMarkCount;

        public List<Actor> actors;

        public List<Actress> actresses;

        @SerializedName(value = "delivery")
        public ProvideType provideType;

        @SuppressWarnings("unchecked")
        public Map<String, Boolean> getPrefix() {
            // Only a JSON object, which Gson builds as a Map, is returned as is; an array, a
            // string or a missing value yields a new empty HashMap on each call, so writes to that
            // map are not kept.
            if (prefix instanceof Map) {
                return (Map<String, Boolean>) prefix;
            } else {
                return new HashMap<>();
            }
        }
    }

    public class ProvideType {
        public ProvideData download;

        public ProvideData stream;

        public ProvideData iosdl;

        public ProvideData androiddl;

        public ProvideData hd;

        /**
         * True whenever the hd slot was present in the delivery object, whatever it contains.
         */
        public boolean hasVariousValue() {
            return (hd != null);
        }

        public boolean hasSpecialCampaign() {
            return (stream != null && stream.getSpecialCampaignPrice() != null);
        }

        /**
         * Reads stream without a null check, so call it only after hasSpecialCampaign has returned
         * true.
         */
        public String getSpecialCampaignPrice() {
            return stream.getSpecialCampaignPrice();
        }

        public boolean hasRegularCampaign() {
            return (stream != null && stream.getRegularCampaignPrice() != null);
        }

        /**
         * Same precondition as above, checked through hasRegularCampaign.
         */
        public String getRegularCampaignPrice() {
            return stream.getRegularCampaignPrice();
        }
    }

    public class Actress {
        @SerializedName(value = "actress_id")
        public String id;

        @SerializedName(value = "actress")
        public String name;
    }

    public class Actor {
        @SerializedName(value = "actor_id")
        public String id;

        @SerializedName(value = "actor")
        public String name;
    }

    public class ProvideData {
        @SerializedName(value = "product_id")
        public String productId;

        public String price;

        /**
         * Both campaign prices stay null when the JSON lacks them, and ProvideType's has-checks
         * rely on that null.
         */
        @SerializedName(value = "digital_discount_campaign_price")
        public String specialCampaignPrice;

        @SerializedName(value = "digital_regular_campaign_price")
        public String regularCampaignPrice;

        public String getPrice() {
            return price;
        }

        public String getSpecialCampaignPrice() {
            return specialCampaignPrice;
        }

        public String getRegularCampaignPrice() {
            return regularCampaignPrice;
        }
    }
}
