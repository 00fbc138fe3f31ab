/*
 * Parses a session-ID API response into a Session: the header's result code and response ID are
 * copied, then code "0" reads unique_id and secure_id from the body and any other code reads the
 * body's code and reason. Unlike the token parsers, a JSONException makes this method return null
 * instead of an incomplete object, so callers have to handle null.
 */
package com.galratix.lib.auth.service;

import com.galratix.lib.auth.entity.Session;
import com.galratix.lib.auth.util.L;
import com.galratix.lib.auth.util.network.ApiResultParser;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishDmmSessionIdParser extends ApiResultParser<Session> {

    private static final String TAG = "PublishDmmSessionIdParser";

    private static final String RESULT_CODE = "result_code";
    private static final String RESPONSE_ID = "response_id";

    public static final String SECURE_ID = "secure_id";
    public static final String UNIQUE_ID = "unique_id";

    /* (非 Javadoc)
     * @see com.galratix.lib.auth.util.network.ApiResultParser#parser(org.json.JSONObject)
     */
    @Override
    public Session parser(JSONObject result) {
        final Session session = new Session();
        final JSONObject body;

        L.d(result.toString());

        try {
            JSONObject header = result.getJSONObject("header");

            String resultCode = header.getString(RESULT_CODE);
            session.setResultCode(resultCode);
            session.setResponseId(header.getString(RESPONSE_ID));

            body = result.getJSONObject("body");

            if ("0".equals(resultCode)) {

                // Both IDs are required on success; a missing one throws, and the method then
                // returns null.
                session.setUniqueId(body.getString(UNIQUE_ID));
                session.setSecureId(body.getString(SECURE_ID));

                session.setCompleted(true);
                session.setSuccess(true);

            } else {

                session.setErrorCode(body.getString("code"));
                session.setErrorMessage(body.getString("reason"));
                session.setCompleted(true);
                session.setSuccess(false);

            }

        } catch (JSONException e) {
            e.printStackTrace();
            session.setCompleted(false);
            L.d(TAG, "JSONの解析に失敗しました");
            return null;
        }

        return session;
    }

}
