/*
 * A MediaController that forwards its anchor, show and hide to a SystemUiCooperator, so that in
 * full-screen mode the system bars follow the controller. When the bars come back on their own,
 * the cooperator calls show() on the controller. Switching full-screen mode also refits the anchor
 * view to the display area.
 */
package jp.co.ixnerex.drm.android.video;

import android.content.Context;
import android.view.View;
import android.widget.MediaController;

import jp.co.ixnerex.drm.android.video.detail.ContentViewFitter;
import jp.co.ixnerex.drm.android.video.view.FullScreenModel;
import jp.co.ixnerex.drm.android.video.view.SystemUiCooperator;

/**
 * フルスクリーンモードを持つ {@link MediaController}.
 * フルスクリーンモードでは、コントローラの表示・非表示にシステムバーを連動させる。
 */
public class MediaController_withFullScreenModel extends MediaController implements FullScreenModel {

	private final SystemUiCooperator cooperator = new SystemUiCooperator() {

		@Override
		protected boolean isWindowShowing() {
			return isShowing();
		}

		@Override
		protected void onSystemUiChangedToVisible() {
			// The user brought the bars back, so the controller comes with them.
			show();
		}
	};

	public MediaController_withFullScreenModel(Context context) {
		super(context);
	}

	@Override
	public void setAnchorView(View view) {
		super.setAnchorView(view);
		// The cooperator keeps the same anchor, and setFullScreenMode refits only when the
		// cooperator returns one.
		cooperator.setAnchorView(view);
	}

	@Override
	public void show(int timeout) {
		super.show(timeout);
		cooperator.show();
	}

	@Override
	public void hide() {
		super.hide();
		cooperator.hide();
	}

	@Override
	public boolean isFullScreenMode() {
		return cooperator.isFullScreenMode();
	}

	@Override
	public void setFullScreenMode(boolean fullScreen) {
		cooperator.setFullScreenMode(fullScreen);
		final View anchor = cooperator.getAnchorViewOrNull();
		// Before any anchor is set, only the mode flag changes and no layout is refitted.
		if (anchor != null) {
			new ContentViewFitter(anchor).fitToDisplayArea(anchor, fullScreen);
		}
	}
}
