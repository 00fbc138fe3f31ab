package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * One class serves four Digital_Api_Top methods, with the message chosen by the caller.
 * GetRecommendItemParams.getMessageWithFloorType maps a floor to one of these four constants.
 */
public class GetRecommendItemConnection<T> extends ApiConnection<T> {

    public static final String VIDEOA_MESSAGE = "Digital_Api_Top.getVideoaSP";
    public static final String VIDEOC_MESSAGE = "Digital_Api_Top.getVideocSP";
    public static final String ANIM_MESSAGE = "Digital_Api_Top.getAnimeSP";
    public static final String NIKKATSU_MESSAGE = "Digital_Api_Top.getNikkatsuSP";

    public static final String API_KEY_MODULE = "module";
    public static final String API_KEY_NAVI2 = "navi2";
    public static final String API_KEY_CONTROLLER = "controller";
    public static final String API_KEY_ACTION = "action";
    public static final String API_KEY_SEPARATOR1 = "separator1";
    public static final String API_KEY_SEPARATOR2 = "separator2";
    public static final String API_KEY_V_LIMIT = "v_limit";
    public static final String API_KEY_FIRST_ACCESS_FOREIGN = "firstAccessForeign";
    public static final String API_KEY_SITE = "site";
    public static final String API_KEY_MAIN = "main";
    public static final String API_KEY_FOREIGN_FLAG = "foreign_flag";

    /**
     * Only module is listed as required. GetRecommendItemParams fills it from FloorData navi1, and
     * the other ten keys stay outside this list.
     */
    private static final String[] REQUIRED_PARAMS_NAMES = {API_KEY_MODULE};

    /**
     * If you want to call the method of each floor, you use this constructor.
     *
     * @param context       the Context
     * @param message       message ({@link #ANIM_MESSAGE} or {@link #VIDEOC_MESSAGE} or {@link #VIDEOA_MESSAGE})
     * @param parameter     the Map of parameter
     * @param clazz         the Class
     * @param listener      the listener
     * @param errorListener the error listener
     */
    public GetRecommendItemConnection(final Context context,
                                      final String message,
                                      final Map<String, Object> parameter,
                                      final Class<T> clazz,
                                      final DmmListener<T> listener,
                                      final Response.ErrorListener errorListener) {
        // The message argument is passed to super exactly as given; this constructor does not
        // check it against the four constants.
        super(context, message, parameter, clazz, listener, errorListener);
        this.setRequiredParamNames(REQUIRED_PARAMS_NAMES);
    }
}
