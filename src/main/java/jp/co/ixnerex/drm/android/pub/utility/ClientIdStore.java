package jp.co.ixnerex.drm.android.pub.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

/**
 * ClientId を保持します。
 */
public class ClientIdStore {

    public static final String DEFAULT_APP_KEY = "application_id";

    public final SharedPreferences prefs;
    public final String key;

    /**
     * 指定の SharedPreferences と key を使用して {@link ClientIdStore} を作成します。
     *
     * @param prefs key が該当するエントリが存在するかを問い合わせる SharedPreferences
     * @param key ClientId を保持する SharedPreferences のキー
     */
    public ClientIdStore(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    /**
     * アプリのデフォルトの SharedPreferences と key を使用して {@link ClientIdStore} を作成します。
     */
    public static ClientIdStore fromDefault(Context context, String key) {
        return new ClientIdStore(PreferenceManager.getDefaultSharedPreferences(context), key);
    }

    /**
     * アプリのデフォルトの SharedPreferences と DEFAULT_APP_KEY を使用して {@link ClientIdStore} を作成します。
     */
    public static ClientIdStore fromDefaultApp(Context context) {
        return fromDefault(context, DEFAULT_APP_KEY);
    }

    /**
     * ClientId を取得します。
     */
    public String getId() {
        // The first call creates a random UUID and stores it under key, so later calls return the
        // same id until the entry is removed.
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply() writes to disk in the background, while the in-memory preferences return the
            // new id at once.
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

}
