/*
 * Runs as a started service that turns each control intent from the cast notification into a call
 * on the shared cast manager: play, pause, toggle, or remove. Remove also closes the remote screen
 * and disconnects.
 */
package com.galratix.app.player.chromecast.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galratix.app.player.chromecast.CastManager;
import com.galratix.app.player.chromecast.ChromecastManager;
import com.galratix.app.player.common.Define;

public class CastControlService extends Service {

    public CastControlService() {
        // DO NOTHING!!
    }

    @Override
    public int onStartCommand(final Intent intent, int flag, int startId) {
        // A sticky restart can deliver a null intent, so only a non-null intent triggers a
        // command.
        if (null != intent) {
            final CastManager castManager = ChromecastManager.getInstance().getCastManager();
            final String action = intent.getAction();
            // The incoming action is copied into an extra on the same intent, keyed as a toggle or
            // as a remove request.
            if (Define.NotificationCommand.toggle.toString().equals(action)) {
                intent.putExtra(Define.NOTIFICATION_TOGGLE, action);
            } else {
                intent.putExtra(Define.NOTIFICATION_REMOVE, action);
            }
            if (action.equals(Define.NotificationCommand.play.toString())) {
                castManager.play();
            } else if (action.equals(Define.NotificationCommand.pause.toString())) {
                castManager.pause();
            } else if (action.equals(Define.NotificationCommand.toggle.toString())) {
                castManager.switchPausePlay();
            } else if (action.equals(Define.NotificationCommand.remove.toString())) {
                // For remove, the remote screen is finished and dropped before the cast session is
                // disconnected.
                castManager.finishRemoteActivity();
                castManager.removeRemoteActivity();
                castManager.disconnect();
            }
        }
        // START_STICKY asks the system to restart this service after it is killed.
        return START_STICKY;
    }

    /**
     * not use
     */
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

}
