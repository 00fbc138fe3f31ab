/*
 * Callback pair: onSuccess gets the typed result, onError an untyped error value.
 */
package com.galratix.app.vplayer.repository;

public interface RepositoryListener<T> {

    // パラメータ指定する必要がなければ Void でOK
    void onSuccess(T values);

    void onError(Object errorMsg);
}
