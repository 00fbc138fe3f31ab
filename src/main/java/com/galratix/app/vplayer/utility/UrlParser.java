/*
 * Reads a URL's path segments to decide in-app navigation. toParams collects key=value segments
 * into a map, toWeb decides whether the link opens as a web page, and getFragmentType picks the
 * screen type from keyword segments. Each method parses the string with Uri.parse on its own and
 * keeps no state.
 */
package com.galratix.app.vplayer.utility;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * URL からの文字列の解析を行う.
 * リンク先で画面遷移をするために対象のURLから画面遷移に必要な指定をパースする
 */
public class UrlParser {

    public static final String SERIALIZABLE_KEY = "fragment_type_serializable";

    /** コンストラクタ */
    private UrlParser() {
    }

    public enum FragmentType {
        LIST,
        ACTRESS,
        ACTRESS_C,
        ACTRESS_MOVIE,
        ACTRESS_PORNO,
        SERIES,
        MAKER,
        LABEL,
        ACTOR,
        RANKING,
        FANZA_TV_PLUS_RANKING,
        COMING_SOON,
        DISTRIBUTION_END,
        GENRE
    }

    /**
     * メソッド概要：パスのセグメントをマップを返却
     * @param materialPath パス
     * @return マップ
     */
    public static Map<String, String> toParams(String materialPath) {
        Uri uri = Uri.parse(materialPath);
        List<String> segments = uri.getPathSegments();
        Map<String, String> params = new HashMap<>();
        for (String segment : segments) {
            // Only segments with '=' after the first character count, so 'id=10' is kept while
            // 'videoa' and '=x' are skipped; a later segment with the same key overwrites an
            // earlier one.
            if (segment.indexOf("=") > 0) {
                HashMap<String, String> hashMap = new HashMap<>();
                // split drops trailing empty pieces, so 'key=' gives one element, while 'a=b=c'
                // gives three and only 'b' is kept as the value.
                String keyValue[] = segment.split("=");
                // "key=" のように値が空の場合は空文字とする
                hashMap.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
                params.putAll(hashMap);
            }
        }
        return params;
    }

    /**
     * メソッド概要：WEBを開くかどうかを判断
     * @param materialPath 画面表示用文字列
     * @return 画面を遷移させる場合：true、遷移させない場合：false
     */
    public static boolean toWeb(String materialPath) {

        Uri uri = Uri.parse(materialPath);
        List<String> segments = uri.getPathSegments();

        // Segments are compared whole, so 'list' matches but 'listing' does not, and
        // 'type=free_story' must be an entire segment.
        if (segments.contains("delivery-list")) {
            return false;
        } else if (segments.contains("list") || segments.contains("exchange") ||  segments.contains("type=free_story")) {
            return false;
        }

        return true;
    }

    /**
     * メソッド概要：URLから表示する画面種別を取得
     * @param materialPath 画面表示用文字列
     * @return 表示種類
     */
    public static UrlParser.FragmentType getFragmentType(String materialPath) {
        Uri uri = Uri.parse(materialPath);
        List<String> segments = uri.getPathSegments();
        // The order of checks decides overlaps: a path holding both 'actress' and 'list' gives an
        // actress type, one holding 'list' and 'series' gives LIST, and 'videoa' wins over
        // 'videoc' when both appear.
        if (segments.contains("actress") && segments.contains("videoa")) {
            return UrlParser.FragmentType.ACTRESS;
        } else if (segments.contains("actress") && segments.contains("videoc")) {
            return UrlParser.FragmentType.ACTRESS_C;
        } else if (segments.contains("actress")) {
            return UrlParser.FragmentType.ACTRESS_MOVIE;
        } else if (segments.contains("list")) {
            return UrlParser.FragmentType.LIST;
        } else if (segments.contains("actress-porno")) {
            return UrlParser.FragmentType.ACTRESS_PORNO;
        } else if (segments.contains("series")) {
            return UrlParser.FragmentType.SERIES;
        } else if (segments.contains("maker")) {
            return UrlParser.FragmentType.MAKER;
        } else if (segments.contains("label")) {
            return UrlParser.FragmentType.LABEL;
        } else if (segments.contains("actor")) {
            return UrlParser.FragmentType.ACTOR;
        }
        // Null when no keyword matches; this method never yields RANKING, FANZA_TV_PLUS_RANKING,
        // COMING_SOON, DISTRIBUTION_END or GENRE.
        return null;
    }
}
