// Stand-in for the maker's sign-in SDK: extra links the login page may show.
package com.galratix.android.lib.auth;

public enum WebPageOption {
    MEMBER_REGISTRATION_LINK
}
