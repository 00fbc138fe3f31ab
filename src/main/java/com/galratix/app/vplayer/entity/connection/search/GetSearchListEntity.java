/*
 * Maps a search-result response: a page of ListItem products, a total count, and sort_data, a map
 * of named option groups whose "sort" group maps sort keys to display labels. getSortEntity turns
 * that "sort" group into a RefineEntity of selectable items with the given key marked, and
 * getSortString looks up one key's label; both expect data and sortData to be filled by parsing
 * first. Each ListItem keeps delivery as a raw Object and converts it into the typed Delivery on
 * demand.
 */
package com.galratix.app.vplayer.entity.connection.search;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.vplayer.entity.RefineEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetSearchListEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -8502892931561482404L;

    public Data               data;

    public class Data {

        /**
         * LinkedTreeMap keeps the JSON key order, so option groups are held in the order the
         * server sent them.
         */
        @SerializedName("sort_data")
        public LinkedTreeMap<String, SortList> sortData;

        @SerializedName("list")
        public List<ListItem> listItems;

        @SerializedName("count")
        public Integer            count;

    }

    /**
     * Builds one item per key of the "sort" group in stored order, passing the label and then the
     * key twice, and marks selected the item whose getValue() equals the argument; for list
     * {"rank":"Popular","date":"Newest"} and value "date", both items are built and only the
     * second is selected. Without the group or its list the entity has no items; its title is a
     * fixed string.
     */
    public RefineEntity getSortEntity(final String value) {
        final List<RefineEntity.Item> sortItems = new ArrayList<RefineEntity.Item>();

        if (data.sortData.containsKey("sort")) {
            if (data.sortData.get("sort").list != null) {
                for (final String key : data.sortData.get("sort").list.keySet()) {
                    final RefineEntity.Item item = new RefineEntity.Item(data.sortData.get("sort").list.get(key), key, key);

                    if (value.equals(item.getValue())) {
                        item.isSelected = true;
                    }
                    sortItems.add(item);
                }
            }
        }
        return new RefineEntity("並び替え", sortItems);
    }

    /**
     * Returns the label stored for the given key in the "sort" group, or "" when the group, its
     * list or the key is missing; with the list above, "rank" gives "Popular" and "views" gives
     * "".
     */
    public String getSortString(final String item) {


        if (data.sortData.containsKey("sort")) {
            if (data.sortData.get("sort").list != null) {
                if (data.sortData.get("sort").list.get(item) != null) {
                    return data.sortData.get("sort").list.get(item);
                }
            }
        }
        return "";
    }

    public class ListItem {

        @SerializedName("play_counts")
        public PlayCount          playCount;

        @SerializedName("category")
        public String             category;

        @SerializedName("image_src")
        public String             imageSrc;

        @SerializedName("title")
        public String             title;

        @SerializedName("shop")
        public String             shop;

        @SerializedName("program")
        public String             program;

        @SerializedName("sale_status")
        public String             saleStatus;

        @SerializedName("review")
        public String             review;

        @SerializedName("price")
        public String             price;

        @SerializedName("product_id")
        public String             productId;

        @SerializedName("sample_movie_url")
        public String             sampleMovieUrl;

        @SerializedName("person1")
        public List<String>       person1;

        @SerializedName("discount_rate")
        public String             discountRate;

        @SerializedName("content_id")
        public String             contentId;

        @SerializedName("monthly_price")
        public String             monthlyPrice;

        @SerializedName("view_status")
        public String             viewStatus;

        /**
         * Typed as Object, so Gson stores a JSON object here as a map rather than a Delivery; read
         * it through getDelivery.
         */
        @SerializedName("delivery")
        public Object             delivery;

        @SerializedName("floor_name")
        public String             floorName;

        @SerializedName("sub_floor")
        public String             subFloor;

        @SerializedName("sub_floor_name")
        public String             subFloorName;

        @SerializedName("regular_campaign_price")
        public String             regularCampaignPrice;

        @SerializedName("regular_campaign_end_date")
        public String             regularCampaignEndDate;

        /**
         * Returns delivery as a Delivery when it holds a Delivery instance or a JSON object map.
         * Any other content, including null, yields null.
         */
        public Delivery getDelivery() {
            if (delivery instanceof Delivery) {
                return (Delivery) delivery;
            } else if (delivery instanceof Map) {
                // Writing the map back to a JSON tree and reading that as Delivery applies the
                // SerializedName keys of Delivery and its nested price types, so "stream", "hd"
                // and the rest land in their typed fields.
                final Gson gson = new Gson();
                return gson.fromJson(gson.toJsonTree(delivery), Delivery.class);
            } else {
                return null;
            }
        }

    }

    public class PlayCount {

        @SerializedName("all_ranking")
        public int                allRanking;
        @SerializedName("ranking")
        public int                ranking;
    }

    /**
     * Four delivery variants, each holding its own price and product id; a variant absent from the
     * JSON stays null.
     */
    public class Delivery {

        @SerializedName("stream")
        public Stream             stream;

        @SerializedName("download")
        public Download           download;

        @SerializedName("hd")
        public Hd                 hd;

        @SerializedName("androiddl")
        public Androiddl          androiddl;
    }

    public class Androiddl {

        @SerializedName("price")
        public String             price;

        @SerializedName("product_id")
        public String             productId;
    }

    public class Hd {

        @SerializedName("price")
        public String             price;

        @SerializedName("product_id")
        public String             productId;
    }

    public class Download {

        @SerializedName("price")
        public String             price;

        @SerializedName("product_id")
        public String             productId;
    }

    public class Stream {

        @SerializedName("price")
        public String             price;

        @SerializedName("product_id")
        public String             productId;
    }

    /**
     * One option group of sort_data: a select string and an ordered key-to-label map in list,
     * which the sort methods above read.
     */
    public class SortList {

        @SerializedName("select")
        public String                 select;

        @SerializedName("list")
        public LinkedTreeMap<String, String> list;

    }
}
