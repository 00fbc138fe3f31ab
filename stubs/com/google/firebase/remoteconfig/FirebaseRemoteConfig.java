/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * here serves. Its values come from a local data file instead of the service: the JSON object
 * {"key": value, ...} in the file named by the system property "remoteconfig.data", else the
 * resource /firebase/remote_config.json that ships with the app. Each read fetches the file
 * afresh; a read that fails leaves the last fetch status at FAILURE and every value at its
 * default (0, ""), as a config that was never fetched has.
 */
package com.google.firebase.remoteconfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FirebaseRemoteConfig {
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    private static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    private static final int LAST_FETCH_STATUS_FAILURE = 1;
    static final String DATA_PROPERTY = "remoteconfig.data";
    private static final String DATA_RESOURCE = "/firebase/remote_config.json";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public long getLong(String key) {
        return fetch().optLong(key, 0L);
    }

    public String getString(String key) {
        return fetch().optString(key, "");
    }

    public FirebaseRemoteConfigInfo getInfo() {
        fetch();
        return new FirebaseRemoteConfigInfo(lastFetchStatus);
    }

    private synchronized JSONObject fetch() {
        String path = System.getProperty(DATA_PROPERTY);
        try (InputStream in = path != null && !path.isEmpty() ? new FileInputStream(path)
                : FirebaseRemoteConfig.class.getResourceAsStream(DATA_RESOURCE)) {
            if (in == null) {
                throw new IOException(DATA_RESOURCE + " is missing");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONObject values = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
            return values;
        } catch (IOException | JSONException e) {
            lastFetchStatus = LAST_FETCH_STATUS_FAILURE;
            return new JSONObject();
        }
    }
}
