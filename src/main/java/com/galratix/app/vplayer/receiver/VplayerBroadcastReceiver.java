/*
 * A broadcast receiver whose onReceive ignores every intent it gets and does no work.
 */
package com.galratix.app.vplayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VplayerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
