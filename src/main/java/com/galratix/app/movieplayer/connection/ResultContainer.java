/*
 * Pairs a model object with an optional error code and error message, which are held together in a
 * private ErrorObject. Every constructor funnels into the two-argument one, so a container holds a
 * model, an error, or both. The error getters read through the ErrorObject and depend on one being
 * present.
 */
package com.galratix.app.movieplayer.connection;

/**
 * ModelObjectとエラーコード、エラーメッセージをまとめて保持するクラス.
 */
@SuppressWarnings("WeakerAccess")
public class ResultContainer {

	/**
	 * 内部管理用Bean.
	 */
	private static class ErrorObject {
		private String mErrorCode;
		private String mErrorMessage;

		private ErrorObject(String pErrorCode, String pErrorMessage) {
			mErrorCode = pErrorCode;
			mErrorMessage = pErrorMessage;
		}
	}

	/** エラー情報 */
	private ErrorObject mErrorObject;

	/** ModelObject */
	private Object mModelObject;

	public ResultContainer(Object pModelObject) {
		this(pModelObject, null);
	}

	/**
	 * ErrorObject is private, so only code inside this class can build one to pass in. Outside
	 * callers use the String constructors instead.
	 */
	public ResultContainer(ErrorObject pErrorObject) {
		this(null, pErrorObject);
	}

	public ResultContainer(String pErrorCode, String pErrorMessage) {
		this(null, new ErrorObject(pErrorCode, pErrorMessage));
	}

	public ResultContainer(Object pModelObject, String pErrorCode, String pErrorMessage) {
		this(pModelObject, new ErrorObject(pErrorCode, pErrorMessage));
	}

	/**
	 * Either argument may be null. The other constructors pass null for whichever part they lack.
	 */
	public ResultContainer(Object pModelObject, ErrorObject pErrorObject) {
		mModelObject = pModelObject;
		mErrorObject = pErrorObject;
	}

	/**
	 * ModelObjectを返す.
	 *
	 * @return ModelObject
	 */
	public Object getModelObject() {
		return mModelObject;
	}

	/**
	 * エラーコードを返す.
	 *
	 * @return エラーコード
	 */
	public String getErrorCode() {
		// Throws NullPointerException when the container was built without an error, as with
		// ResultContainer(Object).
		return mErrorObject.mErrorCode;
	}

	/**
	 * エラーメッセージを返す.
	 *
	 * @return エラーメッセージ
	 */
	public String getErrorMessage() {
		// Has the same precondition as getErrorCode: it needs an ErrorObject, which a model-only
		// container does not have.
		return mErrorObject.mErrorMessage;
	}
}
