/*
 * Serializes a string-to-string map into one line of JSON text using org.json's JSONObject; the
 * class has no instances.
 */
package com.galratix.lib.auth.util;

import org.json.JSONObject;

import java.util.Map;

/**
 * JSONのユーティリティ
 */
public final class JsonUtils {

	private JsonUtils() {
	}

	/**
	 * MapをJSON文字列にする（null値はJSONのnullになる）
	 */
	public static String map2json(Map<String, String> map) {
		return new JSONObject(map).toString();
	}
}
