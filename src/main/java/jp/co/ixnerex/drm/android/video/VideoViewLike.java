/*
 * Contract for a video view as the player screen uses it. It exposes the playback control and the
 * view to lay out, takes a controller, listeners and a URI as VideoView does, and adds buffering
 * display and resource release.
 */
package jp.co.ixnerex.drm.android.video;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;

import jp.co.ixnerex.drm.android.MediaSourceInfo;

/**
 * {@link android.widget.VideoView} として扱える動画ビュー.
 * WsdBasicPlayerActivity はこのインタフェースを通して動画ビューを操作する。
 */
public interface VideoViewLike {

	/**
	 * @return 再生操作のインタフェース
	 */
	MediaController.MediaPlayerControl getMediaPlayerControl();

	/**
	 * @return レイアウトに置くビュー
	 */
	View getView();

	/**
	 * 再生の監視などに使った資源を解放する.
	 */
	void release();

	/**
	 * 再生するコンテンツに合わせてバッファ表示を設定する.
	 *
	 * @param segment プログレッシブ再生の情報。無ければ null
	 * @param showBuffering バッファ取得率を表示するか
	 */
	void setShowBuffering(MediaSourceInfo segment, boolean showBuffering);

	/**
	 * These setters mirror VideoView's methods of the same names.
	 */
	void setMediaController(MediaController controller);

	void setOnPreparedListener(MediaPlayer.OnPreparedListener listener);

	void setOnCompletionListener(MediaPlayer.OnCompletionListener listener);

	void setOnErrorListener(MediaPlayer.OnErrorListener listener);

	void setVideoURI(Uri uri);
}
