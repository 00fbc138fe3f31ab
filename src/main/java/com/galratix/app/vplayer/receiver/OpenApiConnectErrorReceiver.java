package com.galratix.app.vplayer.receiver;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;

import javax.inject.Inject;

import dagger.android.DaggerBroadcastReceiver;

/**
 * The receiver that the app's Dagger graph (OpenApiConnectErrorReceiverModule) injects with the
 * auth service. The show-login broadcast of DmmApiRequest is handled by
 * connection.core.OpenApiConnectErrorReceiver.
 */
public class OpenApiConnectErrorReceiver extends DaggerBroadcastReceiver {

    @Inject
    DMMAuthHostService mDmmAuthHostService;
}
