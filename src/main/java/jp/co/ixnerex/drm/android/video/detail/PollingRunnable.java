/*
 * Runnable whose run hands control to the view's pollSeekPause; the thread running it stays there
 * until that call returns.
 */
package jp.co.ixnerex.drm.android.video.detail;

/**
 * 監視スレッドの本体. ビューが解放されるまでシークによる一時停止を監視する.
 */
class PollingRunnable implements Runnable {
    private final PlayerVideoView view;

    PollingRunnable(PlayerVideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.pollSeekPause();
    }
}
