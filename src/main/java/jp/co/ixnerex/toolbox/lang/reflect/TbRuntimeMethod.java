/*
 * Looks up a public method on the target's runtime class by name and parameter types once, at
 * construction, and calls it reflectively on each apply. When the lookup fails, method stays null
 * and apply returns null without calling anything. When the invoked method throws, a
 * RuntimeException or Error reaches the caller unwrapped, and any other cause arrives wrapped in
 * RuntimeException.
 */
package jp.co.ixnerex.toolbox.lang.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 実行時に名前と引数型で探したメソッドを呼び出すラッパーです。
 * そのメソッドを持たない環境（古い API レベルなど）では何もせず null を返します。
 *
 * @param <T> 戻り値の型
 */
public class TbRuntimeMethod<T> {

    /** 呼び出し対象. */
    public final Object target;

    /** 見つかったメソッド. 無ければ null. */
    public final Method method;

    public TbRuntimeMethod(final Object target, final String name, final Class<?>... parameterTypes) {
        this.target = target;
        Method m = null;
        try {
            // getMethod finds public methods only, inherited ones included, and a null target
            // throws NullPointerException here.
            m = target.getClass().getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            // 未サポート
        }
        this.method = m;
    }

    /**
     * メソッドがあれば呼び出して戻り値を返します。無ければ null を返します。
     */
    @SuppressWarnings("unchecked")
    public T apply(final Object... args) {
        if (method == null) {
            return null;
        }
        try {
            return (T) method.invoke(target, args);
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            // Only the invoked method's own exception is kept; the reflection wrapper is dropped.
            final Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
