/*
 * Public entry point for rights stored on the device. WsdRightsStore describes checking, reading
 * and deleting them, and getRightsStore hands out a DrmManager as the implementation.
 */
package jp.co.ixnerex.drm.android.pub;

import android.content.Context;

import java.io.File;

import jp.co.ixnerex.drm.android.DrmManager;

/**
 * 端末内に保存された権利情報への入口。
 */
public class WsdTerminalStorage {

	private WsdTerminalStorage() {
	}

	/** 端末内の権利情報の参照と削除。 */
	public static interface WsdRightsStore {

		/** metadata の権利が無効（期限切れ、回数切れ、読めない）なら削除する。 */
		void removeIneffectiveRights(WsdMetadata metadata);

		/** wsdcfPackage の権利が無効なら削除する。 */
		void removeIneffectiveRights(File wsdcfPackage);

		/** 全ての権利を削除する。 */
		void removeAllRights();

		/** metadata の権利を削除する。 */
		void removeRights(WsdMetadata metadata);

		/**
		 * metadata の権利の制約を返す。権利が無いか読めなければ null。
		 *
		 * @param ignoreNullTerm true なら保存された開始・終了日時をそのまま使う
		 */
		WsdConstraints getConstraintsOrNull(WsdMetadata metadata, boolean ignoreNullTerm);
	}

	public static WsdRightsStore getRightsStore(Context context) {
		// Builds a new DrmManager from the context on every call; nothing is cached.
		return new DrmManager(context);
	}
}
