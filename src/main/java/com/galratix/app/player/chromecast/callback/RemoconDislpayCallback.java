/*
 * Listener with hooks for showing the remote control and for a return press.
 */
package com.galratix.app.player.chromecast.callback;

public interface RemoconDislpayCallback {
	void display();
	void pressedReturn();
}
