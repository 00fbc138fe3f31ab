package com.galratix.lib.auth.util.network;

import com.galratix.lib.auth.util.StringUtils;
import org.apache.commons.codec.binary.Base64;

import org.json.JSONObject;

/**
 * APIレスポンス基底クラス
 * JSON形式で返却される
 * <p/>
 * JWT形式のレスポンスはJWT クレーム セットにJSON形式のレスポンスが含まれる
 */
public abstract class ApiResultParser<T> {
    /**
     * ヘッダ要素名
     */
    protected static final String HEADER = "header";
    /**
     * ボディ要素名
     */
    protected static final String BODY = "body";
    /**
     * APIレスポンスのエラーコード要素名
     */
    protected static final String ERR_CODE = "code";
    /**
     * APIレスポンスのエラー理由要素名
     */
    protected static final String ERR_REASON = "reason";
    /**
     * APIレスポンスの正常コード
     */
    protected static final String RESULT_SUCCESS = "0";

    /**
     * パース
     *
     * @param jsonObject JSONオブジェクト
     * @return パース後オブジェクト
     */
    abstract public T parser(JSONObject jsonObject);

    /**
     * JWT レスポンスからJSON を抜き出します
     * <p/>
     * JWT形式のレスポンスはデコードされたもの
     * {
     * header:{jwt形式のヘッダ}
     * ,claim:json形式のレスポンス
     * }
     * となっています。
     *
     * @param response JWT形式のレスポンス
     * @return claim 要素を返します。
     */
    public static String getClaimsFromJWT(final String response) {
        // Null or blank input yields an empty string, not an exception.
        if (StringUtils.isBlank(response)) {
            return "";
        }

        // Jwt結果 : claims の中身がJSONレスポンス
        String[] split = response.split("\\.");
        // A JWT is header.claims.signature, so segment 1 holds the claims; input with no '.' has
        // no such segment and throws.
        String claims = split[1];

        // Decoding turns the Base64 claims segment back into JSON text.
        claims = new String(Base64.decodeBase64(claims));
        return claims;
    }

}
