/*
 * Holds shared constants for the video player's orientation setting: two int modes, a landscape
 * string, a preference key and the preference file name.
 */
package com.galratix.app.vplayer.entity.preference;

public final class OrientationPreferenceEntity {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    public static final String LANDSCAPE = "landscape";

    public static final String ORIENTATION_KEY = "video.player.orientation";

    public static final String PREF_NAME = "VideoPlayer";
}
