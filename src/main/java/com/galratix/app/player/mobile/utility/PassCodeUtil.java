/*
 * Keeps a process-wide back-key flag and sets two PassCodeLibrary lock flags to opposite values to
 * either lock or release the pass lock.
 */
package com.galratix.app.player.mobile.utility;

import android.content.Context;

import com.galratix.app.passcode2.PassCodeLibrary;

public class PassCodeUtil {
	/**
	 * Static, so a single value is shared by every caller in the process.
	 */
	private static boolean backleyPressed;

	public static boolean isBackleyPressed() {
		return backleyPressed;
	}

	public static void setBackleyPressed(boolean backleyPressed) {
		PassCodeUtil.backleyPressed = backleyPressed;
	}

	/**
	 * Each call builds a new PassCodeLibrary for the given context and turns app release off and
	 * pass release on.
	 */
	public static void setPassLock(Context context) {
		PassCodeLibrary pass = new PassCodeLibrary(context);
		pass.setAppReleaseLock(false);
		pass.setReleasePassLock(true);
	}

	/**
	 * Mirror of setPassLock: the two flags are set to the opposite values.
	 */
	public static void releasePassLock(Context context) {
		PassCodeLibrary pass = new PassCodeLibrary(context);
		pass.setAppReleaseLock(true);
		pass.setReleasePassLock(false);
	}

}
