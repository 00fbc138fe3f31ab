package com.galratix.app.passcode;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * Keeps the lock, fingerprint and passcode values in one private preferences file. Writes use
 * apply(), so they reach memory at once and disk later.
 */
public class PassCodeLibrary {

    private static final String PREF_PASS_CODE_SETTINGS = "PassCodeSettings";

    private static final String PREF_KEY_PASS_CODE_LOCK_SETTING = "pass_code_lock_setting";
    private static final String PREF_KEY_FINGERPRINT_AUTH_SETTING = "fingerprint_auth_setting";
    private static final String PREF_KEY_PASS_CODE_LOCK_RELEASABLE = "pass_code_lock_releasable";
    private static final String PREF_KEY_PASS_CODE_ENCRYPTION = "pass_code_encryption";

    /**
     * These two flags live only in this instance and are never written to preferences. Each new
     * instance starts with both false.
     */
    private boolean isPassCodeConfigured;
    private boolean isPassCodeLock;

    public PassCodeLibrary() {
    }

    /**
     * Set the passcode lock setting
     * @param context application context
     * @param isPassCodeLockSetting setting value
     * */
    public void setPassCodeLockSetting(Context context, boolean isPassCodeLockSetting) {
        // apply() returns before the disk write finishes. A read right after still sees the new
        // value from memory.
        SharedPreferences preferences =
                context.getSharedPreferences(PREF_PASS_CODE_SETTINGS, Context.MODE_PRIVATE);
        preferences.edit()
                .putBoolean(PREF_KEY_PASS_CODE_LOCK_SETTING, isPassCodeLockSetting)
                .apply();
    }

    /**
     * Return whether the passcode lock is set
     * @param context application context
     * @return true if passcode lock is set
     * */
    public boolean isPassCodeLockSet(Context context) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREF_PASS_CODE_SETTINGS, Context.MODE_PRIVATE);
        // False when the key has never been written.
        return preferences.getBoolean(PREF_KEY_PASS_CODE_LOCK_SETTING, false);
    }

    /**
     * Set the fingerprint authentication setting
     * @param context application context
     * @param isFingerprintAuthSetting setting value
     * */
    public void setFingerprintAuthSetting(Context context, boolean isFingerprintAuthSetting) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREF_PASS_CODE_SETTINGS, Context.MODE_PRIVATE);
        preferences.edit()
                .putBoolean(PREF_KEY_FINGERPRINT_AUTH_SETTING, isFingerprintAuthSetting)
                .apply();
    }

    /**
     * Return whether the fingerprint authentication is set
     * @param context application context
     * @return true if fingerprint authentication is set
     * */
    public boolean isFingerprintAuthSet(Context context) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREF_PASS_CODE_SETTINGS, Context.MODE_PRIVATE);
        return preferences.getBoolean(PREF_KEY_FINGERPRINT_AUTH_SETTING, false);
    }

    /**
     * Return whether the fingerprint authentication is available
     * @param context application context
     * @return true if fingerprint authentication is available
     * */
    public boolean isFingerprintAuthAvailable(Context context) {
        // FingerprintManager exists only from API 23, so older devices always report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        // getSystemService may return null for this service, and that is treated as unavailable.
        FingerprintManager manager =
                (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

        // True only when the manager exists, hardware is present and at least one fingerprint is
        // enrolled.
        return !(null == manager || !manager.isHardwareDetected() || !manager.hasEnrolledFingerprints());
    }

    /**
     * Return whether the fingerprint hardware is detected
     * @param context application context
     * @return true if fingerprint hardware is detected
     * */
    public boolean isHardwareDetected(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        FingerprintManager manager =
                (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

        if(null == manager) {
            return false;
        }

        return manager.isHardwareDetected();
    }

    /**
     * Return whether the fingerprint has been enrolled
     * @param context application context
     * @return true if fingerprint has been enrolled
     * */
    public boolean hasEnrolledFingerprints(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        FingerprintManager manager =
                (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

        if(null == manager) {
            return false;
        }

        return manager.hasEnrolledFingerprints();
    }

    /**
     * Set whether the passcode lock can be released
     * @param context application context
     * @param isPassCodeLockReleasable setting value
     * */
    public void setPassCodeLockReleasable(Context context, boolean isPassCodeLockReleasable) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREF_PASS_CODE_SETTINGS, Context.MODE_PRIVATE);
        preferences.edit()
                .putBoolean(PREF_KEY_PASS_CODE_LOCK_RELEASABLE, isPassCodeLockReleasable)
                .apply();
    }

    /**
     * Return whether the passcode lock can be released
     * @param context application context
     * @return true if passcode lock can be released
     * */
    public boolean canPassCodeLockRelease(Context context) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREF_PASS_CODE_SETTINGS, Context.MODE_PRIVATE);
        // An unset value means the lock is not releasable.
        return preferences.getBoolean(PREF_KEY_PASS_CODE_LOCK_RELEASABLE, false);
    }

    /**
     * Set the encrypted passcode
     * @param context application context
     * @param passcode encrypted passcode to store
     * */
    void setPassCodeEncryption(Context context, String passcode) {
        // In this package SavePasscodeTask calls this only after it has rejected null or empty
        // values.
        SharedPreferences preferences =
                context.getSharedPreferences(PREF_PASS_CODE_SETTINGS, Context.MODE_PRIVATE);
        preferences.edit().putString(PREF_KEY_PASS_CODE_ENCRYPTION, passcode).apply();
    }

    /**
     * Return the encrypted passcode
     * @param context application context
     * @return encrypted passcode
     * */
    String getPassCodeEncryption(Context context) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREF_PASS_CODE_SETTINGS, Context.MODE_PRIVATE);
        // Null when no passcode has been saved, or after clearPassCodeEncryption.
        return preferences.getString(PREF_KEY_PASS_CODE_ENCRYPTION, null);
    }

    /**
     * Clear the encrypted passcode
     * @param context application context
     * */
    void clearPassCodeEncryption(Context context) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREF_PASS_CODE_SETTINGS, Context.MODE_PRIVATE);
        // Removes only the passcode. The lock, fingerprint and releasable settings stay as they
        // are.
        preferences.edit().remove(PREF_KEY_PASS_CODE_ENCRYPTION).apply();
    }

    public void setPassCodeConfigured (boolean isPassCodeConfigured) {
        this.isPassCodeConfigured = isPassCodeConfigured;
    }

    public boolean isPassCodeConfigured() {
        return isPassCodeConfigured;
    }

    public boolean isPassCodeLock() {
        return isPassCodeLock;
    }

    public void setPassCodeLock(boolean isPassCodeLock) {
        this.isPassCodeLock = isPassCodeLock;
    }
}
