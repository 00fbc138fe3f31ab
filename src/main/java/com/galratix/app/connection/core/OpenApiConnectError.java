/*
 * A VolleyError that carries an OpenAPI error code, meaning "E2100" followed by two digits found
 * anywhere in a raw response body. The static helpers detect the first such code in the text and
 * extract it. getMessage maps the stored code to one of four user-facing messages.
 */
package com.galratix.app.connection.core;

import com.android.volley.VolleyError;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class is to reproduce message for OpenApiConnectError
 */
public class OpenApiConnectError extends VolleyError {

    private static final String OPEN_API_ERROR_SYSTEM = "自動ログインに失敗しました。";
    private static final String OPEN_API_ERROR_TOKEN = "再度ログインしてください。";
    private static final String OPEN_API_ERROR_UNKNOWN = "自動ログインに失敗しました。再度ログインしてください。";
    private static final String OPEN_API_ERROR_ACCOUNT = "このアカウントは利用できません。サポートまでお問い合わせください。";

    /**
     * Matches "E2100" plus exactly two digits at any position in the text, so it also matches
     * inside longer strings and in any JSON field.
     */
    private static final String OPEN_API_ERROR_REGEX = "(E2100[0-9]{2})";

    private static final String E210001 = "E210001";
    private static final String E210002 = "E210002";
    private static final String E210004 = "E210004";
    private static final String E210005 = "E210005";
    private static final String E210006 = "E210006";
    private static final String E210007 = "E210007";
    private static final String E210008 = "E210008";
    private static final String E210009 = "E210009";
    private static final String E210010 = "E210010";
    private static final String E210011 = "E210011";
    private static final String E210012 = "E210012";
    private static final String E210013 = "E210013";
    private static final String E210017 = "E210017";
    private static final String E210018 = "E210018";
    private static final String E210019 = "E210019";

    private String errorCode;

    /**
     * The parse path passes the code from getOpenApiConnectErrorCode only after
     * isOpenApiConnectError matched, so errorCode is a non-null seven-character code.
     */
    OpenApiConnectError(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        String message;

        // A switch on a String throws NullPointerException if errorCode is null. E210003, E210014
        // to E210019 and any other unlisted code fall through to OPEN_API_ERROR_UNKNOWN.
        switch (errorCode) {
            case E210004:
            case E210005:
            case E210006:
                // E210004 to E210006 give the ACCOUNT message, for example E210005.
                message = OPEN_API_ERROR_ACCOUNT;
                break;
            case E210009:
            case E210012:
            case E210013:
                // E210012, for example, gives the TOKEN message.
                message = OPEN_API_ERROR_TOKEN;
                break;
            case E210001:
            case E210002:
            case E210007:
            case E210008:
            case E210010:
            case E210011:
                message = OPEN_API_ERROR_SYSTEM;
                break;
            default:
                message = OPEN_API_ERROR_UNKNOWN;
                break;
        }

        return message;
    }

    /**
     * return true if the passed String contains Open API Connect error
     *
     * @param jsonText passes JSON as to be judged if it contains Open Api Connect Error
     * @return true if jsonText passed is Open Api Connect Error
     */
    static boolean isOpenApiConnectError(String jsonText) {
        Pattern pattern = Pattern.compile(OPEN_API_ERROR_REGEX);
        Matcher matcher = pattern.matcher(jsonText);

        // find() succeeds on any occurrence, not only on a whole-string match.
        return matcher.find();
    }

    /**
     * returns OpenApiConnectError code
     *
     * @param jsonText passed JSON as to extract errorCode
     * @return errorCode for OpenApiConnectError
     */
    static String getOpenApiConnectErrorCode (String jsonText){
        String eventString = "";
        Pattern pattern = Pattern.compile(OPEN_API_ERROR_REGEX);
        Matcher matcher = pattern.matcher(jsonText);
        if (matcher.find()) {
            // Returns the first match only. For text with "E210012" followed by "E210001", the
            // result is E210012. If nothing matches, the result is the empty string.
            eventString = matcher.group(1);
        }

        return eventString;
    }

}
