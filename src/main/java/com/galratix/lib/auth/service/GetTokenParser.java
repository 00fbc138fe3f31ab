/*
 * Parses a token-acquisition API response into a Token in the same header-then-body shape:
 * result_code "0" reads the access token, expiry, refresh token, scope and type, and other codes
 * read the body's code and reason. When an id_token is present, decodeIdToken turns its JWT claims
 * into an IdToken and the raw string is kept next to it. Any JSONException, including one raised
 * while reading the claims, leaves completed false and returns the partly filled Token.
 */
package com.galratix.lib.auth.service;

import com.galratix.lib.auth.entity.IdToken;
import com.galratix.lib.auth.entity.Token;
import com.galratix.lib.auth.util.L;
import com.galratix.lib.auth.util.network.ApiResultParser;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTokenParser extends ApiResultParser<Token> {

    private static final String TAG = "getTokenParser";

    private static final String RESULT_CODE = "result_code";
    private static final String RESPONSE_ID = "response_id";

    private static final String ACCESS_TOKEN = "access_token";
    private static final String ID_TOKEN     = "id_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String TOKEN_TYPE = "token_type";
    private static final String EXPIRE = "expires_in";
    private static final String SCOPE = "scope";

    private static final String ID_ISS = "iss";
    private static final String ID_USER_ID = "user_id";
    private static final String ID_AUD = "aud";
    private static final String ID_EXP = "exp";
    private static final String ID_IAT = "iat";
    private static final String ID_NONCE = "nonce";

    /* (非 Javadoc)
     * @see com.galratix.lib.auth.util.network.ApiResultParser#parser(org.json.JSONObject)
     */
    @Override
    public Token parser(JSONObject result) {
        Token token = new Token();
        JSONObject body;

        L.d(result.toString());

        try {
            JSONObject header = result.getJSONObject("header");
            String resultCode = header.getString(RESULT_CODE);
            token.setResultCode(resultCode);
            token.setResponseId(header.getString(RESPONSE_ID));

            body = result.getJSONObject("body");

            // 正常終了.
            if ("0".equals(resultCode)) {

                token.setAccessToken(body.getString(ACCESS_TOKEN));
                token.setExpire(body.getInt(EXPIRE));

                // id_token is optional; without it both the decoded and the raw field are set to
                // null, so callers can test either one for absence.
                if (body.has(ID_TOKEN)) {
                    final String checkToken = body.getString(ID_TOKEN);
                    IdToken idToken = decodeIdToken(checkToken);
                    token.setIdToken(idToken);
                    token.setRowIdToken(checkToken);
                } else {
                    token.setIdToken(null);
                    token.setRowIdToken(null);
                }
                // refresh_token, scope and token_type are required on success; a missing one
                // throws after the access token and ID token are already stored.
                token.setRefreshToken(body.getString(REFRESH_TOKEN));
                token.setScope(body.getString(SCOPE));
                token.setTokenType(body.getString(TOKEN_TYPE));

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

    /**
     * Reads the claims JSON through the inherited getClaimsFromJWT and requires iss, user_id, aud,
     * exp and iat; only nonce is optional and becomes null when absent. Any missing claim throws
     * to the caller.
     */
    private IdToken decodeIdToken(String token) throws JSONException {
        String jsonString = getClaimsFromJWT(token);
        JSONObject json;
        json = new JSONObject(jsonString);

        IdToken idToken = new IdToken();
        idToken.setToken(token);
        idToken.setIss(json.getString(ID_ISS));
        idToken.setUserId(json.getString(ID_USER_ID));
        idToken.setAud(json.getString(ID_AUD));
        idToken.setExp(json.getString(ID_EXP));
        idToken.setIat(json.getString(ID_IAT));
        if (json.has(ID_NONCE))
            idToken.setNonce(json.getString(ID_NONCE));
        else
            idToken.setNonce(null);

        return idToken;
    }
}
