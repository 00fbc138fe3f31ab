/*
 * Builds the JSON body for an add-to-cart event. The body holds the common fields from
 * I3TrackingApiRequiredParams plus content_id, via_info fixed to recommend, via_option, and a
 * product_list with exactly one product. The public constructor passes an empty url and referer to
 * the private one. The private constructor stores the fields and fills params only when isValid
 * holds; otherwise getJsonParams returns an empty object. The class has no setters, so the body is
 * built once during construction.
 */
package com.galratix.app.connection.tracking.params;

import android.graphics.Point;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class I3TrackingApiAddCartParams extends I3TrackingApiRequiredParams {
    private static final String DEFAULT_VIA_INFO = "recommend";
    private static final String VALUE_HAS_STOCK = "1";
    private static final String VALUE_QUANTITY = "true";
    private static final String KEY_CONTENT_ID = "content_id";
    private static final String KEY_VIA_INFO = "via_info";
    private static final String KEY_VIA_OPTION = "via_option";
    private static final String KEY_PRODUCT_LIST = "product_list";
    private static final String KEY_PRODUCT_ID = "product_id";
    private static final String KEY_PRICE = "price";
    private static final String KEY_HAS_STOCK = "has_stock";
    private static final String KEY_QUANTITY = "quantity";

    private String productId;
    private String contentId;
    private String viaInfo;
    private String viaOption;
    private String price;

    public I3TrackingApiAddCartParams(String openId, Point reqPoint, String productId,
                                      String contentId,
                                      String viaOption,
                                      String price) throws JSONException {
        // The empty url and referer are written as empty strings by the base class.
        this(openId, reqPoint, productId, contentId, viaOption, price, "", "");
    }

    private I3TrackingApiAddCartParams(String openId, Point reqPoint, String productId,
                                       String contentId,
                                       String viaOption,
                                       String price,
                                       String url,
                                       String referer) throws JSONException {
        super(openId, reqPoint, url, referer);

        this.contentId = contentId;
        this.viaInfo = DEFAULT_VIA_INFO;
        this.viaOption = viaOption;
        this.productId = productId;
        this.price = price;

        // The body is filled here, not in the base constructor, because setJsonParams reads the
        // subclass fields and they are only assigned above.
        if (isValid()) {
            setJsonParams();
        }
    }

    /**
     * Writes the base keys first through super, then adds this event's keys to the same shared
     * params object.
     */
    protected void setJsonParams() throws JSONException {
        super.setJsonParams();
        params.put(KEY_CONTENT_ID, this.contentId);
        params.put(KEY_VIA_INFO, this.viaInfo);
        params.put(KEY_VIA_OPTION, this.viaOption);

        // For productId p1 and price 500 the array is [{product_id: p1, price: 500, has_stock: 1,
        // quantity: true}], with every value a string.
        JSONArray productList = new JSONArray();

        JSONObject products = new JSONObject();
        products.put(KEY_PRODUCT_ID, this.productId);
        products.put(KEY_PRICE, this.price);
        products.put(KEY_HAS_STOCK, VALUE_HAS_STOCK);
        products.put(KEY_QUANTITY, VALUE_QUANTITY);

        productList.put(products);
        params.put(KEY_PRODUCT_LIST, productList);

    }

    public JSONObject getJsonParams() {
        return params;
    }

    /**
     * A null in any of the five fields leaves params empty; viaInfo is always the constant, so
     * only the four caller values can fail this check.
     */
    public boolean isValid() {
        return this.productId != null && this.contentId != null &&
                this.price != null && this.viaOption != null && this.viaInfo != null;
    }

}
