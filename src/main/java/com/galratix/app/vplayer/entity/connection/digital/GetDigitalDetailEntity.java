/*
 * Models the JSON body of a detail request for one digital content item, as Gson reads it into
 * this ApiResult subclass and its many inner classes. Gson fills nearly every field straight from
 * the key named in its @SerializedName annotation. When a key is absent, primitive fields fall
 * back to false or 0 and object fields to null. A few keys whose shape varies are kept as Object
 * or generic maps, which Gson fills with its own LinkedTreeMap, Double, String and Boolean values,
 * and helper methods cast these on demand. getPrefix parses the raw prefix once and caches it in
 * prefixData, while the other helpers recompute their answer on every call and change no state.
 */
package com.galratix.app.vplayer.entity.connection.digital;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Top-level type Gson builds for the response; whatever ApiResult declares sits beside the payload
 * held in data.
 */
public class GetDigitalDetailEntity extends ApiResult implements Serializable {
    /**
     * A fixed stream version id, so Java serialization of this class does not depend on a hash
     * computed from its members.
     */
    private static final long serialVersionUID = 3618010848863594719L;

    /**
     * Payload object; it stays null when the response has no "data" key, so callers must check it
     * before reading any detail.
     */
    public Data data;

    /**
     * Flattened detail of one content item. Each field's JSON key comes only from its annotation,
     * for example all_saled to allSaled. Renaming a Java field keeps the mapping, while editing an
     * annotation string changes which key is read.
     */
    public class Data {

        @SerializedName("all_saled")
        public boolean allSaled;

        /**
         * The capitalised Java name only mirrors the key; the annotation alone decides what is
         * parsed, and the same holds for WeeklyRank.
         */
        @SerializedName("MonthlyRank")
        public int MonthlyRank;

        @SerializedName("WeeklyRank")
        public int WeeklyRank;

        @SerializedName("title")
        public String title;

        @SerializedName("sub_title")
        public String subTitle;

        /**
         * begin and end are kept as raw text and are not parsed anywhere in this class.
         */
        @SerializedName("begin")
        public String begin;

        @SerializedName("end")
        public String end;

        /**
         * Two keys describe width here: is_wide is kept as text while wide is a boolean, and
         * neither is derived from the other.
         */
        @SerializedName("is_wide")
        public String isWide;

        @SerializedName("wide")
        public boolean wide;

        @SerializedName("regular_limit_word")
        public String regularLimitWord;

        @SerializedName("time_limit")
        public String timeLimit;

        /**
         * Both release dates stay raw text; nothing here compares or converts them.
         */
        @SerializedName("release_date")
        public String releaseDate;

        @SerializedName("approx_release_date")
        public String approxReleaseDate;

        /**
         * Boxed, so a missing play_time reads as null and callers can tell "absent" from a real 0;
         * hdPlayTime below works the same way.
         */
        @SerializedName("play_time")
        public Integer playTime;

        @SerializedName("hd_play_time")
        public Integer hdPlayTime;

        @SerializedName("package_image_url")
        public String packageImageUrl;

        @SerializedName("large_package_image_url")
        public String largePackageImageUrl;

        @SerializedName("bookmark_count")
        public int bookmarkCount;

        @SerializedName("review_visible")
        public boolean reviewVisible;

        @SerializedName("review_point")
        public float reviewPoint;

        @SerializedName("review_total")
        public int reviewTotal;

        @SerializedName("annotation")
        public boolean annotation;

        /**
         * Gson fills a declared LinkedHashMap in the key order of the JSON object, so iterating
         * deviceIcon follows the server's order of platforms.
         */
        @SerializedName("device_icon")
        public LinkedHashMap<String, DeviceIcon> deviceIcon;

        @SerializedName("content_comment")
        public String contentComment;

        @SerializedName("maker")
        public Maker maker;

        @SerializedName("series")
        public Series series;

        /**
         * Arrays stay null, not empty, when their key is absent; getFirstActressName checks both
         * null and length before touching index 0.
         */
        @SerializedName("actresses")
        public Actress[] actresses;

        @SerializedName("keywords")
        public Keyword[] keywords;

        @SerializedName("directors")
        public Director[] directors;

        @SerializedName("actors")
        public Actor[] actors;

        @SerializedName("label")
        public Label label;

        @SerializedName("feature")
        public Feature[] features;

        /**
         * Gson parses each inner object's keys as Integer, so every inner key must be numeric text
         * or the whole response fails to deserialize.
         */
        @SerializedName("playable_rates")
        public Map<String, Map<Integer, String>> playableRates;

        @SerializedName("sample_movie_flag")
        public boolean sampleMovieFlag;

        @SerializedName("sample_movie_flag_detail")
        public SampleMovieFlagDetail sampleMovieFlagDetail;

        @SerializedName("sp_enabled")
        public boolean spEnabled;

        @SerializedName("sp_thumbnail")
        public SpThumbnail spThumbnail;

        @SerializedName("before_begin_flg")
        public boolean beforeBeginFlg;

        @SerializedName("sample_pictures")
        public SamplePicture[] samplePictures;

        @SerializedName("review_write_link")
        public String reviewWriteLink;

        @SerializedName("is_finished")
        public boolean isFinished;

        /**
         * Product entries kept in JSON order; the key strings are not interpreted anywhere in this
         * class.
         */
        @SerializedName("products")
        public LinkedHashMap<String, Product> products;

