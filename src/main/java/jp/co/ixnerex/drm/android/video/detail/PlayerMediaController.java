/*
 * Subclass of MediaController_withFullScreenModel that adds nothing, giving the player screen a
 * controller with full-screen behaviour.
 */
package jp.co.ixnerex.drm.android.video.detail;

import android.content.Context;

import jp.co.ixnerex.drm.android.video.MediaController_withFullScreenModel;

/**
 * WsdBasicPlayerActivity のコントローラ.
 */
public class PlayerMediaController extends MediaController_withFullScreenModel {
    public PlayerMediaController(Context context) {
        super(context);
    }
}
