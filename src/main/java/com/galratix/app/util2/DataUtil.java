/*
 * Turns a string's bytes into a 40-character lowercase hex SHA-1 digest. It returns "" if the
 * SHA-1 algorithm is unavailable. A null text throws when its bytes are read.
 */
package com.galratix.app.util2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 汎用的なデータのutilクラス<br>
 * 特にクラス化しなくても良い物や、後で別のUtilに分けたほうが良さそうな物<br>
 * など、何でも場に使う。（一時的なクラス置き場的な位置）
 */
public final class DataUtil {

    /**
     * コンストラクタ
     */
    private DataUtil() {
        // 特に処理なし
    }

    /**
     * 指定された文字列からSHA1ハッシュ値を取得
     *
     * @param text SHA1ハッシュ値の元となる文字列
     * @return SHA1ハッシュ値
     */
    public static String getHash(final String text) {
        // ハッシュ値を代入する変数
        String hashValue = "";

        try {
            // SHA-1でハッシュ値を生成する下準備
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            // getBytes uses the platform default charset, so the same text gives the same hash
            // only under the same charset.
            messageDigest.update(text.getBytes());

            // ハッシュ値を生成する
            byte[] digest = messageDigest.digest();

            // 生成したハッシュ値から16進数値に変換する
            StringBuilder hexBuilder = new StringBuilder();
            for (byte value : digest) {
                int unsignedValue = value;
                if (unsignedValue < 0) {
                    // Turns a signed byte into 0–255. For example, −1 becomes 255, which is
                    // written as "ff".
                    unsignedValue = 256 + unsignedValue;
                }

                // 16進数に変換して文字列に動的に結合する
                if (unsignedValue < 16) {
                    // 16進数にすると1文字になってしまうが2文字にしたいので0を頭に付ける
                    hexBuilder.append("0").append(Integer.toString(unsignedValue, 16));
                } else {
                    // Values of 16 or more already have two hex digits. Smaller ones get a leading
                    // zero, so 10 is written as "0a".
                    hexBuilder.append(Integer.toString(unsignedValue, 16));
                }
            }
            // 変換した16進数を代入
            hashValue = hexBuilder.toString();

        } catch (NoSuchAlgorithmException exception) {
            //エラー発生時の処理は行わない
            exception.printStackTrace();
        }

        // Stays "" when NoSuchAlgorithmException is caught.
        return hashValue;
    }
}
