/*
 * Runnable that shows the activity's player controller again, unless the activity is already
 * finishing.
 */
package jp.co.ixnerex.drm.android.video;

/**
 * 構成変更の後、隠したコントローラを新しいレイアウトで出し直す。
 */
public class RelayoutTask implements Runnable {

	private final WsdBasicPlayerActivity activity;

	public RelayoutTask(WsdBasicPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// This is skipped while finishing, so a closing screen gets no controller.
		if (activity.isFinishing()) {
			return;
		}
		activity.getPlayerMediaController().show();
	}
}
