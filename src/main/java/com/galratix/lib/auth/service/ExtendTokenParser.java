/*
 * Turns a token-extension API response into a Token: the header's result_code and response_id are
 * copied first, then code "0" fills the access token, type, expiry and scope from the body, while
 * any other code stores the body's code and reason as the error. Both branches mark the token
 * completed; a missing key or wrong type throws JSONException, which leaves completed false and
 * returns the partly filled token rather than null.
 */
package com.galratix.lib.auth.service;

import com.galratix.lib.auth.entity.Token;
import com.galratix.lib.auth.util.L;
import com.galratix.lib.auth.util.network.ApiResultParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * トークン延長APIの結果をパースするクラス.
 */
public class ExtendTokenParser extends ApiResultParser<Token> {

    private static final String TAG = "ExtendTokenParser";

    private static final String RESULT_CODE = "result_code";
    private static final String RESPONSE_ID = "response_id";

    private static final String ACCESS_TOKEN = "access_token";
    private static final String TOKEN_TYPE = "token_type";
    private static final String EXPIRE = "expires_in";
    private static final String SCOPE = "scope";

    /* (非 Javadoc)
     * @see com.galratix.lib.auth.util.network.ApiResultParser#parser(org.json.JSONObject)
     */
    @Override
    public Token parser(JSONObject result) {
        Token token = new Token();
        final JSONObject body;

        try {
            L.d(result.toString());

            JSONObject header = result.getJSONObject("header");
            String resultCode = header.getString(RESULT_CODE);
            token.setResultCode(resultCode);
            token.setResponseId(header.getString(RESPONSE_ID));

            body = result.getJSONObject("body");

            // 正常終了.
            if ("0".equals(resultCode)) {

                token.setAccessToken(body.getString(ACCESS_TOKEN));
                token.setTokenType(body.getString(TOKEN_TYPE));
                // expires_in has to be a number or a numeric string for getInt; anything else
                // makes the whole parse incomplete.
                token.setExpire(body.getInt(EXPIRE));
                token.setScope(body.getString(SCOPE));

                token.setCompleted(true);
                token.setSuccess(true);

            } else {
                // 異常終了.

                token.setErrorCode(body.getString("code"));
                token.setErrorMessage(body.getString("reason"));
                token.setCompleted(true);
                token.setSuccess(false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            L.d(TAG, "JSONの解析に失敗しました");
            token.setCompleted(false);
        }

        return token;
    }
}
