/*
 * Request parameter key names. "shop" and "exploit_id" feed the required-field list in
 * ConnectionRequiredField.
 */
package com.galratix.app.vplayer.connection;

public class ConnectionRequiredKey {
    public static final String API_KEY_SHOP = "shop";
    public static final String API_KEY_V_LIMIT = "v_limit";
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";

}
