/*
 * Exception that carries either a custom error code or an HTTP status code with its response body,
 * depending on which constructor built it. Parts that were not set read as zero or null through
 * the getters.
 */
package com.galratix.lib.auth.util.network.exception;

/**
 * HTTP通信時の例外.
 *
 */
public class HttpAccessorException extends Exception{
	
	/** 自定義エラーコード */
	private int errorCode;
	
	/** HTTPステータスコード */
	private Integer httpStatusCode = null;
	/** レスポンスボディ */
	private String body = null;
    
    public HttpAccessorException() {
        super();
    }
    
    public HttpAccessorException(int errorCode) {
        this.errorCode = errorCode;
    }
    
	public HttpAccessorException(int statusCode, String body) {
		this.httpStatusCode = statusCode;
		this.body = body;
	}
	
	/**
	 * HTTPステータスコードを取得する.
	 * @return HTTPステータスコード
	 */
	public int getStatusCode() {
		// Unboxes the stored status and answers 0 when the no-arg or error-code constructor was
		// used.
		return this.httpStatusCode == null ? 0 : this.httpStatusCode;
	}
	
	/**
	 * レスポンスボディを取得する.
	 * @return レスポンスボディ
	 */
	public String getBody() {
		return this.body;
	}
	
	
	/**
	 * 自定義エラーコードを取得する.
	 * @return エラーコード
	 */
	public int getErrorCode() {
		return this.errorCode;
	}
}
