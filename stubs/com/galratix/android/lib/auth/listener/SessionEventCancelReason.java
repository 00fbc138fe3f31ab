// Stand-in for the maker's sign-in SDK: why a session ID request ended without a session.
package com.galratix.android.lib.auth.listener;

public enum SessionEventCancelReason {
    NO_ACCESS_TOKEN
}
