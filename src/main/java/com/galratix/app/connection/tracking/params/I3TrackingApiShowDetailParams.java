/*
 * Builds the JSON body for a product-detail view: the common fields plus content_id and a
 * product_list with one entry per map in the caller's list. Each map is read by the keys
 * product_id and price. Every entry also gets has_stock 1 and quantity true as fixed strings. The
 * body is filled at construction only when isValid passes; otherwise it stays empty.
 */
package com.galratix.app.connection.tracking.params;

import android.graphics.Point;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class I3TrackingApiShowDetailParams extends I3TrackingApiRequiredParams {
    private static final String VALUE_HAS_STOCK = "1";
    private static final String VALUE_QUANTITY = "true";
    private static final String KEY_CONTENT_ID = "content_id";
    private static final String KEY_PRODUCT_LIST = "product_list";
    private static final String KEY_PRODUCT_ID = "product_id";
    private static final String KEY_PRICE = "price";
    private static final String KEY_HAS_STOCK = "has_stock";
    private static final String KEY_QUANTITY = "quantity";

    private String contentId;
    private List<Map<String, String>> productList;

    public I3TrackingApiShowDetailParams(String openId, Point reqPoint, String contentId, List<Map<String, String>> productList) throws JSONException {
        this(openId, reqPoint, contentId, productList, "", "");
    }

    private I3TrackingApiShowDetailParams(String openId, Point reqPoint,
                                          String contentId,
                                          List<Map<String, String>> productList,
                                          String url,
                                          String referer) throws JSONException {
        super(openId, reqPoint, url, referer);
        this.contentId = contentId;
        this.productList = productList;

        if (isValid()) {
            setJsonParams();
        }
    }

    protected void setJsonParams() throws JSONException {
        super.setJsonParams();
        params.put(KEY_CONTENT_ID, this.contentId);

        // The local array shadows the field: this.productList is the source, and the local array
        // is what gets stored.
        JSONArray productList = new JSONArray();
        // An empty list gives an empty array, so product_list is still present in the body.
        for (int i = 0; i < this.productList.size(); i++) {
            JSONObject products = new JSONObject();
            // A map without product_id or price returns null, and that key is then left out of the
            // entry; a null map in the list throws NullPointerException.
            products.put(KEY_PRODUCT_ID, this.productList.get(i).get(KEY_PRODUCT_ID));
            products.put(KEY_PRICE, this.productList.get(i).get(KEY_PRICE));
            products.put(KEY_HAS_STOCK, VALUE_HAS_STOCK);
            products.put(KEY_QUANTITY, VALUE_QUANTITY);
            productList.put(products);
        }

        params.put(KEY_PRODUCT_LIST, productList);
    }

    public JSONObject getJsonParams() {
        return params;
    }

    /**
     * Checks only for nulls, so an empty productList is valid.
     */
    public boolean isValid() {
        return this.contentId != null && this.productList != null;
    }

}
