/*
 * ProgressLimiter that, after its own pause for running past the buffer, also asks the video view
 * to show the controller.
 */
package jp.co.ixnerex.drm.android.video;

import android.widget.MediaController.MediaPlayerControl;

import jp.co.ixnerex.drm.android.video.detail.ProgressLimiter;

/**
 * {@link VideoView_withProgressLimiter} 用の {@link ProgressLimiter}.
 * バッファを越えて一時停止したとき、コントローラを出したままにする。
 */
public class VideoProgressLimiter extends ProgressLimiter {

	private final VideoView_withProgressLimiter videoView;

	public VideoProgressLimiter(MediaPlayerControl player, VideoView_withProgressLimiter videoView) {
		super(player);
		this.videoView = videoView;
	}

	@Override
	public void pauseByBufferOverRun() {
		super.pauseByBufferOverRun();
		// The timeout is 0; for MediaController.show, 0 means the controller does not hide itself.
		videoView.showMediaController(0);
	}
}
