/*
 * Read and write access to a single full-screen mode flag.
 */
package jp.co.ixnerex.drm.android.video.view;

/**
 * フルスクリーンモードの状態です。
 */
public interface FullScreenModel {

	boolean isFullScreenMode();

	void setFullScreenMode(boolean fullscreen);
}