        /**
         * isStageLiveContent dereferences this object and its contentType, so both must be present
         * before that method is called.
         */
        @SerializedName("content")
        public Content content;

        /**
         * Wraps a per-device list; its isExistDownload_hd needs that list to be present.
         */
        @SerializedName("device_data")
        public DeviceDatas deviceData;

        @SerializedName("device")
        public String device;

        @SerializedName("is_android")
        public boolean isAndroid;

        @SerializedName("is_soldout")
        public boolean isSoldout;

        @SerializedName("sale_stream")
        public boolean saleStream;

        @SerializedName("pre_sale_flag")
        public boolean preSaleFlag;

        /**
         * Per-key flags for is_pack and the two maps below; get on a missing key returns null,
         * which throws NullPointerException if unboxed into a boolean.
         */
        @SerializedName("is_pack")
        public Map<String, Boolean> isPack;

        @SerializedName("lower_content")
        public Map<String, Boolean> lowerContent;

        @SerializedName("few_days_exhibition_flag")
        public Map<String, Boolean> fewDaysExhibitionFlags;

        @SerializedName("play_begin")
        public String playBegin;

        @SerializedName("live_begin")
        public String liveBegin;

        @SerializedName("live_end")
        public String liveEnd;

        /**
         * Inner values are typed Object, so each arrives in Gson's generic form: a JSON object
         * becomes a LinkedTreeMap and a number becomes a Double. getAndroidPattern relies on the
         * LinkedTreeMap form, and the other *_pattern maps below hold the same kind of values.
         */
        @SerializedName("android_pattern")
        public Map<String, Map<String, Object>> androidPattern;

        @SerializedName("amazonfire_pattern")
        public Map<String, Map<String, Object>> amazonfirePattern;

        /**
         * Declared Object so the key parses whatever its JSON shape; only a JSON object becomes a
         * Map, the one form isExistAndroidDrmPatternDL6 can answer true for.
         */
        @SerializedName("android_drm_pattern")
        public Object androidDrmPattern;

        @SerializedName("appletv_pattern")
        public Map<String, Map<String, Object>> appletvPattern;

        @SerializedName("android_vr_pattern")
        public Map<String, Map<String, Object>> androidVrPattern;

        @SerializedName("oculusgear_vr_pattern")
        public Map<String, Map<String, Object>> oculusgearVrPattern;

        @SerializedName("iphone_vr_pattern")
        public Map<String, Map<String, Object>> iphoneVrPattern;

        /**
         * Two levels of string keys lead to a Device, which in turn groups delivery pattern lists
         * per platform.
         */
        @SerializedName("delivery_content_info")
        public Map<String, Map<String, Device>> deliveryContentInfo;

        /**
         * Expiry kept as raw text and not parsed here.
         */
        @SerializedName("pack_stream_expire")
        public String packStreamExpire;

        @SerializedName("prev_content_id")
        public String prevContentId;

        @SerializedName("next_content_id")
        public String nextContentId;

        @SerializedName("has_stream")
        public boolean hasStream;

        @SerializedName("product_id")
        public String productId;

        @SerializedName("begin_type")
        public String beginType;

        /**
         * Start and end texts for the half and regular spans; see Campaign.
         */
        @SerializedName("campaign")
        public Campaign campaign;

        /**
         * A separate object that carries its own reserve_flag, apart from the reserveFlag field
         * further down.
         */
        @SerializedName("reserve")
        public Reserve reserve;

        /** Raw "prefix" value; parsed lazily by getPrefix() */
        @SerializedName("prefix")
        public Object prefix;

        /**
         * Cache for the parsed prefix, set only by getPrefix after a full parse. Once set it is
         * returned as is, so a later change to the raw prefix field is not picked up.
         */
        private Prefix prefixData;

        @SerializedName("reserve_flag")
        public boolean reserveFlag;

        @SerializedName("note_hd")
        public String noteHd;

        /**
         * Raw discount data; values are Gson's generic types and no method in this class reads
         * them.
         */
        @SerializedName("discount_cp_info_list")
        public LinkedHashMap<String, Object> discountCampaignInfo;

