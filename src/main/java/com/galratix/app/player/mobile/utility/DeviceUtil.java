/*
 * Answers per-device questions by matching android.os.Build.MODEL against two fixed, unmodifiable
 * model lists. One list decides whether a back key press counts as a navigation bar back, and the
 * other whether full screen mode must be changed. Both checks are exact, case-sensitive string
 * matches.
 */
package com.galratix.app.player.mobile.utility;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * デバイス判定用の便利機能を実装する汎用クラスです。
 *
 */
public final class DeviceUtil {
	/**
	 * 対象MODEL(F-06E)
	 */
	private static final String D_F06E = "F-06E";

	/**
	 * 対象MODEL(201F)
	 */
	private static final String S_201F = "201F";

	/**
	 * 対象MODEL(F-05F)
	 */
	private static final String D_F05F = "F-05F";

	/**
	 * 対象MODEL(301F)
	 */
	private static final String A_301F = "301F";

	/**
	 * 対象MODEL(FJL22)
	 */
	private static final String Z_FJL22 = "FJL22";

	/**
	 * 対象MODEL(FJT21)
	 */
	private static final String TAB_FJT21 = "FJT21";

	/**
	 * 対象MODEL(F-02G)
	 */
	private static final String NX_F02G = "F-02G";

	/**
	 * 対象MODEL(F-03G)
	 */
	private static final String TAB_F03G = "F-03G";

	/**
	 * 対象MODEL(F-04E)
	 */
	private static final String TAB_F04E = "F-04E";

	/**
	 * 機種依存対象リスト
	 */
	private static final List<String> MACHINE_DEPENDENT;

	static {
		// Built once in the static initializer and wrapped unmodifiable, so no caller can add or
		// remove models at runtime.
		List<String> machineDependent = new ArrayList<String>();
		machineDependent.add(D_F06E);
		machineDependent.add(S_201F);
		machineDependent.add(D_F05F);
		machineDependent.add(A_301F);
		machineDependent.add(Z_FJL22);
		machineDependent.add(TAB_FJT21);
		machineDependent.add(NX_F02G);
		machineDependent.add(TAB_F03G);
		machineDependent.add(TAB_F04E);
		MACHINE_DEPENDENT = Collections.unmodifiableList(machineDependent);
	}

	/**
	 * 対象MODEL(KYY23)
	 */
	private static final String A_KYY23 = "KYY23";
	/**
	 * 対象MODEL(KYY24)
	 */
	private static final String A_KYY24 = "KYY24";
	/**
	 * 全画面表示状態にあるが、Trueフルスクリーンへの変更を行う機種リスト
	 */
	private static final List<String> FULLSCREENMODE_TO_CHANGE;

	static {
		List<String> fullScreenModes = new ArrayList<String>();
		fullScreenModes.add(A_KYY23);
		fullScreenModes.add(A_KYY24);
		FULLSCREENMODE_TO_CHANGE = Collections.unmodifiableList(fullScreenModes);
	}

	/**
	 * 当該クラスのインスタンスを外部から生成しないようにするためのprivateコンストラクタです。
	 */
	private DeviceUtil() {
	}

	/**
	 * 全画面表示状態を変更する必要のある機種か判定します。
	 * @return 判定結果(true:必要,false:不要)
	 * @hide
	 */
	public static boolean isFullScreenModeToChange() {
		// Exact match only: a model string with an extra suffix or a different case gives false.
		return FULLSCREENMODE_TO_CHANGE.contains(android.os.Build.MODEL);
	}

	/**
	 * 戻るボタンがシステムのbackイベント以外に持っているか判定します。
	 * @param view ナビゲーションバー
	 * @param event キーイベント
	 * @return 判定結果(true:持っている, false:持っていない)
	 */
	public static boolean isNavigationBarBack(Context context, View view, KeyEvent event) {
		// Returns true only for a back key on API 14 or later, and only when the device reports no
		// permanent menu key or its model is in the machine-dependent list. Any other key, or an
		// older platform, gives false.
		boolean result = false;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				// hasPermanentMenuKey is true for devices with a hardware menu key, so it is the
				// negation that lets a device without one qualify.
				boolean isNavigationBar = ViewConfiguration.get(context).hasPermanentMenuKey();
				if (!isNavigationBar || isMachineDependentBack(MACHINE_DEPENDENT)) {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * 機種依存の戻る判定
	 * @param dependent 判定対象
	 * @return 判定結果(true:一致, false:不一致)
	 */
	private static boolean isMachineDependentBack(List<String> dependent) {
		// A null list yields false instead of throwing.
		boolean result = false;
		if (dependent != null && dependent.contains(android.os.Build.MODEL)) {
			result = true;
		}
		return result;
	}
}
