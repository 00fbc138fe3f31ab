/*
 * VideoView that routes seeks and the buffer percentage through a lazily created ProgressLimiter
 * bound to a MediaSourceInfo segment. Setting a path or URI installs the limiter's inspection
 * timer, and release removes it again. setShowBuffering resets the limiter for a segment and swaps
 * in the buffering presenter that the limiter decorates.
 */
package jp.co.ixnerex.drm.android.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import jp.co.ixnerex.drm.android.MediaSourceInfo;
import jp.co.ixnerex.drm.android.video.detail.BufferingPresenter;
import jp.co.ixnerex.drm.android.video.detail.ProgressLimiter;

/**
 * 再生範囲制限を組み込んだVideoView.
 * 
 */
public class VideoView_withProgressLimiter extends VideoView implements VideoViewLike {

	/**
	 * バッファリングチェックと連携を行う.
	 * 
	 */
	protected class OriginalBufferingPresenter implements BufferingPresenter {
		/**
		 * VideoView本来のバッファ取得率.
		 */
		@Override
		public int getBufferPercentage() {
			// Reaches VideoView's own percentage directly, since the override below would loop
			// back through the presenter.
			return VideoView_withProgressLimiter.super.getBufferPercentage();
		}
	}

	@Override
	public int getBufferPercentage() {
		// Until setShowBuffering runs, this is VideoView's own value.
		return bufferingPresenter.getBufferPercentage();
	}
	
	@Override
	public MediaController.MediaPlayerControl getMediaPlayerControl() {
		return this;
	}

	/**
	 * セグメント再生範囲制御.
	 * 
	 * @return 制御インターフェース
	 */
	protected ProgressLimiter getProgressLimiter() {
		if (progressLimiter == null) {
			// Created on first use, so the constructors never build a limiter.
			progressLimiter = new VideoProgressLimiter(this, this);
		}
		return progressLimiter;
	}

	@Override
	public View getView() {
		return this;
	}

	public VideoView_withProgressLimiter(Context context) {
		super(context);
	}

	public VideoView_withProgressLimiter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VideoView_withProgressLimiter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 検査タイマーを解除する.
	 */
	@Override
	public void release() {
		getProgressLimiter().uninstallInspectionTimer();
	}

	/**
	 * セグメント再生範囲に制御する.
	 */
	@Override
	public void seekTo(int position) {
		int correctPosition = getProgressLimiter().getCorrectPosition(position);
		// A seek the limiter had to clamp pauses playback through the limiter before the corrected
		// seek is issued.
		if (correctPosition != position) {
			getProgressLimiter().pauseByBufferOverRun();
		}
		super.seekTo(correctPosition);
	}

	@Override
	public void setMediaController(MediaController mediaControl) {
		// Kept for showMediaController; both show methods do nothing while it is null.
		this.mediaController = mediaControl;
		super.setMediaController(mediaControl);
	}

	@Override
	public void setShowBuffering(MediaSourceInfo segment, boolean showBuffering) {
		getProgressLimiter().reset(segment);
		// With showBuffering false, the limiter decorates null instead of VideoView's own
		// presenter.
		bufferingPresenter = getProgressLimiter().decorate(showBuffering ? new OriginalBufferingPresenter() : null);
	}

	@Override
	public void setVideoPath(String path) {
		super.setVideoPath(path);
		getProgressLimiter().installInspectionTimer();
	}

	@Override
	public void setVideoURI(Uri uri) {
		super.setVideoURI(uri);
		getProgressLimiter().installInspectionTimer();
	}

	public void showMediaController() {
		if (mediaController != null) {
			mediaController.show();
		}
	}

	public void showMediaController(int timeout) {
		if (mediaController != null) {
			mediaController.show(timeout);
		}
	}

	private BufferingPresenter bufferingPresenter = new OriginalBufferingPresenter();
	private MediaController mediaController;
	private ProgressLimiter progressLimiter;
}
