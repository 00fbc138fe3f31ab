/*
 * Sends notification settings and named events to Firebase Analytics, fetching the
 * FirebaseAnalytics instance for the given context on each call.
 */
package com.galratix.app.vplayer.utility;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseUtil {

    private static final String FCM_PROPERTY_TAG = "notification";
    private static final String FCM_PROPERTY_TAG_ADULT = "adult_notification";
    private static final String FCM_PROPERTY_ENABLE = "enable";
    private static final String FCM_PROPERTY_DISABLE = "disable";

    /**
     * Firebaseに通知設定のユーザープロパティを送信
     * @param context Context
     * @param isEnable 有効ならtrue
     */
    public static void sendFCMAdultProperty(Context context, boolean isEnable) {
        // The general and the adult notification properties both get the same "enable" or
        // "disable" value, so one switch updates both user properties together.
        FirebaseAnalytics.getInstance(context).setUserProperty(FCM_PROPERTY_TAG, isEnable ? FCM_PROPERTY_ENABLE : FCM_PROPERTY_DISABLE);
        FirebaseAnalytics.getInstance(context).setUserProperty(FCM_PROPERTY_TAG_ADULT, isEnable ? FCM_PROPERTY_ENABLE : FCM_PROPERTY_DISABLE);
    }

    /**
     * Firebase Analyticsにkey付きイベントを送信
     *
     * @param context Context
     * @param eventKey Key
     */
    public static void sendEvent(Context context, String eventKey, Bundle parameters) {
        // The event name and bundle go to Firebase as given; no checks on the key are done here.
        FirebaseAnalytics.getInstance(context).logEvent(eventKey, parameters);
    }

}
