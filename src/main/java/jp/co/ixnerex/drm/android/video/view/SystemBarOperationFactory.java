package jp.co.ixnerex.drm.android.video.view;

import android.view.View;

/**
 * {@link SystemBarOperation} のファクトリです。
 */
public interface SystemBarOperationFactory {

	/**
	 * @param parent 操作の基準となる View です。null の場合は何もしない操作を返します。
	 */
	SystemBarOperation create(View parent);
}
