package com.galratix.app.vplayer.connection.tracking;

import com.galratix.app.connection.core.ServerSetting;

/**
 * Tracking サーバーのエンドポイント
 */
public class I3TrackingApiEndpoints {
    private static final String URL_PART_API_VERSION = "v2";
    private static final String URL_PART_VARIOUS_NAME = "videoplayer";
    /**
     * Built once when the class loads. It ends in "/v2/videoplayer", and every tracking endpoint
     * is built from it.
     */
    private static final String BASE_ENDPOINT = String.format("%s/%s/%s", "https://tracking.example", URL_PART_API_VERSION, URL_PART_VARIOUS_NAME);

    /**
     * BASE_ENDPOINT と action, option を連結し、返す
     * @param action (例: "show", "click", "add")
     * @param option (例: "detail", "recommend", "cart", "favorite", "purchase")
     * @return BASE_ENDPOINT + actionとoptionを付加した文字列
     */
    public static String getEndpointApi(String action, String option) {
        // For example, ("show", "detail") gives BASE_ENDPOINT + "/show/detail". The arguments are
        // inserted as they are, with no escaping.
        // vplayer.server is read here, on each call, so a server set after the class loaded counts.
        return ServerSetting.rebase(String.format("%s/%s/%s", BASE_ENDPOINT, action, option));
    }
}
