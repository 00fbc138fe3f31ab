/*
 * Builds the parameter maps sent to GetUrlConnection to get a playback URL. The first
 * getProxyParameter covers monthly content and reads the user's IDs from UserSecretsHostService.
 * The two digital overloads, for library items and packs, both hand off to
 * getDigitalProxyParameter, which reads IDs from UserInfo and picks stream or download. Every path
 * expects the bitrate map to hold product_id, rate and part, and sends part only when the part
 * entry is greater than 1.
 */
package com.galratix.app.vplayer.connection.params;

import android.content.Context;

import com.galratix.app.auth.entity.UserInfo;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.GetUrlConnection;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.GetListEntityContents;
import com.galratix.app.vplayer.entity.connection.GetMonthlyDetailEntity;
import com.galratix.app.vplayer.entity.connection.GetPackEntityDetailContents;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragmentData;

import java.util.HashMap;
import java.util.Map;

public final class GetUrlParams {
    private GetUrlParams() { }

    /**
     * These are keys read from the caller's bitrate map, not keys sent to the server; PART_KEY
     * must map to a decimal integer string because it goes through Integer.parseInt.
     */
    public static final String PRODUCT_KEY = "product_id";
    public static final String PART_KEY = "part";
    public static final String RATE_KEY = "rate";

    /**
     * proxyに渡すパラメータを作成
     *
     * @param contents  契約している契約情報
     * @param data Monthlyのデータ
     * @param partNo 動画のパート番号
     * @param bitrate 動画のbitrate
     * @param context Context
     * @param secretsHostService ユーザー情報取得用のService
     * @return proxy用のパラメータ
     */
    public static Map<String, Object> getProxyParameter(
            Context context, GetMonthlyDetailEntity contents, MonthlyFragmentData data,
            int partNo, Map<String, String> bitrate, UserSecretsHostService secretsHostService) {
        // Monthly requests use literal keys and values instead of GetUrlConnection's constants,
        // and always ask for transfer_type stream.
        Map<String, Object> params = new HashMap<>();

        // ユーザーエージェント(必須)
        params.put("HTTP_USER_AGENT",
                DmmCommonUtil.getUserAgent(context.getString(R.string.app_user_agent), context));

        // SmartphoneApp チェック用
        params.put("HTTP_SMARTPHONE_APP", "DMM-APP");

        // smartphone_accessが設定されます。値は常に、 1 固定です。(必須)
        params.put("smartphone_access", "1");
        // リクエストを行う端末の種類(必須)
        params.put("device", "android");
        // exploit_id(必須)
        params.put("exploit_id",
                secretsHostService.fetchUserSecrets().getExploitId());
        // licenseUID(必須)
        params.put("licenseUID",
                secretsHostService.fetchUserSecrets().getUniqueId());
        // サービス(monthly,rental)(必須)
        params.put("service", "monthly");
        // プロダクト(必須)
        params.put("product_id", bitrate.get(PRODUCT_KEY));
        // サイト相当
        // 契約情報からショップ名を取得する
        params.put("shop", contents.data.content.shopName);
        // サイトに紐付くbitrateを取得して代入する
        params.put("bitrate", bitrate.get(RATE_KEY));

        // The part count comes from the bitrate map: with part "1" no part key is sent, and with
        // "3" and partNo 2, part becomes "2". A missing or non-numeric entry makes parseInt throw
        // NumberFormatException.
        if (1 < Integer.parseInt(bitrate.get(PART_KEY))) {
            // パート番号
            params.put("part", String.valueOf(partNo));
        }

        // 動画のファイル転送方式(必須。stream,download指定あり)
        params.put("transfer_type", "stream");

        // This sets category, shop and adult_flag by content type. Only adult content keeps shop
        // from the contract entity; for isAKSContent and for all other content, the shop put
        // earlier is replaced by data.shopName and adult_flag is "0". category is data.shopName in
        // every branch.
        if (data.isAdultContent) {
            // カテゴリ
            params.put("category", data.shopName);

            // ショップ名
            params.put("shop", contents.data.content.shopName);

            // アダルトフラグ
            params.put("adult_flag", "1");
        } else if (data.isAKSContent) {
            // カテゴリ
            params.put("category", data.shopName);

            // ショップ名
            params.put("shop", data.shopName);

            // アダルトフラグ
            params.put("adult_flag", "0");
        } else {
            // カテゴリ
            params.put("category", data.shopName);

            // ショップ名
            params.put("shop", data.shopName);

            // アダルトフラグ
            params.put("adult_flag", "0");
        }

        return params;
    }

