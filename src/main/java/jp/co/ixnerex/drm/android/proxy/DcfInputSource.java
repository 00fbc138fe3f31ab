package jp.co.ixnerex.drm.android.proxy;

import jp.co.ixnerex.drm.android.MediaSourceInfo;
import jp.co.ixnerex.drm.android.dcfpack.DcfRawHeader;

import org.apache.http.HttpEntity;

/**
 * DCF コンテナの入力元（ファイル、HTTP など）。{@link DcfHttpServer} はこれを復号してプレイヤーへ渡す。
 */
public interface DcfInputSource {

	/**
	 * @return 読み込んだ DCF ヘッダー。未読み込み、または DCF でなければ null
	 */
	DcfRawHeader getDcfHeader();

	/**
	 * @return プログレッシブ再生の表示に使う情報。無ければ null
	 */
	MediaSourceInfo getMediaSourceInfoOrNull();

	boolean isNetworkError();

	boolean isStreaming();

	/**
	 * コンテンツ平文の範囲 rangeStart から rangeEnd（含む。null なら終端まで）を復号して送るエンティティを作る。
	 *
	 * @param keyBytes 権利情報の KeyValue
	 */
	HttpEntity createHttpEntity(byte[] keyBytes, long rangeStart, Long rangeEnd);

	/**
	 * DCF ヘッダーを読み込む。
	 */
	void loadDcfHeader() throws Exception;
}
