/*
 * Helpers shared across modules: emptiness tests over strings, collections, maps and arrays,
 * lookup of an IntConverter value by its int, list difference, boolean to int, and a user agent
 * built from the app name, package version and device.
 */
package com.galratix.app.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 共通ユーティリティ
 */
public final class DmmCommonUtil {

    private DmmCommonUtil() {
    }

    /**
     * int 値との変換を持つ列挙型
     */
    public interface IntConverter {
        /**
         * Gives the int a value stands for; find compares it with the wanted number.
         */
        int parseInt();
    }

    /**
     * null、長さ0の文字列・配列、要素のないコレクション・マップを空とする
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        // Reached for arrays typed as Object, including primitive arrays, whose length is read
        // reflectively.
        if (object.getClass().isArray()) {
            return Array.getLength(object) == 0;
        }
        // Any other object, such as a number, counts as not empty.
        return false;
    }

    /**
     * values のいずれかが空なら true
     */
    public static boolean isEmpty(Object... values) {
        // A reference-typed array passed directly binds to this overload, so its elements are
        // tested rather than its length; with no values the answer is false.
        for (Object value : values) {
            if (isEmpty(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * values のうち parseInt() が value と等しい最初のもの。なければ null
     */
    public static <T extends IntConverter> T find(T[] values, int value) {
        // The first match in array order wins, so later values with the same int are never
        // returned.
        for (T t : values) {
            if (t.parseInt() == value) {
                return t;
            }
        }
        return null;
    }

    /**
     * source にあって target にない要素
     */
    public static <T> List<T> getNotContains(List<T> source, List<T> target) {
        List<T> result = new ArrayList<>();
        for (T t : source) {
            // contains compares with equals and each source duplicate is kept, e.g. [a, a, b]
            // against [b] gives [a, a].
            if (!target.contains(t)) {
                result.add(t);
            }
        }
        return result;
    }

    public static int convertBoolToInt(boolean value) {
        return value ? 1 : 0;
    }

    /**
     * アプリ名とバージョンを付けたユーザーエージェント
     */
    public static String getUserAgent(String appName, Context context) {
        // Left empty when the package lookup fails, giving "name/ (Linux; Android ...)".
        String version = "";
        try {
            version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName + "/" + version + " (Linux; Android " + Build.VERSION.RELEASE + "; "
                + Build.MODEL + ")";
    }
}
