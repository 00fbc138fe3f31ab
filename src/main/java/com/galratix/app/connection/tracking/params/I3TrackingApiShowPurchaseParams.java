/*
 * Builds the JSON body for a purchase event: the common fields plus a product_list built from
 * I3TrackingShowPurchaseItems. Each entry holds the item's product id and price, with has_stock 1
 * and quantity true. The body has no content_id. The constructor fills params only when the list
 * is non-null. The product_list key is added only when DmmCommonUtil.isEmpty reports the list
 * non-empty, so an empty list yields just the common fields.
 */
package com.galratix.app.connection.tracking.params;

import android.graphics.Point;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.tracking.I3TrackingShowPurchaseItems;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class I3TrackingApiShowPurchaseParams extends I3TrackingApiRequiredParams {

    private static final String VALUE_HAS_STOCK = "1";
    private static final String VALUE_QUANTITY = "true";
    private static final String KEY_PRODUCT_LIST = "product_list";
    private static final String KEY_PRODUCT_ID = "product_id";
    private static final String KEY_PRICE = "price";
    private static final String KEY_HAS_STOCK = "has_stock";
    private static final String KEY_QUANTITY = "quantity";

    private List<I3TrackingShowPurchaseItems> mProductList;

    public I3TrackingApiShowPurchaseParams(String openId, Point reqPoint, List<I3TrackingShowPurchaseItems> productList)
            throws JSONException {
        this(openId, reqPoint, productList, "", "");
    }

    private I3TrackingApiShowPurchaseParams(String openId, Point reqPoint,
                                            List<I3TrackingShowPurchaseItems> productList,
                                            String url,
                                            String referer) throws JSONException {
        super(openId, reqPoint, url, referer);
        this.mProductList = productList;

        if (isValid()) {
            setJsonParams();
        }
    }

    protected void setJsonParams() throws JSONException {
        super.setJsonParams();

        if (!DmmCommonUtil.isEmpty(mProductList)) {
            JSONArray productList = new JSONArray();
            for (int i = 0; i < this.mProductList.size(); i++) {
                JSONObject products = new JSONObject();
                // The fields are read directly from each item; a null id or price leaves that key
                // out of the entry.
                products.put(KEY_PRODUCT_ID, mProductList.get(i).mProductId);
                products.put(KEY_PRICE, mProductList.get(i).mPrice);
                products.put(KEY_HAS_STOCK, VALUE_HAS_STOCK);
                products.put(KEY_QUANTITY, VALUE_QUANTITY);
                productList.put(products);
            }

            params.put(KEY_PRODUCT_LIST, productList);
        }
    }

    public JSONObject getJsonParams() {
        return params;
    }

    /**
     * Only null is rejected here; an empty list is handled inside setJsonParams instead.
     */
    public boolean isValid() {
        return this.mProductList != null;
    }
}
