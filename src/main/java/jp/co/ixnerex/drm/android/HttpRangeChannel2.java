/*
 * Reads byte ranges of a remote document into ByteBuffers through HTTP GET with a Range header,
 * keeping one response stream open so sequential reads continue on it. download asks canServe
 * whether the open window can serve the read. If it cannot, openRange replaces the request with
 * one capped at RequestSize bytes. readInto advances openedWindow.position by what it reads, which
 * lets the next sequential call match.
 */
package jp.co.ixnerex.drm.android;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;

import jp.co.ixnerex.drm.android.proxy.io.InputBrook;
import jp.co.ixnerex.toolbox.util.TbLog;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/**
 * Rangeヘッダでファイルサイズの途中から再開できるHTTP経由のファイルダウンローダ
 */
public final class HttpRangeChannel2 implements Channel {

	//
	// ログ
	//
	public final TbLog log = TbLog.from(this); 

	//
	// HTTP操作に使用するクライアント
	//
	public final HttpClient httpClient;

	//
	// ファイルダウンロードにあわせて使い回すハンドル
	// 
	public InputStream input;
	public HttpGet request; // !!! requestはopenの成否のbooleanとしても使用

	//
	// ダウンロードするドギュメントのURIと範囲
	//
	public RangeWindow openedWindow;
	
	// ---------------------------------------------------------------------------

	public HttpRangeChannel2(HttpClient httpClient) {
		this.httpClient = httpClient;
		this.openedWindow = RangeWindow.EMPTY;
	}

	// ---------------------------------------------------------------------------

	//
	// 部分ファイルをダウンロードする
	//
	public int download(ByteBuffer buffer, URI uri, long position, long end) throws Exception {

		// 要求された範囲
		RangeWindow thatRange = new RangeWindow(uri, position, end);
		
		// 今回読み込むバイト数
		int totalRead = 0;
		// end is exclusive, so the read is capped by both the buffer's free space and the bytes
		// left before end. If end <= position, nothing is read and 0 is returned.
		int initRemaining = (int)Math.min(buffer.remaining(), end - thatRange.position);
		if (initRemaining <= 0) {
			return totalRead;
		}

		// 要求された範囲を確保できているか確認
		final int startPosition = buffer.position();
		try {

			//
			// 開いている接続から続けて読めるなら、そのまま読み込む。
			//
			if (canServe(thatRange, initRemaining) == true) {
				return readInto(buffer, initRemaining);
			}

		} catch (Exception e) {

			// 一旦状態をリセットしてやり直し
			buffer.position(startPosition);
			closeSilently();  

		}
		
		// 続けて読めない場合は再接続
		try {
			openRange(thatRange);
			assert canServe(thatRange, initRemaining) == true;
			return readInto(buffer, initRemaining);

		} catch (Exception e) {
			// A failure after reconnecting is not retried: the channel is left closed and the
			// exception propagates.
			closeSilently(); 
			throw e;
		}
	}

	public int readInto(ByteBuffer buffer, int initRemaining) throws IOException {
		
		final int inputLimit = buffer.limit();
		final int iteratedLimit = buffer.position() + initRemaining;
		
		// 読み込み量を制限するため、一時的にlimitを変更する。
		if (inputLimit != iteratedLimit) {
			log.d("readInto() : Limit set in temporary: " + iteratedLimit);
			// Example: position 100 with initRemaining 50 sets the limit to 150, so readFull stops
			// at the requested amount. The finally block restores the caller's limit even when the
			// read fails.
			buffer.limit(iteratedLimit);
		}

		// とりあえず最後まで読み込む
		final int result;
		try  {
			result = InputBrook.readFull(input, buffer);
			if (result < 0) {
				throw new EOFException();
			}
			// Keeps the window's position in step with the stream, so a request that starts here
			// passes canServe.
			openedWindow.position += result;
		}
		finally {

			// 一時的に変更したリミットを復帰
			if (inputLimit != iteratedLimit) {
				buffer.limit(inputLimit);
			}

		}
		return result;
	}

	// ---------------------------------------------------------------------------

	public boolean canServe(RangeWindow thatWindow, int expectedRange) {
		// request doubles as the open flag. The window must be for the same URI, start exactly
		// where the stream now is, and have an exclusive end that leaves room for expectedRange
		// bytes.
		if (request == null
				|| false == thatWindow.uri.equals(openedWindow.uri)
				|| thatWindow.position != openedWindow.position
				|| openedWindow.end < (thatWindow.position + expectedRange)) {
			return false;
		}
		return true;
	}
	
	// ---------------------------------------------------------------------------

	public void openRange(RangeWindow bestWindow) throws IOException {
		closeSilently();

		// 終端を最大取得サイズで制限し、Rangeヘッダを付けてHTTP GETリクエストを送信する。
		RangeWindow thatWindow = new RangeWindow(bestWindow.uri, bestWindow.position, Math.min(bestWindow.end, bestWindow.position + RequestSize));

		log.d("openRange() : " + thatWindow.rangeHeader());
		request = new HttpGet(thatWindow.uri);
		request.addHeader(ByteRange.nameOf_Range, thatWindow.rangeHeader());

		HttpResponse response = httpClient.execute(request);
		int status = response.getStatusLine().getStatusCode();
		// A 200 reply carries the whole body from byte 0, so it is accepted only when the window
		// also starts at 0.
		if (status != HttpStatus.SC_PARTIAL_CONTENT
				&& !(status == HttpStatus.SC_OK && thatWindow.position == 0)) {
			throw new IOException("Unexpected HTTP status: " + status);
		}
		input = response.getEntity().getContent();
		openedWindow = thatWindow;
	}

	// ---------------------------------------------------------------------------

	@Override
	public void close() throws IOException {
		openedWindow = RangeWindow.EMPTY;
		input = null;
		// The field is cleared before abort, so isOpen and canServe report closed even if abort
		// throws.
		final HttpGet equest = this.request;
		this.request = null;
		if (equest != null) {
			equest.abort();
		}
	}

	@Override
	public boolean isOpen() {
		return (request != null);
	}

	public void closeSilently() {
		try {
			close();
		} catch (Exception e) {
			// 例外は無視する
		}
	}

	// ----------------------------------------------------------------------

	// 1回のリクエストで取得する最大バイト数
	private static final int RequestSize = 4 * 1024 * 1024;
	
	//
	// このURIの範囲をカバーする。
	//
	public static final class RangeWindow {

		//
		// ドギュメントのURIと、カバーする範囲
		//
		public final URI uri;
		public long position;
		public final long end;

		public static final RangeWindow EMPTY =
				new RangeWindow(null, 0, 0);
		
		public RangeWindow(URI uri, long position, long end) {
			this.uri = uri;
			this.position = position;
			this.end = end;
		}
		
		public String rangeHeader() {
			return "bytes=" + this.position + "-" + (this.end - 1);
		}
	}
}
