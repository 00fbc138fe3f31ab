package com.galratix.app.vplayer;

/**
 * Permission names are full strings prefixed with the app package name.
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission to register with Google Cloud Messaging
         */
        public static final String C2D_MESSAGE = "com.galratix.app.vplayer.permission.C2D_MESSAGE";
        /**
         * Permission to use Urban Airship
         */
        public static final String UA_DATA = "com.galratix.app.vplayer.permission.UA_DATA";
    }
}
