/*
 * BufferingPresenter whose percentage is always 0, so no buffered share is shown.
 */
package jp.co.ixnerex.drm.android.video.detail;

/**
 * バッファ取得率を表示しない（常に 0 の）{@link BufferingPresenter}.
 */
public class NullBufferingPresenter implements BufferingPresenter {
    @Override
    public int getBufferPercentage() {
        return 0;
    }
}
