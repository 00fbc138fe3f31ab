/*
 * Single no-argument completion callback for the implementer to react when work finishes.
 */
package com.galratix.app.vplayer.listener;

public interface MonthlyBookmarkListener {
    /**
     * AsyncTaskLoaderの処理
     */
    void onComplete();
}
