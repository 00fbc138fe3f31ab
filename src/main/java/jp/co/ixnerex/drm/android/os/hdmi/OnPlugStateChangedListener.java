package jp.co.ixnerex.drm.android.os.hdmi;

/**
 * HDMIケーブルの接続状態の変化を受け取る。
 */
public interface OnPlugStateChangedListener {

	/**
	 * @param isPluggedIn <code>true</code> のときHDMIケーブル接続中。
	 */
	void onPlugStateChanged(boolean isPluggedIn);

}
