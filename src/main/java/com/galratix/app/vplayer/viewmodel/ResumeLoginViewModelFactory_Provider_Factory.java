/*
 * Supplies ResumeLoginViewModelFactory.Provider objects to a Dagger graph from a single stored
 * DMMAuthHostService provider. Each get() resolves that service and passes it to the Provider
 * constructor through newInstance.
 */
package com.galratix.app.vplayer.viewmodel;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResumeLoginViewModelFactory_Provider_Factory implements Factory<ResumeLoginViewModelFactory.Provider> {
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  public ResumeLoginViewModelFactory_Provider_Factory(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
  }

  @Override
  public ResumeLoginViewModelFactory.Provider get() {
    // Resolves the service again on each call and builds a new Provider object every time.
    return newInstance(dmmAuthHostServiceProvider.get());
  }

  public static ResumeLoginViewModelFactory_Provider_Factory create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
    // Stores the provider without resolving it; resolution waits until get().
    return new ResumeLoginViewModelFactory_Provider_Factory(dmmAuthHostServiceProvider);
  }

  public static ResumeLoginViewModelFactory.Provider newInstance(
      DMMAuthHostService dmmAuthHostService) {
    // Builds straight from an already resolved service and skips the provider.
    return new ResumeLoginViewModelFactory.Provider(dmmAuthHostService);
  }
}
