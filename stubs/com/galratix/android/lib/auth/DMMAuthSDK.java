// Stand-in for the maker's sign-in SDK (com.galratix.android.lib.auth), which no registry serves.
// It is no sign-in service: AuthActivity lets a person sign in with a user id, and the tokens and
// sessions are issued and kept on the device, in one private preferences file.
package com.galratix.android.lib.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.galratix.android.lib.auth.api.openapi.DMMOpenAPIErrorMessage;
import com.galratix.android.lib.auth.listener.SessionEventCancelReason;
import com.galratix.android.lib.auth.listener.SessionEventListener;
import com.galratix.android.lib.auth.listener.TokenEventCancelReason;
import com.galratix.android.lib.auth.listener.TokenEventListener;
import com.galratix.android.lib.auth.model.HttpError;
import com.galratix.android.lib.auth.model.SessionID;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DMMAuthSDK {

    static final String PREF_NAME = "com.galratix.android.lib.auth";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_EXPIRES_AT = "expires_at";
    private static final String KEY_AUTH_CODE_PREFIX = "auth_code.";
    /** An access token lasts one hour. */
    static final long TOKEN_LIFETIME_MILLIS = 60L * 60L * 1000L;

    private static AuthenticationListener sPendingListener;

    private final Context context;
    private final SharedPreferences prefs;

    /** The client settings serve only the real sign-in service: the stand-in needs none of them. */
    public static void init(Config config) {
    }

    public DMMAuthSDK(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Signed in while a refresh token is kept. */
    public boolean isAuthorized() {
        return prefs.getString(KEY_REFRESH_TOKEN, null) != null;
    }

    public String getAccessToken() {
        return prefs.getString(KEY_ACCESS_TOKEN, null);
    }

    public String getUserId() {
        return prefs.getString(KEY_USER_ID, null);
    }

    public void launchLoginScreen(boolean isGeneral, AuthenticationListener listener) {
        launch(false, listener);
    }

    public void launchRegisterScreen(boolean isGeneral, AuthenticationListener listener) {
        launch(true, listener);
    }

    private void launch(boolean register, AuthenticationListener listener) {
        sPendingListener = listener;
        Intent intent = new Intent(context, AuthActivity.class)
                .putExtra(AuthActivity.EXTRA_REGISTER, register)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Hands the pending screen listener over once, to AuthActivity. */
    static AuthenticationListener takePendingListener() {
        AuthenticationListener listener = sPendingListener;
        sPendingListener = null;
        return listener;
    }

    /** An authorization code for userId, good for one issueAccessToken. */
    String issueAuthCode(String userId) {
        String code = UUID.randomUUID().toString();
        prefs.edit().putString(KEY_AUTH_CODE_PREFIX + code, userId).apply();
        return code;
    }

    /** Exchanges an authorization code for the tokens of its user. */
    public void issueAccessToken(String authCode, TokenEventListener listener) {
        String userId = authCode == null ? null : prefs.getString(KEY_AUTH_CODE_PREFIX + authCode, null);
        if (userId == null) {
            listener.onFailedLogin(new HttpError.ServerError(400, DMMOpenAPIErrorMessage.E210009));
            return;
        }
        prefs.edit().remove(KEY_AUTH_CODE_PREFIX + authCode)
                .putString(KEY_USER_ID, userId)
                .putString(KEY_REFRESH_TOKEN, UUID.randomUUID().toString())
                .apply();
        listener.onStartPublishToken();
        listener.onCompleteLogin(publishAccessToken());
    }

    /** A new access token when the current one has expired. */
    public void refreshAccessTokenIfNeeded(TokenEventListener listener) {
        if (!isAuthorized()) {
            listener.onCancelLogin(TokenEventCancelReason.NO_REFRESH_TOKEN);
            return;
        }
        if (getAccessToken() != null && System.currentTimeMillis() < prefs.getLong(KEY_EXPIRES_AT, 0L)) {
            listener.onCancelLogin(TokenEventCancelReason.TOKEN_IS_IN_PERIOD);
            return;
        }
        listener.onStartPublishToken();
        listener.onCompleteLogin(publishAccessToken());
    }

    private String publishAccessToken() {
        String token = UUID.randomUUID().toString();
        prefs.edit().putString(KEY_ACCESS_TOKEN, token)
                .putLong(KEY_EXPIRES_AT, System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS)
                .apply();
        return token;
    }

    /**
     * A session for the signed-in user: the unique id stays with the user, the secure id is new for
     * each session. An expired access token is refused as the server does, with E210013.
     */
    public void issueSessionID(SessionEventListener listener) {
        if (!isAuthorized() || getAccessToken() == null) {
            listener.onCancelSessions(SessionEventCancelReason.NO_ACCESS_TOKEN);
            return;
        }
        listener.onStartSession();
        if (System.currentTimeMillis() >= prefs.getLong(KEY_EXPIRES_AT, 0L)) {
            listener.onFailedSession(new HttpError.ServerError(401, DMMOpenAPIErrorMessage.E210013));
            return;
        }
        String uniqueId = UUID.nameUUIDFromBytes(getUserId().getBytes(StandardCharsets.UTF_8)).toString();
        listener.onCompleteSession(new SessionID(uniqueId, UUID.randomUUID().toString()));
    }

    public void logout() {
        prefs.edit().remove(KEY_USER_ID).remove(KEY_ACCESS_TOKEN).remove(KEY_REFRESH_TOKEN)
                .remove(KEY_EXPIRES_AT).apply();
    }
}
