/*
 * ProgressLimiter built with a Handler that, after pausing for running past the buffer, asks the
 * video view to show its controller with timeout 0.
 */
package jp.co.ixnerex.drm.android.video.detail;

import android.os.Handler;
import android.widget.MediaController.MediaPlayerControl;

import jp.co.ixnerex.drm.android.video.VideoView_withProgressLimiter;

/**
 * {@link PlayerVideoView} 用の {@link ProgressLimiter}. 位置の検査をビューのハンドラで行い、
 * バッファを越えて一時停止したときはコントローラを出したままにする。
 */
public class PlayerProgressLimiter extends ProgressLimiter {
    private final VideoView_withProgressLimiter videoView;

    public PlayerProgressLimiter(MediaPlayerControl player, VideoView_withProgressLimiter videoView, Handler handler) {
        super(player, handler);
        this.videoView = videoView;
    }

    @Override
    public void pauseByBufferOverRun() {
        super.pauseByBufferOverRun();
        // This is called after super, so the base pause has already happened.
        videoView.showMediaController(0);
    }
}
