/*
 * Abstract checked exception that always carries the URI it concerns. Both constructors pass the
 * URI through requireUri, which throws NullPointerException for null, so getUri never returns
 * null.
 */
package jp.co.ixnerex.drm.android;

import java.net.URI;
import java.util.Objects;

public abstract class UriException extends Exception {

	public final URI uri;

	// ---------------------------------------------------------------------------

	public UriException(URI uri, String message) {
		super(message);
		this.uri = requireUri(uri);
	}

	public UriException(URI uri, String message, Throwable cause) {
		super(message, cause);
		this.uri = requireUri(uri);
	}

	public final URI requireUri(URI uri) {
		Objects.requireNonNull(uri, "URI cannot be null.");

		return uri;
	}

	// ---------------------------------------------------------------------------

	public final URI getUri() {
		return this.uri;
	}
}
