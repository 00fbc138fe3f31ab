/*
 * Maps a content-detail API response onto Gson-annotated Java objects: the top-level entity
 * extends ApiResult and holds one Data object, and every nested type is an inner class whose
 * fields are bound to JSON keys by @SerializedName. Most types are plain holders, but three groups
 * of methods do real work. Data.getNowCampaignInfo walks products and their campaign maps, asking
 * a caller-supplied predicate which campaign is current. The Patterns, Pattern and Type chain
 * picks a playback pattern and reads its loosely typed bitrate field, which may be a map or a
 * list. PanelData and DeviceRate answer presence checks.
 */
package com.galratix.app.movieplayer.entity.connection.monthly;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function3;

/**
 * Top-level result. data stays null if the response has no data key, so callers must check it
 * before reaching any nested field.
 */
public class GetMonthlyDetailEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -4026333280115112086L;

    /**
     * These two values are compared as string keys against the bitrate map returned by
     * Type.getBitRate or against the raw bitrate map.
     */
    private static final String BIT_RATE_HD_4000 = "4000";
    private static final String BIT_RATE_HD_6000 = "6000";

    public Data data;

    /**
     * Gson leaves a field unset when its key is absent. Primitive booleans and ints then read as
     * false or 0, while boxed fields such as hdPlayTime and playTime stay null. Only for the boxed
     * ones can callers tell a missing key from a zero.
     */
    public class Data implements Serializable {
        private static final long serialVersionUID = -5021114012981036849L;


        @SerializedName("next_content_id")
        public String nextContentId;
        @SerializedName("prev_content_id")
        public String prevContentId;
        @SerializedName("device")
        public String device;
        @SerializedName("title")
        public String title;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("keywords")
        public Keyword[] keywords;
        @SerializedName("review_visible")
        public boolean reviewVisible;
        @SerializedName("review_point")
        public float reviewPoint;
        @SerializedName("review_total")
        public int reviewTotal;

        @SerializedName("bookmark_count")
        public int bookmarkCount;
        @SerializedName("reserve")
        public Reserve reserve;

        @SerializedName("android_drm_pattern")
        public Patterns androidDrmPattern;

        @SerializedName("review_write_link")
        public String reviewWriteLink;
        @SerializedName("sp_enabled")
        public boolean spEnabled;
        @SerializedName("wide")
        public boolean wide;
        @SerializedName("has_stream")
        public boolean hasStream;
        /**
         * LinkedHashMap keeps the JSON key order, and getNowCampaignInfo scans in that order, so
         * an earlier product's campaign wins over a later one.
         */
        @SerializedName("products")
        public LinkedHashMap<String, Product> products;
        @SerializedName("device_icon")
        public LinkedHashMap<String, DeviceIcon> deviceIcon;

        /**
         * Returns the first campaign for which calcultor(pid, begin, end) returns true, or null if
         * none does. It scans products in map order and, within each product, its campaign entries
         * in order. Only the predicate decides whether a campaign is current; no dates are parsed
         * here. products must be present, since this loop has no guard, whereas a product without
         * campaign_info is simply passed over. Example: if products A and B both hold a matching
         * campaign, A's is returned and B's campaigns are never tested.
         */
        public CampaignInfo getNowCampaignInfo(String pid, Function3<String, String, String, Boolean> calcultor) {
            for (Map.Entry<String, Product> product : products.entrySet()) {
                CampaignInfo nowCampagin = product.getValue().getNowCampaginInfo(pid, calcultor);
                if (nowCampagin != null) {
                    return nowCampagin;
                }
            }
            return null;
        }

        @SerializedName("directors")
        public Director[] directors;
        /**
         * Typed Object rather than Series, so Gson fills it with a generic value: a map for a JSON
         * object, a list for an array, or a string, number or boolean otherwise.
         */
        @SerializedName("series")
        public Object series;
        @SerializedName("label")
        public Label label;
        @SerializedName("maker")
        public Maker maker;
        @SerializedName("actresses")
        public Actress[] actresses;
        @SerializedName("actors")
        public Actor[] actors;
        @SerializedName("pc_pattern")
        public Patterns pcPattern;
        @SerializedName("iphone_pattern")
        public Patterns iPhonePattern;
        @SerializedName("android_pattern")
        public Patterns androidPattern;
        @SerializedName("vita_pattern")
        public Patterns vitaPattern;
        /**
         * The JSON key actvila_pattern lands in tvPattern. DeviceRate.tv reads the same actvila
         * name.
         */
        @SerializedName("actvila_pattern")
        public Patterns tvPattern;
        /**
         * The JSON key android_appeal_ignore is read into appealIgnore as a string array.
         */
        @SerializedName("android_appeal_ignore")
        public String[] appealIgnore;
        @SerializedName("pre_sale_flag")
        public boolean preSaleFlag;
        @SerializedName("digital_shop_name")
        public String digitalShopName;
        @SerializedName("begin")
        public String begin;
        @SerializedName("end")
        public String end;
        /**
         * These keys are capitalised in the JSON, unlike the snake_case keys around them, so the
         * annotation values must keep that exact case.
         */
        @SerializedName("WeeklyRank")
        public int WeeklyRank;
        @SerializedName("MonthlyRank")
        public int MonthlyRank;
        @SerializedName("release_date")
        public String releaseDate;
        @SerializedName("package_image_url")
        public String packageImageUrl;
        @SerializedName("large_package_image_url")
        public String largePackageImageUrl;
        @SerializedName("sample_pictures")
        public SamplePicture[] samplePictures;
        @SerializedName("sp_thumbnail")
        public SpThumbnail spThumbnail;
        @SerializedName("time_limit")
        public String timeLimit;
        @SerializedName("sample_movie_flag_detail")
        public SampleMovieFlagDetail sampleMovieFlagDetail;
        @SerializedName("hd_play_time")
        public Integer hdPlayTime;
        @SerializedName("play_time")
        public Integer playTime;
        @SerializedName("play_begin")
        public String playBegin;
        @SerializedName("reserve_flag")
        public boolean reserveFlag;
        @SerializedName("sample_movie_flag")
        public boolean sampleMovieFlag;
        @SerializedName("all_saled")
        public boolean allSaled;
        @SerializedName("sale_stream")
        public boolean saleStream;
        @SerializedName("discount_check")
        public boolean discountCheck;
        @SerializedName("before_begin_flg")
        public boolean beforeBeginFlg;
        @SerializedName("begin_type")
        public String beginType;
        @SerializedName("is_wide")
        public String isWide;
        @SerializedName("campaign")
        public Campaign campaign;

        /**
         * The JSON key comment is stored as contentComment.
         */
        @SerializedName("comment")
        public String contentComment;
        @SerializedName("pack_stream_expire")
        public String packStreamExpire;
        @SerializedName("regular_limit_word")
        public String regularLimitWord;
        @SerializedName("schedule_end_contents")
        public ScheduleEndContent[] scheduleEndContents;

        @SerializedName("annotation")
        public boolean annotation;

        @SerializedName("content")
        public Content content;


        @SerializedName("is_android")
        public boolean isAndroid;
        @SerializedName("is_soldout")
        public boolean isSoldout;
        @SerializedName("is_finished")
        public boolean isFinished;
        @SerializedName("note_hd")
        public String noteHd;

        /**
         * Prefers the DRM pattern and falls back to androidPattern, so the result is null only
         * when both keys were missing. The pc, iPhone, vita and tv patterns are never considered
         * here.
         */
        public Patterns getPattern() {
            return androidDrmPattern != null ? androidDrmPattern : androidPattern != null ? androidPattern : null;
        }

        /**
         * Holds the rate and icon panels that PanelData.isSt/isDl and DeviceRate.has* query.
         */
        @SerializedName("rate_panel_data")
        public PanelData panelData;
    }

    /**
     * Two date spans, half and regular, each with raw start and end strings; nothing in this class
     * parses or compares them.
     */
    public class Campaign implements Serializable {
        private static final long serialVersionUID = 2466993735195727121L;

        public class Span implements Serializable {
            @SerializedName("start")
            public String start;
            @SerializedName("end")
            public String end;
        }

        @SerializedName("half")
        public Span half;
        @SerializedName("regular")
        public Span regular;
    }

    /**
     * Prices and flags are boxed, so a missing key stays null rather than 0 or false. Prices here
     * are Integer, while CampaignInfo keeps its prices as strings.
     */
    public class DeviceData implements Serializable {
        private static final long serialVersionUID = -6658285034341494029L;
        @SerializedName("maker_id")
        public String makerId;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("price")
        public Integer price;
        @SerializedName("campaign_price")
        public Integer campaignPrice;
        @SerializedName("campaign_flag")
        public Boolean campaignFlag;
        @SerializedName("regular_campaign_flag")
        public Boolean regularCampaignFlag;
        @SerializedName("regular_campaign_price")
        public Integer regularCampaignPrice;
        @SerializedName("regular_campaign_proper_price")
        public Integer regularCampaignProperPrice;
        @SerializedName("regular_campaign_limit")
        public Integer regularCampaignLimit;
        @SerializedName("info")
        public String info;
        @SerializedName("caution_title")
        public String cautionTitle;
        @SerializedName("effect")
        public String effect;
        @SerializedName("title")
        public String title;
        @SerializedName("download_begin_date")
        public String downloadBeginDate;
    }

    /**
     * Point amounts by kind. The JSON key default is a Java keyword, so the field carries the name
     * defaultPoint instead.
     */
    public class GrantPoint implements Serializable {
        private static final long serialVersionUID = -2119812359749562025L;
        @SerializedName("digital")
        public Integer digitalPoint;
        @SerializedName("common")
        public Integer commonPoint;
        @SerializedName("default")
        public Integer defaultPoint;
    }

    /**
     * begin and end land in campaignBegin and campaignEnd, the two strings
     * Product.getNowCampaginInfo hands to the caller's predicate. Prices, including the tax-added
     * one, and halfPriceFlag stay as strings.
     */
    public class CampaignInfo implements Serializable {
        private static final long serialVersionUID = 6327376635289364531L;

        @SerializedName("campaign_id")
        public String campaignId;
        @SerializedName("campaign_name")
        public String campaignName;
        @SerializedName("campaign_keyword_name")
        public String campaignKeywordName;
        @SerializedName("campaign_price")
        public String campaignPrice;
        @SerializedName("campaign_price_add_tax")
        public String campaignPriceAddTax;
        @SerializedName("begin")
        public String campaignBegin;
        @SerializedName("end")
        public String campaignEnd;
        @SerializedName("half_price_flag")
        public String halfPriceFlag;
    }

    /**
     * Per-product pricing, availability flags and campaigns. Prices are primitive ints that read 0
     * when absent, and is_drm is read as an int, not a boolean.
     */
    public class Product implements Serializable {
        private static final long serialVersionUID = 8765483501885162907L;

        @SerializedName("content_id")
        public String contentId;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("tv_hd_stream_flag")
        public boolean tvHdStreamFlag;
        @SerializedName("highquality")
        public String highquality;
        @SerializedName("stream_expire")
        public String streamExpire;
        @SerializedName("fixed_price")
        public int fixedPrice;
        @SerializedName("campaign_price")
        public int campaignPrice;
        /**
         * Keeps the JSON order, so in getNowCampaginInfo the first entry whose dates satisfy the
         * predicate wins.
         */
        @SerializedName("campaign_info")
        public LinkedHashMap<String, CampaignInfo> campaignInfo;
        @SerializedName("grant_point")
        public GrantPoint grantPoint;
        @SerializedName("release_date")
        public String releaseDate;
        @SerializedName("expire_date")
        public String expireDate;
        @SerializedName("expire")
        public String expire;
        @SerializedName("free_flag")
        public boolean freeFlag;
        @SerializedName("price")
        public int price;
        @SerializedName("play_time")
        public int playTime;
        @SerializedName("sale_price")
        public int salePrice;
        @SerializedName("one_year_proper_price")
        public int oneYearProperPrice;
        @SerializedName("shop")
        public String shop;
        @SerializedName("shop_floor")
        public String shopFloor;
        @SerializedName("shop_full_name")
        public String shopFullName;
        @SerializedName("ios_flag")
        public boolean iosFlag;
        @SerializedName("android_flag")
        public boolean androidFlag;
        @SerializedName("pc_flag")
        public boolean pcFlag;
        @SerializedName("hd_stream_flag")
        public boolean hdStreamFlag;
        @SerializedName("sale_stream_flag")
        public boolean saleStreamFlag;
        @SerializedName("reserve_flag")
        public boolean reserveFlag;
        @SerializedName("pid")
        public int pid;
        @SerializedName("is_dlna")
        public boolean isDlna;
        @SerializedName("is_campaign_content")
        public boolean isCampaignContent;
        @SerializedName("is_regular_campaign_content")
        public boolean isRegularCampaignContent;
        @SerializedName("is_isilon")
        public boolean isIsilon;
        @SerializedName("is_photo_data")
        public boolean isPhotoData;
        @SerializedName("is_point_campaign_content")
        public boolean isPointCampaignContent;
        @SerializedName("is_expire_past_dl_no_service_contents")
        public boolean isExpirePastDlNoServiceContents;
        @SerializedName("is_announce_iphone_standard")
        public boolean isAnnounceIphoneStandard;
        @SerializedName("is_drm")
        public int isDrm;
        @SerializedName("begin_date")
        public String beginDate;
        @SerializedName("is_fire_sale")
        public boolean isFireSale;
        @SerializedName("sp_dl_expire")
        public String spDlExpire;
        @SerializedName("is_abolition_scheduled")
        public boolean isAbolitionScheduled;

        @SerializedName("toaster_count")
        public int toasterCount;

        @SerializedName("license_expire_on_purchase")
        public String licenseExpireOnPurchase;
        @SerializedName("license_expire_date")
        public String licenseExpireDate;
        @SerializedName("is_stream_pack")
        public boolean isStreamPack;
        @SerializedName("hi_type")
        public String hiType;
        @SerializedName("panel_pattern")
        public int panelPattern;
        @SerializedName("trans_type")
        public String transType;
        @SerializedName("is_waribiki_price_product_id")
        public boolean isWaribikiPriceProductId;
        @SerializedName("is_cross_device_shop")
        public boolean isCrossDeviceShop;
        @SerializedName("download_pack_flag")
        public boolean downloadPackFlag;
        @SerializedName("vita_hd_stream_flag")
        public boolean vitaHdStreamFlag;

        /**
         * Package-private helper called once per product by Data.getNowCampaignInfo. It returns
         * null when the product has no campaign map, and otherwise returns the first non-null
         * entry the predicate accepts. The local variable shadows the campaignInfo field inside
         * the loop. Example: with entries a = null, b and c, where the predicate accepts both b
         * and c, a is passed over and b is returned.
         */
        CampaignInfo getNowCampaginInfo(String pid, Function3<String, String, String, Boolean> calcultor) {
            if (campaignInfo == null) {
                return null;
            }
            for (Map.Entry<String, CampaignInfo> cpn : campaignInfo.entrySet()) {
                CampaignInfo campaignInfo = cpn.getValue();
                // The null check short-circuits, so the predicate is never invoked for a null map
                // value.
                boolean flag = campaignInfo != null && calcultor.invoke(pid, campaignInfo.campaignBegin, campaignInfo.campaignEnd);
                if (flag) {
                    return campaignInfo;
                }
            }
            return null;
        }

    }

    /**
     * Per-device status blocks plus a warn flag. Every field is boxed or an object, so a device
     * missing from the JSON reads as null.
     */
    public class DeviceIcon implements Serializable {
        private static final long serialVersionUID = -5201320782642764230L;
        @SerializedName("pc")
        public DeviceStatus pc;
        @SerializedName("warn")
        public Boolean warn;
        @SerializedName("android")
        public DeviceStatus android;
        @SerializedName("ios")
        public DeviceStatus ios;
        @SerializedName("vita")
        public DeviceStatus vita;
        @SerializedName("tv")
        public DeviceStatus tv;
    }

    /**
     * Three boxed flags, status, st and dl. Null means the key was missing, which callers must
     * treat differently from false.
     */
    public class DeviceStatus implements Serializable {
        private static final long serialVersionUID = 9148476763557245295L;
        @SerializedName("status")
        public Boolean status;
        @SerializedName("st")
        public Boolean st;
        @SerializedName("dl")
        public Boolean dl;
    }

    /**
     * Each device entry is kept as an untyped Object. The has* methods only test that the key was
     * present with a non-null value, never what it holds. tv reads the actvila key.
     */
    public class DeviceRate implements Serializable {
        private static final long serialVersionUID = -3763717478792018190L;

        @SerializedName("pc")
        public Object pc;
        @SerializedName("ios")
        public Object ios;
        @SerializedName("android")
        public Object android;
        @SerializedName("vita")
        public Object vita;
        @SerializedName("actvila")
        public Object tv;

        public boolean hasPc() {
            return pc != null;
        }

        public boolean hasIos() {
            return ios != null;
        }

        public boolean hasAndroid() {
            return android != null;
        }

        public boolean hasVita() {
            return vita != null;
        }

        public boolean hasTv() {
            return tv != null;
        }
    }

    public class PanelData implements Serializable {
        private static final long serialVersionUID = 4244559168880633274L;
        public DeviceRate rate;
        public Map<String, String> icon;

        /**
         * True when icon holds any non-null value under isST, so a value such as "false" or "0"
         * still counts as true. A missing icon map gives false. isDl applies the same rule to the
         * isDL key.
         */
        public boolean isSt() {
            return ((icon != null) && (icon.get("isST") != null));
        }

        public boolean isDl() {
            return ((icon != null) && (icon.get("isDL") != null));
        }
    }

    public class Reserve implements Serializable {
        private static final long serialVersionUID = 9222701999610747256L;

        @SerializedName("reserve_flag")
        public boolean reserveFlag;
    }

    /**
     * Holds up to four delivery patterns, under the JSON keys DL6, MP4ST, ST and DL.
     */
    public class Patterns implements Serializable {
        private static final long serialVersionUID = -8985495830832200905L;
        @SerializedName("DL6")
        public Pattern dl6Pattern;
        @SerializedName("MP4ST")
        public Pattern mp4Pattern;
        @SerializedName("ST")
        public Pattern stPattern;
        @SerializedName("DL")
        public Pattern dlPattern;

        /**
         * Goes through getBitRate, so it is true when the dl6 type's bitrate is a non-empty map or
         * a non-empty list. A null or scalar bitrate becomes an empty map, which gives false.
         */
        public boolean hasDl6Pattern() {
            return dl6Pattern != null && dl6Pattern.dl6Type != null && (dl6Pattern.dl6Type.getBitRate().size() > 0);
        }

        /**
         * Looks only at the ST pattern's st type and accepts either HD key, 6000 or 4000.
         * Pattern.hasSt6 is stricter and accepts 6000 only.
         */
        public boolean hasSt6Pattern() {
            return stPattern != null && stPattern.stType != null
                    && (stPattern.stType.getBitRate().size() > 0 && (stPattern.stType.getBitRate().containsKey(BIT_RATE_HD_6000) || stPattern.stType.getBitRate().containsKey(BIT_RATE_HD_4000)));
        }

        /**
         * Picks ST first, then DL6, then DL, and in every branch reads the st field of the chosen
         * Pattern. The choice is made on the Pattern alone. If stPattern exists but has no st
         * type, the result is null even when DL6 or DL would have one.
         */
        public Type getPatternType() {
            return stPattern != null ? stPattern.stType : dl6Pattern != null ? dl6Pattern.stType : dlPattern != null ? dlPattern.stType : null;
        }
    }

    /**
     * One pattern may offer streaming (st), dl6 and download (dl) types, and the has* methods
     * report which are present.
     */
    public class Pattern implements Serializable {
        private static final long serialVersionUID = -909005567373980425L;
        @SerializedName("st")
        public Type stType;
        @SerializedName("dl6")
        public Type dl6Type;
        @SerializedName("dl")
        public Type dlType;

        public boolean hasStreaming() {
            return stType != null;
        }

        public boolean hasDownload() {
            return dlType != null;
        }

        public boolean hasDl6() {
            return dl6Type != null;
        }

        /**
         * Unlike Patterns.hasSt6Pattern, only the 6000 key counts here, so a type offering just
         * 4000 returns false. getBitRate never returns null, so the result depends on stType and
         * the key lookup.
         */
        public boolean hasSt6() {
            return stType != null && stType.getBitRate() != null && stType.getBitRate().containsKey(BIT_RATE_HD_6000);
        }
    }

    /**
     * bitrate has no annotation and is matched by its field name. Because it is typed Object, Gson
     * fills it with a generic map or list, and the three bitrate methods below read it in
     * different ways.
     */
    public class Type implements Serializable {
        private static final long serialVersionUID = -2503091501207035091L;
        public Object bitrate;
        @SerializedName("host_ids")
        public Map<String, String> hostIds;
        @SerializedName("playtime")
        public String playTime;
        @SerializedName("suspend")
        public String suspend;
        @SerializedName("pattern_id")
        public String patternId;
        @SerializedName("iphone_main_drm")
        public boolean iphoneMainDrm;
        @SerializedName("main_drm")
        public boolean mainDrm;
        @SerializedName(value = "3d")
        public boolean m3D;

        /**
         * True only when hostIds has a non-empty value under chromecast_host_id. hostIds itself
         * must be set, because the map is used without a null check.
         */
        public boolean canChromeCast() {
            return hostIds.containsKey("chromecast_host_id") && hostIds.get("chromecast_host_id") != null && !hostIds.get("chromecast_host_id").isEmpty();
        }

        /**
         * Normalises both shapes into a String-keyed map. A map-shaped bitrate is returned as the
         * same object rather than a copy, so writes to the result change this Type. A list is
         * re-keyed by position: a two-element list becomes keys "0" and "1", in list order. Any
         * other value, including null, gives a fresh empty map, never null. The values are
         * whatever the parser stored, not BitRate objects built here.
         */
        public Map<String, BitRate> getBitRate() {
            Map<String, BitRate> bitRateMap = new LinkedHashMap<>();
            if (bitrate instanceof Map) {
                bitRateMap = (Map) bitrate;
            } else if (bitrate instanceof List) {
                List list = (List) bitrate;
                for (int i = 0; i < list.size(); i++) {
                    ((Map) bitRateMap).put(String.valueOf(i), list.get(i));
                }
            }
            return bitRateMap;
        }

        /**
         * Builds real BitRate objects, but only for the 6000 and 4000 keys and only from a
         * map-shaped bitrate; a list-shaped or null bitrate gives an empty map. 6000 is inserted
         * first, so iteration yields it before 4000 when both exist. part, size and rate each go
         * through String.valueOf, so a missing sub-key becomes the text "null" rather than a null
         * field.
         */
        public Map<String, BitRate> getSt6BitRate() {
            Map<String, BitRate> bitRateMap = new LinkedHashMap<>();
            if (bitrate instanceof Map) {
                if (((Map) bitrate).keySet().contains(BIT_RATE_HD_6000)) {
                    BitRate bitRate = new BitRate();
                    // The value under the key is read as a nested map holding part, size and rate.
                    Map map = (Map) ((Map) bitrate).get(BIT_RATE_HD_6000);
                    bitRate.part = String.valueOf(map.get("part"));
                    bitRate.size = String.valueOf(map.get("size"));
                    bitRate.rate = String.valueOf(map.get("rate"));
                    bitRateMap.put(BIT_RATE_HD_6000, bitRate);
                }

                if (((Map) bitrate).keySet().contains(BIT_RATE_HD_4000)) {
                    BitRate bitRate = new BitRate();
                    Map map = (Map) ((Map) bitrate).get(BIT_RATE_HD_4000);
                    bitRate.part = String.valueOf(map.get("part"));
                    bitRate.size = String.valueOf(map.get("size"));
                    bitRate.rate = String.valueOf(map.get("rate"));
                    bitRateMap.put(BIT_RATE_HD_4000, bitRate);
                }
            }
            return bitRateMap;
        }

        /**
         * Returns the first bitrate entry, in map or list order, whose product_id is non-null and
         * non-empty. It returns null when no entry qualifies or when bitrate is neither a map nor
         * a list. The entry itself is returned, not a copy or a BitRate. Example: for entries with
         * product_id "" and then "x", the first is passed over as empty and the second is
         * returned.
         */
        public Map<String, String> getMainBitRate() {
            Map<String, String> bitRateMap = new LinkedHashMap<>();
            if (bitrate instanceof Map) {
                Map mapBitRate = (Map) bitrate;
                for (Object entryObj : mapBitRate.entrySet()) {
                    Map<String, String> bitRate = (Map<String, String>) ((Map.Entry) entryObj).getValue();
                    String productId = bitRate.get("product_id");
                    if (productId != null && !productId.isEmpty()) {
                        return bitRate;
                    }
                }
            } else if (bitrate instanceof List) {
                List<Map<String, String>> listBitRate = (List) bitrate;
                for (Map<String, String> bitRateEntry : listBitRate) {
                    String productId = bitRateEntry.get("product_id");
                    if (productId != null && !productId.isEmpty()) {
                        return bitRateEntry;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Plain holder filled by getSt6BitRate. All three values are strings, and any sub-key missing
     * from the source map holds the text "null".
     */
    public class BitRate implements Serializable {
        private static final long serialVersionUID = 1035456363089163351L;
        public String part;
        public String size;
        public String rate;
    }

    /**
     * part is a boxed Integer and size a string, so a missing part reads as null rather than 0.
     */
    public class RateItem implements Serializable {
        private static final long serialVersionUID = -5072838251765146322L;
        @SerializedName("part")
        public Integer part;
        @SerializedName("fullhd")
        public Boolean fullhd;
        @SerializedName("size")
        public String size;
    }

    /**
     * Like Maker, Actor and Keyword, maps a feed-specific id key and name key onto generic id and
     * name fields.
     */
    public class Director implements Serializable {
        private static final long serialVersionUID = -1173959573779856435L;

        @SerializedName("director_id")
        public String id;
        @SerializedName("director")
        public String name;
    }

    /**
     * Uses plain id and name keys. Data.series is typed Object, so Gson does not fill this class
     * for that field.
     */
    public class Series implements Serializable {
        private static final long serialVersionUID = 111358239272663188L;
        @SerializedName("name")
        public String name;
        @SerializedName("id")
        public String id;
    }

    public class Maker implements Serializable {
        private static final long serialVersionUID = -7391545073383971696L;

        @SerializedName("maker_id")
        public String id;
        @SerializedName("maker")
        public String name;
    }

    /**
     * Unlike Maker and Director, reads plain id and name keys.
     */
    public class Label implements Serializable {
        private static final long serialVersionUID = -4647878713818507836L;

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
    }

    public class Actor implements Serializable {
        private static final long serialVersionUID = -489241808169006057L;

        @SerializedName("actor_id")
        public String id;
        @SerializedName("actor")
        public String name;
    }

    /**
     * Height, measurements and age are kept as raw strings; no numeric parsing happens in this
     * class.
     */
    public class Actress implements Serializable {
        private static final long serialVersionUID = -2565841481721153845L;

        @SerializedName("actress_id")
        public String id;
        @SerializedName("actress")
        public String name;
        @SerializedName("height")
        public String height;
        @SerializedName("bust")
        public String bust;
        @SerializedName("hip")
        public String hip;
        @SerializedName("waist")
        public String waist;
        @SerializedName("age")
        public String age;
    }

    /**
     * A name and address pair, both kept as plain strings.
     */
    public class Feature implements Serializable {
        private static final long serialVersionUID = -8418047500264312604L;

        @SerializedName("feature_name")
        public String featureName;
        @SerializedName("feature_address")
        public String featureAddress;
    }

    /**
     * The JSON keys visible and invisible map to the plural array fields visibles and invisibles.
     */
    public class SpThumbnail implements Serializable {
        private static final long serialVersionUID = -2500973878788563118L;

        @SerializedName("visible")
        public String[] visibles;
        @SerializedName("invisible")
        public String[] invisibles;
    }

    /**
     * flashSampleMovie is a string, while silverlight and mp4 are boxed Booleans that stay null
     * when absent.
     */
    public class SampleMovieFlagDetail implements Serializable {
        private static final long serialVersionUID = -3619823972139133966L;

        @SerializedName("flash_sample_movie")
        public String flashSampleMovie;
        @SerializedName("silverlight")
        public Boolean silverlight;
        @SerializedName("mp4")
        public Boolean mp4;
    }

    public class SamplePicture implements Serializable {
        private static final long serialVersionUID = 2584779815441089264L;

        @SerializedName("large_sample_image_url")
        public String largeSampleImageUrl;
        @SerializedName("sample_image_url")
        public String sampleImageUrl;
    }

    public class Keyword implements Serializable {
        private static final long serialVersionUID = 4957055729432739193L;
        @SerializedName("keyword_id")
        public String id;
        @SerializedName("keyword")
        public String name;
    }

    /**
     * The field names carry an m prefix, but Gson matches the plain keys content_id, title and
     * image given in the annotations.
     */
    public class ScheduleEndContent implements Serializable {
        private static final long serialVersionUID = -4997866686691010989L;
        @SerializedName("content_id")
        public String mContentId;
        @SerializedName("title")
        public String mTitle;
        @SerializedName("image")
        public String mImage;
    }

    /**
     * is_free_live and is_pride_contents are strings, while the other is_* keys are primitive
     * booleans that read false when absent.
     */
    public class Content implements Serializable {
        private static final long serialVersionUID = 2951594469876372476L;
        @SerializedName("is_enabled")
        public boolean isEnabled;
        @SerializedName("is_free_live")
        public String isFreeLive;
        @SerializedName("is_live_content")
        public boolean isLiveContent;
        @SerializedName("is_campaign_content")
        public boolean isCampaignContent;
        @SerializedName("is_regular_campaign_content")
        public boolean isRegularCampaignContent;
        @SerializedName("is_announce_iphone_standard")
        public boolean isAnnounceIphoneStandard;
        /**
         * Holds its own content_id, product_id, title and begin/end values, set independently of
         * the Data fields with the same keys.
         */
        @SerializedName("detail")
        public Detail detail;
        @SerializedName("content_id")
        public String contentId;
        @SerializedName("shop")
        public String shop;
        @SerializedName("shop_full_name")
        public String shopFullName;
        @SerializedName("shop_floor")
        public String shopFloor;
        @SerializedName("is_pride_contents")
        public String isPrideContents;
        @SerializedName("fanzatv_plus_limited_flag")
        public boolean fanzatvPlusLimitedFlag;
        @SerializedName("expire_date")
        public String expireDate;
        @SerializedName("free_flag")
        public boolean freeFlag;
        @SerializedName("reserve_status")
        public boolean reserveStatus;
        @SerializedName("content_type")
        public String contentType;
    }

    /**
     * is_package and view_status are strings, so any check on them must compare their text.
     */
    public class Detail implements Serializable {
        private static final long serialVersionUID = -1636769429283692135L;
        @SerializedName("content_id")
        public String contentId;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("title")
        public String title;
        @SerializedName("is_package")
        public String isPackage;
        @SerializedName("begin")
        public String begin;
        @SerializedName("end")
        public String end;
        @SerializedName("view_status")
        public String viewStatus;


    }
}
