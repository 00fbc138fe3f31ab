/*
 * Tracks whether any activity of the app is started by counting start and stop callbacks in one
 * shared instance, and tells a listener when that count moves between zero and one. initWith must
 * run before setAppBackgroundListener, which ignores the listener while no instance exists. Until
 * initWith runs, isInBackground reports true. A configuration change that stops and restarts an
 * activity fires neither callback.
 */
package com.galratix.app.movieplayer.utility;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppBackgroundDetector implements Application.ActivityLifecycleCallbacks {

    private static AppBackgroundDetector instance;
    private AppBackgroundListener listener = null;

    /**
     * The number of activities currently between started and stopped.
     */
    private int activityReferences = 0;
    /**
     * This flag is taken from the activity being stopped and is only updated there, so it still
     * holds during the next start. On a rotation, the stop sees true and the count drops to 0 with
     * no background call. The restart then brings the count to 1 with no foreground call.
     */
    private boolean isActivityChangingConfigurations = false;

    private AppBackgroundDetector() {
    }

    public static void initWith(Application application) {
        if (instance == null) {
            instance = new AppBackgroundDetector();
        }
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static boolean isInBackground() {
        return (instance == null || (instance.activityReferences == 0 && !instance.isActivityChangingConfigurations));
    }

    public static void setAppBackgroundListener(AppBackgroundListener listener) {
        if (instance != null) {
            instance.listener = listener;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) {
        activityReferences += 1;
        if (activityReferences == 1 && !isActivityChangingConfigurations) {
            // App enters foreground
            if (!activity.getClass().getSimpleName().equals("SplashActivity") && listener != null) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) {
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        activityReferences -= 1;
        if (activityReferences == 0 && !isActivityChangingConfigurations) {
            // App enters background
            if (listener != null) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }

    public interface AppBackgroundListener {
        void onForeground();
        void onBackground();
    }
}
