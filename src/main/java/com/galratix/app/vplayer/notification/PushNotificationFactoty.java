/*
 * Holds a fixed group key string and has a constructor that ignores its context.
 */
package com.galratix.app.vplayer.notification;

import android.content.Context;

public class PushNotificationFactoty {

	private static String GRUP_KEY="group_key_push";

	public PushNotificationFactoty(Context context){

	}
}
