/*
 * Wraps a plain VideoView as a VideoViewLike. If the view already implements VideoViewLike,
 * playback control, release and buffering display go to it. Otherwise VideoView serves as its own
 * control, and release and buffering display do nothing. Controller, listeners and URI always go
 * straight to the VideoView.
 */
package jp.co.ixnerex.drm.android.video;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import jp.co.ixnerex.drm.android.MediaSourceInfo;

/**
 * {@link VideoView} を {@link VideoViewLike} として扱うアダプタ.
 * VideoView 自身が VideoViewLike なら、その実装へ委ねる。
 */
public class VideoViewLikeAdapter implements VideoViewLike {

	public final VideoView videoView;

	/** videoView が VideoViewLike ならそれ、でなければ null. */
	public final VideoViewLike like;

	public VideoViewLikeAdapter(VideoView videoView) {
		this.videoView = videoView;
		// This is checked once here, so like stays null for a plain VideoView, and every
		// delegating method branches on it.
		this.like = (videoView instanceof VideoViewLike) ? (VideoViewLike) videoView : null;
	}

	public static VideoViewLike adapt(VideoView videoView) {
		return new VideoViewLikeAdapter(videoView);
	}

	@Override
	public MediaController.MediaPlayerControl getMediaPlayerControl() {
		// VideoView itself implements MediaPlayerControl, so it is the fallback.
		return (like != null) ? like.getMediaPlayerControl() : videoView;
	}

	@Override
	public View getView() {
		return videoView;
	}

	@Override
	public void release() {
		// A plain VideoView has nothing extra to release here.
		if (like != null) {
			like.release();
		}
	}

	@Override
	public void setShowBuffering(MediaSourceInfo segment, boolean showBuffering) {
		// Without a VideoViewLike, the segment and flag are dropped.
		if (like != null) {
			like.setShowBuffering(segment, showBuffering);
		}
	}

	@Override
	public void setMediaController(MediaController controller) {
		videoView.setMediaController(controller);
	}

	@Override
	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
		videoView.setOnPreparedListener(listener);
	}

	@Override
	public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
		videoView.setOnCompletionListener(listener);
	}

	@Override
	public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
		videoView.setOnErrorListener(listener);
	}

	@Override
	public void setVideoURI(Uri uri) {
		videoView.setVideoURI(uri);
	}
}
