/*
 * Adapts VosVideoView to the VideoViewLike interface and wraps its media player control so that
 * seeks and buffer percentage pass through a ProgressLimiter. setVideoURI installs the limiter's
 * inspection timer and release uninstalls it. setShowBuffering resets the limiter for a new source
 * and rebuilds the buffering presenter. The control, limiter and presenter refer to one another,
 * so buffer queries on the control go through whichever presenter is current.
 */
package com.galratix.app.player.mobile.wsdcf.parts;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;

import com.galratix.app.player.mobile.onstream.parts.VosVideoView;

import jp.co.ixnerex.drm.android.MediaSourceInfo;
import jp.co.ixnerex.drm.android.video.VideoViewLike;
import jp.co.ixnerex.drm.android.video.detail.BufferingPresenter;
import jp.co.ixnerex.drm.android.video.detail.ProgressLimiter;

/**
 * VosVideoViewを VideoViewLike として扱う実装です。
 */
public class VosVideoViewLike extends VosVideoView implements VideoViewLike {

	/**
	 * Reads the view's own buffer percentage through super, bypassing mControl's override, which
	 * would otherwise call back into mBufferingPresenter.
	 */
	private class OriginalBufferingPresenter implements BufferingPresenter {
		@Override
		public int getBufferPercentage() {
			return mControl.super_getBufferPercentage();
		}
	}

	private class MediaPlayerControl_withLimiter extends InnerMediaPlayerControl {

		int super_getBufferPercentage() {
			return super.getBufferPercentage();
		}

		@Override
		public int getBufferPercentage() {
			return mBufferingPresenter.getBufferPercentage();
		}

		@Override
		public void seekTo(int msec) {
			// When the limiter moves the requested position, playback is paused for a buffer
			// overrun and the corrected position is sought instead of the requested one.
			int cor = getProgressLimiter().getCorrectPosition(msec);
			if (cor != msec) {
				getProgressLimiter().pauseByBufferOverRun();
			}
			super.seekTo(cor);
		}
	};

	/**
	 * Declared before mProgressLimiter so it is already constructed when passed to the limiter's
	 * constructor.
	 */
	private final MediaPlayerControl_withLimiter mControl = new MediaPlayerControl_withLimiter();

	/**
	 * Until setShowBuffering replaces it, buffer percentage comes straight from the view.
	 */
	private BufferingPresenter mBufferingPresenter = new OriginalBufferingPresenter();

	private final ProgressLimiter mProgressLimiter = new ProgressLimiter(mControl) {

		@Override
		public void pauseByBufferOverRun() {
			super.pauseByBufferOverRun();
			// A pause caused by buffer overrun also shows the media controller.
			showMediaController(0);
		}
	};

	public VosVideoViewLike(Context context) {
		super(context);
	}

	private ProgressLimiter getProgressLimiter() {
		return mProgressLimiter;
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public void release() {
		getProgressLimiter().uninstallInspectionTimer();
		super.release();
	}

	@Override
	public void setVideoURI(Uri uri) {
		super.setVideoURI(uri);
		getProgressLimiter().installInspectionTimer();
	}

	@Override
	public MediaController.MediaPlayerControl getMediaPlayerControl() {
		return mControl;
	}

	@Override
	public void setShowBuffering(MediaSourceInfo inf_orNull, boolean shouldShow) {
		getProgressLimiter().reset(inf_orNull);
		// decorate receives null when buffering should not be shown; its result becomes the
		// presenter that mControl.getBufferPercentage consults.
		mBufferingPresenter = getProgressLimiter().decorate(
				shouldShow ? new OriginalBufferingPresenter() : null);
	}
}
