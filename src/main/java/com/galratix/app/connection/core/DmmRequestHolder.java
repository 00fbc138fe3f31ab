/*
 * Lazily creates one Volley RequestQueue, shared by every caller; only the context from the first
 * call is used to build it.
 */
package com.galratix.app.connection.core;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class DmmRequestHolder {

    private static RequestQueue S_REQUEST_QUEUE;

    private DmmRequestHolder() {

    }

    public static RequestQueue newRequestQueue(Context context) {

        if (S_REQUEST_QUEUE == null) {
            S_REQUEST_QUEUE = Volley.newRequestQueue(context);
        }

        return S_REQUEST_QUEUE;

    }
}
