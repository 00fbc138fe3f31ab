/*
 * Callback for one click event, passing the isNetworkOutline flag to the implementer.
 */
package com.galratix.app.vplayer.listener;

public interface MonthlyBookmarkClickEventListener {
    /**
     * ホーム画面へ遷移
     */
    void onClickEvent(boolean isNetworkOutline);
}
