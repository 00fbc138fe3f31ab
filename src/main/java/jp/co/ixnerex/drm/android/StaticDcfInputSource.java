/*
 * DcfInputSource that carries no content. Header, media info and createHttpEntity all return null,
 * isNetworkError is always false and loadDcfHeader does nothing. Only isStreaming reflects the
 * flag given to the constructor.
 */
package jp.co.ixnerex.drm.android;

import java.io.IOException;

import jp.co.ixnerex.drm.android.dcfpack.DcfRawHeader;
import jp.co.ixnerex.drm.android.proxy.DcfInputSource;

import org.apache.http.HttpEntity;

/**
 * ヘッダもエンティティも持たない DcfInputSource。
 */
public final class StaticDcfInputSource implements DcfInputSource {
	public final boolean streaming;

	public StaticDcfInputSource(boolean streaming) {
		super();

		this.streaming = streaming;
	}

	@Override
	public DcfRawHeader getDcfHeader() {
		return null;
	}

	@Override
	public MediaSourceInfo getMediaSourceInfoOrNull() {
		return null;
	}

	@Override
	public boolean isNetworkError() {
		return false;
	}

	@Override
	public boolean isStreaming() {
		return streaming;
	}

	@Override
	public HttpEntity createHttpEntity(byte[] keyBytes, long rangeStart,
			Long rangeEnd) {
		// Always null, so callers must not expect an entity from this source.
		return null;
	}
	
	@Override
	public void loadDcfHeader() throws IOException {
	}
}
