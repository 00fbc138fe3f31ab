/*
 * Sends an add-to-favorite tracking request through the inherited connectPigeon, using the stored
 * parameter object's JSON and the inherited listener and errorListener; nothing is sent when the
 * parameters fail validation.
 */
package com.galratix.app.vplayer.connection.tracking;

import android.content.Context;

import com.galratix.app.connection.tracking.I3TrackingApiConnection;
import com.galratix.app.connection.tracking.params.I3TrackingApiAddFavoriteParams;

public class I3TrackingApiAddFavoriteConnection extends I3TrackingApiConnection {

    private static final String ENDPOINT_ADD_FAVORITE_API = I3TrackingApiEndpoints.getEndpointApi("add", "favorite");
    private I3TrackingApiAddFavoriteParams params;

    public I3TrackingApiAddFavoriteConnection(Context context, I3TrackingApiAddFavoriteParams params) {
        super(context);
        this.params = params;
    }

    public I3TrackingApiAddFavoriteParams getParams() {
        return params;
    }

    /**
     * Final, so subclasses cannot skip the validation step; params must be non-null, because
     * isValid is called on it without a check.
     */
    @Override
    public final void execute() {
        // パラメータの検証をしてNGならコネクション非接続
        if (!params.isValid()) {
            return;
        }

        connectPigeon(ENDPOINT_ADD_FAVORITE_API, params.getJsonParams(),listener, errorListener);
    }

}
