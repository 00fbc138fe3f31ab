/*
 * Callback for a finished ConnectionDriver request, giving its id, success flag and result object.
 */
package com.galratix.app.vplayer.presenter;

import com.galratix.app.vplayer.connection.ConnectionDriver;

public interface DmmListenerWrapper {
    void onConnectionFinished(ConnectionDriver.ConnectionId id, boolean isSuccess, Object container);
}
