/*
 * Reports the progressive cache's biased ratio as a whole-number buffering percentage.
 */
package jp.co.ixnerex.drm.android.video.detail;

import jp.co.ixnerex.drm.android.MediaSourceInfo;

/**
 * プログレッシブ再生中、キャッシュ済みの割合をバッファ取得率として表示する.
 * シークを制限する位置（{@link ProgressLimiter#getCorrectPosition}）と同じバイアス付きの率を使う。
 */
public class ProgressiveBufferingPresenter implements BufferingPresenter {
    private final MediaSourceInfo.ProgressiveCache cache;

    public ProgressiveBufferingPresenter(MediaSourceInfo.ProgressiveCache cache) {
        this.cache = cache;
    }

    @Override
    public int getBufferPercentage() {
        // The cast truncates, so a ratio of 0.456 gives 45.6 and then 45.
        return (int) (cache.getBiassedRatio() * 100);
    }
}
