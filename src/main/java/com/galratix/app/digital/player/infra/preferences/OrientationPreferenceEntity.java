/*
 * Stores the player's screen orientation in a private SharedPreferences file and reads it back,
 * using OrientationPrefValue to turn Orientation values into stored strings and back again. One
 * lazily created instance owns both the preferences handle and the converter, so callers go
 * through getInstance before calling putOrientation, getOrientation or getOrientationName.
 */
package com.galratix.app.digital.player.infra.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.galratix.app.digital.player.R;
import com.galratix.app.player.model.ActivityOrientationFree.Orientation;
import com.galratix.app.player.model.OrientationPrefValue;

public class OrientationPreferenceEntity {
    private static final String PLAYER_PROPERTIES = "PlayerProperties";
    private static final String KEY_PLAYER_ORIENTATION = "player_orientation";

    private static OrientationPreferenceEntity INSTANCE;
    private SharedPreferences orientationPref;
    private OrientationPrefValue orientationPrefValue;

    public static OrientationPreferenceEntity getInstance(Context context) {
        // Only the context from the first call builds the instance; later calls return that same
        // instance whatever context they pass.
        if (INSTANCE == null) {
            INSTANCE = new OrientationPreferenceEntity(context);
        }
        return INSTANCE;
    }

    private OrientationPreferenceEntity(Context context) {
        this.orientationPref = context.getSharedPreferences(PLAYER_PROPERTIES,
                Context.MODE_PRIVATE);
        orientationPrefValue = OrientationPrefValue.from(context);
    }

    public void putOrientation(Orientation orientation) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getOrientation on this instance already sees the new value.
        orientationPref.edit().putString(
                KEY_PLAYER_ORIENTATION,
                getOrientationString(orientation)
        ).apply();
    }

    public Orientation getOrientation(Context context) {
        String orientationValue = orientationPref.getString(
                KEY_PLAYER_ORIENTATION,
                getOrientationString(Orientation.Unspecified)
        );

        return orientationPrefValue.stringToOrientationOrNull(orientationValue);
    }

    public String getOrientationName(Context context) {

        // Compares stored strings rather than Orientation values: only a stored string equal to
        // Landscape's gives the horizontal label, while a missing value falls back to
        // Unspecified's string and, like every other value, gives the sensor label.
        if (orientationPref.getString(
                KEY_PLAYER_ORIENTATION,
                getOrientationString(Orientation.Unspecified)).equals(
                getOrientationString(Orientation.Landscape))) {

            return context.getResources().
                    getString(R.string.orientation_horizontal);
        } else {
            return context.getResources().
                    getString(R.string.orientation_sensor);
        }
    }

    private String getOrientationString(Orientation orientation) {
        return orientationPrefValue.orientationToStringOrNull(orientation);
    }
}
