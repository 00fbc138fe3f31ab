/*
 * Creates SendScreenNameHostServiceImpl on demand. Each get() fetches one SendScreenNameUseCase
 * from the provider and hands it to newInstance, so results are never reused between calls.
 */
package com.galratix.app.digital.analytics.hostservice.impl;

import com.galratix.app.digital.analytics.usecase.SendScreenNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendScreenNameHostServiceImpl_Factory implements Factory<SendScreenNameHostServiceImpl> {
  private final Provider<SendScreenNameUseCase> useCaseProvider;

  public SendScreenNameHostServiceImpl_Factory(Provider<SendScreenNameUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SendScreenNameHostServiceImpl get() {
    return newInstance(useCaseProvider.get());
  }

  public static SendScreenNameHostServiceImpl_Factory create(
      Provider<SendScreenNameUseCase> useCaseProvider) {
    return new SendScreenNameHostServiceImpl_Factory(useCaseProvider);
  }

  /**
   * Calls the constructor directly and is the only place this factory builds a host service.
   */
  public static SendScreenNameHostServiceImpl newInstance(SendScreenNameUseCase useCase) {
    return new SendScreenNameHostServiceImpl(useCase);
  }
}
