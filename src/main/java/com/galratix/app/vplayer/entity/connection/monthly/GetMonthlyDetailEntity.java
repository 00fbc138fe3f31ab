/*
 * Gson maps the monthly-video product-detail API response onto this ApiResult subclass: the
 * top-level data object carries the product's metadata, its per-device pattern trees, its delivery
 * formats and its products keyed by id. A handful of helper methods turn these raw structures into
 * answers for callers: which pattern applies, which bit rates exist, whether an HD entry is
 * present, and which campaign is running now. Bit-rate data arrives either as typed lists
 * (DeliveryFormat, TypePattern) or as an untyped Object in Type, and every path that reads it ends
 * in maps of BitRate-style entries keyed by quality. The campaign lookup reads the application's
 * stored server time, so its result depends on when it is called.
 */
package com.galratix.app.vplayer.entity.connection.monthly;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 月額動画の商品詳細情報の取得API
 */

public class GetMonthlyDetailEntity extends ApiResult implements Serializable {
    /**
     * Fixed stream version id, so a serialized form of this entity stays readable only while the
     * class layout stays compatible with it.
     */
    private static final long serialVersionUID = -4026333280115112086L;

    /**
     * Root of the parsed response; every other type in this class is reached through this object
     * or through its nested fields.
     */
    public GetMonthlyDetailEntity.Data data;

    /**
     * Bit-rate keys that Type and Patterns treat as the HD entries of an untyped bitrate map. They
     * are matched as exact strings, so a key such as "6000i" does not match them, whereas
     * DeliveryFormat parses its quality strings into numbers instead.
     */
    private static final String BIT_RATE_HD_6000 = "6000";
    private static final String BIT_RATE_HD_4000 = "4000";

    /**
     * Product detail payload. Every inner class here is non-static, so Gson and Java serialization
     * create each instance tied to an outer GetMonthlyDetailEntity.
     */
    public class Data implements Serializable {
        @SerializedName("product_id")
        public String productId;
        @SerializedName("title")
        public String title;
        @SerializedName("release_date")
        public String releaseDate;
        @SerializedName("directors")
        public Director[] directors;
        @SerializedName("actors")
        public Actor[] actors;
        @SerializedName("actresses")
        public Actress[] actresses;
        @SerializedName("annotation")
        public boolean annotation;
        @SerializedName("maker")
        public Maker maker;
        @SerializedName("label")
        public Label label;
        /**
         * Declared as Object, so whatever JSON shape arrives (object, array or string) is kept as
         * Gson's generic representation rather than as the Series class.
         */
        @SerializedName("series")
        public Object series;
        @SerializedName("keywords")
        public Keyword[] keywords;
        @SerializedName("begin")
        public String begin;
        @SerializedName("begin_type")
        public String beginType;
        @SerializedName("end")
        public String end;
        @SerializedName("device")
        public String device;
        @SerializedName("digital_shop_name")
        public String digitalShopName;
        @SerializedName("sample_movie_flag")
        public boolean sampleMovieFlag;
        @SerializedName("sample_movie_flag_detail")
        public SampleMovieFlagDetail sampleMovieFlagDetail;
        @SerializedName("sp_thumbnail")
        public SpThumbnail spThumbnail;
        @SerializedName("sample_pictures")
        public SamplePicture[] samplePictures;
        @SerializedName("package_image_url")
        public String packageImageUrl;
        // パケ写画像の大きいサイズ
        @SerializedName("large_package_image_url")
        public String largePackageImageUrl;

