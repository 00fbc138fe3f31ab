/*
 * Immutable snapshot of a video's seek position and play/pause state, taken from a live player or
 * a saved-state Bundle and written back with saveTo. restoreTo replays it onto a player: it seeks,
 * then starts or pauses, and reports whether both took effect.
 */
package jp.co.ixnerex.drm.android.video;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.MediaController.MediaPlayerControl;

/**
 * Resuming nearby the stopped.
 * 
 */
public class MediaResumingPosition {
	private final int position;
	private final boolean playing;

	private final int zero = 0;

	public MediaResumingPosition() {
		this(0, true);
	}

	public MediaResumingPosition(int seekPosition, boolean isPlaying) {
		position = seekPosition;
		playing = isPlaying;
	}

	static public MediaResumingPosition copy(MediaResumingPosition src, int seekPosition) {
		// A null source counts as playing, which matches the no-arg default.
		return new MediaResumingPosition(seekPosition, (src == null) || src.isPlaying());
	}

	static public MediaResumingPosition from(Bundle saved) {
		// Missing keys give position 0 and playing true.
		return new MediaResumingPosition(saved.getInt("jp.co.ixnerex.drm.android.video.MediaResumingPosition.seek_position")
				                                                     ,saved.getBoolean("jp.co.ixnerex.drm.android.video.MediaResumingPosition.is_playing", true));
	}

	static public MediaResumingPosition from(MediaPlayerControl live) {
		return new MediaResumingPosition(live.getCurrentPosition(), live.isPlaying());
	}

	public int getPosition() {
		// While playing, a negative position clamps to 0 (-200 becomes 0); while paused, the
		// stored value is returned as is.
		return playing ? ((position > 0) ? position + zero : 0) : position;
	}

	public boolean isPlaying() {
		return playing;
	}

	/**
	 * 最終停止地点へ再生位置を移動する.
	 * 
	 * @param context アプリケーションコンテキスト
	 * @param mediaPlayer 復元する対象の{@link MediaPlayerControl}
	 * @return 可能な限り最終停止地点へ移動できたら<code>true</code>
	 */
	public boolean restoreTo(Context context, MediaPlayerControl mediaPlayer) {
		boolean seeked = false;
		final int stopPos = getPosition();
		// Seeks only when the position lies inside the media; a position at or past the duration
		// leaves seeked false, so the method returns false.
		if (mediaPlayer.getDuration() > stopPos) {
			seeked = mediaPlayer.getCurrentPosition() == stopPos;
			if (!seeked) {
				mediaPlayer.seekTo(stopPos);
				seeked = mediaPlayer.getCurrentPosition() == stopPos;
			}
		}
		// Playback resumes only if it was playing and the lock screen is not restricting input, so
		// a restore behind the keyguard stays paused.
		final boolean playing = isPlaying()
				                         && !((KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
		boolean physicalState = true;
		if (mediaPlayer.isPlaying() != playing) {
			if (playing) {
				mediaPlayer.start();
			}
			else {
				mediaPlayer.pause();
			}
			// Re-read after start or pause to confirm the player reached the wanted state.
			physicalState = mediaPlayer.isPlaying() == playing;
		}
		return seeked && physicalState;
	}

	/**
	 * 最終停止地点へ再生位置を移動し、コントローラーを表示する.
	 * 
	 * @see #restoreTo(Context, MediaPlayerControl)
	 */
	public boolean restoreTo(Context context, MediaPlayerControl mediaPlayer, MediaController controller) {
		boolean result = restoreTo(context, mediaPlayer);
		// A playing player gets the controller's default timeout; a paused one gets show(0), which
		// keeps the controller visible until it is hidden.
		if (controller != null) {
			if (mediaPlayer.isPlaying()) {
				controller.show();
			}
			else {
				controller.show(0);
			}
		}
		return result;
	}

	public void saveTo(Bundle outState) {
		// Saves the raw position, not the clamped value from getPosition.
		outState.putInt("jp.co.ixnerex.drm.android.video.MediaResumingPosition.seek_position", position);
		outState.putBoolean("jp.co.ixnerex.drm.android.video.MediaResumingPosition.is_playing", playing);
	}
}
