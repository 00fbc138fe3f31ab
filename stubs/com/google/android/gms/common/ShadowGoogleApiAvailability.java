/*
 * Stand-in for Google Play services on the device (not to be had on the Robolectric host): a
 * Robolectric shadow of GoogleApiAvailability that robolectric.properties registers. The stand-in
 * device carries a current Play services, so the availability check answers SUCCESS and the app
 * goes on as it does on such a device.
 */
package com.google.android.gms.common;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
