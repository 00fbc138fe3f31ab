/*
 * Keeps five Monthly request-parameter maps, one each for the list, movie list, bookmark, dream
 * channel and history requests, in one HashMap under string keys. The constructor stores an empty
 * map under every key, so each getter returns a non-null map until a setter stores null. Getters
 * return the stored map object itself, so a caller that edits it changes what later getters see.
 * Setters replace the whole map for their key, and the history setter also writes two fixed
 * entries into the map it is given.
 */
package com.galratix.app.vplayer.connection.params;

import java.util.HashMap;
import java.util.Map;

public class GetMonthlyParams {

    /** キーごとのMonthly API リクエストパラメータ */
    private Map<String, Map<String, Object>> mParams;
    /** Monthly 一覧のリクエストパラメータキー */
    public static final String KEY_PARAMS_LIST = "monthly_list";
    /** 劇場版のMonthlyチャンネル一覧を取得するためのリクエストパラメータのキー */
    public static final String KEY_PARAMS_MOVIE_LIST = "monthly_movie_list";
    /** Monthlyブックマークのリクエストパラメータキー */
    public static final String KEY_PARAMS_BOOKMARK = "monthly_bookmark";
    /** Monthlyドリームチャンネルのリクエストキー */
    public static final String KEY_PARAMS_DREAMCHANNEL = "monthly_dream_channel";
    /** Monthly 閲覧履歴のリクエストパラメータキー */
    public static final String KEY_HISTORY = "monthly_history";

    public GetMonthlyParams() {
        // Seeding every key means the getters and setMovieSortParam can use the inner maps without
        // a null check.
        mParams = new HashMap<String, Map<String, Object>>();
        mParams.put(KEY_PARAMS_BOOKMARK, new HashMap<String, Object>());
        mParams.put(KEY_PARAMS_DREAMCHANNEL, new HashMap<String, Object>());
        mParams.put(KEY_PARAMS_LIST, new HashMap<String, Object>());
        mParams.put(KEY_PARAMS_MOVIE_LIST, new HashMap<String, Object>());
        mParams.put(KEY_HISTORY, new HashMap<String, Object>());
    }

    /**
     * Monthly 一覧リクエストパラメータのゲッター
     * @return Monthly 一覧リクエストパラメータ
     */
    public Map<String, Object> getProxyListParams() {
        // Returns the stored map itself rather than a copy, so entries added by a caller are sent
        // with later requests.
        return mParams.get(KEY_PARAMS_LIST);
    }

    /**
     * Monthly 一覧リクエストパラメータのセッター
     * @param param リクエストパラメータ
     */
    public void setListParams(Map<String, Object> param) {
        // Replaces the stored map; a map returned earlier by the getter is no longer the one held
        // here.
        mParams.put(KEY_PARAMS_LIST, param);
    }

    /**
     * Monthlyブックマーク リクエストパラメータのゲッター
     * @return Monthlyブックマーク リクエストパラメータ
     */
    public Map<String, Object> getProxyBookMarkParams() {
        return mParams.get(KEY_PARAMS_BOOKMARK);
    }

    /**
     * Monthlyブックマーク リクエストパラメータのセッター
     * @param param リクエストパラメータ
     */
    public void setBookMarkParams(Map<String, Object> param) {
        mParams.put(KEY_PARAMS_BOOKMARK, param);
    }

    /**
     * 劇場版のMonthlyチャンネル一覧を取得するためのリクエストパラメータを取得する
     * @return 劇場版のMonthlyチャンネル一覧を取得するためのリクエストパラメータ
     */
    public Map<String, Object> getProxyMovieList() {
        return mParams.get(KEY_PARAMS_MOVIE_LIST);
    }

    /**
     * 劇場版のMonthlyチャンネル一覧を取得するためのリクエストパラメータをセットする
     * @param param 劇場版のMonthlyチャンネル一覧を取得するためのリクエストパラメータ
     */
    public void setMovieList(Map<String, Object> param) {
        mParams.put(KEY_PARAMS_MOVIE_LIST, param);
    }

    /**
     * リクエストパラメータに指定された項目を追加する
     * @param key 指定されたパラメータのkey
     * @param value 指定されたパラメータのvalue
     */
    public void setMovieSortParam(String key, String value) {
        // Adds to the movie-list map in place; for example, calling with ("k", "v") twice with
        // different values keeps only the last value under "k".
        Map<String, Object> param = mParams.get(KEY_PARAMS_MOVIE_LIST);
        param.put(key, value);
        mParams.put(KEY_PARAMS_MOVIE_LIST, param);
    }

    /**
     * 閲覧履歴のリクエストパラメータをセットする
     * @param exploitId exploit_id
     * @param param パラメータ
     */
    public void setHistoryParam(String exploitId, Map<String, Object> param) {
        // Writes exploit_id and sort="history" into the caller's own map, overwriting any values
        // already there for those keys, and then stores that same map. A null param throws
        // NullPointerException.
        param.put("exploit_id", exploitId);
        param.put("sort", "history");
        mParams.put(KEY_HISTORY, param);
    }

    /**
     * 閲覧履歴リクエストパラメータのゲッター
     * @return 閲覧履歴のリクエストパラメータ
     */
    public Map<String, Object> getProxyHistoryParam() {
        return mParams.get(KEY_HISTORY);
    }

    /**
     * ドリームチャンネル一覧リクエストパラメータのゲッター
     * @return ドリームチャンネル一覧リクエストパラメータ
     */
    public Map<String, Object> getProxyDreamChannelParams() {
        // Returns the live dream-channel map, empty until set or filled by a caller.
        return mParams.get(KEY_PARAMS_DREAMCHANNEL);
    }

    /**
     * ドリームチャンネル一覧リクエストパラメータのセッター
     * @param param ドリームチャンネル一覧リクエストパラメータ
     */
    public void setDreamChannelParams(Map<String, Object> param) {
        mParams.put(KEY_PARAMS_DREAMCHANNEL, param);
    }

}
