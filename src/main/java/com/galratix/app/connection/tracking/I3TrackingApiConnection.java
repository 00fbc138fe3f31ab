/*
 * Abstract base for objects that send tracking events. The constructor builds a Volley request
 * queue through DmmRequestHolder, installs an error listener that logs, and keeps the context. A
 * subclass implements execute and calls connectPigeon, which queues an I3TrackingApiResponse so
 * that the stored session id is sent and refreshed. connectPigeon does not read the listener
 * fields set through the setters; they reach a request only when a subclass passes them in as
 * arguments.
 */
package com.galratix.app.connection.tracking;

import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.connection.core.DmmRequestHolder;

import org.json.JSONObject;

public abstract class I3TrackingApiConnection {
    /**
     * Stays null until setSuccessListener is called; there is no default success handler.
     */
    protected Response.Listener<JSONObject> listener;
    protected Response.ErrorListener errorListener;
    private RequestQueue requestQueue;
    protected Context context;

    public I3TrackingApiConnection(Context context) {
        this.requestQueue = DmmRequestHolder.newRequestQueue(context);
        this.errorListener = getDefaultErrorListener();
        this.context = context;
    }

    /**
     * Returns true once the request is queued; the result says nothing about whether the request
     * later succeeds.
     */
    protected Boolean connectPigeon(String url,
                                    JSONObject jsonObject,
                                    Response.Listener<JSONObject> listener,
                                    Response.ErrorListener errorListener) {

        requestQueue.add(new I3TrackingApiResponse(url, jsonObject, listener, errorListener, context));
        return true;
    }

    /**
     * Sends the event that the subclass builds.
     */
    public abstract void execute();

    public final void setSuccessListener(Response.Listener<JSONObject> successListener) {
        this.listener = successListener;
    }

    public final void setErrorListener(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Fallback installed by the constructor, so errors are at least logged until setErrorListener
     * replaces it.
     */
    private Response.ErrorListener getDefaultErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(getClass().getSimpleName(), error.toString());
            }
        };
    }
}
