/*
 * Builds the five-entry parameter map for GetPurchasedDetailConnection, either from a
 * ContentListModel or from separate strings. Both methods put the same keys: shop_name,
 * product_id, exploit_id, mylibrary_id and device, with device always set to android.
 */
package com.galratix.app.movieplayer.connection.purchase;

import com.galratix.app.movieplayer.entity.connection.ContentListModel;

import java.util.HashMap;
import java.util.Map;

public final class GetPurchasedDetailParams {

    private GetPurchasedDetailParams() {

    }

    /**
     * Reads shopName, productId and mylibraryId straight off the item, so a null item throws
     * NullPointerException at the first put. Null field values are stored as nulls.
     */
    public static Map<String, Object> getDigitalGetDetailParam(final ContentListModel item, final String exploitId) {

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put(GetPurchasedDetailConnection.API_KEY_SHOP_NAME, item.shopName);
        params.put(GetPurchasedDetailConnection.API_KEY_PRODUCT_ID, item.productId);
        params.put(GetPurchasedDetailConnection.API_KEY_EXPLOIT_ID, exploitId);
        params.put(GetPurchasedDetailConnection.API_KEY_MY_LIBRARY_ID, item.mylibraryId);
        params.put(GetPurchasedDetailConnection.API_KEY_DEVICE, GetPurchasedDetailConnection.DEVICE_ANDROID);
        return params;
    }

    /**
     * Produces the same map as getDigitalGetDetailParam but from separate strings. The argument
     * order puts productId first and exploitId last, unlike the model-based method.
     */
    public static Map<String, Object> getProxyParams(final String productId, final String myLibraryId, final String shopName, final String exploitId) {

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put(GetPurchasedDetailConnection.API_KEY_SHOP_NAME, shopName);
        params.put(GetPurchasedDetailConnection.API_KEY_PRODUCT_ID, productId);
        params.put(GetPurchasedDetailConnection.API_KEY_EXPLOIT_ID, exploitId);
        params.put(GetPurchasedDetailConnection.API_KEY_MY_LIBRARY_ID, myLibraryId);
        params.put(GetPurchasedDetailConnection.API_KEY_DEVICE, GetPurchasedDetailConnection.DEVICE_ANDROID);
        return params;
    }
}
