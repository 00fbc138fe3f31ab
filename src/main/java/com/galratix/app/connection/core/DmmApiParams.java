/*
 * Builds request parameters for the web API. A map is serialised to JSON with Gson, and a string
 * is signed with HMAC-SHA256 and the result rendered as lowercase hex. getHash relies on
 * byteToString for that hex form.
 */
package com.galratix.app.connection.core;

import com.google.gson.Gson;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * DMM Web API 用のリクエストパラメータ
 */
public final class DmmApiParams {

    private static final String HASH_ALGORISM = "hmacSHA256";

    private DmmApiParams(){}

    /**
     * JSON形式のOPTパラメータの取得
     *
     * @return JSONフォーマットの文字列
     */
    public static String getJson(Map<String, Object> params) {
        return new Gson().toJson(params);
    }

    /**
     * ハッシュ化されたトークン情報の取得
     *
     * @param data ハッシュ化したい文字列
     * @param key ハッシュ化する際の共有鍵
     * @return ハッシュ化後の文字列
     */
    public static String getHash(String data, String key) {

        SecretKeySpec _key = new SecretKeySpec(key.getBytes(), HASH_ALGORISM);

        Mac mac;
        // If the algorithm is unavailable or the key is rejected, the stack trace is printed and
        // the empty string below is returned instead of throwing.
        try {
            mac = Mac.getInstance(HASH_ALGORISM);
            mac.init(_key);
            return byteToString(mac.doFinal(data.getBytes()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }

        return "";
    }

    private static String byteToString(byte[] bytes) {

        int _r;
        StringBuffer _sb = new StringBuffer();

        for (int i = 0; i < bytes.length; i++) {
            _r = (int) bytes[i];

            // Java bytes are signed, so adding 256 maps -1 to 255, which prints as ff.
            if (_r < 0) {
                _r += 256;
            } else {
                _r += 0;
            }

            // Pads to two digits, so 10 becomes 0a and each byte yields exactly two characters.
            if (_r < 16) {
                _sb.append("0");
            }

            _sb.append(Integer.toString(_r, 16));
        }

        return _sb.toString();
    }
}
