/*
 * Wraps one private SharedPreferences file holding passcode-lock settings, opened once in the
 * constructor and reused by every getter and setter. Setters write with commit(), so each write
 * reaches disk synchronously on the calling thread. The configured flag is plain instance state
 * and is never persisted.
 */
package com.galratix.app.passcode2;

import android.content.Context;
import android.content.SharedPreferences;

import timber.log.Timber;

public class PassCodeLibrary {

    private static final String PREF_NM = "PASS CODE LOCK";
    private static final String USE_KEY = "UsePassLock";
    private static final String RELEASE_KEY = "ReleasePassLock";
    private static final String APP_RELEASE_KEY = "AppReleasePassLock";

    /**
     * Lives only in this object; it starts false and is lost when the instance is dropped.
     */
    private boolean isPasscodeConfigured;
    private SharedPreferences passCodePref;

    public PassCodeLibrary(Context context){
        passCodePref = context.getSharedPreferences(PREF_NM, Context.MODE_PRIVATE);
    }

    public void setUsePassLock(int passCodeSetting){
        passCodePref.edit().putInt(USE_KEY, passCodeSetting).commit();
    }
    public int getUsePassLock() {
        // Returns 0 when the setting has never been written.
        return this.passCodePref.getInt(USE_KEY, 0);
    }

    public void setReleasePassLock(boolean releasePassCodeSetting){
        Timber.d("release pass lock: %s", releasePassCodeSetting);
        passCodePref.edit().putBoolean(RELEASE_KEY, releasePassCodeSetting).commit();
    }
    public boolean isReleasePassLock(){
        return this.passCodePref.getBoolean(RELEASE_KEY, false);
    }

    public void setAppReleaseLock(boolean appReleasePassLock){
        passCodePref.edit().putBoolean(APP_RELEASE_KEY, appReleasePassLock).commit();
    }
    public boolean isAppReleaseLock(){
        // Defaults to true when never written, unlike the release setting, which defaults to
        // false.
        return this.passCodePref.getBoolean(APP_RELEASE_KEY, true);
    }

    public void setPasscodeConfigured (boolean isPasscodeConfigured) {
        this.isPasscodeConfigured = isPasscodeConfigured;
    }

    public boolean isPasscodeConfigured() {
        return isPasscodeConfigured;
    }
}
