/*
 * Carries the show-login signal as an app-local broadcast. sendAction broadcasts
 * SHOW_LOGIN_ACTION, limited to the app's own package. A screen registers an instance from
 * newInstance using createIntentFilter, and receives onShowLogin when the broadcast arrives.
 */
package com.galratix.app.connection.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class OpenApiConnectErrorReceiver extends BroadcastReceiver {
    /**
     * 自動ログイン失敗時にbroadcastを受け取って「ログイン画面を表示する」
     */

    private OnErrorListener onErrorListener;

    public static final String SHOW_LOGIN_ACTION = "show_login";


    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // A missing action or context ends the call quietly, and the listener is not called.
        if (action == null || (context == null)) { return; }

        if (action.equals(SHOW_LOGIN_ACTION)){
            // Without a listener from newInstance, the broadcast is received but has no effect.
            if (onErrorListener != null){
                onErrorListener.onShowLogin();
            }
        }
    }

    public interface OnErrorListener {
        void onShowLogin();
    }

    public static OpenApiConnectErrorReceiver newInstance(OnErrorListener emulationError) {
        OpenApiConnectErrorReceiver emulationReceiver =
                new OpenApiConnectErrorReceiver();
        emulationReceiver.onErrorListener = emulationError;

        return emulationReceiver;
    }

    public static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SHOW_LOGIN_ACTION);
        return intentFilter;
    }

    public static void sendAction(Context context) {
        Intent openApiConnectIntent = new Intent();

        openApiConnectIntent.setAction(SHOW_LOGIN_ACTION);
        // Setting the package limits delivery to receivers in this app.
        openApiConnectIntent.setPackage(context.getPackageName());

        context.sendBroadcast(openApiConnectIntent);
    }
}
