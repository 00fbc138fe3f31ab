/*
 * Reports that recommendations were shown: execute sends the stored parameter object's JSON to the
 * show/recommend endpoint via the inherited connectPigeon, with the inherited listener and
 * errorListener, but only after the parameters validate.
 */
package com.galratix.app.vplayer.connection.tracking;

import android.content.Context;

import com.galratix.app.connection.tracking.I3TrackingApiConnection;
import com.galratix.app.connection.tracking.params.I3TrackingApiShowRecommendParams;

public class I3TrackingApiShowRecommendConnection extends I3TrackingApiConnection {

    private static final String ENDPOINT_SHOW_RECOMMEND_API = I3TrackingApiEndpoints.getEndpointApi("show", "recommend");

    private I3TrackingApiShowRecommendParams params;

    public I3TrackingApiShowRecommendConnection(Context context, I3TrackingApiShowRecommendParams p) {
        super(context);
        this.params = p;
    }

    /**
     * @return params パラメータ
     */
    public I3TrackingApiShowRecommendParams getParams() {
        return params;
    }

    @Override
    public final void execute() {
        // An invalid parameter object makes execute return without any request; params must not be
        // null here.
        if (!params.isValid()) {
            return;
        }

        connectPigeon(ENDPOINT_SHOW_RECOMMEND_API, params.getJsonParams(), listener, errorListener);
    }
}
