/*
 * Reads and writes the player's settings in a private SharedPreferences file named by PREF_NAME,
 * the file the settings screen also uses. Orientation values are stored as strings and converted
 * to and from Orientation through OrientationPrefValue, with a string resource as the fallback.
 */
package com.galratix.app.player.mobile.utility;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.galratix.app.player.R;
import com.galratix.app.player.mobile.model.ActivityOrientationFree.Orientation;
import com.galratix.app.player.mobile.model.OrientationPrefValue;

public class PlayerSettingUtil {

    private final Context context;

    @NonNull
    private final SharedPreferences mPref;

    public static final String PREF_NAME = "VideoPlayer";

    public PlayerSettingUtil(@NonNull Context c) {
        // Keeping the application context means the helper holds no reference to the calling
        // activity.
        context = c.getApplicationContext();
        mPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 全画面表示中か判定します。
     * @return 判定結果(true:全画面表示, false:サイズ合わせ)
     */
    public boolean isFullScreen() {
        // Defaults to true when the key has never been written.
        return mPref.getBoolean(context.getString(R.string.playerKey_fullScreen), true);
    }

    /**
     * 画面回転ロックの回数を1加算して保存し、加算後の値を返します。
     */
    @IntRange(from = 0) public int incrementOrientationLockCount() {
        final String key = "Orientation.lock.count";
        // A missing count reads as 0, so the first call stores and returns 1. commit writes
        // synchronously before the new value is returned.
        final int count = mPref.getInt(key, 0) + 1;
        mPref.edit().putInt(key, count).commit();
        return count;
    }

    /**
     * 画面の向き設定を保存します。
     * @param orientation 向き指定
     */
    public void setOrientation(@NonNull Orientation orientation) {
        final String key = context.getString(R.string.playerKey_orientation);
        final String value = OrientationPrefValue.from(context).orientationToStringOrNull(orientation);
        mPref.edit().putString(key, value).commit();
    }

    /**
     * 画面の向き設定を取得します。
     * @return 保存された向き。未設定の場合はデフォルトの向き
     */
    @NonNull
    public Orientation getOrientation() {
        final OrientationPrefValue converter = OrientationPrefValue.from(context);

        final String key = context.getString(R.string.playerKey_orientation);
        final String value = mPref.getString(key, null);
        // An unset key and a string the converter does not recognise both give null here, and null
        // triggers the default from resources.
        Orientation orientation = converter.stringToOrientationOrNull(value);
        if (orientation == null) {
            final String defValue = context.getString(R.string.playerPref_orientationDefault);
            orientation = converter.stringToOrientationOrNull(defValue);
        }
        return orientation;
    }
}
