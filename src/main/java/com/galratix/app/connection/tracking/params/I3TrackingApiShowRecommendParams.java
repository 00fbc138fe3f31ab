/*
 * Builds the JSON body for a shown list of recommendations: the common fields plus type,
 * hit_count, page_number always 1, and items with one object per content id. The constructor fills
 * params only when type and items are non-null; otherwise getJsonParams returns an empty object.
 */
package com.galratix.app.connection.tracking.params;

import android.graphics.Point;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class I3TrackingApiShowRecommendParams extends I3TrackingApiRequiredParams {
    private static final int DEFAULT_PAGE_NUMBER = 1;
    private static final String KEY_TYPE = "type";
    private static final String KEY_HIT_COUNT = "hit_count";
    private static final String KEY_PAGE_NUMBER = "page_number";
    private static final String KEY_ITEMS = "items";
    private static final String KEY_ITEMS_KEY_CONTENT_ID = "content_id";

    private String type;
    private int hitCount;
    private int pageNumber;
    private List<String> items;

    public I3TrackingApiShowRecommendParams(String openId, Point reqPoint, String type, int hitCount, List<String> items)
            throws JSONException {
        this(openId, reqPoint, type, hitCount, items, "", "");
    }

    private I3TrackingApiShowRecommendParams(String openId, Point reqPoint, String type, int hitCount, List<String> items,
                                             String url, String referer) throws JSONException {
        super(openId, reqPoint, url, referer);
        this.type = type;
        this.hitCount = hitCount;
        this.pageNumber = DEFAULT_PAGE_NUMBER;
        this.items = items;

        if (isValid()) {
            setJsonParams();
        }
    }

    protected void setJsonParams() throws JSONException {
        super.setJsonParams();
        params.put(KEY_TYPE, this.type);
        // hitCount is sent as given and is not compared with the size of items.
        params.put(KEY_HIT_COUNT, this.hitCount);
        params.put(KEY_PAGE_NUMBER, this.pageNumber);
        JSONArray item = new JSONArray();
        // For items a and b the array is [{content_id: a}, {content_id: b}]; an empty list gives
        // an empty array.
        for (String content_id : items) {
            JSONObject products = new JSONObject();
            products.put(KEY_ITEMS_KEY_CONTENT_ID, content_id);
            item.put(products);
        }

        params.put(KEY_ITEMS, item);

    }

    public JSONObject getJsonParams() {
        return params;
    }

    public boolean isValid() {
        return this.type != null && this.items != null;
    }

}