        /**
         * Builds a Prefix from the raw map on first use and caches it. Only a LinkedTreeMap, which
         * is what Gson makes from a JSON object, is handled; null or any other shape returns null
         * and caches nothing, so each later call checks again. Each flag is copied only when its
         * key exists and stays false otherwise. A present key holding a non-boolean throws
         * ClassCastException, and a null value throws NullPointerException on unboxing. Example:
         * {"sale":true,"new":false} gives sale true, newItem false, all other flags false and
         * discountCampaign null.
         */
        public Prefix getPrefix() {
            if (prefixData != null) {
                return prefixData;
            }
            if (prefix != null && prefix instanceof LinkedTreeMap) {
                // The local shadows the cache field; the field is assigned only after every key is
                // read, so an exception partway through leaves the cache empty.
                Prefix prefixData = new Prefix();
                LinkedTreeMap map = (LinkedTreeMap)prefix;
                if (map.containsKey("sale")) {
                    prefixData.sale = (boolean) map.get("sale");
                }
                if (map.containsKey("monopoly")) {
                    prefixData.monopoly = (boolean) map.get("monopoly");
                }
                if (map.containsKey("presale")) {
                    prefixData.presale = (boolean) map.get("presale");
                }
                if (map.containsKey("recent")) {
                    prefixData.recent = (boolean) map.get("recent");
                }
                if (map.containsKey("latest")) {
                    prefixData.latest = (boolean) map.get("latest");
                }
                // The JSON key "new" lands in newItem because new is a Java keyword.
                if (map.containsKey("new")) {
                    prefixData.newItem = (boolean) map.get("new");
                }
                if (map.containsKey("reserve")) {
                    prefixData.reserve = (boolean) map.get("reserve");
                }
                if (map.containsKey("soon")) {
                    prefixData.soon = (boolean) map.get("soon");
                }
                // The nested object is walked entry by entry. Each value is cast to LinkedTreeMap,
                // and any of its five string keys that are present are copied; the result is
                // stored under the entry's key. Example: {"c1":{"campaign_id":"10","begin":"b"}}
                // yields one DiscountCampaign under "c1" with campaignId "10", begin "b" and the
                // other three fields null.
                if (map.containsKey("discount_campaign")) {
                    Map dcMap = (Map) map.get("discount_campaign");
                    // Results go into a HashMap, so iterating discountCampaign does not follow the
                    // JSON order of campaigns.
                    Map<String, DiscountCampaign> list = new HashMap<>();
                    Set<Map.Entry> set = dcMap.entrySet();
                    for (Map.Entry e: set) {
                        if (e != null) {
                            DiscountCampaign dc = new DiscountCampaign();
                            LinkedTreeMap dcMapElem = (LinkedTreeMap) e.getValue();
                            if (dcMapElem.containsKey("campaign_id")) {
                                dc.campaignId = (String)dcMapElem.get("campaign_id");
                            }
                            if (dcMapElem.containsKey("campaign_name")) {
                                dc.campaignName = (String)dcMapElem.get("campaign_name");
                            }
                            if (dcMapElem.containsKey("campaign_keyword_name")) {
                                dc.campaignKeywordName = (String)dcMapElem.get("campaign_keyword_name");
                            }
                            if (dcMapElem.containsKey("begin")) {
                                dc.begin = (String)dcMapElem.get("begin");
                            }
                            if (dcMapElem.containsKey("end")) {
                                dc.end = (String)dcMapElem.get("end");
                            }
                            list.put((String)e.getKey(), dc);
                        }
                    }
                    prefixData.discountCampaign = list;
                }
                this.prefixData = prefixData;
                return prefixData;
            } else {
                return null;
            }
        }

        /**
         * Primitive, so an absent discount_check reads as false.
         */
        @SerializedName("discount_check")
        public boolean discountCheck;

        /**
         * True only when content.contentType is exactly "live" and is_stage_live_content_flag is
         * true. The type check runs first, so content and contentType must be non-null even when
         * the flag is false.
         */
        public boolean isStageLiveContent() {
            return content.contentType.equals("live") && isStageLiveContentFlag;
        }

        /**
         * Declared after the method that reads it; field order in the class has no effect on
         * Gson's mapping.
         */
        @SerializedName("is_stage_live_content_flag")
        public boolean isStageLiveContentFlag;

        /**
         * Returns a two-slot array holding {id, name}. The first actress is checked, then the
         * first actor, and a usable actor overwrites the actress, so the actor wins when both
         * qualify. A name that is null, empty or "----" is skipped, and if nothing qualifies both
         * slots stay null. Only index 0 of each array is looked at. Example: actress {"a1","X"}
         * with actor name "----" gives {"a1","X"}; with actor {"b2","Y"} it gives {"b2","Y"}.
         */
        public String[] getFirstActressName() {
            String[] item = new String[2];
            if (actresses != null && actresses.length > 0) {
                String name = actresses[0].name;
                if (name != null && !name.equals("") && !name.equals("----")) {
                    item[0] = actresses[0].id;
                    item[1] = name;
                }
            }

            if (actors != null && actors.length > 0) {
                String name = actors[0].name;
                if (name != null && !name.equals("") && !name.equals("----")) {
                    item[0] = actors[0].id;
                    item[1] = name;
                }
            }
            return item;
        }

        /**
         * Looks up androidPattern[type][quality] and copies two values into a new Pattern,
         * returning null if either key is missing. The value under quality is cast to
         * LinkedTreeMap, so it must be a JSON object. String.valueOf prints Gson's generic types
         * as they are: a JSON number 120 arrives as Double and becomes "120.0", and a missing
         * inner key becomes the text "null".
         */
        public Pattern getAndroidPattern(String type, String quality) {
            if (androidPattern != null && androidPattern.containsKey(type)) {
                Map<String, Object> pt = androidPattern.get(type);
                if (pt != null && pt.containsKey(quality)) {
                    LinkedTreeMap map = (LinkedTreeMap) pt.get(quality);
                    Pattern pattern = new Pattern();
                    pattern.playtime = String.valueOf(map.get("playtime"));
                    pattern.patternId = String.valueOf(map.get("pattern_id"));
                    return pattern;
                }
            }
            return null;
        }

