/*
 * Reports that a purchase screen was shown by sending the parameter object's JSON to the
 * show/purchase endpoint through the inherited connectPigeon, once execute finds the parameters
 * valid.
 */
package com.galratix.app.vplayer.connection.tracking;

import android.content.Context;

import com.galratix.app.connection.tracking.I3TrackingApiConnection;
import com.galratix.app.connection.tracking.params.I3TrackingApiShowPurchaseParams;

public class I3TrackingApiShowPurchaseConnection extends I3TrackingApiConnection {

    /**
     * Holds the show/purchase endpoint URL, computed once at class initialization.
     */
    private static final String ENDPOINT_ADD_CART_API = I3TrackingApiEndpoints.getEndpointApi("show", "purchase");

    private I3TrackingApiShowPurchaseParams params;

    public I3TrackingApiShowPurchaseConnection(Context context, I3TrackingApiShowPurchaseParams params) {
        super(context);
        this.params = params;
    }

    public I3TrackingApiShowPurchaseParams getParams() {
        return params;
    }

    @Override
    public final void execute() {
        // パラメータの検証をしてNGならコネクション非接続
        if (!params.isValid()) {
            return;
        }

        // The inherited listener and errorListener are passed through unchanged to receive the
        // outcome.
        connectPigeon(ENDPOINT_ADD_CART_API, params.getJsonParams(), listener, errorListener);
    }

}
