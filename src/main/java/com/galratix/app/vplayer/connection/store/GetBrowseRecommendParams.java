/*
 * Builds the form parameter map for the browse-recommendation request from a FloorData, an
 * optional member ID, a page kind and an optional content ID. The page kind sets the main value.
 * Together with the floor's AV and adult flags, it also decides which recommendation types go into
 * the items list.
 */
package com.galratix.app.vplayer.connection.store;

import com.galratix.app.vplayer.parts.store.FloorData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BrowseRecommend API のリクエストパラメータ生成.
 */
public class GetBrowseRecommendParams {

    /**
     * ナビ情報.
     */
    public enum MainKey {
        /**
         * These lowercase strings are the values sent under the main key. Callers reach them
         * through getValue.
         */
        INDEX("index"),
        DETAIL("detail"),;

        private String value;
        MainKey (String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * パラメータ.
     */
    public static Map<String, Object> getProxyParameterWithFloorData(FloorData floorData, String dmmId,
                                                         MainKey mainKey, String contentId) {
        // A new HashMap is built on every call, so a caller can change the returned map without
        // affecting later results. floorData and mainKey must be non-null because both are
        // dereferenced below. When dmmId is null, exploit_id is left out, even though
        // GetBrowseRecommendConnection lists it as required.
        Map<String, Object> params = new HashMap<>();
        if (dmmId != null) {
            params.put(GetBrowseRecommendConnection.API_KEY_EXPLOIT_ID, dmmId);
        }
        params.put(GetBrowseRecommendConnection.API_KEY_SITE, "android");
        params.put(GetBrowseRecommendConnection.API_KEY_MAIN, mainKey.getValue());
        params.put(GetBrowseRecommendConnection.API_KEY_NAVI1, floorData.getNavi1());
        params.put(GetBrowseRecommendConnection.API_KEY_NAVI2, floorData.getNavi2());
        // The flag is stored as a Boolean, not a string, so it keeps whatever encoding the
        // connection applies to non-string values.
        params.put(GetBrowseRecommendConnection.API_KEY_RESPONSE_FLAG, true);
        if (contentId != null) {
            params.put(GetBrowseRecommendConnection.API_KEY_CONTENT_ID, contentId);
        }

        List<String> items = new ArrayList<>();
        items.add("similar");
        // items always starts with similar. For example, an AV floor on INDEX gives [similar,
        // actress], and an adult floor on DETAIL gives [similar, itemtoitem]. When neither
        // condition holds, the list is only [similar]. The list is stored as a List rather than
        // joined into one string.
        if (floorData.isAV() && mainKey.equals(MainKey.INDEX)) {
            items.add("actress");
        }
        if (floorData.getFloorType().isAdult && mainKey.equals(MainKey.DETAIL)) {
            items.add("itemtoitem");
        }
        params.put(GetBrowseRecommendConnection.API_KEY_ITEMS, items);

        return params;
    }
}
