/*
 * Wraps a private SharedPreferences file holding two notification switches: general push,
 * defaulting to true, and push while in R18 state, defaulting to false. The single instance is
 * built from the Context of the first getInstanse call, and later contexts are ignored. Each put
 * writes synchronously with commit, and clear removes every key so later reads fall back to the
 * defaults.
 */
package com.galratix.app.vplayer.entity.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PushNotificationEntity
{
    private static PushNotificationEntity INSTANSE;
    private SharedPreferences mPushSettings;

    public static final String PREF_NAME = "PushNotification";
    public static final String NOTIFICATION_KEY = "video.player.notification";
    /** Push通知フラグ */
    public static final boolean DEFAULT_PUSH_NOTIFICATION = true;
    public static final String R18_KEY = "video.player.notification.r18";
    /** R18状態の際のPush通知フラグ */
    public static final boolean DEFAULT_R18_NOTIFICATION = false;
    public static final String TEXT_KEY = "video.player.notification.text";

    private PushNotificationEntity(final Context context)
    {
        // MODE_PRIVATE keeps the file readable only by this app.
        mPushSettings = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
    }

    public static synchronized PushNotificationEntity getInstanse(final Context context)
    {
        if (INSTANSE == null)
        {
            INSTANSE = new PushNotificationEntity(context);
        }
        return INSTANSE;
    }

    /**
     * Push通知フラグ 設定
     * @param usePushNotification
     */
    public void putPushNotificationState(final boolean usePushNotification)
    {
        // commit writes before returning and blocks the caller; its boolean result is discarded.
        mPushSettings.edit().putBoolean(NOTIFICATION_KEY, usePushNotification)
                .commit();
    }

    /**
     * Push通知フラグ 取得
     * @return usePushNotification
     */
    public boolean getPushNotificationState()
    {
        // Returns true when the key has never been written or after clear.
        return mPushSettings.getBoolean(NOTIFICATION_KEY,
                DEFAULT_PUSH_NOTIFICATION);
    }

    /**
     * R18状態のPush通知フラグ 設定
     * @param allowR18Notification
     */
    public void putR18NotificationState(final boolean allowR18Notification)
    {
        mPushSettings.edit().putBoolean(R18_KEY, allowR18Notification)
                .commit();
    }
    /**
     * R18状態のPush通知フラグ 取得
     * @return allowR18Notification
     */
    public boolean getR18NotificationState()
    {
        return mPushSettings.getBoolean(R18_KEY, DEFAULT_R18_NOTIFICATION);
    }

    public void clear(){
    	// Locks on the preferences object so concurrent clear calls run one at a time; the put
    	// methods do not take this lock.
    	synchronized(mPushSettings){
    		mPushSettings.edit().clear().commit();
    	}
    }
}
