// Stand-in for the maker's sign-in SDK: why a token request ended without a token.
package com.galratix.android.lib.auth.listener;

public enum TokenEventCancelReason {
    USER_OPERATION,
    NO_REFRESH_TOKEN,
    TOKEN_IS_IN_PERIOD,
    FAIL_LOAD_PREFERENCE,
    NETWORK_INTERRUPT
}
