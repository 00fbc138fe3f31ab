package jp.co.ixnerex.drm.android.video.view;

import android.view.View;

import jp.co.ixnerex.toolbox.view.View_OnSystemUiVisibilityChangeListener;

/**
 * アンカー要素のシステムバーが表示に戻ったことを {@link SystemUiCooperator} に伝えるリスナーです。
 */
public class SystemUiCooperatorListener implements View_OnSystemUiVisibilityChangeListener {

	private final SystemUiCooperator cooperator;

	public SystemUiCooperatorListener(final SystemUiCooperator cooperator) {
		this.cooperator = cooperator;
	}

	@Override
	public void onSystemUiVisibilityChange(final int visibility) {
		// The system clears both hiding flags when the user brings the bars back.
		if ((visibility & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)) == 0) {
			cooperator.onSystemUiChangedToVisible();
		}
	}
}
