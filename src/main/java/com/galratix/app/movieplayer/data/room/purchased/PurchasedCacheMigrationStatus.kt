package com.galratix.app.movieplayer.data.room.purchased

/**
 * 購入商品キャッシュ取得開始時から取得完了、DBデータ削除、データ格納完了までの処理状態を保持します。
 */
enum class PurchasedCacheMigrationStatus {
    // 未行動
    NOT_YET,
    // 取得中
    FETCHING,
    // 取得完了
    FETCHED,
    // 購入商品キャッシュVer1を削除中
    DELETING_V1,
    // 移行完了
    MIGRATED,
    // 何らかの原因によって処理失敗
    FAILED,
}