        @SerializedName("comment")
        public String contentComment;
        // 注文用
        @SerializedName("products")
        public LinkedHashMap<String, GetMonthlyDetailEntity.Product> products;
        @SerializedName("rate_panel_data")
        public PanelData panelData;
        @SerializedName("iphone_pattern")
        public Patterns iPhonePattern;
        @SerializedName("android_pattern")
        public Patterns androidPattern;
        @SerializedName("androidtv_pattern")
        public Patterns androidTVPattern;
        @SerializedName("pc_pattern")
        public Patterns pcPattern;
        @SerializedName("vita_pattern")
        public Patterns vitaPattern;
        @SerializedName("amazonfire_pattern")
        public Patterns fireTVPattern;
        @SerializedName("html5tv_pattern")
        public Patterns html5TVPattern;
        @SerializedName("pc_vr_pattern")
        public Patterns pcVrPattern;
        @SerializedName("iphone_vr_pattern")
        public Patterns iPhoneVrPattern;
        @SerializedName("android_vr_pattern")
        public Patterns androidVrPattern;
        @SerializedName("psvr_pattern")
        public Patterns psVrPattern;
        @SerializedName("oculusgear_vr_pattern")
        public Patterns gearVrPattern;
        @SerializedName("oculusgo_vr_pattern")
        public Patterns oculusGoVrPattern;
        /**
         * VR availability is modelled separately from the Patterns fields: each VR device has a
         * TypePattern holding stream and download lists, and VrRatePattern's has methods check
         * only whether that device's entry is present.
         */
        @SerializedName("vr_rate_pattern")
        public VrRatePattern vrRatePattern;
        /**
         * Read first by getPattern, so whenever the response contains this key the plain
         * androidPattern is ignored.
         */
        @SerializedName("android_drm_pattern")
        public Patterns androidDrmPattern;
        @SerializedName("actvila_pattern")
        public Patterns tvPattern;
        @SerializedName("play_time")
        public Integer playTime;
        @SerializedName("play_begin")
        public String playBegin;
        @SerializedName("hd_play_time")
        public Integer hdPlayTime;
        @SerializedName("note_hd")
        public String noteHd;
        @SerializedName("sale_stream")
        public boolean saleStream;
        @SerializedName("is_soldout")
        public boolean isSoldout;  // 売り切れフラグ falseで購入可能
        @SerializedName("all_saled")
        public boolean allSaled;
        @SerializedName("wide")
        public boolean wide;
        /**
         * Kept as a String next to the boolean wide field because the two JSON keys are separate;
         * neither is derived from the other here.
         */
        @SerializedName("is_wide")
        public String isWide;
        @SerializedName("is_android")
        public boolean isAndroid;
        @SerializedName("review_point")
        public float reviewPoint;
        @SerializedName("review_total")
        public int reviewTotal;
        @SerializedName("bookmark_count")
        public int bookmarkCount;
        @SerializedName("android_appeal_ignore")
        public String[] appealIgnore;
        @SerializedName("WeeklyRank")
        public int WeeklyRank; // 今週のランキング
        @SerializedName("MonthlyRank")
        public int MonthlyRank; // 今月のランキング
        @SerializedName("review_visible")
        public boolean reviewVisible;
        @SerializedName("review_write_link")
        public String reviewWriteLink;
        @SerializedName("has_stream")
        public boolean hasStream; // 配信中かどうか
        @SerializedName("is_finished")
        public boolean isFinished; // 配信が終了したか
        @SerializedName("sp_enabled")
        public boolean spEnabled;
        @SerializedName("regular_limit_word")
        public String regularLimitWord;
        @SerializedName("pre_sale_flag")
        public boolean preSaleFlag; // 予約販売かどうか
        /**
         * Insertion order follows the JSON object order, which is how LinkedHashMap keeps the
         * device entries when Gson fills it.
         */
        @SerializedName("device_icon")
        public LinkedHashMap<String, DeviceIcon> deviceIcon; // 端末ごとのアイコン
        @SerializedName("time_limit")
        public String timeLimit;
        @SerializedName("reserve")
        public Reserve reserve;
        @SerializedName("reserve_flag")
        public boolean reserveFlag;
        @SerializedName("before_begin_flg") // 配信開始前なのかどうか
        public boolean beforeBeginFlg;
        @SerializedName("delivery_content_info")
        public DeliveryContentInfo deliveryContentInfo;
        @SerializedName("next_content_id")
        public String nextContentId;
        @SerializedName("prev_content_id")
        public String prevContentId;
        @SerializedName("content")
        public Content content;
        @SerializedName("campaign")
        public Campaign campaign;
        @SerializedName("discount_check")
        public boolean discountCheck;
        @SerializedName("schedule_end_contents") // 配信終了予定作品一覧
        public ScheduleEndContent[] scheduleEndContents;
        @SerializedName("pack_stream_expire")
        public String packStreamExpire;

        /**
         * Walks products in JSON order and asks each Product for its currently valid campaign,
         * returning the first one found. For example, if the first product has no campaign in its
         * window and the second has one, the second product's CampaignInfo is returned. Returns
         * null when no product has a running campaign; products must be non-null, since it is
         * iterated directly.
         */
        public CampaignInfo getNowCampaignInfo() {
            for (Map.Entry<String, Product> productEntity : products.entrySet()) {
                CampaignInfo nowCampaignInfo = productEntity.getValue().getNowCampaginInfo();
                if (nowCampaignInfo != null) {
                    return nowCampaignInfo;
                }
            }
            return null;
        }

        // DRM用のパターンを優先し、無ければ通常のパターンを返す
        public Patterns getPattern() {
            // When both DRM and plain Android patterns are absent the result is null, so callers
            // must check it before reading its members.
            if (androidDrmPattern != null) {
                return androidDrmPattern;
            }
            return androidPattern;
        }
    }

    /**
     * Per-platform delivery formats, one DeliveryFormat for each JSON platform key; a platform
     * that is missing from the response stays null.
     */
    public class DeliveryContentInfo implements Serializable {
        @SerializedName("android")
        public DeliveryFormat android;
        @SerializedName("html5tv")
        public DeliveryFormat html5tv;
        @SerializedName("html5tv_4k")
        public DeliveryFormat html5tv4k;
        @SerializedName("androidtv")
        public DeliveryFormat androidTv;
        @SerializedName("iphone")
        public DeliveryFormat ios;
        @SerializedName("amazonfire")
        public DeliveryFormat fireTV;
        @SerializedName("viera")
        public DeliveryFormat tv;
        @SerializedName("pc")
        public DeliveryFormat pc;
        @SerializedName("vita")
        public DeliveryFormat vita;
    }

    /**
     * Holds the download and stream quality lists for one platform and derives bit-rate maps and
     * HD flags from them. All methods here iterate the lists directly, so the relevant list must
     * be non-null.
     */
    public class DeliveryFormat implements Serializable {
        @SerializedName("download")
        public List<DeliveryPatternInfo> download;
        @SerializedName("stream")
        public List<DeliveryPatternInfo> stream;

