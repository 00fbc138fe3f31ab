/*
 * Gson target for a content listing reply, with helpers that turn the loosely typed parts of the
 * JSON into usable values. data.response holds the Contents rows, paging and the refine and sort
 * menus. data.naviInfo, and each row's prefix, campaignInfo and deliveryBegin, are kept as raw
 * Object, and the getters walk those nested Gson maps by key, returning empty values when a level
 * is missing. Campaign end strings become display text through the shared static getFormatDate and
 * getTime.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GetContentsListEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 4780163834596664902L;


    public Data data;

    public class Contents {
        public List<Actor> actors;

        public List<Actress> actresses;

        @SerializedName("subinfo")
        public List<String> threeSize;

        public String price;

        @SerializedName("grade")
        public String grade;

        /**
         * Declared as Object, so Gson stores whatever shape arrives; like deliveryBegin and
         * campaignInfo, it is used by the getters below only when it is a Map.
         */
        public Object prefix;

        @SerializedName("content_id")
        public String contentId;

        @SerializedName("package_image_url")
        public String url;

        @SerializedName("bookmark_count")
        public String bookMarkCount;

        @SerializedName("review_total")
        public String reviewTotal;

        @SerializedName("review_point")
        public String reviewAverage;

        public String title;

        @SerializedName("akb48members")
        public List<Member> members;

        @SerializedName("view_status")
        public String viewStatus;

        @SerializedName("live_begin")
        public String beginDate;

        @SerializedName("live_end")
        public String endDate;

        @SerializedName("gate_open")
        public String openDate;

        @SerializedName("stream_begin_dete")
        public String streamBeginDate;

        @SerializedName("delivery")
        public ProvideType provideType;

        @SerializedName("delivery_begin")
        public Object deliveryBegin;

        @SerializedName("multiple_flag")
        public boolean isVariousValue;

        @SerializedName("sp_sample_movie_flag")
        public Boolean hasSample;

        public String sampleMovieUrl;

        @SerializedName("campaign_flag")
        public Boolean hasCampaign;

        @SerializedName("campaign_info")
        private Object campaignInfo;

        @SerializedName("campaign_term")
        public CampaignTerm campaignTerm;

        @SerializedName("digital_discount_campaign_price")
        public String campaignPrice;

        /**
         * ストリーミング(sp)のhd・sdの配信開始日時を取得する。
         *
         * @return
         */
        public Map<String, String> getDeliveryBegin() {
            // Stays empty unless the path deliveryBegin, then stream, then sp exists with a Map at
            // each level. For example, {"stream":{"sp":{"hd":"X"}}} yields a map with only the hd
            // entry.
            Map<String, String> mapDeliveryBegin = new HashMap<String, String>();

            if (deliveryBegin != null && deliveryBegin instanceof Map) {

                Map<String, Object> mapDm = (Map) deliveryBegin;
                String key = "stream";
                if (mapDm.containsKey(key)) {
                    Map mapStream = (Map) mapDm.get(key);
                    Map<String, Object> mapSp;
                    String keySp = "sp";
                    if (mapStream != null
                            && mapStream instanceof Map
                            && mapStream.containsKey(keySp)) {
                        mapSp = (Map) mapStream.get(keySp);
                        if (mapSp != null
                                && mapSp instanceof Map) {
                            if (mapSp.containsKey("hd")) {
                                String keyJa = "hd";
                                // The hd and sd values are cast to String, so a non-string value
                                // here fails with ClassCastException.
                                mapDeliveryBegin.put(keyJa, (String) mapSp.get(keyJa));
                            }
                            if (mapSp.containsKey("sd")) {
                                String keyJa = "sd";
                                mapDeliveryBegin.put(keyJa, (String) mapSp.get(keyJa));
                            }
                        }
                    }
                }
            }


            return mapDeliveryBegin;
        }

        public String getPrice() {
            // Never returns null: a missing price becomes an empty string.
            if (this.price == null)
                return "";
            else
                return this.price;
        }

        public Map<String, Boolean> getPrefix() {
            Map<String, Boolean> params;
            // Returns the deserialized map itself, not a copy, or a new empty map when prefix is
            // absent or not a JSON object. The cast is unchecked, and the discount_campaign entry
            // read by the other methods holds a list rather than a Boolean.
            if (this.prefix instanceof Map) {
                params = (Map<String, Boolean>) this.prefix;
            } else {
                params = new HashMap<>();
            }
            return params;
        }

        /**
         * キャンペーン期間内かチェックする。
         *
         * @param serverTime
         * @return
         */
        public boolean hasCampaignPriceWithDate(String serverTime) {

            boolean hasCampaign = false;

            // A null server time gives false without reading prefix.
            if (null == serverTime) {
                return hasCampaign;
            }

            if (prefix instanceof Map
                    && ((Map<String, List<Map<String, String>>>) prefix).get("discount_campaign") != null) {

                // Only the first discount_campaign entry is checked; its begin and end strings go
                // to TimeUtil.isValidPeriod together with serverTime.
                List<Map<String, String>> campaignList = ((Map<String, List<Map<String, String>>>) prefix).get("discount_campaign");

                hasCampaign = TimeUtil.isValidPeriod(serverTime, campaignList.get(0).get("begin"), campaignList.get(0).get("end"));
            }

            return hasCampaign;

        }


        /**
         * キャンペーン情報を取得
         *
         * @return
         */
        public CampaignInfo getCampaignInfo(String serverTime) {

            /** 真の商品情報 */
            CampaignInfo campaignInfo = new CampaignInfo();
            /** キャンペーン情報の保持 */
            CampaignInfo camInfo = new CampaignInfo();
            // Collects every candidate campaign. Only the last element is returned, so the order
            // in which entries are added decides which campaign wins.
            List<CampaignInfo> campaignList = new ArrayList<GetContentsListEntity.CampaignInfo>();
            /** map型の取得 */
            Object map = this.campaignInfo;

            if (map != null && map instanceof Map) {

                /** 価格無しの商品対策 */
                int JUDGE_CAMPAIGN = 0;

                // campaignInfo is a map of blocks. Each outer value is a map whose entries are
                // either nested Map periods with their own begin and end, or scalar fields such as
                // campaign_name.
                Map<String, Object> mapEx = (Map<String, Object>) this.campaignInfo;

                Set<String> exKeySet = mapEx.keySet();

                // Both loops follow the key order of the deserialized maps; Gson's LinkedTreeMap
                // keeps that order the same as in the JSON.
                for (String exKey : exKeySet) {

                    Map<String, Object> mapCampaign = (Map<String, Object>) mapEx.get(exKey);

                    Set<String> keySet = mapCampaign.keySet();

                    for (String key : keySet) {

                        if (mapCampaign.get(key) instanceof Map) {

                            // A fresh object is made for each nested entry, so the entries added
                            // to campaignList never share state.
                            camInfo = new CampaignInfo();

                            Map<String, Object> mapLe;
                            mapLe = (Map<String, Object>) mapCampaign.get(key);

                            // A nested entry counts only when TimeUtil.isValidPeriod accepts its
                            // begin and end for serverTime; rejected entries are dropped.
                            if (TimeUtil.isValidPeriod(serverTime, (String) mapLe.get("begin"), (String) mapLe.get("end"))) {
                                // Gson reads untyped JSON numbers as Double, so a price of 1080
                                // arrives as 1080.0 and is cut at the dot to "1080". A missing
                                // price becomes the text "null".
                                String addTaxPrice = String.valueOf(mapLe.get("campaign_price_add_tax"));
                                if (addTaxPrice.contains(".")) {
                                    String[] priceArray = addTaxPrice.split("\\.");
                                    if (priceArray.length > 0) {
                                        addTaxPrice = priceArray[0];
                                    }
                                }
                                camInfo.addTaxPrice = addTaxPrice;
                                camInfo.name = (String) mapLe.get("campaign_name");
                                camInfo.keyword = (String) mapLe.get("campaign_keyword_name");
                                camInfo.begin = (String) mapLe.get("begin");
                                camInfo.end = (String) mapLe.get("end");

                                campaignList.add(camInfo);
                            }
                        } else {
                            // Scalar entries from every block are merged into the single
                            // campaignInfo, so a later block overwrites an earlier block's name,
                            // keyword or price.
                            if (key.equals("campaign_keyword_name")) {
                                campaignInfo.keyword = (String) mapCampaign.get(key);
                            }
                            if (key.equals("campaign_name")) {
                                campaignInfo.name = (String) mapCampaign.get(key);
                            }
                            if (key.equals("campaign_price_add_tax")) {
                                String addTaxPrice = String.valueOf(mapCampaign.get("campaign_price_add_tax"));
                                if (addTaxPrice.contains(".")) {
                                    String[] priceArray = addTaxPrice.split("\\.");
                                    if (priceArray.length > 0) {
                                        addTaxPrice = priceArray[0];
                                    }
                                }
                                campaignInfo.addTaxPrice = addTaxPrice;
                            }
                            /** 通過したらフラグON */
                            JUDGE_CAMPAIGN = 1;
                        }
                    }
                }

                /** 価格が入っていれば */
                if (JUDGE_CAMPAIGN != 0) {
                    // Any scalar entry seen in the loops puts campaignInfo last, so it beats all
                    // dated nested campaigns. With no scalars, the last valid nested entry is
                    // returned.
                    campaignList.add(campaignInfo);
                }

                if (campaignList.size() > 0) {
                    return campaignList.get(campaignList.size() - 1);
                }

            }

            // Reached when there are no candidates or campaignInfo is not a Map. Returns a
            // CampaignInfo whose fields are all null, never null itself.
            return campaignInfo;
        }

        /**
         * キャンペーン商品名の取得
         *
         * @return
         */
        public String getCampaignName() {
            String campaignName = "";

            if (prefix instanceof Map<?, ?> && ((Map<?, ?>) prefix).get("discount_campaign") != null) {
                Map<String, List<Map<String, String>>> map = ((Map<String, List<Map<String, String>>>) prefix);
                List<Map<String, String>> lists = map.get("discount_campaign");

                // Takes campaign_keyword_name from the first discount_campaign entry; the result
                // is an empty string when prefix has no such entry.
                campaignName = lists.get(0).get("campaign_keyword_name");
            }

            return campaignName;
        }

        /**
         * キャンペーン終了日取得
         *
         * @return
         */
        public String getCampaignEndDate() {
            String endTime = "";

            if (prefix instanceof Map<?, ?> && ((Map<?, ?>) prefix).get("discount_campaign") != null) {
                Map<String, List<Map<String, String>>> map = ((Map<String, List<Map<String, String>>>) prefix);
                List<Map<String, String>> lists = map.get("discount_campaign");
                // Formats the first entry's end through getFormatDate, so the text shows month,
                // day and weekday, then an hour followed by まで.
                endTime = getFormatDate(lists.get(0).get("end"));
            }

            return endTime;
        }
    }

    public class ProvideType {

        public ProvideData download;

        public ProvideData hd;

        public ProvideData stream;

        public ProvideData rp;

        public ProvideData androiddl;

        public ProvideData iosdl;

        public boolean hasVariousValue() {
            // True when streaming is offered together with at least one download or hd option;
            // stream alone, or downloads alone, give false.
            return (stream != null) && (download != null || hd != null || androiddl != null || iosdl != null);
        }

        public boolean hasRegularCampaign() {
            // By De Morgan, this is true when stream or rp carries a regular campaign price; false
            // when both are missing or neither has that price.
            return !((stream == null || stream.regularCampaignPrice == null) && (rp == null || rp.regularCampaignPrice == null));
        }
    }

    public class ProvideData {

        public String price;

        @SerializedName("digital_discount_campaign_price")
        public String specialCampaignPrice;

        @SerializedName("digital_regular_campaign_price")
        public String regularCampaignPrice;

        @SerializedName("product_id")
        public String productId;
    }

    public class Actor {

        @SerializedName("actor_id")
        public String id;

        @SerializedName("actor")
        public String name;
    }

    public class Actress {

        @SerializedName("actress_id")
        public String id;

        @SerializedName("actress")
        public String name;

    }

    public class Member {

        public String name;
    }

    public class CampaignTerm {
        public Map<String, String> regular;

        /**
         * 通常価格適用キャンペーンの終了時刻取得
         *
         * @return
         */
        public String getRegularEndDate() {
            // A missing end, or the literal text "NULL", gives an empty string instead of a
            // formatted date. regular itself must be non-null here.
            if (regular.get("end") == null || regular.get("end").equals("NULL")) {
                return "";
            }

            return GetContentsListEntity.getFormatDate(regular.get("end"));
        }
    }

    /**
     * getCampaignInfo fills only keyword, name, addTaxPrice, begin and end; price and id are left
     * null by that method.
     */
    public class CampaignInfo {

        public String price;
        public String keyword;
        public String name;

        public String addTaxPrice;
        public String begin;
        public String end;

        public String id;

    }

    public class Data {

        /**
         * Raw Object like prefix; read it through getNaviInfo, which converts it by hand.
         */
        @SerializedName("navi_info")
        public Object naviInfo;

        @SerializedName("article_search_refine")
        public ArticleSearchRefine articleSearchRefine;

        @SerializedName("output")
        public Response response;

        @SerializedName("litevideo_info")
        public Map<String, String> liteVideoList;


        /**
         * ナビゲーターカスタムオブジェクトを返す。
         *
         * @return
         */
        public NaviInfo getNaviInfo() {
            // Always returns a NaviInfo, even when nothing is parsed. navigator stays null unless
            // naviInfo is a non-empty Map, and otherServiceLink and moreSearchUrl are not filled
            // here.
            NaviInfo naviInfo = new NaviInfo();

            if (!DmmCommonUtil.isEmpty(this.naviInfo)) {
                if (this.naviInfo instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> map = (Map<String, Object>) this.naviInfo;

                    // Once naviInfo is a Map, a navigator entry must be present, because each
                    // section lookup below dereferences navigatorMap.
                    @SuppressWarnings("unchecked")
                    Map<String, Object> navigatorMap = (Map<String, Object>) map.get("navigator");

                    // A section that is missing or empty in the reply keeps its null here and in
                    // the resulting Navigator.
                    NaviData keywordNaviData = null;
                    NaviData person1NaviData = null;
                    NaviData makerNaviData = null;
                    NaviData seriesNaviData = null;
                    NaviData labelNaviData = null;

                    // キーワード
                    if (!DmmCommonUtil.isEmpty((Map) navigatorMap.get(KEYWORD))) {
                        // The map is typed as holding NaviData, but Gson produced raw maps and
                        // lists here; convertArrayListData reads it in that form.
                        @SuppressWarnings("unchecked")
                        Map<String, NaviData> naviMap = (Map<String, NaviData>) navigatorMap.get(KEYWORD);
                        keywordNaviData = convertArrayListData(naviMap);
                    }

                    // 出演者
                    if (!DmmCommonUtil.isEmpty((Map) navigatorMap.get(PERSON1))) {
                        @SuppressWarnings("unchecked")
                        Map<String, NaviData> naviMap = (Map<String, NaviData>) navigatorMap.get(PERSON1);
                        person1NaviData = convertArrayListData(naviMap);
                    }

                    // メーカー
                    if (!DmmCommonUtil.isEmpty((Map) navigatorMap.get(MAKER))) {
                        @SuppressWarnings("unchecked")
                        Map<String, NaviData> naviMap = (Map<String, NaviData>) navigatorMap.get(MAKER);
                        makerNaviData = convertArrayListData(naviMap);
                    }

                    // シリーズ
                    if (!DmmCommonUtil.isEmpty((Map) navigatorMap.get(SERIES))) {
                        @SuppressWarnings("unchecked")
                        Map<String, NaviData> naviMap = (Map<String, NaviData>) navigatorMap.get(SERIES);
                        seriesNaviData = convertArrayListData(naviMap);
                    }

                    // レーベル
                    if (!DmmCommonUtil.isEmpty((Map) navigatorMap.get(LABEL))) {
                        @SuppressWarnings("unchecked")
                        Map<String, NaviData> naviMap = (Map<String, NaviData>) navigatorMap.get(LABEL);
                        labelNaviData = convertArrayListData(naviMap);
                    }

                    Navigator navigator = new Navigator();
                    navigator.keyword = keywordNaviData;
                    navigator.person1 = person1NaviData;
                    navigator.maker = makerNaviData;
                    navigator.series = seriesNaviData;
                    navigator.label = labelNaviData;

                    naviInfo.navigator = navigator;
                }
            }

            return naviInfo;
        }

        /**
         * Builds NaviData by hand from Gson's raw map. list must hold maps with id, name,
         * encode_name and count, and a missing name becomes the text "null" through
         * String.valueOf.
         */
        private NaviData convertArrayListData(Map<String, NaviData> mapData) {
            ArrayList<Map<String, String>> listData = new ArrayList<>();

            List<Map<String, String>> naviList = (List<Map<String, String>>) mapData.get("list");
            String naviName = String.valueOf(mapData.get("name"));

            // Copies the raw list into a local ArrayList for the index loop; a missing list throws
            // here.
            listData.addAll(naviList);

            List<NavigatorDetail> naviDetailList = new LinkedList<>();
            for (int i = 0; i < listData.size(); i++) {
                Map<String, String> naviMap = listData.get(i);

                NavigatorDetail navigatorDetail = new NavigatorDetail();
                navigatorDetail.id = naviMap.get("id");
                navigatorDetail.name = naviMap.get("name");
                navigatorDetail.encodeName = naviMap.get("encode_name");

                String count = null;
                if (naviMap.get("count") != null) {
                    // Gson stores untyped numbers as Double, so a count of 12 arrives as 12.0 and
                    // setScale(0) turns it into "12". A count with a real fraction, such as 12.5,
                    // makes setScale(0) throw ArithmeticException.
                    BigDecimal bd = new BigDecimal(String.valueOf(naviMap.get("count")));
                    count = bd.setScale(0).toString();
                }
                // Left null when the entry has no count.
                navigatorDetail.count = count;

                naviDetailList.add(navigatorDetail);
            }
            NaviData naviData = new NaviData();
            naviData.list = naviDetailList;
            naviData.name = naviName;

            return naviData;
        }

    }

    public class Response {

        @SerializedName("contents")
        public List<Contents> contents;

        @SerializedName("total_page")
        public String totalPage;

        @SerializedName("count")
        public String count;

        @SerializedName("refine_list")
        public RefineSections sections;

        @SerializedName("refine_order")
        public Map<String, String> refineOrder;

        @SerializedName("sort_list")
        public SortSection sortSection;

        @SerializedName("article_search_word")
        public String articleSearchWord;
    }


    public class Navigator {
        /**
         * Uses the same key constants that getNaviInfo looks up, so changing a constant changes
         * both the JSON mapping and the manual lookup.
         */
        @SerializedName(KEYWORD)
        public NaviData keyword;

        @SerializedName(PERSON1)
        public NaviData person1;

        @SerializedName(MAKER)
        public NaviData maker;

        @SerializedName(SERIES)
        public NaviData series;

        @SerializedName(LABEL)
        public NaviData label;
    }

    public class NavigatorDetail {

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("encode_name")
        public String encodeName;

        @SerializedName("count")
        public String count;
    }

    /**
     * Navigatorデータクラス。
     */
    public class NaviData {

        @SerializedName("list")
        public List<NavigatorDetail> list;

        @SerializedName("name")
        public String name;
    }

    /**
     * ナビ情報のカスタムオブジェクト。
     */
    public class NaviInfo {

        @SerializedName("navigator")
        public Navigator navigator;

        @SerializedName("other_service_link")
        public String otherServiceLink;

        @SerializedName("more_search_url")
        public String moreSearchUrl;
    }

    public class SortSection {

        @SerializedName("list")
        public Map<String, String> menu;

        /**
         * A fixed label, not taken from the reply.
         */
        public String getTitle() {
            return "並び替え";
        }
    }

    public class RefineSections {

        @SerializedName("trans_type")
        public RefineSection transTypeSection;

        @SerializedName("device")
        public RefineSection deviceSection;

        @SerializedName("price")
        public RefineSection priceSection;

        /**
         * gcinema・gidol・gvideoの場合は「無料」の選択肢を除いた価格セクションを返す。
         *
         * @param data
         * @return
         */
        public RefineSection getPriceSection(FloorData data) {

            // Works on the priceSection object itself. For the three shop names its menu is
            // replaced, so later reads of priceSection also see the filtered menu; data must be
            // non-null.
            RefineSection section = priceSection;

            if (data.getShopName().equals("gcinema")
                    || data.getShopName().equals("gidol")
                    || data.getShopName().equals("gvideo")) {

                // LinkedTreeMap keeps insertion order, so the remaining options stay in the
                // reply's order.
                Map<String, String> menu = new LinkedTreeMap<>();

                for (Map.Entry<String, String> entry : section.menu.entrySet()) {
                    // Drops every option whose label is 無料. Other shop names get the section with
                    // its menu unchanged.
                    if (!entry.getValue().equals("無料")) {
                        menu.put(entry.getKey(), entry.getValue());
                    }
                }

                section.menu = menu;
            }

            return section;
        }
    }

    public class RefineSection {

        @SerializedName("list")
        public Map<String, String> menu;

        @SerializedName("name")
        public String title;
    }

    public class ArticleSearchRefineData {
        @SerializedName("word")
        public String word;

        @SerializedName("id")
        public String id;
    }

    public class ArticleSearchRefine {
        @SerializedName("keyword")
        public List<ArticleSearchRefineData> keyword;

        @SerializedName("histrion")
        public List<ArticleSearchRefineData> histrion;

        @SerializedName("director")
        public List<ArticleSearchRefineData> director;

        @SerializedName("author")
        public List<ArticleSearchRefineData> author;

        @SerializedName("series")
        public List<ArticleSearchRefineData> series;

        @SerializedName("maker")
        public List<ArticleSearchRefineData> maker;

        @SerializedName("label")
        public List<ArticleSearchRefineData> label;

        @SerializedName("actress")
        public List<ArticleSearchRefineData> actress;

        @SerializedName("campaign")
        public List<ArticleSearchRefineData> campaign;
    }

    // ナビゲーター
    public static final String KEYWORD = "keyword";
    public static final String PERSON1 = "person1";
    public static final String MAKER = "maker";
    public static final String SERIES = "series";
    public static final String LABEL = "label";

    /**
     * 日付表記をフォーマットする。
     *
     * @param date 整形対照の日付
     * @return 整形後の日付
     */
    private static String getFormatDate(String date) {

        // E prints the weekday name in the JVM's default locale, so the output text depends on
        // that locale.
        SimpleDateFormat dateFormater = new SimpleDateFormat("M月d日(E)");

        // ex 2015-11-27 20:00:00
        String[] timeCut = date.split(" ");
        // ex 2015-11-27
        String[] dayCut = timeCut[0].split("-");
        // ex 2015
        String year = dayCut[0];
        // ex 11
        String month = dayCut[1];
        // ex 27
        String day = dayCut[2];

        // ex " 20:00 まで"
        String time = " " + getTime(timeCut) + ":00 まで";

        // Only year, month and day are set. Calendar months start at 0, hence month - 1. The hour
        // in the output comes from the string, not from the Calendar.
        Calendar cal = Calendar.getInstance();
        cal.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day));

        // date must be non-null and hold three dash-separated parts before the space. A time part
        // of 20:00:00 appends " 20:00 まで" after the formatted date, and a value with no time part
        // uses the default hour 10.
        return dateFormater.format(cal.getTime()) + time;
    }

    /**
     * 終了時刻を取得する。
     *
     * @param timeCut 対象の日時
     * @return 時刻
     */
    private static String getTime(String[] timeCut) {
        // The hour used when the value has no time part after the space.
        final String DEF_TIME = "10";

        String result = DEF_TIME;

        if (timeCut.length < 2) {
            return result;
        }

        String[] timeCutCut = timeCut[1].split(":");

        if (timeCutCut.length < 1) {
            return result;
        }

        // Keeps only the text before the first colon, so minutes and seconds are dropped; the hour
        // is neither padded nor checked.
        result = timeCutCut[0];

        return result;
    }

}
