/*
 * Sets up the call that fetches the free video genre definition. The constructor forwards the
 * fixed API_MESSAGE, parameter map, response class and listeners to ApiConnection, then registers
 * section and isAdult as required names; GetFreeGenreDefinitionParams supplies both with fixed
 * values.
 */
package com.galratix.app.vplayer.connection.freevideo;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetFreeGenreDefinitionConnection<T> extends ApiConnection<T> {
    public static final String API_MESSAGE = "LiteVideo_Api_Genre.getGenreDefinition";
    public static final String API_KEY_SECTION = "section";
    public static final String API_KEY_IS_ADULT = "isAdult";

    /**
     * GetFreeGenreDefinitionParams fills both keys with fixed values, so a map from it always has
     * every name in this array.
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_SECTION, API_KEY_IS_ADULT
    };

    @Override
    public Boolean connection() {
        return super.connection();
    }

    public GetFreeGenreDefinitionConnection(Context context,
                                            Map<String, Object> mapParams, Class<T> responseClass,
                                            DmmListener<T> successListener,
                                            Response.ErrorListener error) {
        super(context, API_MESSAGE, mapParams, responseClass, successListener, error);

        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
