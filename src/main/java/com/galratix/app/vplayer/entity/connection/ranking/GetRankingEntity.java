/*
 * Holds the Gson-parsed ranking response and turns its loosely typed parts into typed objects on
 * demand. The fields declared as Object (series, taxItem, prefix, regularCampaign) receive
 * whatever Gson builds for them. The Ranking getters check for a Map before reading keys and
 * return empty defaults otherwise. Prefix labels and discount keyword labels come back as HTML
 * font markup for display. Discount campaign checks compare the application's static serverTime
 * with each campaign's begin and end through TimeUtil.isValidPeriod, so their results depend on
 * serverTime at call time.
 */
package com.galratix.app.vplayer.entity.connection.ranking;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * GetRankingEntity <br>
 * ランキングを取得
 */
public class GetRankingEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 1524843151923538548L;
    /**
     * Returned by getDiscountCampaignIndex when no campaign in the list passes the period check.
     */
    public static final int NON_DISCOUNT_CAMPAIGN = -1;

    public Data data;

    public class Data {

        public List<Ranking> rankings;

        @SerializedName("litevideo_info")
        public Map<String, String> liteVideoList;

        @SerializedName("update_date")
        public String updateDate;

    }

    public class Ranking {

        @SerializedName("real_rank")
        public String rank;

        @SerializedName("title_id")
        public String titleId;

        public String actress;

        public Object title;

        public String sampleMovieUrl;

        public String maker;

        public Map<String, String> latest;

        @SerializedName("series")
        public Object series;

        @SerializedName("view_status")
        public String viewStatus;

        @SerializedName("content_id")
        public String contentId;

        @SerializedName("package_image_url")
        public String url;

        /**
         * Raw flag read only through hasSample(), where 1 means true and any other value false.
         */
        @SerializedName("sp_sample_movie_flag")
        private int hasSample;

        @SerializedName("shop")
        public String shopName;

        @SerializedName("tax_view")
        public List<Price> prices;

        @SerializedName("is_regular_campaign")
        public boolean isRegularCampaign;

        @SerializedName("regular_campaign")
        public Object regularCampaign;

        /**
         * Cache for getRegularCampaigns, filled on the first call that finds regularCampaign to be
         * a Map.
         */
        private RegularCampaign regularCampaigns;

        public List<Actress> actresses;

        @SerializedName("taxItem")
        private Object taxItem;

        private Object prefix;


        /**
         * Builds a new Series on every call; when series is not a Map, id and name keep their
         * empty-string defaults. The casts to String assume the JSON values are strings.
         */
        public Series getSeries() {
            Series details = new Series();
            if (series instanceof Map) {
                details.id = (String)((Map)series).get("id");
                details.name = (String)((Map)series).get("name");
            }
            return details;
        }

        /**
         * Returns the position of the first campaign, in list order, that TimeUtil.isValidPeriod
         * accepts for the current serverTime. For example, it returns 1 when only the second of
         * three campaigns passes. It returns NON_DISCOUNT_CAMPAIGN (-1) when none passes or the
         * list is empty.
         */
        public int getDiscountCampaignIndex(List<DiscountCampaign> list) {
            String serverTime = DMMApplication.serverTime;
            int i = 0;
            for (DiscountCampaign campaign : list) {
                if (TimeUtil.isValidPeriod(serverTime, campaign.begin, campaign.end)) {
                    return i;
                }
                i ++;
            }
            return NON_DISCOUNT_CAMPAIGN;
        }

        public boolean hasSample() {
            return hasSample == 1 ? true : false;
        }

        /**
         * Returns download and stream as strings, or null when a key is missing. Gson reads a JSON
         * number under an Object field as a Double, so String.valueOf turns 980 into "980.0". When
         * taxItem is not a Map, both values stay null.
         */
        public TaxItem getTaxItem() {
            TaxItem tax = new TaxItem();
            if (taxItem instanceof Map) {
                tax.download = (((Map)taxItem).get("download") != null) ?
                        String.valueOf(((Map)taxItem).get("download")) : null;
                tax.stream = (((Map)taxItem).get("stream") != null) ?
                        String.valueOf(((Map)taxItem).get("stream")) : null;
            }
            return tax;
        }

        /**
         * Reads prefix.discount_campaign, a map of campaign entries, into a new list in the parsed
         * map's key order. Non-String keys and null entries are skipped. A non-Map prefix or a
         * missing discount_campaign yields an empty list. campaignPrice is never set here.
         */
        public List<DiscountCampaign> getDiscountCampaignList() {
            List<DiscountCampaign> list = new ArrayList<>();
            if (prefix instanceof Map) {
                Map campaigns = ((((Map) prefix).get("discount_campaign") != null)) ?
                        ((Map) (((Map) prefix).get("discount_campaign"))) : null;

                if (campaigns != null) {
                    for (Object key : campaigns.keySet()) {
                        if (key instanceof String) {
                            Map details = (Map)campaigns.get(key);
                            if (details != null) {
                                DiscountCampaign campaign = new DiscountCampaign();
                                campaign.campaignId = details.get("campaign_id") != null
                                        ? (String) details.get("campaign_id") : null;

                                campaign.campaignName = details.get("campaign_name") != null
                                        ? (String) details.get("campaign_name") : null;

                                campaign.campaignKeyWordName =
                                        details.get("campaign_keyword_name") != null ?
                                                (String) details.get("campaign_keyword_name") : null;

                                campaign.begin = details.get("begin") != null ?
                                        (String) details.get("begin") : null;

                                campaign.end = details.get("end") != null ?
                                        (String) details.get("end") : null;

                                // The value arrives as a Double, so it is cast and rounded to a
                                // Long, for example 1080.5 becomes 1081. The ternary boxes the
                                // result, so a missing key gives null.
                                campaign.campaignPriceAddTax =
                                        details.get("campaign_price_add_tax") != null
                                        ? Math.round((Double) details.get("campaign_price_add_tax"))
                                            : null;

                                list.add(campaign);
                            }
                        }
                    }
                }
            }
            return list;
        }

        /**
         * Concatenates one colored HTML label for each recognized key of the prefix map, in the
         * map's key order. Unrecognized keys such as discount_campaign add nothing. The result is
         * a StringBuilder returned as Object, and it is empty when prefix is not a Map or has no
         * known keys.
         */
        public Object getPrefix() {
            StringBuilder prefixStr = new StringBuilder();
            if (prefix instanceof Map) {
                for (String temp : (Set<String>)((Map)prefix).keySet()) {
                    if (temp.equals("sale")) {
                        prefixStr.append("<font color=#fe4c0b>【セール】</font>");
                    } else if (temp.equals("monopoly")) {
                        prefixStr.append("<font color=#c12927>【独占】</font>");
                    } else if (temp.equals("recent")) {
                        prefixStr.append("<font color=#c12927>【準新作】</font>");
                    } else if (temp.equals("new")) {
                        prefixStr.append("<font color=#c12927>【新作】</font>");
                    } else if (temp.equals("latest")) {
                        prefixStr.append("<font color=#c12927>【最新作】</font>");
                    } else if (temp.equals("presale")) {
                        prefixStr.append("<font color=#c12927>【先行】</font>");
                    }
                }
            }
            return prefixStr;
        }

        /**
         * Parses regularCampaign once and caches it in regularCampaigns, so later calls return the
         * same object. When regularCampaign is not a Map, each call returns a new empty
         * RegularCampaign (flag false, no prices) and nothing is cached.
         */
        public RegularCampaign getRegularCampaigns() {
            if (regularCampaigns != null) {
                return regularCampaigns;
            } else if (regularCampaign != null && regularCampaign instanceof Map) {
                regularCampaigns = new RegularCampaign();
                Map regularCampaignData = (Map)regularCampaign;
                if (regularCampaignData.containsKey("regular_campaign_flag")) {
                    regularCampaigns.regularCampaignFlag =
                            (Boolean)regularCampaignData.get("regular_campaign_flag");
                }

                if (regularCampaignData.containsKey("regular_campaign")) {
                    // The value must be a JSON array, since it is cast to a list; its converted
                    // entries are appended to the final price list.
                    regularCampaigns.regularCampaignPrice.addAll(getRegularCampaignPrice((List<Object>)regularCampaignData.get("regular_campaign")));
                }

                return regularCampaigns;
            }
            return new RegularCampaign();
        }

        /**
         * Converts each Map entry into a RegularCampaignPrice and skips null and non-Map entries.
         * A missing price key leaves that field null, and the getters report null as 0.
         */
        private List<RegularCampaignPrice> getRegularCampaignPrice(List<Object> regularCampaignData) {
            List<RegularCampaignPrice> regularCampaignPrice = new ArrayList<>();
            for (Object data : regularCampaignData) {
                if (data != null && data instanceof Map) {
                    Map dataMap = (Map)data;
                    RegularCampaignPrice price = new RegularCampaignPrice();
                    price.regularCampaignProperPrice =  (Double)dataMap.get("regular_campaign_proper_price");
                    price.regularCampaignPrice = (Double)dataMap.get("regular_campaign_price");
                    regularCampaignPrice.add(price);
                }
            }
            return regularCampaignPrice;
        }

    }

    public class Price {

        @SerializedName("product_id")
        public String productId;

        public String price;

    }

    public class DiscountCampaign {

        public String campaignId;
        public String campaignName;
        public String campaignKeyWordName;
        public Long campaignPrice;
        public Long campaignPriceAddTax;
        public String begin;
        public String end;

        /**
         * Returns the keyword wrapped in HTML font markup while TimeUtil.isValidPeriod accepts
         * serverTime for begin and end, and an empty string otherwise.
         */
        public String getDiscountCampaignKeyWordName() {
            String serverTime = DMMApplication.serverTime;
            return TimeUtil.isValidPeriod(serverTime, begin, end) ? "<font color=#fe4c0b>【" + campaignKeyWordName + "】</font>" : "";
        }

    }

    public class Actress {

        /** お試し用名前 */
        @SerializedName("actress")
        private String realTimeActressName;

        /** タイトル取得API用名前 */
        @SerializedName("name")
        private String actressName;

        /**
         * Returns actressName when present, otherwise realTimeActressName, which may itself be
         * null.
         */
        public String getActress() {
            return actressName == null ? realTimeActressName : actressName;
        }

    }

    public class Series {
        public String id = "";
        public String name = "";
    }

    public class TaxItem {
        public String download;
        public String stream;
    }

    public class RegularCampaign {
        public boolean regularCampaignFlag;

        public final List<RegularCampaignPrice> regularCampaignPrice = new ArrayList<>();

        /**
         * Scans the prices and keeps the one with the smallest getRegularCampaignPrice. The strict
         * comparison keeps the first of equal prices, so 500, 300, 300 returns the first 300
         * entry. A missing price counts as 0 and so wins, and an empty list returns null.
         */
        public RegularCampaignPrice getLowestPriceObject() {
            RegularCampaignPrice regularCampaignPrice = null;
            for (RegularCampaignPrice price : this.regularCampaignPrice) {
                if (regularCampaignPrice == null || price.getRegularCampaignPrice() < regularCampaignPrice.getRegularCampaignPrice()) {
                    regularCampaignPrice = price;
                }
            }
            return regularCampaignPrice;
        }

    }

    public class RegularCampaignPrice {
        private Double regularCampaignProperPrice;

        private Double regularCampaignPrice;

        /**
         * A missing JSON value reads as 0.
         */
        public double getRegularCampaignProperPrice() {
            return regularCampaignProperPrice != null ? regularCampaignProperPrice : 0;
        }

        public double getRegularCampaignPrice() {
            return regularCampaignPrice != null ? regularCampaignPrice : 0;
        }

    }

}
