/*
 * Volley JSON request that carries a session id in both directions. getHeaders reads the id stored
 * in private shared preferences and sends it as the X-Pigeon-Session-Id header.
 * parseNetworkResponse copies that header from the response back into the same preferences before
 * normal JSON parsing. An id received on one response is therefore sent with the next request
 * built from the same context.
 */
package com.galratix.app.connection.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.galratix.app.common.DmmCommonUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class I3TrackingApiResponse extends JsonObjectRequest {

    private static String SHARED_PREFERENCES_NAME = "pigeon_session_id";
    private static final String PREF_KEY_PIGEON_SESSION_ID = "X-Pigeon-Session-Id";
    private SharedPreferences mPigeonSessionData;

    public I3TrackingApiResponse(String url, JSONObject jsonObject, Response.Listener<JSONObject> listener,Response.ErrorListener errorListener, Context context) {
        // With this four-argument JsonObjectRequest constructor, Volley sends POST when the body
        // is non-null and GET when it is null.
        super(url, jsonObject, listener, errorListener);
        mPigeonSessionData = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The base headers are copied into a mutable map because Volley's default getHeaders
        // returns an immutable empty map, which cannot take the extra entry.
        LinkedHashMap<String, String> headers = new LinkedHashMap<>(super.getHeaders());
        String id =  mPigeonSessionData.getString(PREF_KEY_PIGEON_SESSION_ID, "");
        // The header goes out on every request; before any id has been stored, its value is empty.
        if (DmmCommonUtil.isEmpty(id)) {
            headers.put(PREF_KEY_PIGEON_SESSION_ID, "");
        } else {
            headers.put(PREF_KEY_PIGEON_SESSION_ID, id);
        }

        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Map<String, String> headers = response.headers;
        SharedPreferences.Editor editor = mPigeonSessionData.edit();

        // The key match ignores case, and the id is always stored under the same preference key.
        for (Map.Entry<String, String> stringEntry : headers.entrySet()) {
            if (PREF_KEY_PIGEON_SESSION_ID.equalsIgnoreCase(stringEntry.getKey())) {
                editor.putString(PREF_KEY_PIGEON_SESSION_ID, stringEntry.getValue());
                // apply updates the in-memory preferences at once, so the next getHeaders sees the
                // new id; if several headers match, the last one wins.
                editor.apply();
            }
        }
        // The id is stored before the body is parsed, so it is kept even if parsing fails.
        return super.parseNetworkResponse(response);
    }
}