        /**
         * Answers true only if androidDrmPattern is a Map holding key "DL6" whose value is a Map
         * holding key "dl6" whose value is also a Map. The two keys differ only in case and both
         * are matched exactly. Example: {"DL6":{"dl6":{}}} gives true, while {"DL6":{"dl6":true}}
         * or {"DL6":null} gives false. Nothing inside dl6 is examined.
         */
        public boolean isExistAndroidDrmPatternDL6() {
            if (androidDrmPattern != null && androidDrmPattern instanceof Map) {
                if (!((Map<String,Object>) androidDrmPattern).containsKey("DL6")) {
                    return false;
                }
            } else {
                return false;
            }
            Object DL6Value = ((Map<String,Object>)androidDrmPattern).get("DL6");
            if (DL6Value == null || !(DL6Value instanceof Map)) {
                return false;
            }
            Map<String, Object> DL6 = (Map) DL6Value;
            if (DL6.containsKey("dl6")) {
                Object dl6Value = DL6.get("dl6");
                if (dl6Value != null && dl6Value instanceof Map) {
                    return true;
                }
            }
            return false;
        }

    }

    /**
     * id and name are read from the maker_id and maker keys.
     */
    public class Maker {

        @SerializedName("maker_id")
        public String id;

        @SerializedName("maker")
        public String name;
    }

    /**
     * Plain id and name pair under matching keys.
     */
    public class Series {

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;
    }

    /**
     * id and name come from actress_id and actress; getFirstActressName reads both, but only from
     * the first element.
     */
    public class Actress {

        @SerializedName("actress_id")
        public String id;

        @SerializedName("actress")
        public String name;
    }

    /**
     * Same shape as Actress under actor_* keys; a usable first actor takes precedence in
     * getFirstActressName.
     */
    public class Actor {

        @SerializedName("actor_id")
        public String id;

        @SerializedName("actor")
        public String name;
    }

    /**
     * id and name are read from director_id and director.
     */
    public class Director {

        @SerializedName("director_id")
        public String id;

        @SerializedName("director")
        public String name;
    }

    /**
     * Keyword with its own link text from keyword_url.
     */
    public class Keyword {

        @SerializedName("keyword_id")
        public String id;

        @SerializedName("keyword")
        public String name;

        @SerializedName("keyword_url")
        public String url;
    }

    /**
     * Plain id and name pair under matching keys.
     */
    public class Label {

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;
    }

    /**
     * Both fields are raw text from the feature_* keys.
     */
    public class Feature {

        @SerializedName("feature_address")
        public String featureAddress;

        @SerializedName("feature_name")
        public String featureName;
    }

    /**
     * One DeviceStatus per platform key; several Java names differ from the key in their
     * annotation, and any platform missing from the JSON stays null. warn is a boxed Boolean, so
     * it is null when absent rather than false.
     */
    public class DeviceIcon {

        @SerializedName("android")
        public DeviceStatus android;

        @SerializedName("android_vr")
        public DeviceStatus androidVR;

        @SerializedName("androidtv")
        public DeviceStatus androidTV;

        @SerializedName("amazonfire")
        public DeviceStatus fireTV;

        @SerializedName("html5tv")
        public DeviceStatus html5TV;

        @SerializedName("ios")
        public DeviceStatus ios;

        @SerializedName("pc")
        public DeviceStatus pc;

        @SerializedName("ps")
        public DeviceStatus ps;

        @SerializedName("tv")
        public DeviceStatus tv;

        @SerializedName("chromecast")
        public DeviceStatus chromecast;

        @SerializedName("pc_vr")
        public DeviceStatus pcVR;

        @SerializedName("iphone_vr")
        public DeviceStatus iphoneVR;

        @SerializedName("psvr")
        public DeviceStatus psVR;

        @SerializedName("oculusquest_vr")
        public DeviceStatus oculusQuestVR;

        @SerializedName("oculusgo_vr")
        public DeviceStatus oculusGoVR;

        @SerializedName("oculusgear_vr")
        public DeviceStatus oculusgearVR;

        @SerializedName("warn")
        public Boolean warn;

    }

    /**
     * All three flags are boxed, so dl, st and status can each be true, false or null when their
     * key is missing.
     */
    public class DeviceStatus {
        @SerializedName("dl")
        public Boolean dl;

        @SerializedName("st")
        public Boolean st;

        @SerializedName("status")
        public Boolean status;
    }

    /**
     * flashSampleMovie is text, while mp4 and silverlight are boxed booleans that stay null when
     * absent.
     */
    public class SampleMovieFlagDetail {

        @SerializedName("flash_sample_movie")
        public String flashSampleMovie;

        @SerializedName("mp4")
        public Boolean mp4;

        @SerializedName("silverlight")
        public Boolean silverlight;
    }

    /**
     * String arrays from the visible and invisible keys; each stays null when its key is absent.
     */
    public class SpThumbnail {

        @SerializedName("visible")
        public String[] visibles;

        @SerializedName("invisible")
        public String[] invisibles;
    }

    /**
     * Paired image links for one sample picture, normal and large.
     */
    public class SamplePicture {

        @SerializedName("sample_image_url")
        public String sampleImageUrl;

        @SerializedName("large_sample_image_url")
        public String largeSampleImageUrl;
    }

    /**
     * Gson never creates this class; getPrefix alone fills it from the raw prefix map. Unset flags
     * are false, and discountCampaign stays null unless a discount_campaign key was present.
     */
    public class Prefix {
        public boolean sale;
        public boolean monopoly;
        public boolean presale;
        public boolean recent;
        public boolean latest;
        public boolean newItem;
        public boolean reserve;
        public boolean soon;
        public Map<String, DiscountCampaign> discountCampaign;
    }

