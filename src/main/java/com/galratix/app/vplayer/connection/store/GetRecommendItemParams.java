package com.galratix.app.vplayer.connection.store;

import com.galratix.app.vplayer.parts.store.FloorData;

import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers that pair a GetRecommendItemConnection message and its parameter map with a
 * FloorData floor.
 */
public class GetRecommendItemParams {

    /**
     * Private so that this holder of static methods is never instantiated.
     */
    private GetRecommendItemParams() {

    }

    /**
     * Get the message by the {@code floor}.
     *
     * @param floor the floor type
     * @return message
     * {@link GetRecommendItemConnection#VIDEOA_MESSAGE} or
     * {@link GetRecommendItemConnection#VIDEOC_MESSAGE} or
     * {@link GetRecommendItemConnection#ANIM_MESSAGE} or
     * {@link GetRecommendItemConnection#NIKKATSU_MESSAGE}
     */
    public static String getMessageWithFloorType(final FloorData.Floor floor) {

        // Any floor other than the four handled below returns this empty string unchanged.
        String message = "";

        // Switching on a null floor throws NullPointerException before any case is checked.
        switch (floor) {
            case VIDEOA:
                message = GetRecommendItemConnection.VIDEOA_MESSAGE;
                break;
            case VIDEOC:
                message = GetRecommendItemConnection.VIDEOC_MESSAGE;
                break;
            case ANIM:
                message = GetRecommendItemConnection.ANIM_MESSAGE;
                break;
            case NIKKATSU:
                message = GetRecommendItemConnection.NIKKATSU_MESSAGE;
                break;
            default:
                // NOP
                break;
        }

        return message;
    }

    /**
     * Get the parameter by the {@link FloorData}, {@code isForeignAppUser}.
     *
     * @param floorData       the {@link FloorData}
     * @param isForeignAppUser true if app user is foreign, false otherwise
     * @return proxy parameter {@code Map}
     */
    public static Map<String, Object> getProxyParameterWithFloorData(final FloorData floorData,
                                                                     final boolean isForeignAppUser) {

        // A new map is built on each call. A null floorData throws NullPointerException at
        // getNavi1.
        Map<String, Object> proxyParam = new HashMap<>();

        // navi1 fills module, the one key GetRecommendItemConnection lists as required.
        proxyParam.put(GetRecommendItemConnection.API_KEY_MODULE, floorData.getNavi1());
        proxyParam.put(GetRecommendItemConnection.API_KEY_NAVI2, floorData.getNavi2());
        proxyParam.put(GetRecommendItemConnection.API_KEY_CONTROLLER, "index");
        proxyParam.put(GetRecommendItemConnection.API_KEY_ACTION, "index");
        proxyParam.put(GetRecommendItemConnection.API_KEY_SEPARATOR1, "-");
        proxyParam.put(GetRecommendItemConnection.API_KEY_SEPARATOR2, "=");
        // v_limit is present with an empty string rather than left out of the map.
        proxyParam.put(GetRecommendItemConnection.API_KEY_V_LIMIT, "");
        // firstAccessForeign is always "0" here, whatever isForeignAppUser is. That flag goes into
        // foreign_flag instead.
        proxyParam.put(GetRecommendItemConnection.API_KEY_FIRST_ACCESS_FOREIGN, "0");
        proxyParam.put(GetRecommendItemConnection.API_KEY_SITE, "android");
        proxyParam.put(GetRecommendItemConnection.API_KEY_MAIN, "index");
        // foreign_flag holds a Boolean, while every other value in this map is a String.
        proxyParam.put(GetRecommendItemConnection.API_KEY_FOREIGN_FLAG, isForeignAppUser);

        return proxyParam;
    }
}
