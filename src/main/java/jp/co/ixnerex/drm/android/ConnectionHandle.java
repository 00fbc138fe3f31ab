/*
 * Wraps an HttpURLConnection as a Closeable, so that closing it, for example at the end of a
 * try-with-resources block, disconnects the connection. ConnectionAction is a callback that
 * receives that connection and may throw IOException.
 */
package jp.co.ixnerex.drm.android;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;

public final class ConnectionHandle implements Closeable {

	public final HttpURLConnection connection;

	// ---------------------------------------------------------------------------

	public ConnectionHandle(HttpURLConnection connection) {
		this.connection = connection;

	}

	// ---------------------------------------------------------------------------

	@Override
	public void close() throws IOException {
		this.connection.disconnect();
	}

	// ---------------------------------------------------------------------------

	@FunctionalInterface
	public interface ConnectionAction {
		/**
		 * Implementations may throw the IOException of the connection calls they make.
		 */
		void accept(HttpURLConnection connection) throws IOException;

	}
}
