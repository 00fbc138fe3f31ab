package jp.co.ixnerex.drm.android.video.detail;

/**
 * コントローラに表示するバッファ取得率を決める.
 */
public interface BufferingPresenter {
    /**
     * @return バッファ取得率（0〜100）
     */
    int getBufferPercentage();
}
