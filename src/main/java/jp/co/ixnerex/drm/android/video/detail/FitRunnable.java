/*
 * Runnable that calls requestLayout on the given ContentViewFitter's content view when run.
 */
package jp.co.ixnerex.drm.android.video.detail;

/**
 * レイアウト調整の後、調整対象をレイアウトし直す.
 */
class FitRunnable implements Runnable {
    private final ContentViewFitter fitter;

    FitRunnable(ContentViewFitter fitter) {
        this.fitter = fitter;
    }

    @Override
    public void run() {
        fitter.contentView.requestLayout();
    }
}
