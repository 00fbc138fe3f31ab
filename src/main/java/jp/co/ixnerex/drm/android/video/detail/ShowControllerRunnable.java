/*
 * Runnable that calls the view's resumeAfterSeekPause when run; it holds only the view.
 */
package jp.co.ixnerex.drm.android.video.detail;

/**
 * UI スレッドで、シークによる一時停止から再生を再開する.
 */
class ShowControllerRunnable implements Runnable {
    private final PlayerVideoView view;

    ShowControllerRunnable(PlayerVideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.resumeAfterSeekPause();
    }
}
