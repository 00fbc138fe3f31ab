/*
 * Changes the cast mini controller's button slots so that a live "gcinema" play hides them, while
 * any other content keeps them visible. onResume takes the RemoteMediaClient of the current cast
 * session and applies the button state once. It then registers a callback that reapplies that
 * state on every status or preload-status update, and onPause unregisters it. Both paths read
 * remoteMediaClient and remoteCallback through the fields, and toggleButton reads the shop and
 * play type from the CCManager singleton.
 */
package com.galratix.app.player.chromecast;

import android.view.View;
import android.widget.ImageView;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.player.chromecast.params.CastContentParams;
import com.galratix.app.player.common.Define;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;

import java.util.Map;

/**
 * MiniControllersFragment
 */
public class MiniControllersFragment extends MiniControllerFragment {

    /** リモートメディアクライアント */
    private RemoteMediaClient remoteMediaClient;

    /** リモートメディアクライアントコールバック */
    private RemoteMediaClient.Callback remoteCallback = null;

    @Override
    public void onResume() {
        super.onResume();
        // キャストセッションを取得
        CastSession castSession = CastContext.getSharedInstance(getActivity()).getSessionManager().getCurrentCastSession();
        // 空判定
        if (!DmmCommonUtil.isEmpty(castSession)) {
            // With no current session the field is not cleared, so it keeps any client from an
            // earlier resume.
            remoteMediaClient = castSession.getRemoteMediaClient();
        }

        // Buffering counts only when a client exists and its player state is
        // PLAYER_STATE_BUFFERING; with no client this passes false.
        toggleButton(!DmmCommonUtil.isEmpty(remoteMediaClient)
                && remoteMediaClient.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING);
        // Registration follows the initial toggle, so later status changes reapply the state from
        // the same rule.
        registerRemoteCallback();
    }

    @Override
    public void onPause() {
        // The callback is removed before the base pause runs, so no status update reaches this
        // fragment while it is paused.
        unregisterRemoteCallback();
        super.onPause();
    }

    /**
     * リモートコールバックをリジスター
     */
    private void registerRemoteCallback() {
        // Removing any previous callback first keeps repeated resumes from leaving an older
        // callback registered on the client.
        unregisterRemoteCallback();
        // リモートコールバックをリジスター
        remoteCallback = new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                // The client is read from the field when each update arrives, not captured when
                // the callback is created.
                boolean isBuffering = !DmmCommonUtil.isEmpty(remoteMediaClient)
                        && remoteMediaClient.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;
                toggleButton(isBuffering);
            }

            @Override
            public void onPreloadStatusUpdated() {
                boolean isBuffering = !DmmCommonUtil.isEmpty(remoteMediaClient)
                        && remoteMediaClient.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;
                toggleButton(isBuffering);
            }
        };
        // Without a client the callback is created but never registered, so no updates arrive
        // until a later resume finds a session.
        if (!DmmCommonUtil.isEmpty(remoteMediaClient)) {
            remoteMediaClient.registerCallback(remoteCallback);
        }
    }

    /**
     * リモートコールバックをアンリジスター
     */
    private void unregisterRemoteCallback() {
        if (!DmmCommonUtil.isEmpty(remoteMediaClient)) {
            remoteMediaClient.unregisterCallback(remoteCallback);
            // remoteCallback is cleared only when a client exists.
            remoteCallback = null;
        }
    }

    /**
     * ボタンの表示を切り替える
     *
     * @param isBuffering バッファリング中かどうか
     */
    private void toggleButton(boolean isBuffering) {
        CCManager ccManager = CCManager.getInstance();
        // Either parameter source may be empty, in which case shop or playType stays null and the
        // content is treated as not live.
        Map<String, Object> apiParams = ccManager.getApiParams();
        CastContentParams castContentParams = ccManager.getCastContentParams();
        String playType = null;
        if (!DmmCommonUtil.isEmpty(castContentParams)) {
            playType = castContentParams.getPlayType();
        }
        String shop = null;
        // 空判定
        if (!DmmCommonUtil.isEmpty(apiParams)) {
            // The "shop" value is cast to String, so a value of another type would throw
            // ClassCastException here.
            shop = (String) apiParams.get("shop");
        }

        // gcinemaのライブ判定
        boolean isGcinemaLive = false;
        // 空判定
        if (!DmmCommonUtil.isEmpty(shop) && !DmmCommonUtil.isEmpty(playType)
                && "gcinema".equals(shop) && playType.equals(String.valueOf(Define.PlayType.live))) {
            // For example, shop "gcinema" with a playType equal to the text of
            // Define.PlayType.live sets this flag; any other shop keeps it false.
            isGcinemaLive = true;
        }
        // ボタンの数を取得
        int buttonSlotCount = getButtonSlotCount();
        // ループで表示を切り替える
        for (int i = 0; i < buttonSlotCount; i++) {
            // ImageViewの取得
            ImageView buttonImageViewAt = getButtonImageViewAt(i);
            if (null == buttonImageViewAt) {
                // Slots without an image view are skipped and keep their current visibility.
                continue;
            }
            // gcinemaのライブの場合
            if (isGcinemaLive) {
                // バッファリング中の場合
                if (isBuffering) {
                    // For a live "gcinema" play that is buffering, INVISIBLE hides the buttons but
                    // keeps their space; when it is not buffering, GONE also removes that space.
                    buttonImageViewAt.setVisibility(View.INVISIBLE);
                } else {
                    buttonImageViewAt.setVisibility(View.GONE);
                }
                // gcinemaのライブ以外の場合
            } else {
                // For all other content every button is made visible again, undoing any earlier
                // hiding.
                buttonImageViewAt.setVisibility(View.VISIBLE);
            }
        }
    }
}
