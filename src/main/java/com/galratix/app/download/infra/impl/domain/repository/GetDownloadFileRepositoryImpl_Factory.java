/*
 * Supplies GetDownloadFileRepositoryImpl from an Application provider. Each get call resolves the
 * Application and builds a new repository through newInstance.
 */
package com.galratix.app.download.infra.impl.domain.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetDownloadFileRepositoryImpl_Factory implements Factory<GetDownloadFileRepositoryImpl> {
  private final Provider<Application> contextProvider;

  public GetDownloadFileRepositoryImpl_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetDownloadFileRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static GetDownloadFileRepositoryImpl_Factory create(Provider<Application> contextProvider) {
    return new GetDownloadFileRepositoryImpl_Factory(contextProvider);
  }

  // The Application is passed where the repository takes its context.
  public static GetDownloadFileRepositoryImpl newInstance(Application context) {
    return new GetDownloadFileRepositoryImpl(context);
  }
}
