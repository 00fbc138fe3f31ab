package com.galratix.app.vplayer.connection.params;

import android.content.Context;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.GetMonthlyDetailEntity;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragmentData;

import java.util.HashMap;
import java.util.Map;

public final class GetUrlParams {
    private GetUrlParams() { }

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
        // bitrate must hold product_id, rate and part. part is parsed as an int, so a missing or
        // non-numeric value throws NumberFormatException.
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

        // part is sent only for multi-part videos. For example, part "3" sends partNo, while part
        // "1" sends nothing. partNo itself is not range-checked.
        if (1 < Integer.parseInt(bitrate.get(PART_KEY))) {
            // パート番号
            params.put("part", String.valueOf(partNo));
        }

        // 動画のファイル転送方式(必須。stream,download指定あり)
        params.put("transfer_type", "stream");

        // Every branch overwrites the shop set above. Adult content keeps the contract's shop
        // name; all other content uses data.shopName. Adult is checked first, so content flagged
        // as both adult and AKS gets adult_flag "1".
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
}
