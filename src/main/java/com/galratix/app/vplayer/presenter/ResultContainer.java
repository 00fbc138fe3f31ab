/*
 * Pairs a model object with an optional error code and message. getErrorCode returns null when no
 * ErrorObject was given.
 */
package com.galratix.app.vplayer.presenter;

public class ResultContainer {

    private Object mModelObject;
    private ErrorObject mErrorObject;

    private static class ErrorObject {
        private String mErrorCode;
        private String mErrorMessage;

        private ErrorObject(String errorCode, String message) {
            this.mErrorCode = errorCode;
            this.mErrorMessage = message;
        }
    }

    public ResultContainer(String errorCode, String message) {
        // Error-only form; the model object is null.
        this(null, new ErrorObject(errorCode, message));
    }

    public ResultContainer(Object object, String errorCode, String message) {
        this(object, new ErrorObject(errorCode, message));
    }

    public ResultContainer(Object object, ErrorObject errorObject) {
        mModelObject = object;
        mErrorObject = errorObject;
    }

    public String getErrorCode() {
        // Null when the container was built with a null ErrorObject; otherwise the stored code,
        // which may itself be null.
        return mErrorObject == null ? null : mErrorObject.mErrorCode;
    }
}
