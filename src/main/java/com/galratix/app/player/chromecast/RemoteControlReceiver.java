/*
 * Handles one media-button broadcast: it injects its dependencies, ignores other actions and
 * forwards a key press to the cast manager. Nothing is done without a cast manager, or when the
 * user secrets are null or empty.
 */
package com.galratix.app.player.chromecast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.galratix.app.digital.auth.domain.UserSecrets;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * ロック画面・ヘッドセットのメディアボタンを受け取り、キャスト中の再生を操作するレシーバー。
 * ログイン中のみ操作する。
 */
public class RemoteControlReceiver extends BroadcastReceiver {

    @Inject
    UserSecretsHostService userSecretsHostService;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must come first, since userSecretsHostService is read below.
        AndroidInjection.inject(this, context);
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        final KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        final CastManager castManager = CastManager.getInstance();
        final UserSecrets secrets = userSecretsHostService.fetchUserSecrets();
        // A press sends both a down and an up event, so checking ACTION_DOWN keeps one press from
        // acting twice.
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN || castManager == null
                || secrets == null || secrets.isEmpty()) {
            return;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            // The headset hook button toggles like play/pause; any other key is ignored.
            case KeyEvent.KEYCODE_HEADSETHOOK:
                castManager.switchPausePlay();
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                castManager.play();
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                castManager.pause();
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                castManager.stop();
                break;
            default:
                break;
        }
    }
}
