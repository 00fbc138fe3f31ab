/*
 * Dagger members injector that assigns the host service field on a StoreDigitalActorList, taking a
 * value from the provider on each injectMembers call and passing it to the static setter.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StoreDigitalActorList_MembersInjector implements MembersInjector<StoreDigitalActorList> {
  /**
   * Queried once for every injection, so the provider decides whether instances are shared.
   */
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  public StoreDigitalActorList_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
  }

  public static MembersInjector<StoreDigitalActorList> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
    return new StoreDigitalActorList_MembersInjector(dmmAuthHostServiceProvider);
  }

  @Override
  public void injectMembers(StoreDigitalActorList instance) {
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible to this class in the same package.
   */
  @InjectedFieldSignature("com.galratix.app.vplayer.fragment.store.StoreDigitalActorList.dmmAuthHostService")
  public static void injectDmmAuthHostService(StoreDigitalActorList instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }
}
