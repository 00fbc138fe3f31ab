/*
 * Saves the last Maintenance object as JSON in the default preferences and reads it back, using
 * one shared Gson instance for both directions.
 */
package com.galratix.app.vplayer.utility;

import android.content.Context;

import com.galratix.app.vplayer.firebase.model.Maintenance;
import com.galratix.app.vplayer.utility.preference.DefaultPreferenceUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class MaintenanceUtil {

    private static final String PREF_KEY_LAST_MAINTENANCE = "last_maintenance";

    private static final Gson gson = new Gson();

    public static void setLastMaintenance(Context context, Maintenance maintenance) {
        DefaultPreferenceUtil.putString(context, PREF_KEY_LAST_MAINTENANCE, gson.toJson(maintenance));
    }

    public static Maintenance getLastMaintenance(Context context) {
        Maintenance maintenance = new Maintenance();
        try {
            // When nothing is stored, the default is the JSON of a fresh Maintenance, which parses
            // back to an empty object. Malformed JSON is reported to Crashlytics, and the fresh
            // object is returned instead.
            maintenance = gson.fromJson(DefaultPreferenceUtil.getString(context, PREF_KEY_LAST_MAINTENANCE, gson.toJson(maintenance)), Maintenance.class);
        } catch (JsonSyntaxException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return maintenance;
    }
}
