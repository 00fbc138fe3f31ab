/*
 * Callback ConnectionDriver uses to report each finished request with its id, an S_OK/E_FAIL flag
 * and a payload.
 */
package com.galratix.app.movieplayer.connection;

/****************************************
 * IDを管理するラッパー
 ****************************************/
public interface DmmListenerWrapper
{
	public void onConnectionFinished(ConnectionDriver.ConnectionId id, boolean result, Object response);
}
