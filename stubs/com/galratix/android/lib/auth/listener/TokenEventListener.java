// Stand-in for the maker's sign-in SDK: callbacks of a token request.
package com.galratix.android.lib.auth.listener;

import com.galratix.android.lib.auth.model.HttpError;

public interface TokenEventListener {
    void onStartPublishToken();

    void onCompleteLogin(String accessToken);

    void onFailedLogin(HttpError error);

    void onCancelLogin(TokenEventCancelReason reason);
}
