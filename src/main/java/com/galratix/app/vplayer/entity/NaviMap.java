package com.galratix.app.vplayer.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * A store URL split by StringUtil.url2NaviMap: the first three path segments after the host
 * ("-" or empty gives "") and the "key=value" segments after them.
 */
public class NaviMap {
    public String navi1 = "";
    public String navi2 = "";
    public String navi3 = "";
    public Map<String, String> params = new HashMap<>();
}
