/*
 * Fills the @Inject field of PurchasedCacheActivity. injectMembers takes a value from the provider
 * on every call and passes it to the static injectDmmAuthHostService, which assigns the
 * package-private field directly. Sharing the activity's package is what allows that direct field
 * write.
 */
package com.galratix.app.vplayer.activity;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchasedCacheActivity_MembersInjector
    implements MembersInjector<PurchasedCacheActivity> {
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  public PurchasedCacheActivity_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
  }

  public static MembersInjector<PurchasedCacheActivity> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
    return new PurchasedCacheActivity_MembersInjector(dmmAuthHostServiceProvider);
  }

  @Override
  public void injectMembers(PurchasedCacheActivity instance) {
    // A fresh get() on each injection, so whether instances are shared depends on how the binding
    // is scoped.
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
  }

  public static void injectDmmAuthHostService(
      PurchasedCacheActivity instance, DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }
}