    /**
     * Built only inside getPrefix from one entry of discount_campaign; each field is null if its
     * key was missing. begin and end are kept as text and not parsed.
     */
    public class DiscountCampaign {
        public String campaignId;
        public String campaignName;
        public String campaignKeywordName;
        public String begin;
        public String end;
    }

    /**
     * Built by getAndroidPattern; both fields hold String.valueOf output, so they may read "null"
     * or a decimal form such as "120.0" rather than the raw JSON text.
     */
    public class Pattern {

        public String playtime;

        public String patternId;
    }

    /**
     * contentType is compared against "live" by isStageLiveContent. Yes/no keys such as
     * is_free_live and is_pride_contents are kept as text, while the other is_* keys are primitive
     * booleans defaulting to false.
     */
    public class Content {

        @SerializedName("content_id")
        public String contentId;

        @SerializedName("content_type")
        public String contentType;

        @SerializedName("expire_date")
        public String expireDate;

        @SerializedName("pack_type")
        public String packType;

        @SerializedName("shop")
        public String shop;

        @SerializedName("shop_full_name")
        public String shopFullName;

        @SerializedName("shop_floor")
        public String shopFloor;

        @SerializedName("free_flag")
        public boolean freeFlag;

        @SerializedName("is_enabled")
        public boolean isEnabled;

        @SerializedName("reserve_status")
        public boolean reserveStatus;

        @SerializedName("is_touken_limited")
        public boolean isToukenLimited;

        @SerializedName("is_campaign_content")
        public boolean isCampaignContent;

        @SerializedName("is_regular_campaign_content")
        public boolean isRegularCampaignContent;

        @SerializedName("is_live_content")
        public boolean isLiveContent;

        @SerializedName("is_free_live")
        public String isFreeLive;

        @SerializedName("is_pride_contents")
        public String isPrideContents;

        @SerializedName("is_announce_iphone_standard")
        public boolean isAnnounceIphoneStandard;

        @SerializedName("detail")
        public Detail detail;
    }

    /**
     * Shared shape for Content.detail and Product.detail. Every field except chromecastHostId is
     * text, and that one is boxed so it is null when absent.
     */
    public class Detail {

        @SerializedName("play_begin")
        public String playBegin;

        @SerializedName("begin")
        public String begin;

        @SerializedName("end")
        public String end;

        @SerializedName("release_date")
        public String releaseDate;

        @SerializedName("price")
        public String price;

        @SerializedName("trans_type")
        public String transType;

        @SerializedName("content_id")
        public String contentId;

        @SerializedName("product_id")
        public String productId;

        @SerializedName("chromecast_host_id")
        public Integer chromecastHostId;

        @SerializedName("view_status")
        public String viewStatus;

        @SerializedName("is_package")
        public String isPackage;

        @SerializedName("series_id")
        public String seriesId;

        @SerializedName("recommended_viewing_type")
        public String recommendedViewingType;

    }

    /**
     * One value of DeviceDatas.list. The campaign flags are boxed Booleans, null when absent,
     * while prices and dates stay text.
     */
    public class DeviceData {

        @SerializedName("maker_id")
        public String makerId;

        @SerializedName("product_id")
        public String productId;

        @SerializedName("title")
        public String title;

        @SerializedName("effect")
        public String effect;

        @SerializedName("info")
        public String info;

        @SerializedName("price")
        public String price;

        @SerializedName("campaign_flag")
        public Boolean campaignFlag;

        @SerializedName("campaign_price")
        public String campaignPrice;

        @SerializedName("regular_campaign_flag")
        public Boolean regularCampaignFlag;

        @SerializedName("regular_campaign_price")
        public String regularCampaignPrice;

        @SerializedName("regular_campaign_limit")
        public String regularCampaignLimit;

        @SerializedName("regular_campaign_proper_price")
        public String regularCampaignProperPrice;

        @SerializedName("download_begin_date")
        public String downloadBeginDate;

        @SerializedName("caution_title")
        public String cautionTitle;
    }

    /**
     * list keeps the JSON key order, and isDevice is boxed so it is null when absent.
     */
    public class DeviceDatas {

        @SerializedName("list")
        public LinkedHashMap<String, DeviceData> list;

        @SerializedName("is_device")
        public Boolean isDevice;

