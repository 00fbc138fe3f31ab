/*
 * Attaches a View_OnSystemUiVisibilityChangeListener to a View without referring to the platform
 * listener interface at compile time. The constructor finds View's nested interface by its simple
 * name. setListener wraps the caller's listener in a dynamic Proxy of that interface and passes it
 * to the view's setter through TbRuntimeMethod. When the proxy receives
 * onSystemUiVisibilityChange(int), ListenerHandler forwards the int to the caller's listener, and
 * other calls are not forwarded. Below HONEYCOMB, or if the interface is not found, setListener
 * does nothing.
 */
package jp.co.ixnerex.toolbox.view;

import android.os.Build;
import android.view.View;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import jp.co.ixnerex.toolbox.lang.reflect.TbRuntimeMethod;

/**
 * View#setOnSystemUiVisibilityChangeListener() のバージョンラッパー.
 * （ディスパッチ用クラス）
 */
public class View_setOnSystemUiVisibilityChangeListener {
    /* リスナのクラス */
    public final Class<?> listenerClass;

    /**
     * コンストラクタ.
     */
    public View_setOnSystemUiVisibilityChangeListener() {
        listenerClass = findListenerClass();
    }

    /* SDK 11からサポート */
    public static Class<?> findListenerClass() {
        // The reflective scan only runs at HONEYCOMB or later, and on earlier versions the method
        // falls straight through to null.
        if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT) {
            for (final Class<?> clazz : View.class.getDeclaredClasses()) {
                // The match uses the simple name, so the first declared nested class with that
                // name is returned.
                if ("OnSystemUiVisibilityChangeListener".equals(clazz.getSimpleName())) {
                    return clazz;
                }
            }
        }
        return null;
    }

    /**
     * setOnSystemUiVisibilityChangeListener(listener) 相当の処理を行う.
     * @param view 対象のView
     * @param listener Listener or null
     */
    public void setListener(final View view, final View_OnSystemUiVisibilityChangeListener listener) {
        // A missing interface or a null view makes the method return before any proxy or
        // reflective call is created.
        if (listenerClass == null || view == null) {
            return;
        }

        Object lsn = null;
        if (listener != null) {
            // The proxy uses the interface's own class loader and implements only that interface,
            // so it can be passed where the platform expects the real listener type.
            lsn = Proxy.newProxyInstance(listenerClass.getClassLoader(),
                    new Class<?>[] { listenerClass }, new ListenerHandler(listener));
        }

        // 反射で Listener をセットする
        final TbRuntimeMethod<Void> method
                = new TbRuntimeMethod<Void>(view, "setOnSystemUiVisibilityChangeListener", listenerClass);

        // lsn is still null here when no listener was given.
        method.apply(lsn);
    }

    /**
     * Listener クラスのラッパー.
     */
    public static final class ListenerHandler implements InvocationHandler {
        /** リスナ内容 */
        public final View_OnSystemUiVisibilityChangeListener listener;

        /**
         * ctor.
         * @param listener 呼び出し先のリスナ
         */
        public ListenerHandler(final View_OnSystemUiVisibilityChangeListener listener) {
            this.listener = listener;
        }

        /**
         * Listener に対するハンドラ.
         * @param proxy プロキシ
         * @param method メソッド
         * @param args 引数
         * @return 戻り値を返す
         * @throws IllegalAccessException アクセスできない
         * @throws InvocationTargetException リフレクションによるメソッド呼出例外
         */
        @Override
        public Object invoke(
                final Object proxy, final Method method, final Object[] args)
            throws IllegalAccessException, InvocationTargetException {
            /* onSystemUiVisibilityChange(int visibility) を監視する */
            if ("onSystemUiVisibilityChange".equals(method.getName())) {
                final Class<?>[] paramTypes = method.getParameterTypes();
                // The first parameter must be int before args[0] is cast to Integer and unboxed.
                // An overload with a different signature is ignored.
                if ((0 < paramTypes.length) && int.class.equals(paramTypes[0])) {
                    listener.onSystemUiVisibilityChange((Integer) args[0]);
                }
            }

            /* return nothing */
            return null;
        }
    }
}
