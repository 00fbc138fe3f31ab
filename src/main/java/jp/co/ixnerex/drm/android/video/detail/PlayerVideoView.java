/*
 * A video view that pauses playback when seeks come in quick succession and resumes it later.
 * seekTo pauses when a seek arrives within minSeekInterval of the previous one during playback,
 * and marks pausedBySeek. A background thread started by each constructor polls that flag and,
 * once the interval has passed, posts showControllerTask to the main thread. resumeAfterSeekPause
 * restarts playback and shows the controller. Loading a new source resets the seek clock, and
 * release stops the polling thread.
 */
package jp.co.ixnerex.drm.android.video.detail;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import jp.co.ixnerex.drm.android.video.VideoView_withProgressLimiter;

/**
 * 一時停止を伴うシークを行うVideoView。<br />
 * 再生中に前回のシークから一定時間内にシークされた場合、一時停止してからシークし、
 * 一定時間経過後に再生を再開する。
 */
public class PlayerVideoView extends VideoView_withProgressLimiter {
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds; serves both as the pause window in seekTo and as the normal poll period.
     */
    long minSeekInterval = 500;
    // 後出しで、ProgressLimiterを挿入する。
    private final ProgressLimiter progressLimiter2 = new PlayerProgressLimiter(this, this, handler);
    /**
     * Set only when pause() actually stopped playback; cleared by resumeAfterSeekPause and when a
     * new source is loaded.
     */
    boolean pausedBySeek = false;
    final Runnable showControllerTask = new ShowControllerRunnable(this);
    
    private final Runnable pollingRunnable = new PollingRunnable(this);
    private long lastSeekTime;
    /**
     * Volatile so the polling thread sees a release() made on another thread and leaves its loop.
     */
    volatile boolean released;

    public PlayerVideoView(Context context) {
        super(context);
        startPolling();
    }

    public PlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startPolling();
    }

    public PlayerVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        startPolling();
    }
    
    private void startPolling() {
        // One thread per view; it runs until release sets released.
        new Thread(pollingRunnable).start();
    }

    final long elapsedSinceSeek() {
        return System.currentTimeMillis() - lastSeekTime;
    }

    private void resetSeekState() {
        // Backdating by minSeekInterval makes elapsedSinceSeek start at the full interval, so the
        // first seek on a new source never pauses.
        lastSeekTime = System.currentTimeMillis() - minSeekInterval;
        pausedBySeek = false;
    }

    /**
     * シークによる一時停止中の場合、再生を再開してコントローラを表示する。
     */
    void resumeAfterSeekPause() {
        if (pausedBySeek) {
            pausedBySeek = false;
            // If start() did not get playback going, the flag is set again so the poller posts
            // another attempt.
            if (!isPlaying()) {
                start();
                showMediaController();
                if (!isPlaying()) {
                    pausedBySeek = true;
                }
            }
        }
    }

    /**
     * 解放されるまで、シークによる一時停止の経過時間を監視する。
     */
    void pollSeekPause() {
        while (!released) {
            long sleepTime = minSeekInterval;
            // A zero interval would make Thread.sleep(0) spin, so 500 ms is used instead.
            if (sleepTime == 0) {
                sleepTime = 500;
            }
            if (pausedBySeek) {
                long elapsed = elapsedSinceSeek();
                // Example with a 500 ms interval: seeks at t=0 and t=300 pause playback and move
                // lastSeekTime to 300. A poll at t=500 sees 200 ms elapsed and sleeps 300 ms, and
                // the poll at t=800 posts the task. Posting repeats on each pass until
                // pausedBySeek clears.
                if (elapsed >= minSeekInterval) {
                    handler.post(showControllerTask);
                } else {
                    sleepTime = minSeekInterval - elapsed;
                }
            }
            try {
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                // 割り込みは無視して監視を続ける。
            }
        }
    }

    @Override
    protected ProgressLimiter getProgressLimiter() {
        return progressLimiter2;
    }

    @Override
    public void release() {
        // Set before super.release so the polling loop exits at its next wake-up.
        released = true;
        super.release();
    }
    
    @Override
    public void seekTo(int msec) {
        // 再生中に前回のシークから一定時間内にシークされた場合、一時停止する。
        if ((!pausedBySeek) && isPlaying() && (elapsedSinceSeek() < minSeekInterval) && isPlaying()) {
            pause();
            if (!isPlaying()) {
                pausedBySeek = true;
            }
        }
        // Every seek restarts the interval, whether or not it paused.
        lastSeekTime = System.currentTimeMillis();
        super.seekTo(msec);
    }

    public void setMsecMinSeekInterval(long msecMinSeekInterval) {
        this.minSeekInterval = msecMinSeekInterval;
    }

    @Override
    public void setVideoPath(String path) {
        super.setVideoPath(path);
        // Reset after the superclass has loaded the new source.
        resetSeekState();
    }

    @Override
    public void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        resetSeekState();
    }
}
