/*
 * Public entry point for WSDCF package metadata. WsdcfExtractor lists ways to read it from a URI
 * or a local file, and extractor() returns a MetadataExtractor.
 */
package jp.co.ixnerex.drm.android.pub;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import jp.co.ixnerex.drm.android.dcfpack.MetadataExtractor;

/**
 * WSDCF パッケージ（DCF コンテナ）のメタデータへの入口。
 */
public class WsdcfPackage {

	private WsdcfPackage() {
	}

	/** DCF コンテナからメタデータを読み出すもの。 */
	public static interface WsdcfExtractor {

		/**
		 * The Context overload is the only URI download method that is not deprecated.
		 */
		WsdMetadata downloadMetadata(Context context, Uri uri) throws IOException;

		@Deprecated
		WsdMetadata downloadMetadata(Uri uri) throws IOException;

		@Deprecated
		WsdMetadata downloadMetadataOrNull(Uri uri);

		WsdMetadata readMetadata(File file) throws IOException;

		WsdMetadata readMetadataOrNull(File file);

		WsdMetadata readMetadataOrNull(String filePath);
	}

	/**
	 * A new extractor is created on each call.
	 */
	public static WsdcfExtractor extractor() {
		return new MetadataExtractor();
	}
}
