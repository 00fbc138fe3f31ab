/*
 * Static helpers that read values out of a deserialized video detail response
 * (GetDigitalDetailEntity) for the detail screens, plus string constants that name the response
 * keys and values these helpers and their callers compare against. Each lookup walks from the
 * entity to its data and then to a nested field or map, and returns null, false or an unfilled
 * result at the first missing level. The pattern lookups treat the loosely typed maps in data as
 * nested Gson maps and cast them one level at a time. The class keeps no state, so its methods can
 * be called in any order.
 */
package com.galratix.app.vplayer.entity.connection.util;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;

/**
 * GetDigitalDetailEntityUtil
 *
 * 動画詳細のデータ操作をする為のutil
 *
 */
public class GetDigitalDetailEntityUtil {

    /**
     * Value of an expiry date field when the item never expires; hasExpireDate treats every other
     * value, including null, as having an expiry.
     */
    public interface ExpireDate {
        String NOT_HAVE_EXPIRE_DATE = "無期限";
    }

    public interface BeginType {
        String HAVE_END = "配信期間";
    }

    public interface ProductDetailTransType {
        String PRODUCT_DETAIL_TRANS_TYPE_DOWNLOAD = "download";
    }

    public interface ProductHighType {
        String PRODUCT_HIGH_TYPE_DL6 = "dl6";
    }

    /**
     * Product type keys for the download, HD download, 4K download and streaming variants.
     */
    public interface TypeKey {
        String DOWNLOAD_TYPE_KEY = "download";
        String DOWNLOAD_HD_TYPE_KEY = "download_hd";
        String DOWNLOAD_4K_TYPE_KEY = "download_4k";
        String STREAMING_TYPE_KEY = "stream";
    }

    public interface AndroidPatternKey {
        String ANDROID_PATTERN_KEY_ST = "ST";
    }

    public interface AndroidPatternValueKey {
        String ANDROID_PATTERN_VALUE_KEY_ST = "st";
    }

    /**
     * Outer key DL6, with the inner key dl6 below it, forms the androidDrmPattern path that
     * hasAndroidDrmPatternDL6 checks; both are private because only that method reads them.
     */
    private interface AndroidDrmPatternKey {
        String ANDROID_DRM_PATTERN_KEY_DL6 = "DL6";
    }

    private interface AndroidDrmPatternValueKey {
        String ANDROID_DRM_PATTERN_VALUE_KEY_DL6 = "dl6";
    }

    public interface ProductHighQuality {
        String DL_HIGH_QUALITY = "HD版ダウンロード";
    }

    private interface ContentType {
        String VR_CONTENT_TYPE = "vr";
    }

    /**
     * Entry name inside each campaign's nested map whose value getDiscountCampaignLimitWord
     * returns.
     */
    private interface DiscountCampaignInfo {
        String KEY_CAMPAIGN_WORK = "limitword";
    }

    public interface ViewStatus {
        String RESTRICTED_VIEW_STATUS = "limit";
    }

    public interface RecommendedViewingType {
        String PANORAMA = "panorama";
    }

    /**
     * キャンペーン情報の取得
     *
     * @param pEntity      動画詳細
     * @param pCampaignKey key
     * @return 商品キャンペーン情報
     */
    public static String getDiscountCampaignLimitWord(GetDigitalDetailEntity pEntity, String pCampaignKey) {
        // Returns null when the entity, its data, the campaign map or the requested key is empty
        // or absent, so callers need only one null check.
        if (DmmCommonUtil.isEmpty(pEntity) || DmmCommonUtil.isEmpty(pEntity.data)) {
            return null;
        }

        if (DmmCommonUtil.isEmpty(pEntity.data.discountCampaignInfo)) {
            return null;
        }

        if (!pEntity.data.discountCampaignInfo.containsKey(pCampaignKey)) {
            return null;
        }

        // The value under the campaign key is treated as a nested map, and its limitword entry is
        // cast to String.
        return (String) ((Map) pEntity.data.discountCampaignInfo.get(pCampaignKey)).get(DiscountCampaignInfo.KEY_CAMPAIGN_WORK);
    }

    /**
     * 一番最初に出てくる女優名の取得
     *
     * @param pEntity 動画詳細
     * @return Id, Name
     */
    public static String[] getFirstActressActorName(GetDigitalDetailEntity pEntity) {
        // Slot 0 holds the id and slot 1 the name; both stay null when nothing usable is found,
        // and every path returns this two-element array.
        String[] resultAry = new String[2];

        if (DmmCommonUtil.isEmpty(pEntity)) {
            return resultAry;
        }

        if (DmmCommonUtil.isEmpty(pEntity.data)) {
            return resultAry;
        }

        // Actresses take precedence: once the actress array is non-empty the method returns
        // without looking at actors, even when the first actress is skipped for an empty name or
        // the placeholder ----.
        if (!DmmCommonUtil.isEmpty(pEntity.data.actresses)) {
            if (pEntity.data.actresses.length > 0) {
                String name = pEntity.data.actresses[0].name;
                if (!DmmCommonUtil.isEmpty(name) && !name.equals("----")) {
                    resultAry[0] = pEntity.data.actresses[0].id;
                    resultAry[1] = name;
                }
            }
            return resultAry;
        }

        // Actors are consulted only when there are no actresses, and again only the first entry is
        // used.
        if (!DmmCommonUtil.isEmpty(pEntity.data.actors)) {
            if (pEntity.data.actors.length > 0) {
                String name = pEntity.data.actors[0].name;
                if (!DmmCommonUtil.isEmpty(name) && !name.equals("----")) {
                    resultAry[0] = pEntity.data.actors[0].id;
                    resultAry[1] = name;
                }
            }
            return resultAry;
        }

        return resultAry;
    }

