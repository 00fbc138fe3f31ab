/*
 * Stores the HDMI plugged flag in a private SharedPreferences file, so each HdmiRegistry built for
 * the app reads the same value, and change listeners on those preferences learn of updates.
 */
package jp.co.ixnerex.drm.android.os.hdmi;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * HDMI接続状態を反映する。読み出し可能。
 */
public class HdmiRegistry {

	private static final String PLUGGED = "hdmi_plugged";

	public final SharedPreferences preferences;

	/**
	 * レジストリを生成する。
	 * 
	 * @param context コンテキスト
	 */
	public HdmiRegistry(Context context) {
		preferences = context.getSharedPreferences("jp.co.ixnerex.drm.os", Context.MODE_PRIVATE);
	}

	/**
	 * HDMIケーブル接続状態を返す。
	 * 
	 * @return <code>true</code> のとき、HDMIケーブル接続中。
	 */
	public boolean isPluggedIn() {
		// Defaults to false, meaning unplugged, when nothing has been stored yet.
		return preferences.getBoolean(PLUGGED, false);
	}
	
	public final void setPluggedIn(boolean isPluggedIn) {
		// Skips the write when the same value is already stored.
		if (isPluggedIn == isPluggedIn()) {
			return;
		}
		preferences.edit()
				.putBoolean(PLUGGED, isPluggedIn)
				.apply();
	}

	/**
	 * HDMIケーブルの接続状態の変化を受け取るリスナーの抽象クラス。<br/>
	 * {@link HdmiPlugObserver} で用いられる。
	 */
	public static abstract class PlugStateListener implements SharedPreferences.OnSharedPreferenceChangeListener, OnPlugStateChangedListener {

		@Override
		public abstract void onPlugStateChanged(boolean isPluggedIn);

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			// Other keys in the same preferences file are ignored.
			if (HdmiRegistry.PLUGGED.equals(key)) {
				onPlugStateChanged(sharedPreferences.getBoolean(HdmiRegistry.PLUGGED, false));
			}
		}

	}

}
