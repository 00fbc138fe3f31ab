/*
 * Maps the digital bookmark list reply, where data gives a total count and a list of BookMark
 * entries bound by Gson. Each BookMark turns its enable flag, its prefix map and its
 * foreign-availability flag into a display price through getPrice and an ended state through
 * isEnd, so both depend on those fields being filled from the JSON. PcPattern records which
 * pattern keys are present by leaving the matching empty object null or not.
 */
package com.galratix.app.vplayer.entity.connection.digitalbookmark;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.vplayer.utility.StringUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GetDigitalBookMarkListEntity extends ApiResult implements Serializable {
    private static final long serialVersionUID = 1841916304369415191L;
    public Data data;

    public class Data implements Serializable {
        @SerializedName(value = "bookmark_total")
        public int bookmarkTotal;

        @SerializedName(value = "bookmarks")
        public List<BookMark> bookmarks;
    }

    public class BookMark implements Serializable {
        @SerializedName(value = "content_id")
        public String contentId;

        @SerializedName(value = "product_id")
        public String productId;

        @SerializedName(value = "title")
        public String title;

        @SerializedName(value = "navi3")
        public String category;

        @SerializedName(value = "series_id")
        public String seriesId;

        @SerializedName(value = "title_id")
        public String titleId;

        @SerializedName(value = "bookmark_price")
        public String bookmarkPrice;

        @SerializedName(value = "active_price")
        public String activePrice;

        @SerializedName(value = "package_image_url")
        public String packageImageUrl;

        @SerializedName(value = "is_touken_limited")
        public boolean isToukenLimited;

        @SerializedName(value = "transfer_type_icon")
        public String transferTypeIcon;

        @SerializedName(value = "enable_flag")
        public boolean enableFlag;

        @SerializedName(value = "price_change_end_time")
        public String priceChangeEndDate;

        @SerializedName(value = "review_point")
        public float reviewPoint;

        @SerializedName(value = "review_total")
        public int reviewTotal;

        @SerializedName(value = "is_unavailable_foreign")
        public boolean isUnavailableForeign;

        @SerializedName(value = "others_bookmark_count")
        public int othersBookmarkCount;

        /**
         * Only the presence of the soon key is checked here; its value is never read.
         */
        @SerializedName(value = "prefix")
        public Map<String, Object> prefix;

        @SerializedName(value = "shop_name")
        public String shopName;

        @SerializedName(value = "pc_pattern")
        public PcPattern pcPattern;

        /**
         * These two lack SerializedName and are not read by this class; Gson fills them only from
         * keys with the same names.
         */
        public boolean isDelete;
        public boolean addBasket;

        public boolean isEnd() {
            // A disabled item whose prefix map lacks soon counts as ended; a null prefix makes
            // this false even when the item is disabled.
            return (enableFlag == false && prefix != null && !prefix.containsKey("soon"));
        }

        public String getPrice() {
            // The foreign check wins over every other state, so an unavailable item shows this
            // label even when it is enabled and priced.
            if (isUnavailableForeign) {
                return "ご利用できません";
            }

            if (enableFlag == true && activePrice != null) {
                return StringUtil.moneyFormat(activePrice) + "円";
            }

            // For a disabled item, soon in prefix picks the coming-soon label and anything else,
            // including a null prefix, picks the sale-ended label; an enabled item with a null
            // activePrice falls through to the empty string.
            if (enableFlag == false && prefix != null && prefix.containsKey("soon")) {
                // 近日公開
                return "近日公開";
            } else if (enableFlag == false) {
                // 販売終了
                return "販売終了";
            }

            return "";
        }
    }

    /**
     * Each slot is null unless its upper-case key is in the JSON; the empty classes hold no data,
     * so only their presence matters.
     */
    public class PcPattern implements Serializable {
        @SerializedName(value = "TOASTER")
        public Toaster toaster;

        @SerializedName(value = "DL")
        public Dl dl;

        @SerializedName(value = "ST")
        public St st;

        @SerializedName(value = "DL6")
        public Dl6 dl6;
    }

    public class Toaster implements Serializable {
    }

    public class Dl implements Serializable {
    }

    public class St implements Serializable {
    }

    public class Dl6 implements Serializable {
    }
}
