/*
 * Supplies SendEventHostServiceImpl through the Factory interface. get() pulls a SendEventUseCase
 * from the provider and passes it to newInstance, which calls the constructor, so every get()
 * yields a new host service.
 */
package com.galratix.app.digital.analytics.hostservice.impl;

import com.galratix.app.digital.analytics.usecase.SendEventUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendEventHostServiceImpl_Factory implements Factory<SendEventHostServiceImpl> {
  private final Provider<SendEventUseCase> useCaseProvider;

  public SendEventHostServiceImpl_Factory(Provider<SendEventUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SendEventHostServiceImpl get() {
    return newInstance(useCaseProvider.get());
  }

  public static SendEventHostServiceImpl_Factory create(
      Provider<SendEventUseCase> useCaseProvider) {
    return new SendEventHostServiceImpl_Factory(useCaseProvider);
  }

  /**
   * Usable without a factory when a use case is already at hand.
   */
  public static SendEventHostServiceImpl newInstance(SendEventUseCase useCase) {
    return new SendEventHostServiceImpl(useCase);
  }
}
