/*
 * Sends an add-to-cart tracking request: the constructor stores the parameter object, and execute
 * passes its JSON to the inherited connectPigeon with the inherited listener and errorListener,
 * but only when the object is valid.
 */
package com.galratix.app.vplayer.connection.tracking;

import android.content.Context;

import com.galratix.app.connection.tracking.I3TrackingApiConnection;
import com.galratix.app.connection.tracking.params.I3TrackingApiAddCartParams;

public class I3TrackingApiAddCartConnection extends I3TrackingApiConnection {

    /**
     * Computed once when the class is initialized, so later changes to what getEndpointApi returns
     * do not reach this class.
     */
    private static final String ENDPOINT_ADD_CART_API = I3TrackingApiEndpoints.getEndpointApi("add", "cart");

    private I3TrackingApiAddCartParams params;

    public I3TrackingApiAddCartConnection(Context context, I3TrackingApiAddCartParams params) {
        super(context);
        this.params = params;
    }

    public I3TrackingApiAddCartParams getParams() {
        return params;
    }

    @Override
    public final void execute() {
        // パラメータの検証をしてNGならコネクション非接続
        if (!params.isValid()) {
            return;
        }

        connectPigeon(ENDPOINT_ADD_CART_API, params.getJsonParams(), listener, errorListener);
    }

}