        /**
         * Builds one BitRate per delivery pattern of the chosen kind, keyed by its quality string.
         * The part count and the total size come from part_info; the HashMap gives no key order,
         * and when two patterns share a quality the later one wins.
         */
        public Map<String, BitRate> getBitrate(boolean isStream) {
            // The flag picks which list is read; stream and download are never merged.
            List<DeliveryPatternInfo> patterns = isStream ? this.stream : this.download;
            Map<String, BitRate> bitrate = new HashMap<>();
            BitRate rate;
            for (DeliveryPatternInfo deliveryPatternInfo : patterns) {
                rate = new BitRate();
                // Without part_info the entry keeps null part and size and carries only rate and
                // display name.
                if (deliveryPatternInfo.partInfo != null && deliveryPatternInfo.partInfo.size() > 0) {
                    rate.part = String.valueOf(deliveryPatternInfo.partInfo.size());
                    int size = 0;
                    for (int i = 0; i < deliveryPatternInfo.partInfo.size(); i++) {
                        // Sizes are summed as int across all parts. For example, parts with
                        // file_size 100 and 250 give part "2" and size "350". Each part map is
                        // expected to contain "file_size", because the Integer is unboxed.
                        size += deliveryPatternInfo.partInfo.get(i).get("file_size");
                    }
                    rate.size = String.valueOf(size);
                }
                rate.rate = deliveryPatternInfo.quality;
                rate.qualityDisplayName = deliveryPatternInfo.qualityDisplayName;
                // The map key and rate are the same raw quality text, including any "i" suffix.
                bitrate.put(deliveryPatternInfo.quality, rate);
            }
            return bitrate;
        }

        /**
         * Same construction as getBitrate, but keeps only patterns whose numeric quality is at
         * least 4000, matching the threshold used by hasHdDownload and hasHdStream.
         */
        public Map<String, BitRate> getHdBitrate(boolean isStream) {
            List<DeliveryPatternInfo> patterns = isStream ? this.stream : this.download;
            Map<String, BitRate> bitrate = new HashMap<>();
            BitRate rate;
            for (DeliveryPatternInfo deliveryPatternInfo : patterns) {
                // Removes every "i" before parsing, so "4000i" becomes 4000 and "3000" stays 3000.
                // Any other non-digit text makes Integer.parseInt throw NumberFormatException.
                int patternRate = Integer.parseInt(deliveryPatternInfo.quality.replace("i", ""));
                // Entries below 4000 are skipped entirely. For example, qualities "3000", "4000"
                // and "6000i" yield a map keyed by "4000" and "6000i" only.
                if (patternRate < 4000) {
                    continue;
                }
                rate = new BitRate();
                if (deliveryPatternInfo.partInfo != null && deliveryPatternInfo.partInfo.size() > 0) {
                    rate.part = String.valueOf(deliveryPatternInfo.partInfo.size());
                    int size = 0;
                    for (int i = 0; i < deliveryPatternInfo.partInfo.size(); i++) {
                        size += deliveryPatternInfo.partInfo.get(i).get("file_size");
                    }
                    rate.size = String.valueOf(size);
                }
                rate.rate = deliveryPatternInfo.quality;
                rate.qualityDisplayName = deliveryPatternInfo.qualityDisplayName;
                bitrate.put(deliveryPatternInfo.quality, rate);
            }
            return bitrate;
        }

        /**
         * True when the download list has at least one entry, of any quality.
         */
        public boolean hasDownload() {
            return download.size() > 0;
        }

        /**
         * Uses the same "i"-stripping parse as getHdBitrate, so this returns true exactly when
         * getHdBitrate(false) would produce a non-empty map.
         */
        public boolean hasHdDownload() {
            for (DeliveryPatternInfo deliveryPatternInfo : download) {
                if (Integer.parseInt(deliveryPatternInfo.quality.replace("i", "")) >= 4000) {
                    return true;
                }
            }
            return false;
        }

        public boolean hasStream() {
            return stream.size() > 0;
        }

