/*
 * Builds the parameter map for one page of the free video list. The caller supplies the filter
 * target, an optional article and article ID pair, the sort order, the adult flag and the page;
 * every other flag is a fixed string, and limit comes from GetFreeListConnection.API_VALUE_LIMIT.
 */
package com.galratix.app.vplayer.connection.freevideo;

import java.util.HashMap;
import java.util.Map;

/**
 * 無料動画のgetlist
 */
public final class GetFreeListParams {
    private GetFreeListParams() {}

    /**
     * proxyに渡すパラメータを作成<br>
     * @param navi1         絞り込みの対象
     * @param article       絞り込む要素の種類
     * @param articleId     絞り込む要素の種類に紐づくID
     * @param soldType      取得順序
     * @param isAdult       アダルトフラグ
     * @param page          ページ番号
     * @return proxy用のパラメータ
     */
    public static Map<String, Object> getProxyParameter(
            String navi1, String article, String articleId,
            String soldType, boolean isAdult, int page) {

        // article and article_id go in only as a pair, since both must be non-null and non-empty.
        // With article "Genre" and articleId "", neither key is added. adult_flag becomes "1" when
        // isAdult is true and "0" otherwise.
        Map<String, Object> params = new HashMap<>();

        // 絞り込みの対象
        params.put(GetFreeListConnection.API_KEY_NAVI1, navi1);

        // article、articleIdが空文字や null の場合はセットしない
        if (article != null && ! article.isEmpty() &&
            articleId != null && ! articleId.isEmpty()) {
            // 絞り込むの要素の種類
            params.put(GetFreeListConnection.API_KEY_ARTICLE, article);

            // 絞り込むの要素の種類に紐づくID
            params.put(GetFreeListConnection.API_KEY_ARTICLEID, articleId);
        }

        // 取得順序
        params.put(GetFreeListConnection.API_KEY_SORT, soldType);

        // 配信可能フラグ(必須)
        params.put(GetFreeListConnection.API_KEY_ENABLEFLAG, "1");

        // 海外可能フラグ(必須)
        params.put(GetFreeListConnection.API_KEY_FOREIGNFLAG, "0");

        // adult制限フラグ(必須)
        params.put(GetFreeListConnection.API_KEY_ADULTFLAG, isAdult ? "1" : "0");

        // SP情報取得フラグ(必須)
        params.put(GetFreeListConnection.API_KEY_SITE, "android");

        // androidapp限定フラグ(必須)
        params.put(GetFreeListConnection.API_KEY_ANDROIDAPPFLAG, "1");

        // DEVICE値(必須)
        params.put(GetFreeListConnection.API_KEY_DEVICE, "app");

        // LIST情報取得フラグ(必須)
        params.put(GetFreeListConnection.API_KEY_LISTFLAG, "1");

        // ページ番号
        params.put(GetFreeListConnection.API_KEY_PAGE, page);

        // get件数
        params.put(GetFreeListConnection.API_KEY_LIMIT, String.valueOf(GetFreeListConnection.API_VALUE_LIMIT));

        // page is stored as an Integer, while limit and the flags are strings; with page 2 the map
        // holds Integer 2 and limit "30".
        return params;
    }
}
