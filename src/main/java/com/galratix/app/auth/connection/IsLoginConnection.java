package com.galratix.app.auth.connection;

import android.content.Context;

import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * Asks the store API whether the session of a signed-in member (its unique id as exploit_id and
 * its secure id) is still live: message Auth.IsLogin, in the Auth namespace of Auth.LoginSmartPhone.
 * The answer is parsed as IsLoginResult.
 */
public class IsLoginConnection<T> extends ApiConnection<T> {

    public static final String API_VAL_MESSAGE = "Auth.IsLogin";
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";
    public static final String API_KEY_SECURE_ID = "secure_id";

    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_EXPLOIT_ID, API_KEY_SECURE_ID
    };

    public IsLoginConnection(Context context, Map<String, Object> params, Class<T> clazz,
                             DmmListener<T> listener) {
        super(context, API_VAL_MESSAGE, params, clazz, listener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
