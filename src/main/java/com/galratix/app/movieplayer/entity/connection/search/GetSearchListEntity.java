/*
 * Holds a product search response. Data carries the result list, a total count and sort options
 * keyed by name. Each ListItem stores its delivery block as a raw Object, which getDelivery
 * converts on demand into the typed Delivery with its four product id and price pairs.
 * getSortString looks up display text in the sort options and falls back to an empty string.
 */
package com.galratix.app.movieplayer.entity.connection.search;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.List;

/**
 * 商品検索のレスポンス
 *
 */
public class GetSearchListEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID  = -8502892931561482404L;

    public GetSearchListEntity.Data data;


    public class Data implements Serializable {

        private static final long  serialVersionUID  = -3005888463640210854L;
        @SerializedName("list")
        public List<GetSearchListEntity.ListItem>      listItems;
        /**
         * Boxed Integer, so a missing count key stays null instead of reading as 0.
         */
        @SerializedName("count")
        public Integer                                 count;
        /**
         * Declared as Gson's LinkedTreeMap, which keeps entries in the order Gson read them from
         * the JSON object.
         */
        @SerializedName("sort_data")
        public LinkedTreeMap<String, SortList>         sortData;

    }

    public class ListItem implements Serializable {

        private static final long  serialVersionUID  = -7255962560458786313L;
        @SerializedName("content_id")
        public String                  contentId;
        @SerializedName("product_id")
        public String                  productId;
        @SerializedName("title")
        public String                  title;
        @SerializedName("price")
        public String                  price;
        @SerializedName("discount_rate")
        public String                  discountRate;
        @SerializedName("image_src")
        public String                  imageSrc;
        @SerializedName("review")
        public String                  review;
        @SerializedName("sample_movie_url")
        public String                  sampleMovieUrl;
        /**
         * Ranking values are primitive ints, so a missing play_counts key leaves this field null,
         * but a present object with missing keys gives 0 for them.
         */
        @SerializedName("play_counts")
        public GetSearchListEntity.PlayCount       playCount;
        @SerializedName("floor_name")
        public String                  floorName;
        @SerializedName("sub_floor")
        public String                  subFloor;
        @SerializedName("category")
        public String                  category;
        /**
         * Typed as Object so that Gson accepts whatever JSON shape arrives; a JSON object then
         * becomes a LinkedTreeMap rather than a Delivery, which is why getDelivery exists.
         */
        @SerializedName("delivery")
        public Object                  delivery;
        @SerializedName("sub_floor_name")
        public String                  subFloorName;
        @SerializedName("shop")
        public String                  shop;
        /** 現在の販売状況について name：販売 value：キャンペーン適用中 */
        @SerializedName("sale_status")
        public String                  saleStatus;

        // 女優
        @SerializedName("person1")
        public List<String> person1;

        // 適用中のキャンペーン価格
        @SerializedName("regular_campaign_price")
        public String regularCampaignPrice;

        // キャンペーン終了日
        @SerializedName("regular_campaign_end_date")
        public String regularCampaignEndDate;

        // 視聴状況 ‣name：コンテンツ名
        // ‣value：未視聴/リピート/視聴中
        // 視聴状況なしは、返ってこない。
        @SerializedName("view_status")
        public String viewStatus;

        // プログラム
        public String program;

        /**
         * 配信情報を取得する
         *
         * @return　配信情報。Delivery型でない場合はnull
         */
        public GetSearchListEntity.Delivery getDelivery() {

            // Returns delivery when it is a Delivery instance, or converts it when parsed as a JSON
            // object map. Null or any other type gives null.
            if (this.delivery instanceof GetSearchListEntity.Delivery) {
                // Reached only if something has already stored a typed Delivery here, since Gson
                // fills an Object field with maps, lists or primitives.
                return (GetSearchListEntity.Delivery) this.delivery;
            }
            if (this.delivery instanceof LinkedTreeMap) {
                Gson gson = new Gson();
                // Serialises the map back to a JSON tree and reads it as Delivery, so each call
                // builds a new Delivery and changes to it are not written back to the delivery
                // field.
                return gson.fromJson(gson.toJsonTree(this.delivery), GetSearchListEntity.Delivery.class);
            }
            // Covers null and any non-object JSON value such as a string or array, so callers must
            // handle a null result.
            return null;
        }

    }

    public class PlayCount implements Serializable{

        private static final long  serialVersionUID  = 6971345772151603062L;
        @SerializedName("ranking")
        public int                 ranking;
        @SerializedName("all_ranking")
        public int                 allRanking;

    }

    /**
     * Each of the four members holds the same product_id and price pair for one delivery kind, and
     * any member is null when its key is absent from the delivery object.
     */
    public class Delivery implements Serializable{

        private static final long  serialVersionUID  = 693998663507700834L;

        @SerializedName("stream")
        public GetSearchListEntity.Stream        stream;

        @SerializedName("download")
        public GetSearchListEntity.Download      download;

        @SerializedName("hd")
        public GetSearchListEntity.Hd            hd;

        @SerializedName("androiddl")
        public GetSearchListEntity.Androiddl     androiddl;

    }

    public class Stream implements Serializable{

        private static final long  serialVersionUID  = -7239222984653849902L;
        @SerializedName("product_id")
        public String                  productId;
        @SerializedName("price")
        public String                  price;

    }

    public class Download implements Serializable{

        private static final long  serialVersionUID  = -5179635225324226224L;
        @SerializedName("product_id")
        public String                  productId;
        @SerializedName("price")
        public String                  price;

    }

    public class Hd implements Serializable {
        private static final long  serialVersionUID  = -3240785910956006450L;
        @SerializedName("product_id")
        public String                  productId;
        @SerializedName("price")
        public String                  price;

    }

    public class Androiddl implements Serializable {
        private static final long  serialVersionUID  = -1192976970781428177L;
        @SerializedName("product_id")
        public String                  productId;
        @SerializedName("price")
        public String                  price;
    }


    /**
     * One named sort option: select holds its chosen value and list maps option keys to their
     * display strings in JSON order.
     */
    public class SortList implements Serializable {
        private static final long  serialVersionUID  = -6388902984873334704L;

        @SerializedName("select")
        public String               select;

        @SerializedName("list")
        public LinkedTreeMap<String, String>            list;

    }


    /**
     * Requires data and data.sortData to be non-null, since both are dereferenced without a check.
     * Only the entry keyed "sort" is consulted. Example: with sort_data {"sort": {"list": {"date":
     * "Newest"}}}, passing "date" returns "Newest" and passing "rank" returns "".
     */
    public String getSortString(String sort) {
        if (data.sortData.containsKey("sort")) {
            SortList sortList = data.sortData.get("sort");

            // Checks both that the option map exists and that the key maps to a non-null value
            // before returning it.
            if (sortList.list != null && sortList.list.get(sort) != null) {
                return sortList.list.get(sort);
            }
        }

        // The empty string also covers a missing "sort" entry, so callers cannot tell that case
        // apart from an unknown key.
        return "";
    }

}
