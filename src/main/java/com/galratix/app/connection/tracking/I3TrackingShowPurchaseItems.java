/*
 * Holder for one purchased product's id and price, read by I3TrackingApiShowPurchaseParams when it
 * builds its product list.
 */
package com.galratix.app.connection.tracking;

public class I3TrackingShowPurchaseItems {
    public String mPrice;
    public String mProductId;
}
