/*
 * Declares an empty public class that has no fields or methods.
 */
package com.galratix.app.vplayer.notification;

public class PushNotificationReceiver {


}
