/*
 * Keeps the media controller on screen by calling its show methods, and does nothing when no
 * controller was given. keepVisible uses the default timeout, and keepVisibleLong uses one hour.
 */
package com.galratix.app.player.mobile.widget;

import androidx.annotation.Nullable;
import android.widget.MediaController;

/**
 * フローティングパネルの表示・非表示をコントロールするクラスです。
 *
 */
public class FloatingPanelController {

    @Nullable private final MediaController mMediaController;

    public FloatingPanelController(@Nullable MediaController mediaController_orNull) {
        mMediaController = mediaController_orNull;
    }

    /**
     * パネルを表示状態に維持します。
     * タッチ操作中に呼び出する事が想定されます。
     */
    void keepVisible() {
        if (null != mMediaController) {
            mMediaController.show();
        }
    }

    /**
     * パネルを表示状態に長く維持します。
     * 処理的に時間のかかる長い操作を開始する時に呼び出す事が想定されます。
     */
    void keepVisibleLong() {
        if (null != mMediaController) {
            // 3600 * 1000 ms is one hour.
            mMediaController.show(3600 * 1000);
        }
    }

}
