/*
 * Provides SendUserIdHostServiceImpl through the Factory interface. get() takes a
 * SendUserIdUseCase from the provider and passes it to newInstance, which constructs a fresh host
 * service on each call.
 */
package com.galratix.app.digital.analytics.hostservice.impl;

import com.galratix.app.digital.analytics.usecase.SendUserIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendUserIdHostServiceImpl_Factory implements Factory<SendUserIdHostServiceImpl> {
  private final Provider<SendUserIdUseCase> useCaseProvider;

  public SendUserIdHostServiceImpl_Factory(Provider<SendUserIdUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SendUserIdHostServiceImpl get() {
    return newInstance(useCaseProvider.get());
  }

  public static SendUserIdHostServiceImpl_Factory create(
      Provider<SendUserIdUseCase> useCaseProvider) {
    return new SendUserIdHostServiceImpl_Factory(useCaseProvider);
  }

  /**
   * Also callable on its own with any use case, without a provider.
   */
  public static SendUserIdHostServiceImpl newInstance(SendUserIdUseCase useCase) {
    return new SendUserIdHostServiceImpl(useCase);
  }
}
