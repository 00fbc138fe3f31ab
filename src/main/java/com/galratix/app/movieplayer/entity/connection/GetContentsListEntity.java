/*
 * Maps the content list API reply into nested Gson types. Data holds the paged Response, a lite
 * video map and the current and upcoming live entries. Response holds the Contents items plus the
 * refine and sort menus. Each Contents item links to its performers, its delivery types with
 * per-type prices, and its campaign data. Loosely shaped JSON parts are kept as raw Object fields
 * and read through helpers such as getDeliveryBegin.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * コンテンツリスト
 */
public class GetContentsListEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 4780163834596664902L;

    public Data data;

    public class Data implements Serializable {

        private static final long serialVersionUID = -5062409361466922679L;

        // リストデータ
        @SerializedName("output")
        public Response response;
        // ライトビデオ
        @SerializedName("litevideo_info")
        public Map<String, String> liteVideoList;
        // 現在開催ライブ＋次回開催ライブ
        @SerializedName("now_live")
        public Contents nowLive;
        @SerializedName("next_live")
        public List<Contents> nextLives;
    }

    public class Response implements Serializable {

        private static final long serialVersionUID = -9040360428943366529L;

        /**
         * count and totalPage arrive as strings and must be parsed before any arithmetic.
         */
        @SerializedName("count")
        public String count;// 全件数
        @SerializedName("contents")
        public List<Contents> contents;
        @SerializedName("total_page")
        public String totalPage;// 総ページ数
        @SerializedName("refine_list")
        public RefineSections sections;
        @SerializedName("sort_list")
        public SortSection sortSection;
    }

    public class Contents implements Serializable {

        private static final long serialVersionUID = -6486205490587753422L;

        @SerializedName("package_image_url")
        public String url;// 画像URL

        @SerializedName("content_id")
        public String contentId;// ccid

        @SerializedName("bookmark_count")
        public String bookMarkCount;// ブックマーク数

        public String title;// タイトル

        public List<Actor> actors;// 出演俳優

        public List<Actress> actresses;// 出演女優

        @SerializedName("akb48members")
        public List<Member> members;// 参加メンバー

        @SerializedName("delivery")
        public ProvideType provideType;// 配信タイプ

        @SerializedName("live_begin")
        public String beginDate;// 配信開始日

        @SerializedName("live_end")
        public String endDate;// 配信終了日

        @SerializedName("stream_begin_dete")
        public String streamBeginDate;// 視聴期間開始日

        @SerializedName("gate_open")
        public String openDate;// 開場日

        @SerializedName("grade")
        public String grade;

        @SerializedName("view_status")
        public String viewStatus;// 公開/非公開

        /**
         * Boolean wrappers such as hasSample and hasCampaign stay null when the key is absent, so
         * unboxing them without a null check throws NullPointerException.
         */
        @SerializedName("sp_sample_movie_flag")
        public Boolean hasSample;

        @SerializedName("multiple_flag")
        public boolean isVariousValue;// 配信タイプが多過ぎるか否か

        public String price;

        @SerializedName("review_point")
        public String reviewAverage;

        @SerializedName("review_total")
        public String reviewTotal;

        /**
         * @return デリバリーのデータ
         */
        public Map<String, String> getDeliveryBegin() {

            // デリバリーの値を正しくとる
            Map<String, String> value = new HashMap<>();
            // Walks delivery_begin as nested maps, first stream and then sp, and copies only the
            // hd and sd entries. Gson turns a JSON object in an Object field into a Map, so any
            // other JSON shape skips the walk. For {"stream":{"sp":{"hd":"a","sd":"b"}}} the
            // result is {hd=a, sd=b}; for {"stream":{"pc":{}}} the result is empty.
            if (deliveryBegin != null && deliveryBegin instanceof Map
                    && ((Map) deliveryBegin).containsKey("stream")) {

                // ストリーム
                Object stream = ((Map) deliveryBegin).get("stream");
                if (stream != null && stream instanceof Map
                        && ((Map) stream).containsKey("sp")) {

                    // sp
                    Object sp = ((Map) stream).get("sp");
                    // A key that is present with a null value is still copied, so the result can
                    // map hd to null.
                    if (sp != null && sp instanceof Map) {
                        if (((Map) sp).containsKey("hd")) {
                            value.put("hd", (String) ((Map) sp).get("hd"));
                        }
                        if (((Map) sp).containsKey("sd")) {
                            value.put("sd", (String) ((Map) sp).get("sd"));
                        }
                    }
                }

            }

            // Always returns a new map, which is empty when any level is missing and is never
            // null.
            return value;
        }

        /**
         * @return 金額
         */
        public String getPrice() {
            // Returns an empty string instead of null, so callers can display or concatenate it
            // without a null check.
            if (price == null) {
                return "";
            }
            return price;
        }

        @SerializedName("campaign_flag")
        public Boolean hasCampaign;// キャンペーン有無判定

        @SerializedName("digital_discount_campaign_price")
        public String campaignPrice;// キャンペーン価格

        /**
         * Declared as Object so Gson accepts whatever JSON shape campaign_info takes.
         */
        @SerializedName("campaign_info")
        private Object campaignInfo;// キャンペーン情報

        @SerializedName("campaign_term")
        public CampaignTerm campaignTerm;// キャンペーン期間

        public Object prefix;// prefix

        @SerializedName("delivery_begin")
        public Object deliveryBegin;

        @SerializedName("subinfo")
        public List<String> threeSize;// スリーサイズ

        public String sampleMovieUrl;// サンプル動画のURL

    }

    public class Actor implements Serializable {

        private static final long serialVersionUID = -2030702138145846836L;

        // 俳優ID
        @SerializedName("actor_id")
        public String id;
        // 俳優名
        @SerializedName("actor")
        public String name;
    }

    public class Actress implements Serializable {

        private static final long serialVersionUID = 8105359000151083967L;

        // 女優ID
        @SerializedName("actress_id")
        public String id;
        // 女優名
        @SerializedName("actress")
        public String name;
    }

    /**
     * Each field matches one delivery type key; a key absent from the JSON leaves its field null.
     */
    public class ProvideType implements Serializable {

        private static final long serialVersionUID = -7297086708820950348L;

        public ProvideData download;
        public ProvideData stream;
        public ProvideData hd;
        public ProvideData iosdl;
        public ProvideData androiddl;
    }

    public class ProvideData implements Serializable {

        private static final long serialVersionUID = 5199879365646946563L;

        // 商品ID
        @SerializedName("product_id")
        public String productId;
        // 金額
        public String price;
        // 定価キャンペーン価格
        @SerializedName("digital_regular_campaign_price")
        public String regularCampaignPrice;
        // 特価キャンペーン価格
        @SerializedName("digital_discount_campaign_price")
        public String specialCampaignPrice;
    }

    /**
     * SortSection has no name field, so getTitle returns a fixed label, whereas RefineSection
     * reads its title from the name key.
     */
    public class SortSection implements Serializable {

        private static final long serialVersionUID = -1825307355106690634L;

        @SerializedName("list")
        public Map<String, String> menu;

        public String getTitle() {
            return "並び替え";
        }
    }

    /**
     * Holds three refine menus, one each for trans_type, device and price, and each carries a
     * display name and a menu map.
     */
    public class RefineSections implements Serializable {
        private static final long serialVersionUID = -7234977819464217697L;

        @SerializedName("trans_type")
        public RefineSection transTypeSection;

        @SerializedName("device")
        public RefineSection deviceSection;

        @SerializedName("price")
        public RefineSection priceSection;
    }

    public class RefineSection implements Serializable {

        private static final long serialVersionUID = -572050854741343058L;

        @SerializedName("list")
        public Map<String, String> menu;

        @SerializedName("name")
        public String title;
    }

    /**
     * regular is a string map taken from the JSON object with the same key.
     */
    public class CampaignTerm implements Serializable {

        private static final long serialVersionUID = -2411498823654886434L;

        public Map<String, String> regular;
    }

    public class Member implements Serializable {

        private static final long serialVersionUID = 94436521431327244L;

        public String name;
    }

    public class CampaignInfo implements Serializable {

        private static final long serialVersionUID = 9159973559233011229L;

        public String begin;// 開始
        public String end;// 終了
        public String id;// 識別ID
        public String price;// 金額(税処理前)
        public String addTaxPrice;// 金額 (税処理後)
        public String name;// キャンペーン名
        public String keyword;// キーワード
    }
}
