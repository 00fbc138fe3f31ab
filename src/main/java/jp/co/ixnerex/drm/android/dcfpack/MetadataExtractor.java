/*
 * Builds WsdMetadata from a DCF container header, read either from a local file or over HTTP. The
 * Uri entry points first try readLocalMetadata, which returns null for any scheme other than file
 * and so selects the HTTP path in fetchRemoteMetadata. The File and path entry points go straight
 * to readMetadataFromStream. The OrNull variants turn any IOException, including a missing file,
 * into null.
 */
package jp.co.ixnerex.drm.android.dcfpack;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;

import jp.co.ixnerex.drm.android.pub.WsdMetadata;
import jp.co.ixnerex.drm.android.pub.WsdcfPackage;
import jp.co.ixnerex.drm.android.pub.utility.ClientIdStore;
import jp.co.ixnerex.drm.android.pub.utility.HttpUserAgent;
import jp.co.ixnerex.toolbox.util.TbLog;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * DCFコンテナからメタデータを抽出するもの。
 */
public class MetadataExtractor implements WsdcfPackage.WsdcfExtractor {

	/**
	 * file:// のURIならファイルから、そうでなければHTTPでメタデータを読み込む。
	 * 
	 * @param context コンテキスト
	 * @param uri コンテナのURI
	 * @return WSDメタデータ
	 * @throws IOException 例外
	 */
	@Override
	public WsdMetadata downloadMetadata(Context context, Uri uri) throws IOException {
		WsdMetadata meta = readLocalMetadata(uri);
		if (meta != null) {
			return meta;
		}
		// The User-Agent carries the stored client ID so the request identifies the app; the
		// deprecated overload below sends none.
		final String clientId = ClientIdStore.fromDefaultApp(context).getId();
		HttpUserAgent userAgent = new HttpUserAgent(context, clientId);
		return fetchRemoteMetadata(uri, userAgent.makeString("header"));
	}
	
	/**
	 * file:// のURIならファイルから、そうでなければHTTPでメタデータを読み込む。<br/>
	 * <br/>
	 * このメソッドは、可能であればもはや利用しないことを推奨する。<br/>
	 * ユーザーエージェント指定のないHTTPリクエストが行われるため、Androidアプリの識別のための情報が失われてしまう。
	 */
	@Override
	@Deprecated
	public WsdMetadata downloadMetadata(Uri uri) throws IOException {
		WsdMetadata meta = readLocalMetadata(uri);
		if (meta != null) {
			return meta;
		}
		// A null agent leaves the HTTP client's default User-Agent in place.
		return fetchRemoteMetadata(uri, null);
	}

	/**
	 * {@link #downloadMetadata(Uri)} と同様にメタデータを読み込み、失敗時は <code>null</code> を返す。<br/>
	 * <br/>
	 * このメソッドは、可能であればもはや利用しないことを推奨する。<br/>
	 * ユーザーエージェント指定のないHTTPリクエストが行われるため、Androidアプリの識別のための情報が失われてしまう。
	 */
	@Override
	@Deprecated
	public WsdMetadata downloadMetadataOrNull(Uri uri) {
		try {
			return downloadMetadata(uri);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * ファイルからメタデータを読み込む。
	 * 
	 * @param file コンテナファイル
	 * @throws IOException I/O例外
	 * @return WSDメタデータ
	 */
	@Override
	public WsdMetadata readMetadata(File file) throws IOException {
		// DcfInputStream.open closes the file stream after parsing, so nothing needs closing here.
		return readMetadataFromStream(new FileInputStream(file));		
	}

	/**
	 * ファイルからメタデータ情報を読み込む。<br/>
	 * 例外を捕捉したうえで <code>null</code> を返すメソッド。
	 * 
	 * @param file コンテナファイル
	 * @return 読み込み成功時はWSDメタデータ、失敗時は <code>null</code> 
	 */
	@Override
	public WsdMetadata readMetadataOrNull(File file) {
		try {
			return readMetadataFromStream(new FileInputStream(file));
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * ファイルからメタデータ情報を読み込む。<br/>
	 * 例外を捕捉したうえで <code>null</code> を返すメソッド。
	 * 
	 * @param filePath コンテナファイルのパス
	 * @return 読み込み成功時はWSDメタデータ、失敗時は <code>null</code> 
	 */
	@Override
	public WsdMetadata readMetadataOrNull(String filePath) {
		try {
			return readMetadataFromStream(new FileInputStream(filePath));
		} catch (IOException e) {
			return null;
		}
	}

	public final WsdMetadata readLocalMetadata(Uri uri) throws IOException {
		if (!"file".equals(uri.getScheme())) {
			return null;
		}
		// Going through java.net.URI decodes percent-escapes in the path before the File is built.
		return readMetadata(new File(URI.create(uri.toString())));
	}
	
	public final WsdMetadata readMetadataFromStream(FileInputStream in) throws IOException {
		return new WsdMetadata(DcfInputStream.open(in));
	}
	
	public final WsdMetadata fetchRemoteMetadata(Uri uri, String userAgentValue)
			throws IOException {
		HttpGet getter = new HttpGet(uri.toString());
		// Only the first 65536 bytes are requested, so a container whose header is longer reaches
		// end of stream and fails with DcfException.
		getter.addHeader("Range", "bytes=0-65535"); // first 64KB

		try {
			DefaultHttpClient client = new DefaultHttpClient();
			HttpParams httpParams = client.getParams();
			if (userAgentValue != null) {
				httpParams.setParameter("http.useragent", userAgentValue);
			}

			TbLog.from("MetadataExtractor", this).fine(
					"User Agent: " + httpParams.getParameter("http.useragent"));

			// 3 seconds to connect and 30 seconds between reads.
			HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
			HttpConnectionParams.setSoTimeout(httpParams, 30000);
			HttpResponse res = client.execute(getter);
			// readFully mode is used because network reads may return partial buffers; the header
			// is fully parsed inside the DcfInputStream constructor, before the connection is
			// aborted below.
			return new WsdMetadata(new DcfInputStream(res.getEntity().getContent(), true));
		} finally {
			try {
				// Aborting releases the connection without draining the rest of the response, and
				// failures here are ignored so they cannot replace the result or the original
				// exception.
				getter.abort();
			} catch (Throwable e) {
				// NOP
			}
		}
	}

}