    /**
     * VRコンテンツ判定
     *
     * @param pContentType コンテンツタイプ
     * @return VRコンテンツ判定結果
     */
    public static boolean isVrContent(String pContentType) {
        return ContentType.VR_CONTENT_TYPE.equals(pContentType);
    }

    /**
     * 配信タイプがダウンロードか判定
     *
     * @param pTransType 配信タイプ
     * @return true: ダウンロード
     */
    public static boolean isTransTypeDownload(String pTransType) {
        return ProductDetailTransType.PRODUCT_DETAIL_TRANS_TYPE_DOWNLOAD.equals(pTransType);
    }

    /**
     * 有効期限の判定
     *
     * @param pExpireDate 有効期限
     * @return true: 有効期限あり
     */
    public static boolean hasExpireDate(String pExpireDate) {
        return !ExpireDate.NOT_HAVE_EXPIRE_DATE.equals(pExpireDate);
    }

    /**
     * ダウンロードパターン取得
     *
     * @param pEntity 動画詳細
     * @param pKey1   ダウンロードパターンキー
     * @param pKey2   ダウンロードパターンキー
     * @return ダウンロードパターン
     */
    public static GetDigitalDetailEntity.Pattern getAndroidPattern(GetDigitalDetailEntity pEntity, String pKey1, String pKey2) {
        // Looks up data.androidPattern[pKey1][pKey2] and returns null if either level is missing.
        if (DmmCommonUtil.isEmpty(pEntity) || DmmCommonUtil.isEmpty(pEntity.data)) {
            return null;
        }

        final Map<String, Map<String, Object>> androidPatternMap = pEntity.data.androidPattern;
        if (DmmCommonUtil.isEmpty(androidPatternMap) || !androidPatternMap.containsKey(pKey1)) {
            return null;
        }

        final Map<String, Object> androidMap = androidPatternMap.get(pKey1);
        if (DmmCommonUtil.isEmpty(androidMap) || !androidMap.containsKey(pKey2)) {
            return null;
        }

        // The inner value is cast to Gson's LinkedTreeMap, the type Gson builds for JSON objects
        // held in untyped fields.
        final Map<String, String> androidPatternMapObject =
                (LinkedTreeMap<String, String>) androidMap.get(pKey2);
        // Pattern is an inner class, so it has to be created through the entity instance.
        final GetDigitalDetailEntity.Pattern pattern = pEntity.new Pattern();

        // String.valueOf turns a missing playtime or pattern_id into the text null rather than a
        // null reference.
        pattern.playtime = String.valueOf(androidPatternMapObject.get("playtime"));
        pattern.patternId = String.valueOf(androidPatternMapObject.get("pattern_id"));

        return pattern;
    }

    /**
     * 視聴タイプ区分, ダウンロードパターン存在チェック
     *
     * @param pEntity 動画詳細
     * @return true: DL6パターンあり
     */
    public static boolean hasAndroidDrmPatternDL6(GetDigitalDetailEntity pEntity) {
        if (DmmCommonUtil.isEmpty(pEntity)) {
            return false;
        }

        if (DmmCommonUtil.isEmpty(pEntity.data)) {
            return false;
        }

        // androidDrmPattern is untyped, so each level is checked with instanceof Map before it is
        // cast.
        final Object drmPattern = pEntity.data.androidDrmPattern;
        if (DmmCommonUtil.isEmpty(drmPattern) || !(drmPattern instanceof Map)) {
            return false;
        }

        final Map<String, Object> drmPatternMap = (Map<String, Object>) drmPattern;
        if (!drmPatternMap.containsKey(AndroidDrmPatternKey.ANDROID_DRM_PATTERN_KEY_DL6)) {
            return false;
        }

        final Object dl6Pattern = drmPatternMap.get(AndroidDrmPatternKey.ANDROID_DRM_PATTERN_KEY_DL6);
        if (DmmCommonUtil.isEmpty(dl6Pattern) || !(dl6Pattern instanceof Map)) {
            return false;
        }

        final Map<String, Object> dl6PatternMap = (Map<String, Object>) dl6Pattern;
        if (!dl6PatternMap.containsKey(AndroidDrmPatternValueKey.ANDROID_DRM_PATTERN_VALUE_KEY_DL6)) {
            return false;
        }

        final Object dl6Value = dl6PatternMap.get(AndroidDrmPatternValueKey.ANDROID_DRM_PATTERN_VALUE_KEY_DL6);
        // True only when androidDrmPattern.DL6.dl6 exists and is itself a map; the contents of
        // that map are not inspected.
        return !DmmCommonUtil.isEmpty(dl6Value) && dl6Value instanceof Map;
    }

    /**
     * パッケージ画像補充取得判定
     *
     * @param pFlag packageFlg
     * @return true: パッケージ画像補充取得は存在
     */
    public static boolean isPackageImage(String pFlag) {
        // Only the exact string 1 counts as set; null, 0 or any other text gives false.
        return "1".equals(pFlag);
    }

    /**
     * 複数女優、もしくは複数男優が関わっているか
     *
     * @param pActresses 女優
     * @param pActors    男優
     * @return 複数かどうか
     */
    public static boolean hasMore(GetDigitalDetailEntity.Actress[] pActresses, GetDigitalDetailEntity.Actor[] pActors) {
        // Two actresses and no actors give true, while one actress together with one actor gives
        // false, because each array is counted on its own.
        return (!DmmCommonUtil.isEmpty(pActresses) && pActresses.length > 1) || (!DmmCommonUtil.isEmpty(pActors) && pActors.length > 1);
    }
}
