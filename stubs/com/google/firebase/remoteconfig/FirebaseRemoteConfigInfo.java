/*
 * Stand-in for FirebaseRemoteConfigInfo (firebase-config, not served here): the status of the
 * stand-in's last read of its data file.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {
    private final int lastFetchStatus;

    FirebaseRemoteConfigInfo(int lastFetchStatus) {
        this.lastFetchStatus = lastFetchStatus;
    }

    public int getLastFetchStatus() {
        return lastFetchStatus;
    }
}
