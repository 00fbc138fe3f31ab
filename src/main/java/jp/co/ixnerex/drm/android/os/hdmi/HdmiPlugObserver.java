/*
 * Base class for receiving HDMI plug changes: the listener field forwards HdmiRegistry's
 * preference-change callbacks to the subclass's onPlugStateChanged. register and unregister use
 * that one listener instance, so unregister removes exactly what register added on the same
 * registry.
 */
package jp.co.ixnerex.drm.android.os.hdmi;

/**
 * {@link HdmiRegistry} に登録しHDMI接続状態の変化を受け取る。
 */
public abstract class HdmiPlugObserver implements OnPlugStateChangedListener {

	/**
	 * Kept in a field so it stays reachable while the observer lives, since SharedPreferences
	 * holds its change listeners only weakly.
	 */
	public final HdmiRegistry.PlugStateListener listener = new HdmiRegistry.PlugStateListener() {

		@Override public void onPlugStateChanged(boolean isPluggedIn) {
			HdmiPlugObserver.this.onPlugStateChanged(isPluggedIn);
		}
		
	};

	/**
	 * Hdmi接続状態の変化の監視を開始する。
	 * 
	 * @param registry HdmiRegistry
	 */
	public void register(HdmiRegistry registry) {
		registry.preferences.registerOnSharedPreferenceChangeListener(listener);
	}
	
	/**
	 * Hdmi接続状態の変化の監視を終了する。
	 * 
	 * @param registry HdmiRegistry
	 */
	public void unregister(HdmiRegistry registry) {
		registry.preferences.unregisterOnSharedPreferenceChangeListener(listener);
	}
	
	/**
	 * {@linkplain #register 監視中}のHDMIの接続状態に変化があったとき呼び出される。
	 * 
	 * @param isPluggedIn <code>true</code> のときHDMIケーブル接続中。
	 */
	@Override
	abstract public void onPlugStateChanged(boolean isPluggedIn);
	
}
