// Stand-in for the maker's sign-in SDK: callbacks of a session ID request.
package com.galratix.android.lib.auth.listener;

import com.galratix.android.lib.auth.model.HttpError;
import com.galratix.android.lib.auth.model.SessionID;

public interface SessionEventListener {
    void onStartSession();

    void onCompleteSession(SessionID result);

    void onFailedSession(HttpError error);

    void onCancelSessions(SessionEventCancelReason reason);
}
