package jp.co.ixnerex.drm.android.video.view;

/**
 * システムバー（ステータスバー、ナビゲーションバー）の表示操作です。
 */
public interface SystemBarOperation {

	/** 操作で変えた状態を元に戻します。 */
	void clear();

	/** コントローラ非表示に合わせてシステムバーを隠します。 */
	void hide();

	/** コントローラ表示に合わせてシステムバーを表示します。 */
	void show();
}