        public boolean hasHdStream() {
            for (DeliveryPatternInfo deliveryPatternInfo : stream) {
                if (Integer.parseInt(deliveryPatternInfo.quality.replace("i", "")) >= 4000) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * One quality level in a DeliveryFormat list; quality is both the numeric source for the HD
     * checks and the key of the resulting BitRate maps.
     */
    public class DeliveryPatternInfo implements Serializable {
        @SerializedName("quality")
        public String quality;
        @SerializedName("quality_display_name")
        public String qualityDisplayName;
        /**
         * Each part is a plain map rather than PartInfo, and only its "file_size" entry is read by
         * the bit-rate builders.
         */
        @SerializedName("part_info")
        public List<Map<String, Integer>> partInfo;
    }

    /**
     * Typed part entry used by VrPattern.partInfoList; the DeliveryFormat code reads raw maps
     * instead.
     */
    public class PartInfo implements Serializable {
        @SerializedName("file_size")
        public int fileSize;
    }

    public class ScheduleEndContent implements Serializable {
        @SerializedName("content_id")
        public String mContentId;
        @SerializedName("title")
        public String mTitle;
        @SerializedName("image")
        public String mImage;
    }

    public class Content implements Serializable {
        @SerializedName("content_id")
        public String contentId;
        @SerializedName("content_type")
        public String contentType;
        @SerializedName("detail")
        public GetMonthlyDetailEntity.Detail detail;
        @SerializedName("expire_date")
        public String expireDate;
        @SerializedName("shop")
        public String shop;
        @SerializedName("shop_full_name")
        public String shopFullName;
        @SerializedName("shop_floor")
        public String shopFloor;
        @SerializedName("is_enabled")
        public boolean isEnabled;
        @SerializedName("is_free_live")
        public String isFreeLive;
        @SerializedName("is_pride_contents")
        public String isPrideContents;
        @SerializedName("reserve_status")
        public boolean reserveStatus;
        @SerializedName("is_campaign_content")
        public boolean isCampaignContent;
        @SerializedName("is_regular_campaign_content")
        public boolean isRegularCampaignContent;
        @SerializedName("is_announce_iphone_standard")
        public boolean isAnnounceIphoneStandard;
        @SerializedName("is_live_content")
        public boolean isLiveContent;
        @SerializedName("free_flag")
        public boolean freeFlag;
    }

    public class Detail implements Serializable {
        @SerializedName("product_id")
        public String productId;
        @SerializedName("title")
        public String title;
        @SerializedName("begin")
        public String begin;
        @SerializedName("end")
        public String end;
        @SerializedName("view_status")
        public String viewStatus;
        @SerializedName("is_package")
        public String isPackage;
        @SerializedName("content_id")
        public String contentId;
    }

    /**
     * Start and end strings for the half-price and regular campaign periods; nothing in this class
     * compares them against a time.
     */
    public class Campaign implements Serializable {
        @SerializedName("half")
        public Span half;
        @SerializedName("regular")
        public Span regular;

        public class Span implements Serializable {
            @SerializedName("start")
            public String start;
            @SerializedName("end")
            public String end;
        }
    }

    /**
     * Each has method reports only whether that device's entry is present, not whether its stream
     * or download lists hold anything.
     */
    public class VrRatePattern implements Serializable {
        @SerializedName("pc_vr")
        public TypePattern pcVr;
        @SerializedName("iphone_vr")
        public TypePattern iphoneVr;
        @SerializedName("android_vr")
        public TypePattern androidVr;
        @SerializedName("psvr")
        public TypePattern psVr;
        @SerializedName("oculusgear_vr")
        public TypePattern oculusgearVr;
        @SerializedName("oculusgo_vr")
        public TypePattern oculusgoVr;
        @SerializedName("pico4_vr")
        public TypePattern pico4Vr;
        @SerializedName("oculusquest2_vr")
        public TypePattern metaQuest2Vr;
        @SerializedName("quest3_vr")
        public TypePattern metaQuest3Vr;
        @SerializedName("questpro_vr")
        public TypePattern metaQuestProVr;
        @SerializedName("xperia_vr")
        public TypePattern xperiaVr;

        public boolean hasPcVr() {
            return pcVr == null ? false : true;
        }

        public boolean hasIPhoneVr() {
            return iphoneVr == null ? false : true;
        }

        public boolean hasAndroidVr() {
            return androidVr == null ? false : true;
        }

        public boolean hasPsVr() {
            return psVr == null ? false : true;
        }

        public boolean hasGearVr() {
            return oculusgearVr == null ? false : true;
        }

        public boolean hasOculusGo() {
            return oculusgoVr == null ? false : true;
        }

        /**
         * Combines the metaQuest2Vr, metaQuest3Vr and metaQuestProVr fields, so one present entry
         * is enough for a true result.
         */
        public boolean hasOculusQuest() {
            if (metaQuest2Vr != null || metaQuestProVr != null || metaQuest3Vr != null)
                return true;
            return false;
        }

        public boolean hasXperiaVr() {
            return xperiaVr != null;
        }

        public boolean hasPico4Vr() {
            return pico4Vr != null;
        }
    }

    /**
     * Stream and download quality lists for one VR device; convertToBitrateMap is called with one
     * of these two lists.
     */
    public class TypePattern implements Serializable {
        @SerializedName("stream")
        public ArrayList<VrPattern> stream;
        @SerializedName("download")
        public ArrayList<VrPattern> download;

        /**
         * Converts a VR pattern list into BitRate entries keyed by quality, keeping the list's
         * order in a LinkedHashMap. A null list gives an empty map rather than null, so callers
         * can iterate the result without checking it.
         */
        public Map<String, BitRate> convertToBitrateMap(ArrayList<VrPattern> patterns) {
            Map<String, BitRate> rates = new LinkedHashMap<>();
            if (patterns == null) {
                return rates;
            }

            for (VrPattern pattern : patterns) {
                BitRate rate = new BitRate();
                // A zero or negative part count is reported as "1", so a pattern without a parts
                // value still counts as a single file.
                rate.part = pattern.parts > 0 ? String.valueOf(pattern.parts) : "1";
                rate.rate = pattern.quality;
                rate.size = String.valueOf(pattern.fileSize);
                // Display names are not copied here, so qualityDisplayName stays null in these
                // entries. A repeated quality replaces the earlier value but keeps its original
                // position in the map.
                rates.put(pattern.quality, rate);
            }

            return rates;
        }
    }

    /**
     * Typed VR quality entry. Only quality, parts and fileSize feed convertToBitrateMap; the
     * remaining fields are read by callers directly.
     */
    public class VrPattern implements Serializable {
        // 画質レベル
        @SerializedName("quality_order")
        public int qualityOrder;

        @SerializedName("quality")
        public String quality;
        @SerializedName("parts")
        public int parts;
        @SerializedName("file_size")
        public int fileSize;
        @SerializedName("fps")
        public String fps;
        @SerializedName("quality_display_name")
        public String qualityDisplayName;
        @SerializedName("quality_short_display_name")
        public String qualityShortDisplayName; // ビットレートの短縮表示
        @SerializedName("quality_group")
        public String qualityGroup;

        /**
         * Part breakdown kept as typed PartInfo objects; convertToBitrateMap uses fileSize and
         * parts instead of this list.
         */
        @SerializedName("part_info")
        public ArrayList<PartInfo> partInfoList;

    }

    /**
     * One device's pattern set, keyed by the JSON names MP4ST, ST, DL and DL6. Each value is a
     * Pattern that can in turn hold st, dl and dl6 Type objects.
     */
    public class Patterns implements Serializable {
        @SerializedName("MP4ST")
        public Pattern mp4Pattern;

        @SerializedName("ST")
        public Pattern stPattern;

        @SerializedName("DL")
        public Pattern dlPattern;

        @SerializedName("DL6")
        public Pattern dl6Pattern;

        /**
         * Picks a Type by precedence ST, then DL6, then DL, and in each case returns that
         * Pattern's st entry, so dlType and dl6Type are never returned here and mp4Pattern is not
         * consulted. Returns null when none of the three patterns exists, or when the chosen
         * Pattern has no st entry.
         */
        public Type getPatternType() {
            if (stPattern != null) {
                return stPattern.stType;
            } else if (dl6Pattern != null) {
                return dl6Pattern.stType;
            } else if (dlPattern != null) {
                return dlPattern.stType;
            }
            return null;
        }

        /**
         * Requires the DL6 pattern, its dl6 Type and a non-empty bit-rate map to all be present; a
         * missing link anywhere gives false.
         */
        public boolean hasDl6Pattern() {
            if (dl6Pattern == null) {
                return false;
            }
            if (dl6Pattern.dl6Type == null) {
                return false;
            }
            // getBitRate drops the "0" key from a map-shaped bitrate, so a map whose only key is
            // "0" counts as empty here.
            if (dl6Pattern.dl6Type.getBitRate().size() == 0) {
                return false;
            }
            return true;
        }

        /**
         * True only when the ST pattern's st Type has a bit-rate map containing the "6000" or
         * "4000" key.
         */
        public boolean hasSt6Pattern() {
            if (stPattern == null) {
                return false;
            }
            if (stPattern.stType == null) {
                return false;
            }
            if (stPattern.stType.getBitRate().size() == 0) {
                return false;
            }
            // Keys are compared as exact strings; this check accepts 4000 too, unlike
            // Pattern.hasSt6, which accepts only 6000.
            if (stPattern.stType.getBitRate().containsKey(GetMonthlyDetailEntity.BIT_RATE_HD_6000) || stPattern.stType.getBitRate().containsKey(GetMonthlyDetailEntity.BIT_RATE_HD_4000)) {
                return true;
            }
            return false;
        }
    }

    /**
     * One pattern holding up to three Type variants: streaming (st), download (dl) and dl6. The
     * has methods report which variants the JSON provided.
     */
    public class Pattern implements Serializable {
        @SerializedName("st")
        public Type stType;

        @SerializedName("dl")
        public Type dlType;

        @SerializedName("dl6")
        public Type dl6Type;

        public boolean hasStreaming() {
            if (null != stType) {
                return true;
            }
            return false;
        }

        public boolean hasDownload() {
            if (null != dlType) {
                return true;
            }
            return false;
        }

        public boolean hasDl6() {
            if (null != dl6Type) {
                return true;
            }
            return false;
        }

        /**
         * getBitRate never returns null, so the middle null check always passes; the result turns
         * on whether the "6000" key is present.
         */
        public boolean hasSt6() {
            if (null != stType && null != stType.getBitRate() && stType.getBitRate().containsKey(BIT_RATE_HD_6000)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Playback details for one pattern variant. The bitrate field is parsed loosely, and the
     * getters below normalise it into maps.
     */
    public class Type implements Serializable {
        @SerializedName("playtime")
        public String playTime;
        @SerializedName("3d")
        public boolean m3D;
        @SerializedName("suspend")
        public String suspend;
        @SerializedName("pattern_id")
        public String patternId;
        @SerializedName("iphone_main_drm")
        public boolean iphoneMainDrm;
        @SerializedName("main_drm")
        public boolean mainDrm;
        /**
         * Read by canChromeCast, which expects this map to be non-null.
         */
        @SerializedName("host_ids")
        public Map<String, String> hostIds;
        /**
         * Has no SerializedName, so Gson fills it from the JSON key "bitrate" by field name.
         * Declared as Object so that either a JSON object or a JSON array is accepted; Gson then
         * stores a Map or a List respectively, and the getters below branch on which one arrived.
         */
        public Object bitrate;

        /**
         * True only when hostIds has a non-null, non-empty value under "chromecast_host_id"; an
         * empty string counts as absent.
         */
        public boolean canChromeCast() {
            if (hostIds.containsKey("chromecast_host_id") && hostIds.get("chromecast_host_id") != null && !hostIds.get("chromecast_host_id").isEmpty()) {
                return true;
            }
            return false;
        }

        /**
         * Normalises bitrate into a String-keyed map. An object is returned as that same map, and
         * a list becomes a map keyed by the index strings. Anything else, including null, gives an
         * empty LinkedHashMap.
         */
        public Map<String, BitRate> getBitRate() {
            Map<String, BitRate> rates = new LinkedHashMap<>();

            if (bitrate instanceof Map) {
                Map<String, BitRate> mapBitRate = (Map<String, BitRate>) bitrate;
                // The stored map itself is returned, not a copy, so the "0" removal below changes
                // the field's contents, and later calls and callers share the same map.
                rates = mapBitRate;
                // キー"0"の項目は除外する
                if (rates.keySet().contains("0")) {
                    rates.remove("0");
                }
            } else if (bitrate instanceof List) {
                // List entries are keyed by position, so two items produce keys "0" and "1". The
                // "0" key is kept in this branch, unlike in the map branch.
                List<?> bitRateList = (List<?>) bitrate;
                for (int i = 0; i < bitRateList.size(); i++) {
                    ((Map) rates).put(String.valueOf(i), bitRateList.get(i));
                }
            }

            return rates;
        }

        /**
         * Copies the "6000" and "4000" entries of a map-shaped bitrate into new BitRate objects,
         * 6000 first, reading their part, size and rate values. A list-shaped or absent bitrate
         * gives an empty map.
         */
        public Map<String, BitRate> getSt6BitRate() {
            Map<String, BitRate> rates = new LinkedHashMap<>();

            if (bitrate instanceof Map) {
                if (((Map<?, ?>) bitrate).keySet().contains(GetMonthlyDetailEntity.BIT_RATE_HD_6000)) {
                    BitRate st6BitRate = new BitRate();
                    Map<String, Object> hdBitrate = ((Map) ((Map) bitrate).get(GetMonthlyDetailEntity.BIT_RATE_HD_6000));
                    // String.valueOf turns a missing value into the text "null" rather than a null
                    // field, so callers comparing against null will not see it as absent.
                    st6BitRate.part = String.valueOf(hdBitrate.get("part"));
                    st6BitRate.size = String.valueOf(hdBitrate.get("size"));
                    st6BitRate.rate = String.valueOf(hdBitrate.get("rate"));
                    rates.put(GetMonthlyDetailEntity.BIT_RATE_HD_6000, st6BitRate);
                }
                if (((Map<?, ?>) bitrate).keySet().contains(GetMonthlyDetailEntity.BIT_RATE_HD_4000)) {
                    BitRate st6BitRate = new BitRate();
                    Map<String, Object> hdBitrate = ((Map) ((Map) bitrate).get(GetMonthlyDetailEntity.BIT_RATE_HD_4000));
                    st6BitRate.part = String.valueOf(hdBitrate.get("part"));
                    st6BitRate.size = String.valueOf(hdBitrate.get("size"));
                    st6BitRate.rate = String.valueOf(hdBitrate.get("rate"));
                    rates.put(GetMonthlyDetailEntity.BIT_RATE_HD_4000, st6BitRate);
                }
            }

            return rates;
        }

        /**
         * Returns the first bitrate entry, in map or list order, whose "product_id" is non-empty,
         * and null when no entry has one. The entry map is returned as is, not copied into the
         * LinkedHashMap created above.
         */
        public Map<String, String> getMainBitRate() {
            Map<String, String> rate = new LinkedHashMap<>();
            if (bitrate instanceof Map) {
                for (Map.Entry<String, Map<String, String>> bitrateEntity : ((Map<String, Map<String, String>>) bitrate).entrySet()) {
                    // This local shadows the bitrate field inside the loop, so from here on
                    // bitrate means the current entry's map.
                    Map<String, String> bitrate = bitrateEntity.getValue();
                    // product_idが無い項目は弾く
                    String productId = bitrate.get("product_id");
                    if (productId != null && !productId.isEmpty()) {
                        return bitrate;
                    }
                }
            } else if (bitrate instanceof List) {
                // The list branch applies the same first non-empty product_id rule as the map
                // branch.
                for (Map<String, String> bitrateEntity : ((List<Map<String, String>>) bitrate)) {
                    // product_idが無い項目は弾く
                    String productId = bitrateEntity.get("product_id");
                    if (productId != null && !productId.isEmpty()) {
                        return bitrateEntity;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Flattened bit-rate entry with every value held as text, including part counts and sizes. The
     * builders above leave a value null when its source is absent.
     */
    public class BitRate {
        public String qualityDisplayName;
        public String part;
        public String size;
        public String rate;
    }

    /**
     * Per-device rate data kept as untyped Objects; the has methods test only whether each key was
     * present.
     */
    public class DeviceRate implements Serializable {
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
        @SerializedName("androidtv")
        public Object androidTV;
        @SerializedName("amazonfire")
        public Object fireTV;
        @SerializedName("html5tv")
        public Object html5TV;

        public boolean hasPc() {
            return pc != null;
        }

        public boolean hasIos() {
            return ios != null;
        }

        public boolean hasAndroid() {
            return android != null;
        }

        /**
         * Reports whether the "vita" entry is present.
         */
        public boolean hasPs4() {
            return vita != null;
        }

        public boolean hasTv() {
            return tv != null;
        }

        public boolean hasAndroidTV() {
            return androidTV != null;
        }

        public boolean hasFireTV() {
            return fireTV != null;
        }

        public boolean hasHtml5TV() {
            return html5TV != null;
        }
    }

    /**
     * Rate panel data: icon flags plus the per-device rates. isSt and isDl read only the icon map.
     */
    public class PanelData implements Serializable {
        @SerializedName("icon")
        public Map<String, String> icon;
        @SerializedName("rate")
        public DeviceRate rate;

        /**
         * Only the presence of a non-null value under "isST" matters, not what it says, so an icon
         * value of "false" still yields true.
         */
        public boolean isSt() {
            if (icon != null && icon.get("isST") != null) {
                return true;
            }
            return false;
        }

        public boolean isDl() {
            if (icon != null && icon.get("isDL") != null) {
                return true;
            }
            return false;
        }
    }

    public class RateItem {
        @SerializedName("fullhd")
        public Boolean fullhd;
        @SerializedName("part")
        public Integer part;
        @SerializedName("size")
        public String size;
    }

    public class SpThumbnail implements Serializable {
        @SerializedName("invisible")
        public String[] invisibles;
        @SerializedName("visible")
        public String[] visibles;
    }

    public class Feature {
        @SerializedName("feature_name")
        public String featureName;
        @SerializedName("feature_address")
        public String featureAddress;
    }

    public class SamplePicture implements Serializable {
        @SerializedName("sample_image_url")
        public String sampleImageUrl;
        @SerializedName("large_sample_image_url")
        public String largeSampleImageUrl;
    }

    public class SampleMovieFlagDetail implements Serializable {
        @SerializedName("mp4")
        public Boolean mp4;
        @SerializedName("silverlight")
        public Boolean silverlight;
        @SerializedName("flash_sample_movie")
        public String flashSampleMovie;
    }

    public class Series {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
    }

    public class Maker implements Serializable {
        @SerializedName("maker_id")
        public String id;
        @SerializedName("maker")
        public String name;
    }

    public class Label implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
    }

    public class Keyword implements Serializable {
        @SerializedName("keyword_id")
        public String id;
        @SerializedName("keyword")
        public String name;
    }

    public class Director implements Serializable {
        @SerializedName("director_id")
        public String id;
        @SerializedName("director")
        public String name;
    }

    public class Actor implements Serializable {
        @SerializedName("actor_id")
        public String id;
        @SerializedName("actor")
        public String name;
    }

    public class Actress implements Serializable {
        @SerializedName("actress_id")
        public String id;
        @SerializedName("actress")
        public String name;
        @SerializedName("height")
        public String height;
        @SerializedName("waist")
        public String waist;
        @SerializedName("hip")
        public String hip;
        @SerializedName("bust")
        public String bust;
        @SerializedName("age")
        public String age;
    }

    public class DeviceIcon implements Serializable {
        @SerializedName("warn")
        public Boolean warn;
        @SerializedName("pc")
        public DeviceStatus pc;
        @SerializedName("ios")
        public DeviceStatus ios;
        @SerializedName("android")
        public DeviceStatus android;
        @SerializedName("tv")
        public DeviceStatus tv;
        @SerializedName("vita")
        public DeviceStatus vita;
    }

    public class DeviceStatus implements Serializable {
        @SerializedName("status")
        public Boolean status;
        @SerializedName("st")
        public Boolean st;
        @SerializedName("dl")
        public Boolean dl;
    }

    public class Reserve implements Serializable {
        @SerializedName("reserve_flag")
        public boolean reserveFlag;
    }

    public class DeviceData {
        @SerializedName("title")
        public String title;
        @SerializedName("maker_id")
        public String makerId;
        // 販売対象
        @SerializedName("product_id")
        public String productId;
        @SerializedName("download_begin_date")
        public String downloadBeginDate;
        // 価格
        @SerializedName("price")
        public Integer price;
        // キャンペーン
        @SerializedName("campaign_flag")
        public Boolean campaignFlag;
        @SerializedName("campaign_price")
        public Integer campaignPrice;

        @SerializedName("caution_title")
        public String cautionTitle;
        @SerializedName("effect")
        public String effect;
        @SerializedName("info")
        public String info;
        // レギュラーキャンペーン
        @SerializedName("regular_campaign_flag")
        public Boolean regularCampaignFlag;
        @SerializedName("regular_campaign_limit")
        public Integer regularCampaignLimit;
        @SerializedName("regular_campaign_price")
        public Integer regularCampaignPrice;
        @SerializedName("regular_campaign_proper_price")
        public Integer regularCampaignProperPrice;
    }

    /**
     * One orderable product, as held in Data.products. Its campaignInfo map feeds the
     * current-campaign lookup used by Data.getNowCampaignInfo.
     */
    public class Product implements Serializable {
        @SerializedName("pid")
        public int pid;
        @SerializedName("content_id")
        public String contentId;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("price")
        public int price;
        @SerializedName("fixed_price")
        public int fixedPrice;
        @SerializedName("campaign_price")
        public int campaignPrice;
        @SerializedName("one_year_proper_price")
        public int oneYearProperPrice;
        @SerializedName("play_time")
        public int playTime;
        @SerializedName("is_announce_iphone_standard")
        public boolean isAnnounceIphoneStandard;
        @SerializedName("is_isilon")
        public boolean isIsilon;
        @SerializedName("sale_price")
        public int salePrice;
        @SerializedName("is_cross_device_shop")
        public boolean isCrossDeviceShop;
        @SerializedName("is_photo_data")
        public boolean isPhotoData;
        @SerializedName("android_flag")
        public boolean androidFlag;
        @SerializedName("pc_flag")
        public boolean pcFlag;
        @SerializedName("hd_stream_flag")
        public boolean hdStreamFlag;
        @SerializedName("ios_flag")
        public boolean iosFlag;
        @SerializedName("is_fire_sale")
        public boolean isFireSale;
        @SerializedName("vita_hd_stream_flag")
        public boolean vitaHdStreamFlag;
        @SerializedName("tv_hd_stream_flag")
        public boolean tvHdStreamFlag;
        @SerializedName("sale_stream_flag")
        public boolean saleStreamFlag;
        @SerializedName("is_dlna")
        public boolean isDlna;
        @SerializedName("is_stream_pack")
        public boolean isStreamPack;
        @SerializedName("is_abolition_scheduled")
        public boolean isAbolitionScheduled;
        @SerializedName("expire_date")
        public String expireDate;
        @SerializedName("begin_date")
        public String beginDate;
        @SerializedName("reserve_flag")
        public boolean reserveFlag;
        @SerializedName("release_date")
        public String releaseDate;
        @SerializedName("shop_full_name")
        public String shopFullName;
        @SerializedName("stream_expire")
        public String streamExpire;
        @SerializedName("expire")
        public String expire;
        @SerializedName("is_drm")
        public int isDrm;
        @SerializedName("is_waribiki_price_product_id")
        public boolean isWaribikiPriceProductId;
        @SerializedName("license_expire_date")
        public String licenseExpireDate;
        @SerializedName("license_expire_on_purchase")
        public String licenseExpireOnPurchase;
        @SerializedName("toaster_count")
        public int toasterCount;
        @SerializedName("is_expire_past_dl_no_service_contents")
        public boolean isExpirePastDlNoServiceContents;
        @SerializedName("sp_dl_expire")
        public String spDlExpire;
        @SerializedName("panel_pattern")
        public int panelPattern;
        @SerializedName("shop")
        public String shop;
        @SerializedName("shop_floor")
        public String shopFloor;
        @SerializedName("free_flag")
        public boolean freeFlag;
        @SerializedName("highquality")
        public String highquality;
        @SerializedName("hi_type")
        public String hiType;
        @SerializedName("download_pack_flag")
        public boolean downloadPackFlag;
        @SerializedName("trans_type")
        public String transType;
        @SerializedName("is_campaign_content")
        public boolean isCampaignContent;
        @SerializedName("is_regular_campaign_content")
        public boolean isRegularCampaignContent;
        @SerializedName("is_point_campaign_content")
        public boolean isPointCampaignContent;
        @SerializedName("grant_point")
        public GrantPoint grantPoint;
        /**
         * A LinkedHashMap, so the lookup below checks campaigns in the order the JSON lists them.
         */
        @SerializedName("campaign_info")
        public LinkedHashMap<String, CampaignInfo> campaignInfo;

        /**
         * Returns the first campaign, in map order, whose begin and end strings
         * TimeUtil.isValidPeriod accepts for DMMApplication.serverTime. The result therefore
         * depends on that shared server time having been set before the call.
         */
        public GetMonthlyDetailEntity.CampaignInfo getNowCampaginInfo() {
            if (campaignInfo == null) {
                return null;
            }

            for (Map.Entry<String, CampaignInfo> campaignEntity : campaignInfo.entrySet()) {
                GetMonthlyDetailEntity.CampaignInfo campaignInfo = campaignEntity.getValue();
                // Null entries are skipped so that one empty value does not stop the search.
                if (campaignInfo == null) {
                    continue;
                }
                // When two campaigns overlap the current time, the earlier one in the map wins,
                // because the loop returns at once.
                if (TimeUtil.isValidPeriod(DMMApplication.serverTime, campaignInfo.campaignBegin, campaignInfo.campaignEnd)) {
                    return campaignInfo;
                }
            }
            return null;
        }
    }

    public class GrantPoint implements Serializable {
        @SerializedName("default")
        public Integer defaultPoint;
        @SerializedName("common")
        public Integer commonPoint;
        @SerializedName("digital")
        public Integer digitalPoint;
    }

    /**
     * Campaign entry whose prices and flag are kept as strings; only campaignBegin and campaignEnd
     * take part in the current-campaign check.
     */
    public class CampaignInfo implements Serializable {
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
        /**
         * Begin and end are passed to TimeUtil.isValidPeriod as raw strings, so their format must
         * be one that method can read.
         */
        @SerializedName("begin")
        public String campaignBegin;
        @SerializedName("end")
        public String campaignEnd;
        @SerializedName("half_price_flag")
        public String halfPriceFlag;
    }
}
