package com.galratix.app.vplayer.notification.connection;

import android.content.Context;

import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * Fetches the pull notifications (お知らせ) shown on start. The caller sends id, isNotice and
 * isAdult; none is enforced by the required-name check.
 */
public class PullNotificationConnection<T> extends ApiConnection<T> {

    /** プル通知取得 */
    public static final String API_VAL_MESSAGE = "Digital_Api_Appli.pullNotification";

    private static final String[] REQUIRED_PARAM_NAMES = {};

    public PullNotificationConnection(final Context context, final Map<String, Object> params,
                                      final Class<T> entityClass, final DmmListener<T> listener) {
        super(context, API_VAL_MESSAGE, params, entityClass, listener);
        super.setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
