/*
 * Holds four parameter key names as constants. The private constructor keeps the class from being
 * instantiated outside itself, so only its fields are read.
 */
package com.galratix.app.movieplayer.connection.params;

public final class GetUrlParams {

    public static final String PRODUCT_KEY = "product_id";
    public static final String RATE_KEY = "rate";
    public static final String PART_KEY = "part";
    public static final String LIVE_RANGE_KEY = "live_range";

    private GetUrlParams() {

    }
}
