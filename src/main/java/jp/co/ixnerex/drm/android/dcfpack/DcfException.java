package jp.co.ixnerex.drm.android.dcfpack;

import java.io.IOException;

/**
 * DCFコンテナ解析用例外。
 */
public class DcfException extends IOException {

	/**
	 * デフォルトコンストラクタ。
	 */
	public DcfException() {
		super();
	}

	/**
	 * エラー文字列コンストラクタ。
	 * 
	 * @param detailMessage エラー文字列
	 */
	public DcfException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * 例外コンストラクタ。
	 * 
	 * @param ex もとの例外オブジェクト
	 */
	public DcfException(Exception ex) {
		super(ex.getMessage());
	}
	
}
