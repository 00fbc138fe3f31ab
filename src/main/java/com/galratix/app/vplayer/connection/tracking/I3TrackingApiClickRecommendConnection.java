/*
 * Reports a click on a recommendation: execute validates the parameter object given to the
 * constructor and, only if it passes, sends its JSON to the click/recommend endpoint via the
 * inherited connectPigeon with the inherited listener and errorListener.
 */
package com.galratix.app.vplayer.connection.tracking;

import android.content.Context;

import com.galratix.app.connection.tracking.I3TrackingApiConnection;
import com.galratix.app.connection.tracking.params.I3TrackingApiClickRecommendParams;

public class I3TrackingApiClickRecommendConnection extends I3TrackingApiConnection {

    /**
     * Resolves to BASE_ENDPOINT + "/click/recommend" and is fixed once, when the class is
     * initialized.
     */
    private static final String ENDPOINT_CLICK_RECOMMEND_API = I3TrackingApiEndpoints.getEndpointApi("click", "recommend");

    private I3TrackingApiClickRecommendParams params;

    public I3TrackingApiClickRecommendConnection(Context context, I3TrackingApiClickRecommendParams p) {
        super(context);
        this.params = p;
    }

    /**
     * @return params パラメータ
     */
    public I3TrackingApiClickRecommendParams getParams() {
        return params;
    }

    @Override
    public final void execute() {
        // パラメータの検証をしてNGならコネクション非接続
        if (!params.isValid()) {
            return;
        }

        connectPigeon(ENDPOINT_CLICK_RECOMMEND_API, params.getJsonParams(), listener, errorListener);
    }
}