        /**
         * Scans the keys of list for "download_hd" and reports whether it is present, the same
         * answer as list.containsKey("download_hd"). list must be non-null; a response without the
         * key leaves it null and the loop then throws NullPointerException.
         */
        public boolean isExistDownload_hd(){
            for (Map.Entry<String, DeviceData> m : list.entrySet()) {
                if (m.getKey().equals("download_hd")) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Sale, price and playback data for one entry of Data.products. Numeric prices are ints that
     * default to 0 when absent, so a missing price reads the same as a zero price.
     */
    public class Product {

        @SerializedName("begin_date")
        public String beginDate;

        @SerializedName("expire_date")
        public String expireDate;

        @SerializedName("sale_price")
        public int salePrice;

        @SerializedName("play_time")
        public String playTime;

        @SerializedName("price")
        public int price;

        @SerializedName("highquality")
        public String highquality;

        @SerializedName("hi_type")
        public String hiType;

        @SerializedName("grant_point")
        public GrantPoint grantPoint;

        @SerializedName("hd_stream_flag")
        public boolean hdStreamFlag;

        @SerializedName("recommended_viewing_type")
        public String recommendedViewingType;

        @SerializedName("free_flag")
        public boolean freeFlag;

        @SerializedName("reserve_flag")
        public boolean reserveFlag;

        @SerializedName("android_flag")
        public boolean androidFlag;

        @SerializedName("ios_flag")
        public boolean iosFlag;

        @SerializedName("pc_flag")
        public boolean pcFlag;

        @SerializedName("is_cross_device_shop")
        public boolean isCrossDeviceShop;

        @SerializedName("content_id")
        public String contentId;

        @SerializedName("shop_full_name")
        public String shopFullName;

        @SerializedName("shop_floor")
        public String shopFloor;

        @SerializedName("expire")
        public String expire;

        @SerializedName("is_expire_past_dl_no_service_contents")
        public boolean isExpirePastDlNoServiceContents;

        @SerializedName("trans_type")
        public String transType;

        /**
         * Primitive int, so an absent pid reads as 0.
         */
        @SerializedName("pid")
        public int pid;

        /** 拡張HDフラグ(trueの場合可) */
        @SerializedName("tv_hd_stream_flag")
        public boolean tvHdStreamFlag;

        @SerializedName("campaign_price")
        public int campaignPrice;

        @SerializedName("fixed_price")
        public int fixedPrice;

        @SerializedName("license_expire_on_purchase")
        public String licenseExpireOnPurchase;

        @SerializedName("one_year_proper_price")
        public int oneYearProperPrice;

        @SerializedName("is_fire_sale")
        public boolean isFireSale;

        /** ストリームが可能か */
        @SerializedName("sale_stream_flag")
        public boolean saleStreamFlag;

        /** パック動画が可能か */
        @SerializedName("is_stream_pack")
        public boolean isStreamPack;

        /** アンドロイドのパックのダウンロードが可能か */
        @SerializedName("download_pack_flag")
        public boolean downloadPackFlag;

        /** ISILONから再生可能か */
        @SerializedName("is_isilon")
        public boolean isIsilon;

        @SerializedName("is_drm")
        public String isDrm;

        @SerializedName("stream_expire")
        public String streamExpire;

        @SerializedName("sp_dl_expire")
        public String spDlExpire;

        @SerializedName("license_expire_date")
        public String licenseExpireDate;

        @SerializedName("vita_hd_stream_flag")
        public boolean vitaHdStreamFlag;

        /**
         * Primitive int, so an absent panel_pattern reads as 0.
         */
        @SerializedName("panel_pattern")
        public int panelPattern;

        @SerializedName("is_dlna")
        public boolean isDlna;

        @SerializedName("is_abolition_scheduled")
        public boolean isAbolitionScheduled;

        /**
         * VR rate lists grouped per platform; see VrRatePatterns.
         */
        @SerializedName("vr_rate_pattern")
        public VrRatePatterns vrRatePatterns;

        /**
         * Rate list for one format, kept in JSON array order and null when absent.
         */
        @SerializedName("mp4_stream_rate_pattern")
        public ArrayList<RatePattern> mp4StreamRatePattern;

        @SerializedName("is_waribiki_price_product_id")
        public boolean isWaribikiPriceProductId;

        @SerializedName("is_photo_data")
        public boolean isPhotoData;

        @SerializedName("release_date")
        public String releaseDate;

        @SerializedName("shop")
        public String shop;

        @SerializedName("toaster_count")
        public String toasterCount;

        /**
         * Per-platform stream and download flags; see DeliveryInfo.
         */
        @SerializedName("delivery_info")
        public DeliveryInfo deliveryInfo;

        /** キャンペーン情報 */
        @SerializedName("campaign_info")
        public LinkedHashMap<String, CampaignInfo> campaignInfo;

        @SerializedName("detail")
        public Detail detail;

        @SerializedName("product_id")
        public String productId;

        /**
         * Named lists of RatePattern; the map keys are not interpreted in this class.
         */
        @SerializedName("rate_pattern")
        public Map<String, ArrayList<RatePattern>> ratePattern;

        @SerializedName("is_point_campaign_content")
        public boolean isPointCampaignContent;

        @SerializedName("is_announce_iphone_standard")
        public boolean isAnnounceIphoneStandard;

        @SerializedName("is_campaign_content")
        public boolean isCampaignContent;

        @SerializedName("is_regular_campaign_content")
        public boolean isRegularCampaignContent;

        @SerializedName("ratelist")
        public RateList ratelist;

        /**
         * Returns the first non-null campaign, in JSON order, for which
         * TimeUtil.isValidPeriod(current time, begin, end) is true, or null if none passes. The
         * current time is read again for each entry. campaignInfo must be non-null, since a
         * missing campaign_info key leaves it null and the loop then throws. Example: if entries A
         * and B both pass, A is returned because the map keeps JSON order.
         */
        public CampaignInfo getNowCampaginInfo() {
            for (Map.Entry<String, CampaignInfo> m : campaignInfo.entrySet()) {
                CampaignInfo info = m.getValue();
                if (info != null) {
                    boolean isOnTime = TimeUtil.isValidPeriod(TimeUtil.getCurrentTime(), info.campaignBegin, info.campaignEnd);
                    if (isOnTime) {
                        return info;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Every field is text, including rate and part, so callers parse them where needed.
     */
    public class RatePattern {
        @SerializedName("rate")
        public String rate;

        @SerializedName("id")
        public String id;

        @SerializedName("part")
        public String part;

        @SerializedName("trans_type")
        public String transType;

        @SerializedName("rate_disp")
        public String rateDisp;
    }

    /**
     * One list per VR platform key, in JSON array order; each stays null when its key is absent.
     */
    public class VrRatePatterns {
        /** AndroidVR用 */
        @SerializedName("android_vr")
        public ArrayList<VrRatePattern> androidVr;

        /** OculusQuest2用 */
        @SerializedName("oculusquest2_vr")
        public ArrayList<VrRatePattern> oculusquest2Vr;

        /** OculusQuest3用 */
        @SerializedName("quest3_vr")
        public ArrayList<VrRatePattern> oculusquest3Vr;

        /** OculusQuestPro用 */
        @SerializedName("questpro_vr")
        public ArrayList<VrRatePattern> oculusquestProVr;

        /** OculusGO用 */
        @SerializedName("oculusgo_vr")
        public ArrayList<VrRatePattern> oculusgoVr;

        /** OculusGear用 */
        @SerializedName("oculusgear_vr")
        public ArrayList<VrRatePattern> oculusgearVr;

        /** PC用 */
        @SerializedName("pc_vr")
        public ArrayList<VrRatePattern> pcVr;

        /** Pico4用 */
        @SerializedName("pico4_vr")
        public ArrayList<VrRatePattern> pico4Vr;

        /** iPhone用 */
        @SerializedName("iphone_vr")
        public ArrayList<VrRatePattern> iphoneVr;

        /** PS用 */
        @SerializedName("psvr")
        public ArrayList<VrRatePattern> psVr;

        /** Windows MR用 */
        @SerializedName("windowsmr_vr")
        public ArrayList<VrRatePattern> windowsmrVr;

        /** SONY Xperia用 */
        @SerializedName("xperia_vr")
        public ArrayList<VrRatePattern> xperiaVr;
    }

    /**
     * part, fileSize and qualityOrder are ints, so a JSON value above 2147483647 cannot be parsed
     * into them; download and stream default to false when absent.
     */
    public class VrRatePattern {
        @SerializedName("part")
        public int part;

        @SerializedName("file_size")
        public int fileSize;

        @SerializedName("download")
        public boolean download;

        @SerializedName("stream")
        public boolean stream;

        @SerializedName("quality_display_name")
        public String qualityDisplayName;

        @SerializedName("quality_order")
        public int qualityOrder;
    }

    /**
     * Boxed, so an absent key is null rather than 0; default is a Java keyword, hence the
     * defaultPoint name.
     */
    public class GrantPoint {

        @SerializedName("default")
        public Integer defaultPoint;

        @SerializedName("common")
        public Integer commonPoint;

        @SerializedName("digital")
        public Integer digitalPoint;

    }

    /**
     * content holds the general pattern, and the other fields hold one pattern per VR platform
     * key; any missing key leaves its field null.
     */
    public class DeliveryInfo {
        @SerializedName("content")
        public DeliveryPattern content;

        /** iPhone用DL */
        @SerializedName("iphone_vr")
        public DeliveryPattern iphoneVr;

        /** AndroidVR用DL */
        @SerializedName("android_vr")
        public DeliveryPattern androidVr;

        /** OculusQuest2用 */
        @SerializedName("oculusquest2_vr")
        public DeliveryPattern oculusquest2Vr;

        /** OculusQuest3用 */
        @SerializedName("quest3_vr")
        public DeliveryPattern oculusquest3Vr;

        /** OculusQuestPro用 */
        @SerializedName("questpro_vr")
        public DeliveryPattern oculusquestProVr;

        /** OculusGO用 */
        @SerializedName("oculusgo_vr")
        public DeliveryPattern oculusgoVr;

        /** OculusGear用 */
        @SerializedName("oculusgear_vr")
        public DeliveryPattern oculusgearVr;

        /** PlayStationVR用 */
        @SerializedName("psvr")
        public DeliveryPattern psVr;

        /** PC用DL */
        @SerializedName("pc_vr")
        public DeliveryPattern pcVr;

        /** Pico4用 */
        @SerializedName("pico4_vr")
        public DeliveryPattern pico4Vr;

        /** Windows MR用 */
        @SerializedName("windowsmr_vr")
        public DeliveryPattern windowsmrVr;

        /** SONY Xperia用 */
        @SerializedName("xperia_vr")
        public DeliveryPattern xperiaVr;
    }

    /**
     * The three flags are primitive, so a missing key reads as false, the same as an explicit
     * false.
     */
    public class DeliveryPattern {
        /**　ストリーミング可能か　*/
        @SerializedName("stream")
        public boolean stream;

        /** ダウンロード可能か　*/
        @SerializedName("download")
        public boolean download;

        /** 高画質のダウンロードが可能か　*/
        @SerializedName("high_quality")
        public boolean highQuality;
    }

    /**
     * partInfo values are read as Integer, so they must be whole numbers in int range. The quality
     * fields are text.
     */
    public class DeliveryPatternInfo {

        @SerializedName("part_info")
        public List<Map<String, Integer>> partInfo;

        @SerializedName("quality")
        public String quality;

        @SerializedName("quality_display_name")
        public String qualityDisplayName;

        @SerializedName("quality_group")
        public String qualityGroup;
    }

    /**
     * Each platform maps a string key to a list of DeliveryPatternInfo; a platform absent from the
     * JSON leaves its field null.
     */
    public class Device {

        @SerializedName("amazonfire")
        public Map<String, List<DeliveryPatternInfo>> amazonfire;

        @SerializedName("amazonfire_4k")
        public Map<String, List<DeliveryPatternInfo>> amazonfire4k;

        @SerializedName("android")
        public Map<String, List<DeliveryPatternInfo>> android;

        @SerializedName("chromecast")
        public Map<String, List<DeliveryPatternInfo>> chromecast;

        @SerializedName("chromecast_4k")
        public Map<String, List<DeliveryPatternInfo>> chromecast4k;

        @SerializedName("html5tv")
        public Map<String, List<DeliveryPatternInfo>> html5tv;

        @SerializedName("html5tv_4k")
        public Map<String, List<DeliveryPatternInfo>> html5tv4k;

        @SerializedName("iphone")
        public Map<String, List<DeliveryPatternInfo>> iphone;

        /**
         * No annotation here, so Gson takes the key from the field name itself, pc.
         */
        public Map<String, List<DeliveryPatternInfo>> pc;

        @SerializedName("ps4")
        public Map<String, List<DeliveryPatternInfo>> ps4;

        @SerializedName("ps5")
        public Map<String, List<DeliveryPatternInfo>> ps5;

        /**
         * Read from the viera key despite the Java name.
         */
        @SerializedName("viera")
        public Map<String, List<DeliveryPatternInfo>> tv;
    }

    /**
     * Holds only reserve_flag, apart from the reserveFlag field on Data.
     */
    public class Reserve {

        @SerializedName("reserve_flag")
        public boolean reserveFlag;
    }

    /**
     * Two named spans, half and regular, each null when its key is absent.
     */
    public class Campaign {

        @SerializedName("half")
        public Span half;

        @SerializedName("regular")
        public Span regular;

        /**
         * start and end are raw text; nothing in this class parses or compares them.
         */
        public class Span {

            @SerializedName("end")
            public String end;

            @SerializedName("start")
            public String start;
        }
    }

    /**
     * begin and end map to campaignBegin and campaignEnd, which getNowCampaginInfo passes to
     * TimeUtil.isValidPeriod. Prices and halfPriceFlag stay text.
     */
    public class CampaignInfo {
        /** キャンペーン名 */
        @SerializedName("campaign_name")
        public String campaignName;

        /** キャンペーン割引後の金額 */
        @SerializedName("campaign_price")
        public String campaignPrice;

        /** キャンペーン割引後の金額 （消費税加算）*/
        @SerializedName("campaign_price_add_tax")
        public String campaignPriceAddTax;

        /** キャンペーン開始日時*/
        @SerializedName("begin")
        public String campaignBegin;

        /** キャンペーン終了日時*/
        @SerializedName("end")
        public String campaignEnd;

        /** キャンペーンID */
        @SerializedName("campaign_id")
        public String campaignId;

        /** キャンペーンキーワード名 */
        @SerializedName("campaign_keyword_name")
        public String campaignKeywordName;

        @SerializedName("half_price_flag")
        public String halfPriceFlag;
    }

    /**
     * One entry per platform key; each outer LinkedHashMap keeps JSON order and maps to inner maps
     * of RateItem by string key. Several Java names differ from their keys, for example tv is read
     * from actvila.
     */
    public class RateList {

        /** androidのrate一覧 */
        @SerializedName("android_drm")
        public LinkedHashMap<String, Map<String, RateItem>> android;

        /** iphoneのrate一覧 */
        @SerializedName("iphone_drm")
        public LinkedHashMap<String, Map<String, RateItem>> iphone;

        /** html5_tvのrate一覧 */
        @SerializedName("html5tv")
        public LinkedHashMap<String, Map<String, RateItem>> html5TVDevice;

        /** amazonfireのrate一覧 */
        @SerializedName("amazonfire")
        public LinkedHashMap<String, Map<String, RateItem>> fireTV;

        /** androidtvのrate一覧 */
        @SerializedName("androidtv")
        public LinkedHashMap<String, Map<String, RateItem>> androidTV;

        /** chromecastのrate一覧 */
        @SerializedName("chromecast")
        public LinkedHashMap<String, Map<String, RateItem>> chromecast;

        /** vitaのrate一覧 */
        @SerializedName("vita")
        public LinkedHashMap<String, Map<String, RateItem>> vita;

        /** ps4のrate一覧 */
        @SerializedName("ps4")
        public LinkedHashMap<String, Map<String, RateItem>> ps4;

        /** アクトラのrate一覧 */
        @SerializedName("actvila")
        public LinkedHashMap<String, Map<String, RateItem>> tv;

        /** pcのrate一覧 */
        @SerializedName("pc")
        public LinkedHashMap<String, Map<String, RateItem>> pc;
    }

    /**
     * size and part are text, and fullhd is a boxed Boolean that is null when absent.
     */
    public class RateItem {

        @SerializedName("size")
        public String size;

        @SerializedName("fullhd")
        public Boolean fullhd;

        @SerializedName("part")
        public String part;
    }

}
