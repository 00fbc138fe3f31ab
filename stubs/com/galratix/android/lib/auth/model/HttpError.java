// Stand-in for the maker's sign-in SDK: a failed sign-in request, either inside the SDK or answered
// by the server with an OpenAPI error.
package com.galratix.android.lib.auth.model;

import com.galratix.android.lib.auth.api.openapi.DMMOpenAPIErrorMessage;

public abstract class HttpError {
    private final int errorCode;
    private final String logMessage;

    HttpError(int errorCode, String logMessage) {
        this.errorCode = errorCode;
        this.logMessage = logMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public static class InternalError extends HttpError {
        public InternalError(int errorCode, String message) {
            super(errorCode, message);
        }

        public String getMessage() {
            return getLogMessage();
        }
    }

    public static class ServerError extends HttpError {
        private final DMMOpenAPIErrorMessage apiError;

        public ServerError(int errorCode, DMMOpenAPIErrorMessage apiError) {
            super(errorCode, apiError.getReason());
            this.apiError = apiError;
        }

        public DMMOpenAPIErrorMessage getApiError() {
            return apiError;
        }
    }
}
