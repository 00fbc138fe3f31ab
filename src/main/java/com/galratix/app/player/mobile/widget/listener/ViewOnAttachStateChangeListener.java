package com.galratix.app.player.mobile.widget.listener;

import android.view.View;

/**
 * ビューのウィンドウへの接続・切断を受け取るリスナー。
 * {@link com.galratix.app.player.mobile.widget.PanelFrameLayout} が接続状態の変化を通知する。
 */
public interface ViewOnAttachStateChangeListener extends View.OnAttachStateChangeListener {
}
