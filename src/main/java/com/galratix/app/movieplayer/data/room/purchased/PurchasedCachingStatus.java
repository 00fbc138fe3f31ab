/*
 * Lists the purchased-cache states with fixed int ids that are persisted, and maps an id back to
 * its state.
 */
package com.galratix.app.movieplayer.data.room.purchased;

/**
 * 購入済みキャッシュステータス
 */
public enum PurchasedCachingStatus {
    // 初期値：未取得状態
    NONE(0),
    // キャッシュ完了
    DONE(1),
    // 取得中
    FETCHING(2),
    // 取得失敗
    FAIL(3);

    private final int id;

    PurchasedCachingStatus(final int id) {
        this.id = id;
    }

    public int getInt() {
        return id;
    }

    /**
     * ステータスの取得
     * @param id ステータスID
     * @return 購入済みキャッシュステータス
     */
    public static PurchasedCachingStatus getPurchasedStatus(int id) {
        // Linear scan; an id matching no constant returns NONE rather than failing.
        for (PurchasedCachingStatus status : values()) {
            if (status.getInt() == id) {
                return status;
            }
        }
        return NONE;
    }
}
