/*
 * Reports that a detail view was shown: the constructor keeps the parameter object, and execute
 * checks it and, if it is valid, passes its JSON to connectPigeon from the superclass along with
 * the inherited listener and errorListener.
 */
package com.galratix.app.vplayer.connection.tracking;

import android.content.Context;

import com.galratix.app.connection.tracking.I3TrackingApiConnection;
import com.galratix.app.connection.tracking.params.I3TrackingApiShowDetailParams;

public class I3TrackingApiShowDetailConnection extends I3TrackingApiConnection {

    /**
     * Built once from getEndpointApi("show", "detail") when the class is initialized, so later
     * server changes do not alter it.
     */
    private static final String ENDPOINT_SHOW_DETAIL_API = I3TrackingApiEndpoints.getEndpointApi("show", "detail");

    private I3TrackingApiShowDetailParams params;

    /**
     * コンストラクタ
     * @param context コンテキスト
     * @param p パラメータオブジェクト
     */
    public I3TrackingApiShowDetailConnection(Context context, I3TrackingApiShowDetailParams p) {
        super(context);
        this.params = p;
    }

    /**
     * @return params パラメータ
     */
    public I3TrackingApiShowDetailParams getParams() {
        return params;
    }

    @Override
    public final void execute() {
        // パラメータの検証をしてNGならコネクション非接続
        if (!params.isValid()) {
            return;
        }

        connectPigeon(ENDPOINT_SHOW_DETAIL_API, params.getJsonParams(), listener, errorListener);
    }
}
