// Stand-in for the maker's sign-in SDK: the result of the login or registration screen.
package com.galratix.android.lib.auth;

import com.galratix.android.lib.auth.listener.TokenEventCancelReason;
import com.galratix.android.lib.auth.model.HttpError;

public interface AuthenticationListener {
    void onSuccess(String accessToken);

    void onFailure(HttpError error);

    void onCancel(TokenEventCancelReason reason);
}
