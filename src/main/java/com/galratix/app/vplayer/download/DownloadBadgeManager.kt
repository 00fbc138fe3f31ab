/*
 * Keeps a non-negative counter per key in one shared instance and reports each stored value to a
 * single registered listener. Increment, decrement and reset all go through setBadgeCount, so
 * every change is clamped and announced the same way.
 */
package com.galratix.app.vplayer.download

/**
 * ダウンロードバッジの管理をするクラス
 */
class DownloadBadgeManager private constructor() {
    interface RefreshListener {
        fun onBadgeRefresh(key: String, count: Int)
    }

    private val badgeMap = mutableMapOf<String, Int>()
    private var mRefreshListener: RefreshListener? = null

    fun setBadgeCount(key: String, count: Int) {
        // Negative results are clamped to zero: decrementing a key at 0 computes -1, stores 0 and
        // still notifies with 0.
        badgeMap[key] = Math.max(count, 0)
        val listener = mRefreshListener
        val value = badgeMap[key]
        if (listener != null && value != null) {
            listener.onBadgeRefresh(key, value)
        }
    }

    fun incrementBadgeCount(key: String) {
        val value = badgeMap[key] ?: 0
        setBadgeCount(key, value + 1)
    }

    fun decrementBadgeCount(key: String) {
        val value = badgeMap[key] ?: 0
        setBadgeCount(key, value - 1)
    }

    fun resetBadgeCount(key: String) {
        setBadgeCount(key, 0)
    }

    /**
     * Only one listener is held, so a new call replaces the previous one, and passing null stops
     * notifications.
     */
    fun setRefreshListener(tags: List<String>, listener: RefreshListener?) {
        // リスナーへの通知はせずにカウントを初期化する
        for (tag in tags) {
            badgeMap[tag] = 0
        }
        mRefreshListener = listener
    }

    companion object {
        private lateinit var INSTANCE: DownloadBadgeManager

        @JvmStatic
        val instance: DownloadBadgeManager
            get() {
                // The instance is created on first access, and every later access returns that
                // same object.
                if (!::INSTANCE.isInitialized) {
                    INSTANCE = DownloadBadgeManager()
                }
                return INSTANCE
            }
    }
}
