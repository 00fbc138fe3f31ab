package com.galratix.app.listener;

/**
 * 端末のBackボタン押下を通知するリスナーです。
 */
public interface OnBackPressedListener {
    /**
     * Backボタン押下時に実行されるコールバックです。
     */
    boolean onBackPressed();
}
