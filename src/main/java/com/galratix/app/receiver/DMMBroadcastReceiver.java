/*
 * Receives broadcast intents but does nothing with them, because onReceive has an empty body.
 */
package com.galratix.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * インテントを受信するBroadcastReceiver
 */
public class DMMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
