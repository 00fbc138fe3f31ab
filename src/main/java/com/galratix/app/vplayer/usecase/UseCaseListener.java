/*
 * Callback pair through which each use case reports a typed result or an untyped error.
 */
package com.galratix.app.vplayer.usecase;

public interface UseCaseListener<T> {
    void onSuccess(T object);
    void onError(Object error);
}
