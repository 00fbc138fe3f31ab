/*
 * Wraps one View so that system UI visibility flags can be set and a visibility-change listener
 * attached, using TbRuntimeMethod and a View_setOnSystemUiVisibilityChangeListener helper. The
 * Lv14, Lv16 and Lv19 interfaces gather the View.SYSTEM_UI_FLAG constants by inheritance, so Lv19
 * exposes all nine. The constructor binds the setter wrapper once. set() and setOnChangeListener()
 * can then be called in any order.
 */
package jp.co.ixnerex.toolbox.view;

import android.os.Build;
import android.view.View;

import jp.co.ixnerex.toolbox.lang.reflect.TbRuntimeMethod;

/**
 * View#setSystemUiVisibility() とその変更リスナをリフレクション経由で扱うクラス.
 * 未サポートのバージョンでは何もしない。
 */
public class View_SystemUiVisibility {
    // CHECKSTYLE OFF
    /**
     * View.SYSTEM_UI_FLAG_XXX定数をまとめるインタフェース.
     */
    public interface Lv14 {
        /** ナビゲーションを目立たなくする. */
        int LOW_PROFILE = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        /** ナビゲーションバーを隠す. */
        int HIDE_NAVIGATION = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        /** エレメントを表示する. */
        int VISIBLE = View.SYSTEM_UI_FLAG_VISIBLE;
    }

    /**
     * View.SYSTEM_UI_FLAG_XXX定数をまとめるインタフェース.
     */
    public interface Lv16 extends Lv14 {
        /** レイアウトする領域をステータスバーの内部に広げる. */
        int LAYOUT_FULLSCREEN = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        /** ステータスバーを隠す. */
        int FULLSCREEN = View.SYSTEM_UI_FLAG_FULLSCREEN;
        /** ナビゲーションバーを隠した状態でレイアウトする. */
        int LAYOUT_HIDE_NAVIGATION = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        /** レイアウトする領域を固定する. */
        int LAYOUT_STABLE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    }

    /**
     * View.SYSTEM_UI_FLAG_XXX定数をまとめるインタフェース.
     */
    public interface Lv19 extends Lv16 {
        /** 一時的に表示されたバーを自動的に隠す. */
        int IMMERSIVE_STICKY = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        /** タッチでナビゲーションを表示に戻さない. */
        int IMMERSIVE = View.SYSTEM_UI_FLAG_IMMERSIVE;
    }
    // CHECKSTYLE ON

    /**
     * 対象のView.
     */
    public final View view;

    /**
     * View#setSystemUiVisibility のバージョンラッパー.
     */
    public final TbRuntimeMethod<Void> setVisibilityMethod;

    /**
     * View#setOnSystemUiVisibilityChangeListener() のバージョンラッパー.
     */
    public View_setOnSystemUiVisibilityChangeListener listenerHelper;

    /**
     * ctor.
     *
     * @param view 対象View
     */
    public View_SystemUiVisibility(final View view) {
        this.view = view;
        // The wrapper is built for the target view with an int parameter type on every SDK level,
        // including old ones, because set() checks the version before each use.
        this.setVisibilityMethod = new TbRuntimeMethod<Void>(view,
                "setSystemUiVisibility", int.class);
    }

    /**
     * visibility を変更する（未サポートバージョンでは何もしない）.
     *
     * @param visibility {@link android.view.View#setSystemUiVisibility(int)}に与える値
     */
    public void set(final int visibility) {
        // SYSTEM_UI_FLAG系関数はAndroid 3.0以上が対象
        if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT) {
            // The version check runs on every call, so below HONEYCOMB the visibility value is
            // dropped without any error.
            setVisibilityMethod.apply(visibility);
        }
    }

    /**
     * OnChangeListener をセット or クリアする.
     *
     * @param listener システムUIの可視状態が変更された時のリスナ
     */
    public void setOnChangeListener(final View_OnSystemUiVisibilityChangeListener listener) {
        // The helper is created on the first listener call and reused afterwards, so its
        // constructor's lookup of the listener class happens once per instance.
        if (listenerHelper == null) {
            listenerHelper = new View_setOnSystemUiVisibilityChangeListener();
        }
        // A null listener is passed through unchanged, and setListener then gives null to the
        // view's setter as the listener argument.
        listenerHelper.setListener(view, listener);
    }
}
