/*
 * Converts between ActivityOrientationFree.Orientation values and the preference strings held as
 * string resources, using a static table of five pairs. Both directions scan the table in order
 * and return null when the input is null or no pair matches. Strings are matched with exact,
 * case-sensitive equals against each resolved resource.
 */
package com.galratix.app.player.mobile.model;

import android.content.Context;
import android.content.res.Resources;

import com.galratix.app.player.R;

public class OrientationPrefValue {
	/**
	 * Shorthand that takes the resources from a Context.
	 */
	public static OrientationPrefValue from(Context context) {
		return new OrientationPrefValue(
				context.getResources()
		);
	}

	public OrientationPrefValue(Resources res) {
		this.mRes = res;
	}

	// ActivityOrientationFree.Orientation -> String

	public String orientationToStringOrNull(ActivityOrientationFree.Orientation orientation) {
		if (orientation != null) {
			for (Pair pair : sPairs) {
				if (pair.orientation == orientation) {
					return mRes.getString(pair.ids);
				}
			}
		}
		return null;
	}

	// String -> ActivityOrientationFree.Orientation

	public ActivityOrientationFree.Orientation stringToOrientationOrNull(String value) {
		if (value != null) {
			for (Pair pair : sPairs) {
				if (mRes.getString(pair.ids).equals(value)) {
					return pair.orientation;
				}
			}
		}
		return null;
	}

	private final Resources mRes;

	// Orientation と設定値文字列リソースの対応表
	private static final Pair[] sPairs = new Pair[] {
		new Pair(ActivityOrientationFree.Orientation.Sensor,          R.string.playerPrefVal_orientation_sensor),
		new Pair(ActivityOrientationFree.Orientation.Portrait,        R.string.playerPrefVal_orientation_portrait),
		new Pair(ActivityOrientationFree.Orientation.Landscape,       R.string.playerPrefVal_orientation_landscape),
		new Pair(ActivityOrientationFree.Orientation.ReverseLandscape, R.string.playerPrefVal_orientation_reverseLandscape),
		new Pair(ActivityOrientationFree.Orientation.ReversePortait,   R.string.playerPrefVal_orientation_reversePortrait)
	};

	/**
	 * Links one orientation to the string resource id, ids, of its preference value.
	 */
	private static class Pair {
		private Pair(ActivityOrientationFree.Orientation orientation, int ids) {
			this.orientation = orientation;
			this.ids = ids;
		}

		private final ActivityOrientationFree.Orientation orientation;
		private final int ids;
	}
}
