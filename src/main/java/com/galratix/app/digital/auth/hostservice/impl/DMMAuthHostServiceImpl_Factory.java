/*
 * Builds DMMAuthHostServiceImpl instances for Dagger by pulling a DMMAuthUseCase from the stored
 * provider on each get call and passing it to the constructor.
 */
package com.galratix.app.digital.auth.hostservice.impl;

import com.galratix.app.digital.auth.usecase.DMMAuthUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DMMAuthHostServiceImpl_Factory implements Factory<DMMAuthHostServiceImpl> {
  private final Provider<DMMAuthUseCase> dmmAuthUseCaseProvider;

  public DMMAuthHostServiceImpl_Factory(Provider<DMMAuthUseCase> dmmAuthUseCaseProvider) {
    this.dmmAuthUseCaseProvider = dmmAuthUseCaseProvider;
  }

  @Override
  public DMMAuthHostServiceImpl get() {
    // Each call asks the provider afresh and constructs a new service, and no instance is cached
    // here, so any sharing depends on the provider passed in.
    return newInstance(dmmAuthUseCaseProvider.get());
  }

  public static DMMAuthHostServiceImpl_Factory create(
      Provider<DMMAuthUseCase> dmmAuthUseCaseProvider) {
    return new DMMAuthHostServiceImpl_Factory(dmmAuthUseCaseProvider);
  }

  public static DMMAuthHostServiceImpl newInstance(DMMAuthUseCase dmmAuthUseCase) {
    return new DMMAuthHostServiceImpl(dmmAuthUseCase);
  }
}
