/*
 * Runnable that asks a ProgressLimiter to correct the player position; it holds no other state.
 */
package jp.co.ixnerex.drm.android.video.detail;

/**
 * UI スレッドで再生位置をバッファ済み位置までに補正する.
 */
class BufferCheckTask implements Runnable {
    private final ProgressLimiter limiter;

    BufferCheckTask(ProgressLimiter limiter) {
        this.limiter = limiter;
    }

    @Override
    public void run() {
        limiter.correctPlayerPosition();
    }
}
