package com.galratix.app.vplayer.listener;

/**
 * Both callbacks receive only the row's tag position, not the item object.
 */
public interface ListItemButtonListener {
    /**
     * サンプル動画ボタンタップ
     *
     * @param tag タグポジション
     */
    void onClickSample(int tag);

    /**
     * お気に入りボタンタップ
     *
     * @param tag タグポジション
     */
    void onClickAddFavorite(int tag);
}
