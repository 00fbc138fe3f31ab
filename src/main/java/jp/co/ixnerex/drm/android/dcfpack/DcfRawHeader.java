/*
 * Copies the fields of an already parsed DcfInputStream into final fields once, where position is
 * the offset at which content data starts. The iv field refers to the same array the stream holds.
 */
package jp.co.ixnerex.drm.android.dcfpack;

/**
 * DCFコンテナのファイルヘッダー相当を格納する。<br/>
 */
public class DcfRawHeader {

	/** DCFヘッダーの終了位置 */
	public final int position;
	/** DCFにより保護されたバイナリの大きさ */
	public final long length;
	/** 元ファイルのコンテントタイプ（MIME） */
	public final String type;
	/** 元ファイルのコンテントURI */
	public final String uri;
	/** 拡張部 */
	public final DcfMetaHeader meta;
	/** 初期化ベクター */
	public final byte[] iv;

	/**
	 * DcfInputStreamから初期化。
	 * 
	 * @param dcfin ファイル入力
	 */
	public DcfRawHeader(DcfInputStream dcfin) {
		position = dcfin.getContentPosition();
		length = dcfin.getContentLength();
		type = dcfin.getContentType();
		uri = dcfin.getContentUri();
		meta = dcfin.getMetaHeader();
		iv = dcfin.getIv();
	}

	/**
	 * パッケージURNを取得する。
	 * 
	 * @return パッケージURN
	 */
	public String getPackageUrn() {
		// Prefers the X-Packaging-Id header and falls back to the content URI when that header is
		// absent.
		final String id = meta.get(DcfMetaHeader.Key.PackageId);
		return (id != null) ? id : uri;
	}

}
