/*
 * Supplies DownloadPlayerViewModelFactory.Provider objects built around an ErrorHandler. get asks
 * the error handler provider for a value and passes it to newInstance, so each call constructs a
 * new Provider.
 */
package com.galratix.app.digital.player.ui.download;

import com.galratix.app.error.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadPlayerViewModelFactory_Provider_Factory implements Factory<DownloadPlayerViewModelFactory.Provider> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  public DownloadPlayerViewModelFactory_Provider_Factory(
      Provider<ErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DownloadPlayerViewModelFactory.Provider get() {
    return newInstance(errorHandlerProvider.get());
  }

  public static DownloadPlayerViewModelFactory_Provider_Factory create(
      Provider<ErrorHandler> errorHandlerProvider) {
    return new DownloadPlayerViewModelFactory_Provider_Factory(errorHandlerProvider);
  }

  /**
   * Builds the provider directly when an ErrorHandler is already at hand, with no factory instance
   * needed.
   */
  public static DownloadPlayerViewModelFactory.Provider newInstance(ErrorHandler errorHandler) {
    return new DownloadPlayerViewModelFactory.Provider(errorHandler);
  }
}
