/*
 * Listener for cast player events (play, pause, stop, seek, load) and for status and metadata
 * updates.
 */
package com.galratix.app.player.chromecast.callback;

public interface CastPlayerCallback {
    void onCastPlayerPlay();
    void onCastPlayerPause();
    void onCastPlayerStop();
    void onCastPlayerSeek();
    void onCastPlayerLoad();
    void onCastPlayerStatusUpdated();
    void onCastPlayerMetadataUpdated();
}
