package com.galratix.app.vplayer.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;

import javax.inject.Inject;

import dagger.android.DaggerBroadcastReceiver;

/**
 * The app's copy of connection.core.OpenApiConnectErrorReceiver, built by the app's Dagger graph
 * (OpenApiConnectErrorReceiverModule), which sets the auth service before each broadcast.
 */
public class OpenApiConnectErrorReceiver extends DaggerBroadcastReceiver {
    /**
     * 自動ログイン失敗時にbroadcastを受け取って「ログイン画面を表示する」
     */

    @Inject
    DMMAuthHostService mDmmAuthHostService;

    private OnErrorListener onErrorListener;

    public static final String SHOW_LOGIN_ACTION = "show_login";

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // A broadcast without an action or context is ignored.
        if (action == null || (context == null)) { return; }
        super.onReceive(context, intent);

        if (action.equals(SHOW_LOGIN_ACTION)){
            // Without a listener the broadcast is dropped silently.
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
}