    /**
     * 購入済み（マイライブラリ）の動画の proxy パラメータ（service digital）。
     * isStreaming なら stream、でなければ download の URL を求める。会員は UserInfo から。
     */
    public static Map<String, Object> getProxyParameter(Context context, GetListEntityContents contents,
            int partNo, Map<String, String> bitrate, boolean isStreaming, boolean isChromecast) {
        // Library items count as DRM when ratePattern.androidDrmPattern is non-null, and the
        // mylibrary ID is added after the shared digital parameters.
        Map<String, Object> params = getDigitalProxyParameter(context, contents.getContents().shopName, partNo,
                bitrate, isStreaming, isChromecast, contents.getContents().ratePattern.androidDrmPattern != null);
        params.put(GetUrlConnection.API_KEY_MYLIBRARY_ID, String.valueOf(contents.getContents().mylibraryId));
        return params;
    }

    /**
     * パックの動画の proxy パラメータ（service digital）。
     */
    public static Map<String, Object> getProxyParameter(Context context, GetPackEntityDetailContents contents,
            int partNo, Map<String, String> bitrate, boolean isStreaming, boolean isChromecast) {
        // Unlike the library overload, this one also treats a null ratePattern as no DRM, and it
        // adds no mylibrary ID.
        return getDigitalProxyParameter(context, contents.shopName, partNo, bitrate, isStreaming, isChromecast,
                contents.ratePattern != null && contents.ratePattern.androidDrmPattern != null);
    }

    private static Map<String, Object> getDigitalProxyParameter(Context context, String shopName, int partNo,
            Map<String, String> bitrate, boolean isStreaming, boolean isChromecast, boolean isDrm) {
        // The IDs come from a new UserInfo built on the context, whereas the monthly path fetches
        // them from UserSecretsHostService.
        UserInfo userInfo = new UserInfo(context);
        Map<String, Object> params = new HashMap<>();
        params.put(GetUrlConnection.API_KEY_USER_AGENT,
                DmmCommonUtil.getUserAgent(context.getString(R.string.app_user_agent), context));
        params.put(GetUrlConnection.API_KEY_HTTP_SMARTPHONE_APP, GetUrlConnection.API_VALUE_HTTP_SMARTPHONE_APP);
        params.put(GetUrlConnection.API_KEY_SMARTPHONE_ACCESS, GetUrlConnection.API_VALUE_SMARTPHONE_ACCESS);
        params.put(GetUrlConnection.API_KEY_DEVICE, GetUrlConnection.API_VALUE_DEVICE);
        params.put(GetUrlConnection.API_KEY_EXPLOITID, userInfo.getExploitId());
        params.put(GetUrlConnection.API_KEY_LICENSE_UID, userInfo.getUniqueId());
        params.put(GetUrlConnection.API_KEY_SERVICE, GetUrlConnection.API_VALUE_SERVICE_DIGITAL);
        params.put(GetUrlConnection.API_KEY_PRODUCT_ID, bitrate.get(PRODUCT_KEY));
        params.put(GetUrlConnection.API_KEY_SHOP, shopName);
        params.put(GetUrlConnection.API_KEY_BITRATE, bitrate.get(RATE_KEY));
        // 複数パートの動画のみ part を送る（月額と同じ）
        if (1 < Integer.parseInt(bitrate.get(PART_KEY))) {
            params.put(GetUrlConnection.API_KEY_PART, String.valueOf(partNo));
        }
        // When isStreaming is true the streaming transfer type is chosen, and when it is false the
        // download type is chosen.
        params.put(GetUrlConnection.API_KEY_TRANSFER_TYPE, isStreaming
                ? GetUrlConnection.API_VALUE_TRANSFER_TYPE_STREAMING : GetUrlConnection.API_VALUE_TRANSFER_TYPE_DOWNLOAD);
        // The same flag goes under both the Android DRM key and the DRM key: "1" when isDrm is
        // true, else "0".
        String drm = isDrm ? "1" : "0";
        params.put(GetUrlConnection.API_KEY_ANDROID_DRM, drm);
        params.put(GetUrlConnection.API_KEY_DRM, drm);
        // The Chromecast key is added only when isChromecast is true; otherwise it is left out
        // rather than sent as false.
        if (isChromecast) {
            params.put(GetUrlConnection.API_KEY_CHROMECAST, GetUrlConnection.API_VALUE_IS_CHROMECAST_TRUE);
        }
        return params;
    }
}
