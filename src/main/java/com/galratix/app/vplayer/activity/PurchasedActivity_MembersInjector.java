/*
 * Sets the auth host service field on a PurchasedActivity. The constructor, or create, keeps a
 * Provider for that service. Each injectMembers call asks the provider for a value and passes it
 * to the static injectMDmmAuthHostService, which writes the field. Callers that already hold a
 * service can call that static method directly.
 */
package com.galratix.app.vplayer.activity;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns PurchasedActivity's injected field directly. That field must therefore stay non-private.
 */
public final class PurchasedActivity_MembersInjector implements MembersInjector<PurchasedActivity> {
  /**
   * Read once per injectMembers call. Whether two activities share one service depends on how this
   * provider is bound.
   */
  private final Provider<DMMAuthHostService> mDmmAuthHostServiceProvider;

  public PurchasedActivity_MembersInjector(Provider<DMMAuthHostService> mDmmAuthHostServiceProvider) {
    this.mDmmAuthHostServiceProvider = mDmmAuthHostServiceProvider;
  }

  public static MembersInjector<PurchasedActivity> create(
      Provider<DMMAuthHostService> mDmmAuthHostServiceProvider) {
    return new PurchasedActivity_MembersInjector(mDmmAuthHostServiceProvider);
  }

  @Override
  public void injectMembers(PurchasedActivity instance) {
    injectMDmmAuthHostService(instance, mDmmAuthHostServiceProvider.get());
  }

  public static void injectMDmmAuthHostService(PurchasedActivity instance,
      DMMAuthHostService mDmmAuthHostService) {
    instance.mDmmAuthHostService = mDmmAuthHostService;
  }
}
