/*
 * TimerTask that only calls the ProgressLimiter's schedulePositionCheck each time the timer runs
 * it.
 */
package jp.co.ixnerex.drm.android.video.detail;

import java.util.TimerTask;

/**
 * 検査タイマーから、再生位置の検査を予約する.
 */
class PositionCorrectionTask extends TimerTask {
    private final ProgressLimiter limiter;

    PositionCorrectionTask(ProgressLimiter limiter) {
        this.limiter = limiter;
    }

    @Override
    public void run() {
        limiter.schedulePositionCheck();
    }
}
