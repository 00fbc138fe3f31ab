package com.galratix.app.digital.player.domain

import com.galratix.app.digital.player.domain.callback.SimultaneousWatchCallback
import com.galratix.app.playerlog.PlayerLog

/** 同時視聴監視機能のインターフェース */
interface SimultaneousWatch {

    /** 同時視聴監視コールバック */
    var callback: SimultaneousWatchCallback?

    /** 同時視聴機能を開始するメソッド */
    suspend fun startMonitoring(proxyUrl: String, contentType: PlayerLog.ContentType) {
        // デフォルトは何もしない
    }

    /** 同時視聴機能を停止するメソッド */
    suspend fun finishMonitoring(contentType: PlayerLog.ContentType) {
        // デフォルトは何もしない
    }
}
