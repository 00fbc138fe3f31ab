/*
 * Converts between Orientation constants and preference strings held as string resources. A fixed
 * table of pairs is scanned linearly in both directions. Each lookup reads the resource text
 * through the Resources captured by from(Context).
 */
package com.galratix.app.player.model;

import android.content.Context;
import android.content.res.Resources;

import com.galratix.app.common.R;
import com.galratix.app.player.model.ActivityOrientationFree.Orientation;

/**
 * 向きの設定値を扱う。
 */
public class OrientationPrefValue {
	private static class Pair {
		private final int ids;
		private final Orientation orientation;

		private Pair(Orientation orientation, int ids) {
			this.orientation = orientation;
			this.ids = ids;
		}
	}

	/**
	 * If two resources resolve to the same text, the first matching pair wins in
	 * stringToOrientationOrNull.
	 */
	private static final Pair[] sPairs = new Pair[] { new Pair(Orientation.Unspecified, R.string.playerPrefVal_orientation_sensor),
			new Pair(Orientation.Landscape, R.string.playerPrefVal_orientation_landscape),
			new Pair(Orientation.ReverseLandscape, R.string.playerPrefVal_orientation_reverseLandscape) };

	public static OrientationPrefValue from(Context context) {
		return new OrientationPrefValue(context.getResources());
	}

	private final Resources mRes;

	private OrientationPrefValue(Resources res) {
		this.mRes = res;
	}

	/**
	 * {@link Orientation}を保存するための文字に変換する。
	 *
	 * @param orientation
	 *            null可能
	 * @return null当該の{@link Orientation} が無い場合
	 */
	public String orientationToStringOrNull(Orientation orientation) {
		// A null orientation, or one absent from the table, gives null.
		if (orientation != null) {
			for (Pair pair : sPairs) {
				if (pair.orientation == orientation) {
					return mRes.getString(pair.ids);
				}
			}
		}
		return null;
	}

	/**
	 * 保存された文字を{@link Orientation}に変換する。
	 *
	 * @param string
	 *            null可能
	 * @return null当該の文字に対応する{@link Orientation} が無い場合
	 */
	public Orientation stringToOrientationOrNull(String string) {
		if (string != null) {
			for (Pair pair : sPairs) {
				// Matching uses the text of the Resources captured at creation, so it follows that
				// configuration's strings.
				if (mRes.getString(pair.ids).equals(string)) {
					return pair.orientation;
				}
			}
		}
		return null;
	}
}
