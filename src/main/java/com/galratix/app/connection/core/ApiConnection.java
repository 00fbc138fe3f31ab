/*
 * Sends one DMM Web API call built from a message name and parameters. Subclasses pass their
 * message and set required parameter names, then the caller picks the com or co.jp endpoint. send
 * checks that each required name is a key of params, builds a DmmApiRequest with the app id, hash
 * key, response class and listeners, adds optional headers and tag, and queues it on the queue
 * from DmmRequestHolder. True means only that the request was queued, not that it succeeded.
 */
package com.galratix.app.connection.core;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.galratix.app.connection.DmmApiRequest;

import java.util.Map;

/**
 * DMM Web API への接続。メッセージとパラメータから {@link DmmApiRequest} を作り、
 * {@link DmmRequestHolder} のキューへ積む。
 */
public class ApiConnection<T> {

    private static final String APPLICATION_ID = "YOUR_APP_ID";
    private static final String HASH_KEY = "YOUR_HASH_KEY";

    private final Context context;
    private final String message;
    private final Map<String, Object> params;
    private final Class<T> responseClass;
    private final DmmListener<T> listener;
    private Response.ErrorListener errorListener;
    /**
     * Empty by default, so a connection without required names is sent even when params is null.
     */
    private String[] requiredParamNames = new String[0];
    private Map<String, String> httpHeaders;

    public ApiConnection(Context context, String message, Map<String, Object> params,
                         Class<T> responseClass, DmmListener<T> listener) {
        this(context, message, params, responseClass, listener, null);
    }

    public ApiConnection(Context context, String message, Map<String, Object> params,
                         Class<T> responseClass, DmmListener<T> listener,
                         Response.ErrorListener errorListener) {
        this.context = context;
        this.message = message;
        this.params = params;
        this.responseClass = responseClass;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /**
     * The Volley error listener the request gets. A connection made without one drops Volley
     * errors, which is what the listener returned then does.
     */
    public Response.ErrorListener getErrorListener() {
        return errorListener != null ? errorListener : error -> { };
    }

    public void setErrorListener(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setRequiredParamNames(String[] requiredParamNames) {
        this.requiredParamNames = requiredParamNames;
    }

    public void setHttpHeaders(Map<String, String> httpHeaders) {
        this.httpHeaders = httpHeaders;
    }

    /**
     * com へ接続する。必須パラメータが欠けていれば送らずに false を返す。
     */
    public Boolean connection() {
        return connection(null);
    }

    public Boolean connection(String tag) {
        return send(DmmApiRequest.URL_COM, tag);
    }

    /**
     * co.jp へ接続する。
     */
    public Boolean connectionCojp() {
        return connectionCojp(null);
    }

    public Boolean connectionCojp(String tag) {
        return send(DmmApiRequest.URL_COJP, tag);
    }

    /**
     * Cancels the queued requests that were sent with this tag.
     */
    public void cancelAll(String tag) {
        DmmRequestHolder.newRequestQueue(context).cancelAll(tag);
    }

    private Boolean send(String apiUrl, String tag) {
        for (String name : requiredParamNames) {
            // Only the key is checked, so a key mapped to null passes; e.g. IsLogin params without
            // secure_id give false and nothing is sent.
            if (params == null || !params.containsKey(name)) {
                return false;
            }
        }
        DmmApiRequest<T> request = new DmmApiRequest<T>(context, apiUrl, message, params,
                APPLICATION_ID, HASH_KEY, responseClass, listener, errorListener);
        if (httpHeaders != null) {
            request.setHeaders(httpHeaders);
        }
        if (tag != null) {
            // The tag lets cancelAll(tag) drop this request later; untagged requests cannot be
            // cancelled that way.
            request.setTag(tag);
        }
        RequestQueue queue = DmmRequestHolder.newRequestQueue(context);
        queue.add(request);
        return true;
    }
}
